package app.taskcenter

/**
 * 任务中心发给界面的一次性事件
 */
sealed interface TaskCenterUiEvent

/**
 * Toast 消息事件
 * @property message 要显示的消息文本
 */
internal data class ShowToast(val message: String) : TaskCenterUiEvent
