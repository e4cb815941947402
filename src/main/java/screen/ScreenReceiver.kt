/*
 * Turns screen-off and screen-on broadcasts into teardown and rebuild of the owning
 * CPCoreService's overlay; any other action does nothing.
 */
package screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.horizon.TiltSensor
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService

/**
 * Registered by CPCoreService while it runs: screen off takes the overlay down, screen on puts
 * it back with a new sensor binding, as an orientation change does.
 */
class ScreenReceiver(private val service: CPCoreService) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> service.stopHorizon()
            Intent.ACTION_SCREEN_ON -> {
                // The horizon is reattached with the current orientation first, so the new sensor
                // starts against the screen's present rotation.
                service.horizon.attach(service.resources.configuration.orientation)
                // The old sensor is stopped before its replacement is created and started, so the
                // two do not feed the horizon at the same time.
                service.overlay.stop()
                service.overlay = TiltSensor(service, service.horizon)
                service.overlay.start()
            }
        }
    }
}
