/*
 * Wraps a service and an intent so callers can get a pending intent that opens the intent's
 * activity.
 */
package app.horizon

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService

public class ActivityLauncher(private val context: CPCoreService, private val intent: Intent) {
    /**
     * Calls getActivity on each read with request code 4242. FLAG_UPDATE_CURRENT replaces a
     * matching pending intent's extras, and from API 31 a mutability flag is required.
     */
    val activity: PendingIntent
        get() = PendingIntent.getActivity(
            this.context,
            4242,
            this.intent,
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
}
