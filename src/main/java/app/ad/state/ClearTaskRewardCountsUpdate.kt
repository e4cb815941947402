/*
 * Transform run inside a DataStore update: it copies the state, applies withLatestSchema, then
 * removes all task reward count entries and leaves the other fields as they were.
 */
package app.ad.state

import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto

/**
 * 清理任务奖励计数：clear + builder.build()
 */
class ClearTaskRewardCountsUpdate(
    private val store: AdStateStore
) {
    suspend operator fun invoke(state: AdStateProto): AdStateProto {
        return state.toBuilder()
            .withLatestSchema(store)
            .clearTaskRewardCounts()
            .build()
    }
}
