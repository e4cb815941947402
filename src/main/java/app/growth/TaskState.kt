/*
 * Task paired with its current progress and its completed, claimed and claimable flags.
 */
package app.growth

data class TaskState(
    val task: Task,
    val currentProgress: Int,
    val isCompleted: Boolean,
    val isClaimed: Boolean,
    val canClaim: Boolean
)
