/*
 * Acts as a toggle for the core service with no screen of its own. If the published state is
 * Running it stops CPCoreService, otherwise it asks to start it as a foreground service. If that
 * start throws, it logs the error and posts a high-priority notification that starts the service
 * when tapped. The activity finishes in onCreate after either branch.
 */
package com.garmerex.creation.carsicknessprevention.core.foundation

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.garmerex.creation.carsicknessprevention.R
import app.horizon.Running

class StartServiceActivity : Activity() {
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The decision rests only on the companion StateFlow, which CPCoreService sets to Running
        // in its onCreate.
        if (CPCoreService.state.value is Running) {
            stopService(Intent(applicationContext, CPCoreService::class.java))
        } else {
            try {
                // startForegroundService can throw when the system refuses a foreground service
                // start at this moment; the catch below handles that case.
                ContextCompat.startForegroundService(
                    this,
                    Intent(applicationContext, CPCoreService::class.java),
                )
            } catch (e: Exception) {
                Log.e("StartServiceActivity", "startForegroundService error", e)
                // The fallback notification (id 0, channel "foreground") opens a PendingIntent
                // with request code 0 that starts CPCoreService, and setAutoCancel clears it once
                // tapped.
                try {
                    // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
                    // is added there.
                    val pendingFlags =
                        if (Build.VERSION.SDK_INT >= 31) {
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        }else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    (
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    ).notify(
                        0,
                        NotificationCompat.Builder(this, "foreground").setSmallIcon(
                            R.drawable.airticle,
                        )
                            .setContentIntent(
                                if (Build.VERSION.SDK_INT < 26) {
                                    PendingIntent.getService(
                                        this,
                                        0,
                                        Intent(
                                            this,
                                            CPCoreService::class.java,
                                        ),
                                        pendingFlags,
                                    )
                                } else {
                                    // From API 26 the tap starts the service as a foreground
                                    // service, which then calls startForeground.
                                    PendingIntent.getForegroundService(
                                        this,
                                        0,
                                        Intent(
                                            this,
                                            CPCoreService::class.java,
                                        ),
                                        pendingFlags,
                                    )
                                },
                            ).setAutoCancel(
                                true,
                            ).setContentTitle(
                                getString(
                                    R.string.service_error,
                                ),
                            ).setPriority(NotificationCompat.PRIORITY_HIGH).setContentText(
                                getString(R.string.service_error_action),
                            ).build(),
                    )
                } catch (e2: Exception) {
                    // If posting the notification fails as well, the error is only logged and the
                    // activity still finishes.
                    Log.e("StartServiceActivity", "notify error", e2)
                }
            }
        }
        // Reached in every branch, so the activity closes right after doing its work.
        finish()
    }
}
