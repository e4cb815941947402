package settings

/**
 * 悬浮层显示参数：主题透明度与灵敏度（取自 UserPreferences）。
 */
data class DisplaySettings(
    val themeTransparency: Float,
    val sensitivity: Float,
)
