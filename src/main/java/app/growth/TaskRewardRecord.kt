/*
 * Record of a granted reward with its task, its category and a time in milliseconds.
 */
package app.growth

data class TaskRewardRecord(
    val id: String,
    val taskId: String,
    val taskTitle: String,
    val category: TaskCategory,
    val reward: Reward,
    val timestampMillis: Long
)
