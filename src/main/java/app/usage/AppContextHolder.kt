/*
 * Holds the application object process-wide, along with an optional scheduler and its pending
 * task; context is lateinit, so reading it or calling getContext before it is assigned throws.
 */
package app.usage

import android.annotation.SuppressLint
import android.app.Application
import com.garmerex.creation.carsicknessprevention.CPApplication
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    fun getContext(): Application {
        return context
    }

    lateinit var context: CPApplication
    var executor: ScheduledExecutorService? = null
    var pendingTask: ScheduledFuture<*>? = null

}
