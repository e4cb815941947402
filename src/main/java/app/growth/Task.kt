/*
 * Task definition that pairs a required progress amount with its reward.
 */
package app.growth

data class Task(
    val id: String,
    val title: String,
    val description: String,
    val requiredProgress: Int,
    val reward: Reward
)
