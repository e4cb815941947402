/*
 * Applies overlay setting changes in two steps: persist, then forward. The theme goes to the
 * default shared preferences through apply, which does not wait for the disk write. Transparency
 * and sensitivity are written to the user preferences DataStore, and the caller blocks until that
 * write is done.
 */
package notifier

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import app.config.userPreferencesDataStore
import app.horizon.Running
import app.usage.SensitivityWriter
import app.usage.ThemeTransparencyWriter
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService
import kotlinx.coroutines.runBlocking

/**
 * The one sender of live overlay changes: each call saves the value where the service and the
 * horizon read it at their start, then, while the service runs, hands it to the running overlay
 * as the extra CPCoreService.onStartCommand reads.
 */
object Notifier {
    /** Theme id, saved under "theme" in the default shared preferences. */
    fun update(context: Context, themeId: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme", themeId).apply()
        send(context, Intent().putExtra("theme", themeId))
    }

    /** Theme transparency (0 opaque .. 1 faintest), saved in the user preferences. */
    fun setLevel(context: Context, transparency: Float) {
        // runBlocking holds the calling thread until updateData completes, so the stored value is
        // in place before the running service is told about it.
        runBlocking { context.userPreferencesDataStore.updateData { ThemeTransparencyWriter(transparency).update(it) } }
        send(context, Intent().putExtra("change_transparency", transparency))
    }

    /** Sensitivity of the dots' scrolling, saved in the user preferences. */
    fun setSpeed(context: Context, sensitivity: Float) {
        runBlocking { context.userPreferencesDataStore.updateData { SensitivityWriter(sensitivity).update(it) } }
        send(context, Intent().putExtra("change_sensitivity", sensitivity))
    }

    private fun send(context: Context, extras: Intent) {
        // startService on a service that is already running delivers another start command to that
        // same instance, so the extras reach the live overlay; a stopped service is not started by
        // this call.
        if (CPCoreService.state.value is Running) {
            context.startService(extras.setClass(context, CPCoreService::class.java))
        }
    }
}
