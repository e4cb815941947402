/*
 * Builds a new state whose reward history starts with the given snapshot, followed by the old
 * entries in their order. The list is cut to maxHistory items and written back by clearing the
 * field and re-adding the whole list.
 */
package app.ad.state

import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskRewardRecordSnapshot

/**
 * 奖励记录追加到 rewardHistory（最新在前），限制条数
 */
class RewardHistoryAppender(
    private val snapshot: TaskRewardRecordSnapshot,
    private val maxHistory: Int,
    private val store: AdStateStore
) {
    suspend operator fun invoke(state: AdStateProto): AdStateProto {
        val newHistory = mutableListOf(snapshot)
        newHistory.addAll(state.rewardHistoryList)
        // Cuts the oldest tail. With maxHistory 3 and four old entries, the five items shrink to
        // the new snapshot plus the two newest old entries. A maxHistory of 0 leaves the history
        // empty.
        if (newHistory.size > maxHistory) {
            newHistory.subList(maxHistory, newHistory.size).clear()
        }

        return state.toBuilder()
            .withLatestSchema(store)
            .clearRewardHistory()
            .addAllRewardHistory(newHistory)
            .build()
    }
}
