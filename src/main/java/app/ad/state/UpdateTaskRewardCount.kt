/*
 * Transform for a DataStore update that adds amount to the count entry for featureId on the given
 * date, or starts a new entry when none exists. The whole count list is then written back after
 * withLatestSchema.
 */
package app.ad.state

import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskRewardCountSnapshot

/**
 * 更新每日奖励计数
 */
class UpdateTaskRewardCount(
    private val date: String,
    private val amount: Int,
    private val featureId: String,
    private val store: AdStateStore
) {
    suspend operator fun invoke(state: AdStateProto): AdStateProto {
        val currentCounts = state.taskRewardCountsList.toMutableList()
        // Only the first entry with a matching featureId is updated; any later duplicates stay as
        // they are.
        val existingIndex = currentCounts.indexOfFirst { it.featureId == featureId }
        if (existingIndex >= 0) {
            val existing = currentCounts[existingIndex]
            // A count from another date is replaced, not added to. A stored count of 4 from an
            // earlier date with amount 1 becomes 1 under the new date; on the same date it becomes
            // 5. Dates are compared as plain strings.
            val newCount = if (existing.date == date) existing.count + amount else amount
            currentCounts[existingIndex] =
                existing.toBuilder().setCount(newCount).setDate(date).build()
        } else {
            currentCounts.add(
                TaskRewardCountSnapshot.newBuilder()
                    .setFeatureId(featureId)
                    .setCount(amount)
                    .setDate(date)
                    .build()
            )
        }

        return state.toBuilder()
            .withLatestSchema(store)
            .clearTaskRewardCounts()
            .addAllTaskRewardCounts(currentCounts)
            .build()
    }
}
