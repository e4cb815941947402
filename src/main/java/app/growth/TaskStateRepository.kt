/*
 * Reads and writes task progress that lives inside one AdStateProto held by the store's DataStore.
 * The one-shot reads use first(), so they return the current snapshot once and do not follow later
 * changes. state is different: it emits again on every store update, including updates to
 * unrelated fields. Each write is a single DataStore update, either through a helper action or a
 * direct updateData call.
 */
package app.growth

import app.ad.state.AdStateStore
import app.ad.state.SetDailyProgressSuspend
import app.ad.state.SetGrowthTaskSuspend
import app.ad.state.UpdateTaskRewardCount
import app.ad.state.UpsertTaskSuspend
import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskProgressSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskRewardRecordSnapshot
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * 任务进度的读写，数据保存在 ad_state.pb
 */
class TaskStateRepository(private val store: AdStateStore) {

    /**
     * The stored growth snapshot, or null when none was saved yet.
     */
    val state: Flow<GrowthTaskSnapshot?> =
        store.dataStore.data.map { if (it.hasGrowthTask()) it.growthTask else null }

    /**
     * Returns the first entry whose taskId matches, or null when none does; a later entry with the
     * same id is never returned.
     */
    suspend fun readProgress(taskId: String): TaskProgressSnapshot? =
        store.dataStore.data.first().tasksList.firstOrNull { it.taskId == taskId }

    /**
     * hasDailyAdProgress separates an unset field from a default-valued one, so null means this
     * progress was never saved.
     */
    suspend fun readDailyProgress(): DailyAdProgressSnapshot? =
        store.dataStore.data.first().let { if (it.hasDailyAdProgress()) it.dailyAdProgress else null }

    /**
     * Returns an empty list when no reward has been recorded yet.
     */
    suspend fun readRewardRecords(): List<TaskRewardRecordSnapshot> =
        store.dataStore.data.first().rewardHistoryList

    suspend fun saveDailyProgress(snapshot: DailyAdProgressSnapshot) {
        SetDailyProgressSuspend(store, snapshot).invoke()
    }

    suspend fun saveProgress(snapshot: TaskProgressSnapshot) {
        UpsertTaskSuspend(store, snapshot).invoke()
    }

    suspend fun saveGrowthProgress(snapshot: GrowthTaskSnapshot) {
        SetGrowthTaskSuspend(store, snapshot).invoke()
    }

    /**
     * Adds amount to today's count of the feature; a count from an earlier day restarts at amount.
     */
    suspend fun addRewardCount(featureId: String, amount: Int) {
        // The day key is eight digits built in the device's default time zone; Locale.US keeps the
        // digits ASCII whatever the device language. As a result, the key changes at local
        // midnight.
        val date = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(SystemAppClock.currentTimeMillis()))
        store.dataStore.updateData { UpdateTaskRewardCount(date, amount, featureId, store).invoke(it) }
    }

    /**
     * Applies transform in one DataStore update, retrying on IOException with a growing pause.
     */
    suspend fun updateWithRetry(maxRetry: Int, transform: (AdStateProto) -> AdStateProto): AdStateProto {
        // With maxRetry 3, the first failure pauses 50 ms, the second 100 ms, and the third is
        // rethrown. A maxRetry of 0 or 1 rethrows the first failure. Exceptions other than
        // IOException pass through without a retry. A retry may run transform again, so it should
        // depend only on the proto it is given.
        var attempt = 0
        while (true) {
            try {
                return store.dataStore.updateData { transform(it) }
            } catch (e: IOException) {
                if (++attempt >= maxRetry) throw e
                delay(50L * attempt)
            }
        }
    }
}
