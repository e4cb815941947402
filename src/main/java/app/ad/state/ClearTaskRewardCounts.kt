/*
 * Empties the stored per-feature task reward counts in one atomic DataStore update and returns the
 * written state.
 */
package app.ad.state

import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto

class ClearTaskRewardCounts(
    private val store: AdStateStore
) {
    suspend operator fun invoke(): AdStateProto {
        return store.dataStore.updateData { state ->
            ClearTaskRewardCountsUpdate(store).invoke(state)
        }
    }
}
