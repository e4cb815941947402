/*
 * Emits exactly one config value to a flow collector. If the stored config has a time unit, that
 * cached config is emitted; otherwise the result of MainActivityViewModel.initPreferences is
 * emitted, or null after the failure is reported.
 */
package app.main

import android.app.Application
import app.config.userPreferencesDataStore
import app.device.DeviceInfo
import app.main.TimeUnit as TimeUnitType
import com.garmerex.creation.carsicknessprevention.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ConfigEmitter(
    private val application: Application,
    private val viewModel: MainActivityViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val dataStore = application.userPreferencesDataStore
        val preferences = dataStore.data.first()
        // TIME_UNIT_NONE is what UserPreferencesConfigUpdate stores when neither the policy nor
        // the base config gives a unit.
        if (preferences.config.unit != TimeUnitType.TIME_UNIT_NONE) {
            collector.emit(preferences.config)
            // The cached config is emitted before initPreferences runs, so the collector does not
            // wait on it, and that result is not emitted.
            MainActivityViewModel.initPreferences(viewModel)
        } else {
            val result = MainActivityViewModel.initPreferences(viewModel)
            result.onSuccess { collector.emit(it) }
            result.onFailure {
                DeviceInfo.notifyError(it)
                collector.emit(null)
            }
        }
    }

}
