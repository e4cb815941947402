package app.usage

import androidx.test.core.app.ApplicationProvider
import proto.UsageType
import com.garmerex.creation.carsicknessprevention.CPApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrialQuotaTest {
    // The one-time total trial quota (period 2) does not refill once it is used up.
    @Test fun usedUpTotalQuotaStaysUsedUp() {
        AppContextHolder.context = ApplicationProvider.getApplicationContext<CPApplication>()
        val rule = UsageCountRule(3, UsageType.USAGE_TYPE_TOTAL, 2)
        assertEquals(listOf(false, true, true, true), listOf(2, 2, 0, 1).map { rule.isLimitExceeded(it) })
    }
}
