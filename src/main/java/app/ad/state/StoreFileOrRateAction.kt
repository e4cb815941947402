/*
 * Does one of two jobs, chosen by kind. Kind 0 returns the DataStore file ad_state.pb, and
 * AdStateStoreHolder uses that as produceFile. Any other kind opens the app's own market listing
 * and returns Unit.
 */
package app.ad.state

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import android.util.Log
import androidx.datastore.dataStoreFile
import java.io.File

class StoreFileOrRateAction(
    private val context: Context,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> file()
            else -> {
                val pkgName = context.packageName
                val uri = "market://details?id=$pkgName"
                val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
                    // Needed because the context may not be an Activity, and Android requires a
                    // new task to start an activity from a non-Activity context.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                try {
                    context.startActivity(rateIntent)
                } catch (e: Exception) {
                    Log.w("StoreFileOrRateAction", "Cannot open $uri", e)
                    // A toast is shown only for an Activity context; otherwise the failure is only
                    // logged.
                    if (context is Activity) {
                        Toast.makeText(context, "Cannot open $uri", Toast.LENGTH_LONG).show()
                    }
                }
                Unit
            }
        }
    }

    private fun file(): File {
        return context.dataStoreFile("ad_state.pb")
    }
}
