/*
 * Tests the UserPreferences proto store in two ways. The first runs a private DataStore over a
 * temporary file, writes a fully populated record and stops the store's scope. It then reads the
 * file back directly with UserPreferencesSerializer and expects an equal message, field presence
 * included. The second uses the app's shared store and checks that PreferenceDefaultsMigration
 * fills fields that were never set and leaves explicitly set ones, even a zero.
 */
package app.usage

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.config.userPreferencesDataStore
import app.main.PayType
import app.main.TimeUnit
import com.garmerex.creation.carsicknessprevention.Config
import com.garmerex.creation.carsicknessprevention.Gift
import com.garmerex.creation.carsicknessprevention.Usage
import com.garmerex.creation.carsicknessprevention.User
import com.garmerex.creation.carsicknessprevention.UserPreferences
import com.garmerex.creation.carsicknessprevention.core.data.UserPreferencesSerializer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import proto.UsageType

// A plain Application: the store is exercised without the app's start-up writing to it.
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class UserPreferencesStoreTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test fun preferencesRoundTripThroughFile() = runBlocking {
        val file = File(tmp.root, "UserPreferences.pb")
        val job = Job()
        // A scope with its own Job lets the test shut this store down. The file producer points at
        // the temporary folder, so the app's own preference file is never touched.
        val store = DataStoreFactory.create(UserPreferencesSerializer, scope = CoroutineScope(Dispatchers.IO + job)) { file }
        val written = store.updateData { prefs ->
            val withFields = prefs.toBuilder().setToken("tok").setHasShowGuide(true)
                .setUser(User.newBuilder().setNickname("n").setUserId(7L).setVipEndDate("2999-12-31").build())
                .setUsage(Usage.newBuilder().setType(UsageType.USAGE_TYPE_WEEKLY).setIndex(12).setCost(5).build())
                .setConfig(Config.newBuilder().setTime(30).setUnit(TimeUnit.TIME_UNIT_WEEK)
                    .addAllPayType(listOf(PayType.PAY_TYPE_ALIPAY))
                    .setGift(Gift.newBuilder().setMessage("m").setTime(3).build()).build())
                .build()
            // Each writer takes a record and returns an updated one. Transparency is applied first
            // and sensitivity on its result, and the outcome is what updateData stores.
            SensitivityWriter(1.5f).update(ThemeTransparencyWriter(0.4f).update(withFields))
        }
        // The write is complete when updateData returns. Cancelling and joining the store's job
        // ends its coroutines before the file is read a second way.
        job.cancelAndJoin()
        val read = UserPreferencesSerializer.readFrom(file.inputStream())
        assertEquals(written, read)
        assertEquals(listOf(PayType.PAY_TYPE_ALIPAY), read.config.payTypeList)
        assertEquals(TimeUnit.TIME_UNIT_WEEK, read.config.unit)
        assertEquals(UsageType.USAGE_TYPE_WEEKLY, read.usage.type)
        assertEquals(0.4f, read.themeTransparency)
        // The install time was never set, so its presence must stay false after serialising and
        // parsing.
        assertFalse(read.hasFirstInstallTime())
    }

    @Test fun defaultsMigrationFillsOnlyUnsetValues() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = app.userPreferencesDataStore
        // Replaces the whole record with one that sets only sensitivity, to 0f. The migration must
        // tell this explicit zero apart from an unset field.
        store.updateData { UserPreferences.newBuilder().setSensitivity(0f).build() }
        PreferenceDefaultsMigration(app).run()
        val filled = store.data.first()
        // Theme transparency was unset, so the migration fills in 0.7.
        assertEquals(0.7f, filled.themeTransparency)
        assertEquals(0f, filled.sensitivity)
        store.updateData { ThemeTransparencyWriter(0.2f).update(it) }
        // A second run must not overwrite the 0.2 just written, so the migration changes only
        // unset values.
        PreferenceDefaultsMigration(app).run()
        assertEquals(0.2f, store.data.first().themeTransparency)
    }
}
