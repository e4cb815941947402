/*
 * Checks with UsageCountRule against the real application's preferences store that the one-time
 * total quota stays exceeded once used up.
 */
package app.usage

import androidx.test.core.app.ApplicationProvider
import app.config.userPreferencesDataStore
import proto.UsageType
import com.garmerex.creation.carsicknessprevention.CPApplication
import com.garmerex.creation.carsicknessprevention.Usage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrialQuotaTest {
    // The one-time total trial quota (period 2) does not refill once it is used up.
    @Test fun usedUpTotalQuotaStaysUsedUp() {
        val app = ApplicationProvider.getApplicationContext<CPApplication>()
        // The preferences store outlives a test: start from no recorded usage.
        runBlocking { app.userPreferencesDataStore.updateData { it.toBuilder().setUsage(Usage.getDefaultInstance()).build() } }
        // With these calls the test expects 2 units to stay within the quota, a further 2 to
        // exceed it, and the later calls with 0 and 1 to stay exceeded.
        val rule = UsageCountRule(3, UsageType.USAGE_TYPE_TOTAL, 2)
        assertEquals(listOf(false, true, true, true), listOf(2, 2, 0, 1).map { rule.isLimitExceeded(it) })
    }
}
