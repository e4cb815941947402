/*
 * Stops the core service when a usage limit is reported, doing the work on the service's handler.
 */
package callback

import app.usage.LimitRule
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService

/**
 * Told the usage-limit rule once the limit is reached (null: there is no limit, nothing to do).
 * Stops the service on the main thread, marked as stopped by the limit.
 */
class LimitCallback(private val service: CPCoreService) : (LimitRule?) -> Unit {
    override fun invoke(rule: LimitRule?) {
        if (rule == null) return
        // Posting moves the stop onto the handler's thread, whatever thread the rule reports on.
        service.handler.post {
            CPCoreService.running = true
            service.stopSelf()
        }
    }
}
