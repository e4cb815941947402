/*
 * Transform run inside a DataStore update: it copies the given state, applies withLatestSchema,
 * then drops every reward history entry.
 */
package app.ad.state

import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto

/**
 * 清理奖励记录：clear + builder.build()
 */
class ClearRewardHistoryUpdate(
    private val store: AdStateStore
) {
    suspend operator fun invoke(state: AdStateProto): AdStateProto {
        return state.toBuilder()
            .withLatestSchema(store)
            .clearRewardHistory()
            .build()
    }
}
