/*
 * Empties the stored reward history in one atomic DataStore update and returns the state as
 * written.
 */
package app.ad.state

import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto

class ClearRewardHistory(
    private val store: AdStateStore
) {
    suspend operator fun invoke(): AdStateProto {
        return store.dataStore.updateData { state ->
            ClearRewardHistoryUpdate(store).invoke(state)
        }
    }
}
