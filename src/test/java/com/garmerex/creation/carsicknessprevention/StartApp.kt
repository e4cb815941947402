package com.garmerex.creation.carsicknessprevention

import android.app.Activity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import backend.BackendServer
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The start: launches the real app under Robolectric (CPApplication, then MainActivity) with the
 * backend replacement of stubs/server running, clicks the texts of -Dclick="a,b" in order (a
 * text or a content description, in the app's windows or dialogs; an activity that a click starts
 * is opened and followed), prints every text and content description on screen after each step,
 * and saves target/screen.png (-Dscreenshot=path to change). Not a *Test, so `mvn test` skips it.
 * Run: mvn -q test -Dtest=StartApp [-Dclick="同意,开启"]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private fun settle(activity: Activity) {
        // The main screen's state loads off the main thread (config request); wait for it.
        val main = compose.activity
        compose.waitUntil(15_000) { !main.getMainViewModel().stateFlow.value.isLoading }
        compose.waitForIdle()
        shadowOf(activity.mainLooper).idle()
    }

    private fun show(step: String, activity: Activity) {
        println("=== $step: ${activity.javaClass.simpleName} ===")
        screenTexts(activity).forEach(::println)
    }

    @Test fun start() {
        var activity: Activity = compose.activity
        settle(activity)
        show("start", activity)
        val clicks = System.getProperty("click")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        for (label in clicks) {
            if (!clickLabel(activity, label)) println("(no \"$label\" on screen)")
            settle(activity)
            // An activity started by the click is opened and becomes the screen.
            // Outside activities (system settings, the store) are only named.
            shadowOf(activity.application).nextStartedActivity?.let { intent ->
                val name = intent.component?.className
                if (name == null || !name.startsWith(APP_PACKAGE)) {
                    println("(opens outside the app: ${intent.action} ${intent.data ?: ""})")
                } else {
                    val cls = Class.forName(name).asSubclass(Activity::class.java)
                    activity = Robolectric.buildActivity(cls, intent).setup().get()
                    settle(activity)
                }
            }
            show("after \"$label\"", activity)
        }
        val out = File(System.getProperty("screenshot", "target/screen.png")).absoluteFile
        saveScreenshot(activity, out)
        println("screenshot: $out")
    }

    companion object {
        private const val APP_PACKAGE = "com.garmerex.creation.carsicknessprevention"

        @BeforeClass @JvmStatic fun backend() {
            BackendServer.startForApp()
        }

        @JvmStatic fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val r = JUnitCore.runClasses(StartApp::class.java)
            r.failures.forEach { println(it.trace) }
            exitProcess(if (r.wasSuccessful()) 0 else 1)
        }
    }
}
