package app.usage

import androidx.test.core.app.ApplicationProvider
import app.ad.state.AdStateStore
import app.ad.state.AdStateStoreHolder
import app.config.userPreferencesDataStore
import app.vip.VipTrialProvider
import com.garmerex.creation.carsicknessprevention.CPApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrialVipLimitTest {
    // With the app's start (trial-VIP store assigned), an active trial lifts a used-up quota.
    @Test fun activeTrialVipLiftsTheUsageLimit() {
        val app = ApplicationProvider.getApplicationContext<CPApplication>()
        runBlocking {
            (AdStateStoreHolder.getOrCreateStore(app) as AdStateStore).updateVipTrial(null)
            app.userPreferencesDataStore.updateData { it.toBuilder().setTotalTrialUsage(1).build() }
        }
        assertTrue(runBlocking { usageStatusSuspend() }!!.isLimitExceeded(2))
        runBlocking { VipTrialProvider.defaultProvider.getRepository(app).extendTrial(1, System.currentTimeMillis()) }
        assertFalse(runBlocking { usageStatusSuspend() }!!.isLimitExceeded(2))
    }
}
