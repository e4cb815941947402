/*
 * Since records keep the name, renaming a constant breaks reading older records.
 */
package app.growth

/**
 * 奖励记录的任务类别，按 name 保存
 */
enum class TaskCategory {
    DAILY,
    GROWTH,
}
