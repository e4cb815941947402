/*
 * Collects the main view model's state flow with a ConsentFlowCollector, suspending until the flow
 * ends or is cancelled.
 */
package app.main

import com.garmerex.creation.carsicknessprevention.MainActivity
import kotlinx.coroutines.CoroutineScope

class ServiceStateCollector(
    private val activity: MainActivity
) {

    suspend fun collect(scope: CoroutineScope) {
        activity.getMainViewModel().stateFlow.collect(ConsentFlowCollector(0, activity, scope))
    }
}
