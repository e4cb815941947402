/*
 * Prepends one reward record to the stored history inside a single DataStore updateData call. The
 * list work is delegated to RewardHistoryAppender, and the call returns the state that was saved.
 */
package app.ad.state

import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskRewardRecordSnapshot

class RewardHistoryUpdate(
    private val store: AdStateStore,
    private val snapshot: TaskRewardRecordSnapshot,
    private val maxHistory: Int
) {
    suspend operator fun invoke(): AdStateProto {
        return store.dataStore.updateData { state ->
            RewardHistoryAppender(snapshot, maxHistory, store).invoke(state)
        }
    }
}
