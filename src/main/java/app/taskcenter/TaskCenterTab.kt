/*
 * Lists the task center's tabs, each carrying the label shown for it.
 */
package app.taskcenter

/**
 * 任务中心标签页，顺序即 Tab 的显示顺序（ordinal 决定内容）
 */
enum class TaskCenterTab(val label: String) {
    DAILY("每日任务"),
    GROWTH("成长任务"),
    HISTORY("奖励记录"),
}
