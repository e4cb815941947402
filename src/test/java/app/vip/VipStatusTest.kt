/*
 * Checks how VipStatusFunction reads a user's VIP end date. A past date gives no VIP of any kind
 * and empty display text. A far-future timestamp counts as paid lifetime VIP, shown as 永久会员.
 */
package app.vip

import com.garmerex.creation.carsicknessprevention.User
import com.garmerex.creation.carsicknessprevention.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class VipStatusTest {
    private fun status(vipEndDate: String) = runBlocking {
        val user = User.newBuilder().setUserId(7).setVipEndDate(vipEndDate).build()
        // The function object is invoked directly and suspends, hence runBlocking. It gets
        // preferences holding only the user and null as its second argument.
        VipStatusFunction()(UserPreferences.newBuilder().setUser(user).build(), null)
    }

    @Test fun expiredEndDateIsNoVipAndNeverExpiringOneIsLifetimeVip() {
        val expired = status("2020-01-01")
        assertFalse(expired.isPaidVip || expired.hasAnyVip)
        assertEquals("", expired.displayText())
        val lifetime = status("2999-12-31 23:59:59")
        assertTrue(lifetime.isPaidVip && lifetime.hasAnyVip)
        assertEquals("永久会员", lifetime.displayText())
    }
}
