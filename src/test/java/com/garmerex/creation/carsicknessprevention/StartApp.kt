/*
 * Drives the app from the command line the way a user would. The compose rule opens MainActivity,
 * and start reads system properties, settles the screen and prints it. For each label, it clicks,
 * settles, then takes the next service and the next activity that the click queued on the
 * application. A started in-app activity replaces activity as the screen used for further clicks.
 * The services list keeps started services across steps until settle finds that they stopped
 * themselves and destroys them.
 */
package com.garmerex.creation.carsicknessprevention

import android.app.Activity
import android.app.Service
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import backend.BackendServer
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The start: launches the real app under Robolectric (CPApplication, then MainActivity) with the
 * backend replacement of stubs/server running, clicks the texts of -Dclick="a,b" in order (a
 * text or a content description, in the app's windows or dialogs; an activity that a click starts
 * is opened and followed), prints every text and content description on screen after each step,
 * and saves target/screen.png (-Dscreenshot=path to change). A service a click starts is run;
 * -Doverlay=granted gives the overlay permission beforehand, -Dquota=used uses up today's quota of
 * horizon use. Not a *Test, so `mvn test` skips it.
 * Run: mvn -q test -Dtest=StartApp [-Dclick="同意,开启"] [-Doverlay=granted] [-Dquota=used]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * The rule launches MainActivity before start runs; compose.activity stays that activity even
     * after another one becomes the screen.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /** The services that clicks started and that still run. */
    private val services = mutableListOf<ServiceController<out Service>>()

    private fun settle(activity: Activity) {
        // The main screen's state loads off the main thread (config request); wait for it.
        val main = compose.activity
        // Capped at 15 s, and unlike MainActivityTest's waitFor it just goes on when time runs
        // out.
        val end = System.currentTimeMillis() + 15_000
        // The main activity's view model is polled whatever activity is passed. Idling its looper
        // works either way, because all activities share the main looper.
        while (main.getMainViewModel().stateFlow.value.isLoading && System.currentTimeMillis() < end) {
            shadowOf(activity.mainLooper).idle()
            Thread.sleep(20)
        }
        // Lets coroutines that a click started (saving, loading) finish before the screen is read.
        repeat(10) { shadowOf(activity.mainLooper).idle(); Thread.sleep(20) }
        // A service that stopped itself (the horizon, by the usage limit) ends as on a device.
        services.removeAll { shadowOf(it.get()).isStoppedBySelf.also { stopped -> if (stopped) it.destroy() } }
        compose.waitForIdle()
    }

    private fun show(step: String, activity: Activity) {
        println("=== $step: ${activity.javaClass.simpleName} ===")
        screenTexts(activity).forEach(::println)
    }

    @Test fun start() {
        // -Doverlay=granted: the "display over other apps" permission is already given.
        if (System.getProperty("overlay") == "granted") ShadowSettings.setCanDrawOverlays(true)
        var activity: Activity = compose.activity
        settle(activity)
        // -Dquota=used: today's quota of horizon use (the config's time a day) is used up, as the watcher leaves it.
        if (System.getProperty("quota") == "used") useUpTodaysQuota(activity)
        show("start", activity)
        // -Dclick=" 同意 , ,开启" gives ["同意", "开启"]; items are trimmed and empty ones dropped.
        val clicks = System.getProperty("click")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        for (label in clicks) {
            // A missing label is reported and the run goes on; settle still runs.
            if (!clickLabel(activity, label)) println("(no \"$label\" on screen)")
            settle(activity)
            // An activity started by the click is opened and becomes the screen.
            // A service the click started (the horizon) runs as it would on a device.
            shadowOf(activity.application).nextStartedService?.let { intent ->
                val name = intent.component?.className
                // Only services of the app's own package are run. Implicit intents without a
                // component are left alone.
                if (name != null && name.startsWith(APP_PACKAGE)) {
                    val cls = Class.forName(name).asSubclass(Service::class.java)
                    // startCommand runs with start id 1. The controller is kept so settle can
                    // destroy the service once it stops itself.
                    services += Robolectric.buildService(cls, intent).create().startCommand(0, 1)
                    settle(activity)
                }
            }
            // Outside activities (system settings, the store) are only named.
            shadowOf(activity.application).nextStartedActivity?.let { intent ->
                val name = intent.component?.className
                // Intents without a component or outside the package, such as system settings, are
                // only printed.
                if (name == null || !name.startsWith(APP_PACKAGE)) {
                    println("(opens outside the app: ${intent.action} ${intent.data ?: ""})")
                } else {
                    val cls = Class.forName(name).asSubclass(Activity::class.java)
                    // setup takes the activity through create, start and resume, and makes it
                    // visible.
                    val started = Robolectric.buildActivity(cls, intent).setup()
                    settle(started.get())
                    // One that finished itself at once (WeChat's answer) ends and hands back to the screen below.
                    if (started.get().isFinishing) started.pause().stop().destroy() else activity = started.get()
                }
            }
            show("after \"$label\"", activity)
        }
        // Images (coil loads them off the main thread, the avatar from the server) arrive before the picture.
        repeat(75) { shadowOf(activity.mainLooper).idle(); Thread.sleep(20) }
        compose.waitForIdle()
        // The default path is relative to the working directory and is made absolute for the
        // printed line.
        val out = File(System.getProperty("screenshot", "target/screen.png")).absoluteFile
        saveScreenshot(activity, out)
        println("screenshot: $out")
    }

    companion object {
        private const val APP_PACKAGE = "com.garmerex.creation.carsicknessprevention"

        /**
         * Runs once before the rule launches MainActivity, so the activity's first requests find
         * the server running.
         */
        @BeforeClass @JvmStatic fun backend() {
            BackendServer.startForApp()
        }

        @JvmStatic fun main(args: Array<String>) {
            // Set before JUnitCore starts Robolectric, so it applies to this run from main.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val r = JUnitCore.runClasses(StartApp::class.java)
            r.failures.forEach { println(it.trace) }
            // Every failure's trace is printed, and the exit code is 0 on success and 1 otherwise.
            exitProcess(if (r.wasSuccessful()) 0 else 1)
        }
    }
}
