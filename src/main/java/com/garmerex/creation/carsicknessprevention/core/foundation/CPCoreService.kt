/*
 * Runs the horizon overlay as a foreground service. onCreate publishes Running, attaches a themed
 * HorizonView with a TiltSensor bound to it, posts an ongoing notification with a stop action,
 * listens for screen on and off, and starts usage-limit checking. onStartCommand applies theme,
 * sensitivity and transparency changes sent as intent extras, and stops the service on the STOP
 * action. The companion's stateFlow holds the state that other components read through state.
 * onDestroy publishes Stopped and releases the view, the sensor, the receiver and the limit
 * executor kept in AppContextHolder.
 */
package com.garmerex.creation.carsicknessprevention.core.foundation

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import callback.LimitCallback
import com.garmerex.creation.carsicknessprevention.MainActivity
import com.garmerex.creation.carsicknessprevention.R
import app.horizon.ActivityLauncher
import app.horizon.HorizonState
import app.horizon.HorizonView
import app.horizon.ThemeRegistry
import app.horizon.Running
import app.horizon.Stopped
import app.horizon.TiltSensor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import screen.ScreenReceiver
import app.device.DeviceInfo
import app.usage.AppContextHolder
import app.usage.LimitRule
import app.usage.usageStatusSuspend
import usage.LimitWatchTask

class CPCoreService : Service() {
    /**
     * Runs on the main looper; onCreate removes any pendingStop callback still queued here, so a
     * fresh start cancels it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * horizon and overlay are lateinit and only assigned in onCreate, so every other method
     * assumes onCreate has already run.
     */
    lateinit var horizon: HorizonView
    lateinit var overlay: TiltSensor
    override fun onBind(intent: Intent): IBinder = TODO("not implemented")

    /**
     * Takes the view off screen and stops the sensor but leaves the service running; onCreate
     * calls it when the screen is already off at start.
     */
    internal fun stopHorizon() {
        DeviceInfo.notifyStatus()
        horizon.detach()
        overlay.stop()
    }

    val screenReceiver =
        ScreenReceiver(this)
    
    val pendingStop = ThemeResetRunnable(this, 7)

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Acts only while the overlay is running and visible; on a rotation the view is
        // re-attached with the new orientation.
        if (state.value is Running && horizon.isShown) {
            horizon.detach()
            horizon.attach(configuration.orientation)
            // The old sensor is stopped before it is replaced, so only the new TiltSensor keeps
            // driving the re-attached view.
            overlay.stop()
            overlay = TiltSensor(this, horizon)
            overlay.start()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Running is published before the view exists, so StartServiceActivity treats the next tap
        // as a stop request.
        stateFlow.value = Running
        running = false
        handler.removeCallbacks(pendingStop)
        horizon = HorizonView(this)
        val savedThemeId: String? =
            PreferenceManager.getDefaultSharedPreferences(this).getString("theme", null)
        // With no saved "theme", the first registered theme's id is used.
        val themeId = ThemeRegistry.findTheme(savedThemeId ?: ThemeRegistry.themes[0].id).id
        horizon.setTheme(ThemeRegistry.findTheme(themeId))
        horizon.attach(resources.configuration.orientation)
        overlay =
            TiltSensor(
                this,
                horizon,
            )
        overlay.start()
        val activity: PendingIntent =
            ActivityLauncher(
                this,
                Intent(this, MainActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                ),
            )
                .activity
        val builder =
            NotificationCompat.Builder(this, "foreground")
                .setSmallIcon(R.drawable.airticle)
                .setChannelId("foreground").setColor(resources.getColor(R.color.night)).setContentIntent(
                    activity,
                )
        val stopIntent =
            Intent(this, CPCoreService::class.java)
                .setAction("com.garmerex.creation.carsicknessprevention.STOP")
        val stopLabel = resources.getString(R.string.stop)
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; UPDATE_CURRENT refreshes an existing intent with request code 12.
        val pendingFlags =
            if (Build.VERSION.SDK_INT >= 31) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        // From API 26 the stop intent starts the service as a foreground service; older versions
        // use a plain service start.
        val stopAction: PendingIntent =
            if (Build.VERSION.SDK_INT < 26) {
                PendingIntent.getService(this, 12, stopIntent, pendingFlags)
            } else {
                PendingIntent.getForegroundService(this, 12, stopIntent, pendingFlags)
            }
        val notification =
            builder
                .addAction(
                    R.drawable.ic_stop,
                    stopLabel,
                    stopAction,
                )
                .setShowWhen(false)
                .setContentText(getString(R.string.core_running))
        DeviceInfo.notifyStatus()
        // Promotes the service to the foreground with notification id 2323; this id must be
        // non-zero.
        startForeground(2323, notification.build())
        // The receiver is registered as not exported, so only system broadcasts for these two
        // actions reach it.
        ContextCompat.registerReceiver(
            this,
            screenReceiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
            },
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        // A screen-off broadcast that came before registration would be missed, so the current
        // screen state is checked once here.
        if (!((getSystemService(POWER_SERVICE) as PowerManager).isScreenOn)) {
            stopHorizon()
        }
        // Hand the limit rule to the callback right away, or keep checking it once per second.
        val limitCallback = LimitCallback(this)
        val limitRule = runBlocking(EmptyCoroutineContext) { usageStatusSuspend() } as LimitRule?
        if (limitRule == null) {
            limitCallback.invoke(null)
        } else if (AppContextHolder.executor == null) {
            if (limitRule.isLimitExceeded(0)) {
                limitCallback.invoke(limitRule)
            } else {
                // The task runs at once, then one second after each run ends; executor and task
                // are stored so onDestroy can cancel them.
                val executor = Executors.newSingleThreadScheduledExecutor()
                AppContextHolder.executor = executor
                AppContextHolder.pendingTask =
                    executor.scheduleWithFixedDelay(
                        LimitWatchTask(limitRule, limitCallback),
                        0L,
                        1L,
                        TimeUnit.SECONDS,
                    )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The task is cancelled and the executor shut down and set to null, so the next onCreate
        // can schedule a new watch.
        AppContextHolder.pendingTask?.cancel(true)
        AppContextHolder.executor?.shutdown()
        AppContextHolder.executor = null
        // Stopped carries the companion's running flag.
        stateFlow.value = Stopped(running)
        horizon.detach()
        overlay.stop()
        // Any exception from unregistering is ignored, so the receiver step never makes onDestroy
        // throw.
        try {
            unregisterReceiver(screenReceiver)
        } catch (_: Exception) {
        }
    }

    /**
     * A null intent skips every extra, and super's result is returned in every case. The theme,
     * sensitivity and transparency extras are applied before the STOP action is checked, so one
     * intent can change settings and stop.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ) = intent
        ?.apply {
            getStringExtra("theme")
                ?.let { horizon.setTheme(ThemeRegistry.findTheme(it)) }
            // -1.0f marks a missing extra: change_sensitivity=0.5 sets the sensitivity to 0.5, while an
            // explicit -1.0 is ignored like an absent one.
            var missing = -1.0f
            getFloatExtra("change_sensitivity", missing)
                .takeUnless { it == missing}
                ?.let { horizon.sensitivity = it }
            missing = -1.0f
            getFloatExtra("change_transparency", missing)
                .takeUnless { it == missing }
                ?.let {
                    horizon.transparency = it
                    horizon.invalidate()
                }
            // stopSelf ends the service, which leads to onDestroy and the Stopped state.
            if (action == "com.garmerex.creation.carsicknessprevention.STOP") stopSelf()
        }.let { super.onStartCommand(intent, flags, startId) }

    companion object {
        var running = false
        /**
         * Only the service writes this flow; other classes read it through the read-only state
         * view.
         */
        val stateFlow = MutableStateFlow<HorizonState>(Stopped(false))
        /**
         * JvmField exposes state as a plain static field to Java callers.
         */
        @JvmField
        val state: StateFlow<HorizonState> = stateFlow
    }
}
