/*
 * Builds and configures the low-importance channel with id "foreground". The caller supplies the
 * visible name, and the channel takes effect only after it is registered with NotificationManager,
 * which needs API 26.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The notification channel "foreground" that CPCoreService and StartServiceActivity post on.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationHelper {
    /** Low importance: the running-service notice makes no sound. */
    fun createChannel(name: String): NotificationChannel =
        NotificationChannel("foreground", name, NotificationManager.IMPORTANCE_LOW)

    /** A running-service notice is no news: no badge on the app icon. */
    fun configure(channel: NotificationChannel) {
        channel.setShowBadge(false)
    }
}
