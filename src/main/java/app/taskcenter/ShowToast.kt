package app.taskcenter

/**
 * Toast 消息事件
 * @property message 要显示的消息文本
 */
internal data class ShowToast(val message: String)
