/*
 * Each constant carries the dialog title and message text for one debug action.
 */
package app.task.components

/**
 * 调试操作及其确认框的标题与说明
 */
enum class DebugResetState(val title: String, val message: String) {
    SIMULATE_RESET("模拟凌晨重置", "清空今日每日任务的进度与领取状态，如同到了第二天。"),
    CLEAR_ALL("清空所有数据", "清空每日任务、成长任务、体验会员时长与奖励记录等全部任务数据。"),
}
