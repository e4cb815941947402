/*
 * A callable that runs one of five actions chosen by actionKind, casting receiver to the type that
 * action needs. Kinds 0 to 2 act on a MainActivity: they toggle the core service, start it only
 * when permitted and under the usage limit, or open overlay settings. Kind 3 signs out of
 * analytics and clears preferences for a MainActivityViewModel. Any other kind resets notifier
 * settings for a ParamSettingsViewModel. A receiver of the wrong type throws ClassCastException
 * when invoked.
 */
package app.main

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.horizon.Running
import app.usage.LimitRule
import app.usage.usageStatusSuspend
import com.garmerex.creation.carsicknessprevention.MainActivity
import com.garmerex.creation.carsicknessprevention.MainActivityViewModel
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService
import com.garmerex.creation.carsicknessprevention.feature.settings.ParamSettingsViewModel
import com.umeng.analytics.MobclickAgent
import notifier.Notifier
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MainActivityActions(
    private val actionKind: Int,
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        when (actionKind) {
            0 -> {
                val activity = receiver as MainActivity
                // If the service is Running it is stopped. Otherwise it starts only after the
                // floating-window permission check passes.
                when (CPCoreService.state.value) {
                    is Running -> activity.stopService(Intent(activity, CPCoreService::class.java))
                    else -> if (activity.checkFloatingWindowPermission()) {
                        activity.startService(Intent(activity, CPCoreService::class.java))
                    }
                }
            }
            1 -> {
                val activity = receiver as MainActivity
                if (activity.checkFloatingWindowPermission()) {
                    // No start request is sent while the service is already Running.
                    if (CPCoreService.state.value !is Running) {
                        // Blocks the calling thread until the rule loads; a null rule means no
                        // limit (paid VIP), otherwise the limit must not be reached yet.
                        val limitRule = runBlocking(EmptyCoroutineContext) { usageStatusSuspend() } as LimitRule?
                        if (limitRule == null || !limitRule.isLimitExceeded(0)) {
                            activity.startService(Intent(activity, CPCoreService::class.java))
                        }
                    }
                }
            }
            2 -> {
                (receiver as MainActivity).openOverlaySettings()
            }
            3 -> {
                val viewModel = receiver as MainActivityViewModel
                MobclickAgent.onProfileSignOff()
                // Clearing runs on the view model's scope, so it is cancelled if the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    ClearUserPreferences(viewModel)()
                }
            }
            else -> {
                val viewModel = receiver as ParamSettingsViewModel
                CPCoreService.stateFlow
                // Sets the notifier level to 0 and its speed to a fixed value, both against the
                // application context.
                Notifier.setLevel(viewModel.getApplication<Application>(), 0.0f)
                Notifier.setSpeed(viewModel.getApplication<Application>(), 0.2857143f)
            }
        }
    }
}
