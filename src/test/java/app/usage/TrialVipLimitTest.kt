/*
 * Checks that an active VIP trial lifts the usage limit even after today's daily quota is used up.
 * It first clears any trial in the ad-state store and stores a user with no paid VIP and an 1800
 * daily quota. It then fills today's use and expects usageStatusSuspend to report the limit
 * exceeded. Finally it extends the trial from now and expects the same check to pass.
 */
package app.usage

import androidx.test.core.app.ApplicationProvider
import app.ad.state.AdStateStore
import app.ad.state.AdStateStoreHolder
import app.config.userPreferencesDataStore
import app.main.TimeUnit
import app.vip.VipTrialProvider
import com.garmerex.creation.carsicknessprevention.CPApplication
import com.garmerex.creation.carsicknessprevention.Config
import com.garmerex.creation.carsicknessprevention.User
import com.garmerex.creation.carsicknessprevention.useUpTodaysQuota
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
            // No paid VIP; a quota of half an hour a day.
            app.userPreferencesDataStore.updateData {
                it.toBuilder().setUser(User.getDefaultInstance()).setConfig(Config.newBuilder().setTime(1800).setUnit(TimeUnit.TIME_UNIT_DAY).build()).build()
            }
        }
        // Today's half hour used up, as the watcher leaves it.
        useUpTodaysQuota(app)
        assertTrue(runBlocking { usageStatusSuspend() }!!.isLimitExceeded(1))
        // Starts a trial at the current time through the default provider's repository, which
        // writes to the same store cleared above.
        runBlocking { VipTrialProvider.defaultProvider.getRepository(app).extendTrial(1, System.currentTimeMillis()) }
        assertFalse(runBlocking { usageStatusSuspend() }!!.isLimitExceeded(1))
    }
}
