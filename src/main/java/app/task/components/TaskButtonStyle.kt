/*
 * The three styles TaskButton dispatches on; DISABLED ignores the click, enabled and loading
 * arguments.
 */
package app.task.components

/**
 * 任务按钮样式：主按钮、次按钮、不可点击的文字
 */
enum class TaskButtonStyle {
    PRIMARY,
    SECONDARY,
    DISABLED,
}
