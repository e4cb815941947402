/*
 * Checks that AdStateStore's writers persist into the DataStore file and that a file it cannot
 * read falls back to the default state. Each test builds a real DataStore over a file in a
 * temporary folder, runs the store's writers, then reads the file back two ways: straight through
 * AdStateSerializer, to see what is on disk, and through a second store over the same file. The
 * block in withStore must finish before the file is read, because the DataStore is closed only
 * when withStore returns.
 */
package app.ad.state

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateSerializer
import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskRewardRecordSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.VipTrialSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.dailyAdProgressSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.growthTaskSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.taskProgressSnapshot
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application: the store is exercised without the app's start-up writing to it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdStateStoreTest {
    @get:Rule val tmp = TemporaryFolder()

    // An AdStateStore over its own file; the block runs, then the DataStore is closed.
    private fun <T> withStore(file: File, block: suspend (AdStateStore) -> T): T = runBlocking {
        // The DataStore's scope hangs off this job, so cancelling it ends that DataStore and lets
        // a later store open the same file.
        val job = Job()
        val dataStore = DataStoreFactory.create(AdStateSerializer, scope = CoroutineScope(Dispatchers.IO + job)) { file }
        // cancelAndJoin also runs when the block throws, so a failing assertion inside the block
        // leaves no DataStore active on the file.
        try { block(AdStateStore(dataStore)) } finally { job.cancelAndJoin() }
    }

    /**
     * The writers run in this order; the assertions below check what survives once the file has
     * been written and read again.
     */
    @Test fun writersRoundTripThroughFile() {
        val file = File(tmp.root, "ad_state.pb")
        val vip = VipTrialSnapshot.newBuilder().setExpireTimeMillis(9_000L).setLastCheckTimeMillis(1_000L).build()
        val record = TaskRewardRecordSnapshot.newBuilder().setRecordId("r2").setTaskId("t1").setRewardHours(2L).build()
        withStore(file) { store ->
            store.updateVipTrial(vip)
            // Both upserts use task id t1; the file is expected to hold one task with the second
            // write's progress 3 and claimed flag.
            UpsertTaskSuspend(store, taskProgressSnapshot { taskId = "t1"; currentProgress = 1 })()
            UpsertTaskSuspend(store, taskProgressSnapshot { taskId = "t1"; currentProgress = 3; claimed = true })()
            SetDailyProgressSuspend(store, dailyAdProgressSnapshot { date = "20250102"; totalWatchedCount = 3 })()
            SetGrowthTaskSuspend(store, growthTaskSnapshot { taskId = "g"; currentStage = 4; lifetimeWatchCount = 6 })()
            // r1 is written before r2; reading the history back is expected to give r2 first, so
            // the newest record leads.
            RewardHistoryUpdate(store, record.toBuilder().setRecordId("r1").build(), 50)()
            RewardHistoryUpdate(store, record, 50)()
            // Amounts 2 for 20250101, then 1 and 4 for 20250102: the first stored count is
            // expected to be 1 + 4 = 5.
            for ((date, amount) in listOf("20250101" to 2, "20250102" to 1, "20250102" to 4)) {
                // UpdateTaskRewardCount is called as a transform on the current state inside
                // updateData, so the three writes apply one after another.
                store.dataStore.updateData { UpdateTaskRewardCount(date, amount, "f", store)(it) }
            }
        }
        // The file is read without a DataStore, so these values are what reached disk.
        val state = runBlocking { AdStateSerializer.readFrom(file.inputStream()) }
        // No step in this test sets the schema version, so the 1 comes from the store's own
        // writes.
        assertEquals(1, state.schemaVersion)
        assertEquals(1, state.tasksCount)
        assertEquals(3, state.getTasks(0).currentProgress)
        assertEquals(true, state.getTasks(0).claimed)
        assertEquals("20250102", state.dailyAdProgress.date)
        assertEquals(6, state.growthTask.lifetimeWatchCount)
        assertEquals(5, state.getTaskRewardCounts(0).count)
        // A new store over the same file checks the read paths.
        withStore(file) { store ->
            assertEquals(vip, store.readSnapshot())
            assertEquals(listOf("r2", "r1"), store.readRewardHistory().map { it.recordId })
        }
    }

    @Test fun corruptFileReadsAsDefault() {
        // The test expects these bytes to be read as the default state.
        val file = File(tmp.root, "ad_state.pb").apply { writeBytes(byteArrayOf(0x0a, 0x10, 0x01)) }
        withStore(file) { store ->
            assertEquals(AdStateProto.getDefaultInstance(), store.dataStore.data.first())
            assertNull(store.readSnapshot())
            // A write on top of the unreadable file must replace it, which the check after the
            // store closes confirms.
            store.updateVipTrial(VipTrialSnapshot.newBuilder().setExpireTimeMillis(5L).build())
        }
        assertEquals(5L, runBlocking { AdStateSerializer.readFrom(file.inputStream()) }.vipTrial.expireTimeMillis)
    }
}
