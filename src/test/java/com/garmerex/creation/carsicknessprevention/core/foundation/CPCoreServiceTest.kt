/*
 * Tests of CPCoreService, the foreground service that shows the horizon overlay. They cover the
 * application's start-up effects, overlay and notification on start, sensor handling, the
 * overlay's distance, screen off and on, orientation changes, the stop action, the quick-settings
 * tile, live sensitivity and the usage limit with and without a trial. prefs stores what the limit
 * reads before each start. start creates the service through a ServiceController kept in
 * controller, so tests and @After can destroy it. Results are read from CPCoreService.state, from
 * Robolectric shadows and from the horizon view.
 */
package com.garmerex.creation.carsicknessprevention.core.foundation

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import app.ad.state.AdStateStoreHolder
import app.config.userPreferencesDataStore
import app.horizon.Running
import app.horizon.Stopped
import app.main.TimeUnit
import app.usage.AppContextHolder
import app.vip.VipTrialProvider
import com.garmerex.creation.carsicknessprevention.R
import com.garmerex.creation.carsicknessprevention.Usage
import com.garmerex.creation.carsicknessprevention.User
import com.garmerex.creation.carsicknessprevention.Config
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notifier.Notifier
import proto.UsageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.Calendar
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2

@RunWith(RobolectricTestRunner::class)
class CPCoreServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private var controller: ServiceController<CPCoreService>? = null

    @Before
    fun sensors() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java)!!)
        for (type in intArrayOf(Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD)) {
            sensors.addSensor(ShadowSensor.newInstance(type))
        }
    }

    @After
    fun stop() {
        // Only a service that is still Running is destroyed, so one a test already destroyed is
        // not destroyed twice.
        if (CPCoreService.state.value is Running) controller?.destroy()
    }

    /** Stores what the limit rule reads: a paid VIP until 2999, or else a daily quota and today's use. */
    private fun prefs(vipEnd: String = "2999-12-31", quota: Int = 0, used: Int = 0) = runBlocking {
        // A DAILY usage indexed by the day of the year counts as today's use.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        app.userPreferencesDataStore.updateData {
            // toBuilder keeps fields written at start-up, such as the defaults. An empty vipEnd
            // means no paid VIP, and the default quota and use are 0.
            it.toBuilder().setUser(User.newBuilder().setVipEndDate(vipEnd).build())
                .setConfig(Config.newBuilder().setTime(quota).setUnit(TimeUnit.TIME_UNIT_DAY).build())
                .setUsage(Usage.newBuilder().setType(UsageType.USAGE_TYPE_DAILY).setIndex(today).setCost(used).build())
                .build()
        }
    }

    private fun start(): CPCoreService {
        controller = Robolectric.buildService(CPCoreService::class.java).create()
        return controller!!.get()
    }

    private fun overlays() =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    @Test
    fun startUpRunsEachStep() {
        // Nothing is started here. The application's start-up alone must have created the
        // "foreground" channel, set the trial store and the context holder, and written the
        // defaults 0.7 and 2.0.
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("foreground"))
        assertNotNull(VipTrialProvider.sharedStore)
        assertEquals(app, AppContextHolder.context)
        val stored = runBlocking { app.userPreferencesDataStore.data.first() }
        assertEquals(0.7f, stored.themeTransparency)
        assertEquals(2.0f, stored.sensitivity)
    }

    @Test
    fun startShowsOverlayAndForegroundNotification() {
        prefs()
        val service = start()
        assertEquals(Running, CPCoreService.state.value)
        assertTrue(overlays().contains(service.horizon))
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.stop), notification.actions.single().title)
        // A paid VIP until the far future leaves the usage watcher's executor unset.
        assertNull(AppContextHolder.executor) // paid VIP: no usage watcher
    }

    @Test
    fun gravityEventTiltsTheHorizon() {
        prefs()
        val service = start()
        val sensorManager = app.getSystemService(SensorManager::class.java)!!
        val gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)!!
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(gravity).setValues(floatArrayOf(4.9f, 4.9f, 4.9f)).build(),
        )
        assertEquals(PI / 4, abs(service.horizon.angleRadians), 1e-3)
    }

    @Test
    fun magnetometerTurnSpeedIsPerSecond() {
        prefs()
        val sensorManager = app.getSystemService(SensorManager::class.java)!!
        val gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)!!
        fun send(type: Int, values: FloatArray, nanos: Long = 0) = shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensorManager.getDefaultSensor(type) ?: gyroscope).setValues(values).setTimestamp(nanos).build(),
        )
        fun turn() {
            val magnetic = floatArrayOf(0f, 20f, -40f)
            send(Sensor.TYPE_MAGNETIC_FIELD, magnetic, 1_000_000_000)
            send(Sensor.TYPE_GRAVITY, floatArrayOf(0f, 0f, 9.8f))
            send(Sensor.TYPE_MAGNETIC_FIELD, magnetic, 1_010_000_000)
            send(Sensor.TYPE_GRAVITY, floatArrayOf(-0.98f, 0f, 9.75f))
            // The roll is atan2(0.98, 9.75) ≈ 0.1002 rad over 10 ms, which gives about 10.02
            // rad/s.
            send(Sensor.TYPE_MAGNETIC_FIELD, magnetic, 1_020_000_000) // roll 0 -> atan2(0.98, 9.75) in 10 ms
        }
        // With a gyroscope, its rad/s stay the turn speed while the magnetometer reports too.
        var service = start()
        // All three axes read 0.5, so whichever axis the service uses gives 0.5 rad/s.
        send(Sensor.TYPE_GYROSCOPE, floatArrayOf(0.5f, 0.5f, 0.5f))
        turn()
        assertEquals(0.5, service.horizon.turnSpeedRadians, 1e-6)
        // The first service is destroyed before the second starts, so it no longer gets sensor
        // events.
        controller!!.destroy()

        // Without a gyroscope, the second service must derive its turn speed from the magnetometer
        // readings and the gravity change.
        shadowOf(sensorManager).removeSensor(gyroscope)
        service = start()
        turn()
        assertEquals(atan2(0.98, 9.75) / 0.01, service.horizon.turnSpeedRadians, 0.05)
    }

    @Test
    fun horizonDistanceIsHalfTheScreenHeightInMm() {
        prefs()
        val service = start()
        val metrics = DisplayMetrics().also { app.getSystemService(WindowManager::class.java)!!.defaultDisplay.getMetrics(it) }
        // heightPixels divided by (ydpi / 25.4) is the screen height in mm: 1280 px at 320 dpi
        // gives 101.6 mm, so 50.8 mm here.
        assertEquals(metrics.heightPixels / (metrics.ydpi / 25.4) / 2.0, service.horizon.maxDistanceMm, 1e-6)
    }

    @Test
    fun screenOffTakesOverlayDownAndScreenOnBringsItBack() {
        prefs()
        val service = start()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // The broadcast reaches the service's receiver only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(overlays().isEmpty())
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(overlays().contains(service.horizon))
        // Screen on must re-register service.overlay as the sensor listener as well as re-add the
        // view.
        assertTrue(shadowOf(app.getSystemService(SensorManager::class.java)!!).hasListener(service.overlay))
    }

    @Test
    fun orientationChangeRebindsTheSensors() {
        prefs()
        val service = start()
        // The old listener is kept to check that it was unregistered and that a new overlay
        // listener took its place.
        val before = service.overlay
        val landscape = Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        service.onConfigurationChanged(landscape)
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, service.horizon.orientation)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java)!!)
        assertTrue(!sensors.hasListener(before) && sensors.hasListener(service.overlay))
    }

    @Test
    fun stopActionEndsTheService() {
        prefs()
        val service = start()
        // The notification's single action is a PendingIntent. Its saved intent is delivered as
        // start id 2, as if the user tapped Stop.
        val stop = shadowOf(shadowOf(service).lastForegroundNotification.actions.single().actionIntent).savedIntent
        controller!!.withIntent(stop).startCommand(0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller!!.destroy()
        // A stop by the user records byLimit false and removes the overlay.
        assertFalse((CPCoreService.state.value as Stopped).byLimit)
        assertTrue(overlays().isEmpty())
    }

    @Test
    fun tileTogglesThroughStartServiceActivity() {
        prefs()
        start()
        val tile = Robolectric.buildService(CPTileService::class.java).create().get()
        // While the service runs, a tap on the tile stops it.
        tile.onClick()
        assertEquals(CPCoreService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        controller!!.destroy()
        // Once the service is stopped, the tile opens StartServiceActivity instead of starting the
        // service itself. That activity starts the service in onCreate.
        tile.onClick()
        val toggle = shadowOf(app).nextStartedActivity
        assertEquals(StartServiceActivity::class.java.name, toggle.component!!.className)
        Robolectric.buildActivity(StartServiceActivity::class.java, toggle).create()
        assertEquals(CPCoreService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun liveSensitivityReachesRunningView() {
        prefs()
        val service = start()
        Notifier.setSpeed(app, 0.5f)
        // setSpeed leaves a start request for the service. Robolectric only records it, so the
        // test delivers it to the running service, which updates both the view and the store.
        controller!!.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertEquals(0.5f, service.horizon.sensitivity)
        assertEquals(0.5f, runBlocking { app.userPreferencesDataStore.data.first() }.sensitivity)
    }

    @Test
    fun exceededLimitStopsWithStoppedTrue() {
        // No paid VIP and 1801 against an 1800 quota, so the service stops on its first check once
        // the looper runs.
        prefs(vipEnd = "", quota = 1800, used = 1801)
        val service = start()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller!!.destroy()
        // The Stopped state is set on destroy and records that the limit ended the run.
        assertTrue((CPCoreService.state.value as Stopped).byLimit)
    }

    /** Lets the main looper run until the service has stopped itself, for at most 5 s. */
    private fun awaitStop(service: CPCoreService): Boolean {
        // Sleeping between idles lets the watcher's thread post its check. On timeout, the final
        // flag is returned as false.
        val deadline = System.currentTimeMillis() + 5000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return shadowOf(service).isStoppedBySelf
    }

    @Test
    fun watcherCountsUseUntilTheLimit() {
        // Use equals the quota, so the stop depends on the watcher counting further use within
        // awaitStop's 5 s.
        prefs(vipEnd = "", quota = 1800, used = 1800)
        assertTrue(awaitStop(start()))
    }

    @Test
    fun trialVipLiftsTheLimitUntilItEnds() {
        prefs(vipEnd = "", quota = 1800, used = 1800)
        // A trial starting now covers the used-up quota when the service starts.
        runBlocking { VipTrialProvider.defaultProvider.getRepository(app).extendTrial(1, System.currentTimeMillis()) }
        val service = start()
        Thread.sleep(300) // the watcher's first tick, at once: the trial holds
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(service).isStoppedBySelf)
        // Clearing the trial in the ad-state store lets the watcher's next check find the limit
        // reached and stop the service.
        runBlocking { AdStateStoreHolder.getOrCreateStore(app).updateVipTrial(null) }
        assertTrue(awaitStop(service))
        controller!!.destroy()
        assertTrue((CPCoreService.state.value as Stopped).byLimit)
    }
}
