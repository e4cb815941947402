/*
 * Ties one limit rule to a callback: on a tick where the rule reports the limit exceeded, the
 * shared pending task in AppContextHolder, if any, is cancelled before the callback runs.
 */
package usage

import app.usage.AppContextHolder
import app.usage.LimitRule

/**
 * Runs once a second while the overlay shows: counts one unit of use and, once the rule says the
 * limit is exceeded, stops the schedule and hands the rule to the callback.
 */
class LimitWatchTask(
    private val rule: LimitRule,
    private val callback: (LimitRule?) -> Unit,
) : Runnable {
    override fun run() {
        if (rule.isLimitExceeded(1)) {
            AppContextHolder.pendingTask?.cancel(false)
            callback(rule)
        }
    }
}
