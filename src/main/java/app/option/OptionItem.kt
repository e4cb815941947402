package app.option

/** 下拉选项：点击时把 [value] 交给选择回调 */
data class OptionItem(val value: String)
