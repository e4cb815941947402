/*
 * Merges the core service state, the stored user preferences and a one-time remote config fetch
 * into the main screen's StateFlow, and also handles the first-day check and sign-out. The fetch
 * writes the config into the preferences DataStore, so that DataStore flow emits again afterwards.
 * Sign-out wipes the same DataStore only after account deletion reports success.
 */
package com.garmerex.creation.carsicknessprevention

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.config.userPreferencesDataStore
import app.device.DeviceInfo
import app.main.AccountDeleter
import app.main.FetchConfig
import app.main.LoadingState
import app.main.StateEvent
import app.main.SuccessState
import app.main.UserPreferencesConfigUpdate
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.TimeZone
import taskcenter.TaskCenterRemoteConfig

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * combine waits until all three flows have emitted once, so LoadingState holds until the
     * config fetch ends. runCatching in initPreferences makes a failed fetch emit too, so the
     * screen still leaves LoadingState. Eagerly starts the fetch as soon as the view model is
     * created.
     */
    val stateFlow: StateFlow<StateEvent> = combine(
        CPCoreService.state,
        getApplication<Application>().userPreferencesDataStore.data,
        flow { emit(initPreferences(this@MainActivityViewModel)) }
    ) { coreState, preferences, config ->
        SuccessState(coreState, preferences)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    // True once the calendar day after the first install has begun.
    suspend fun checkFirstDayElapsed(): Boolean {
        val prefs = getApplication<Application>().userPreferencesDataStore.data.first()
        val now = app.time.now()
        if (!prefs.hasFirstInstallTime()) {
            return false
        }
        val installTime = prefs.firstInstallTime
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar.timeInMillis = installTime
        // Example: for an install at 15:30, this gives the midnight that starts the next day, and
        // any later now counts as elapsed. For an install at 23:59, that midnight comes one minute
        // later.
        calendar.add(Calendar.DATE, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val nextTodayStart = calendar.timeInMillis
        val elapsed = now > nextTodayStart
        // With the time cleared, later calls return false at hasFirstInstallTime, so true is
        // returned only once per stored install time.
        if (elapsed) {
            getApplication<Application>().userPreferencesDataStore.updateData {
                it.toBuilder().clearFirstInstallTime().build()
            }
        }
        return elapsed
    }

    suspend fun signOut() {
        val result = runCatching {
            val delete = withContext(Dispatchers.IO) { AccountDeleter().delete() }
            if (delete.isSuccess) {
                MobclickAgent.onProfileSignOff()
                // This runs in its own coroutine, so signOut can return before the wipe finishes.
                viewModelScope.launch {
                    getApplication<Application>().userPreferencesDataStore.updateData {
                        it.toBuilder().clear().build()
                    }
                }
            }
        }
        result.onFailure {
            DeviceInfo.notifyError(it)
        }
    }

    companion object {
        @JvmStatic
        suspend fun initPreferences(viewModel: MainActivityViewModel) =
            kotlin.runCatching {
                val response = withContext(Dispatchers.IO) { FetchConfig()() }
                val config = response.requireData()
                val preferencesDataStore = viewModel.getApplication<Application>().userPreferencesDataStore
                // The config is stored before the task center gets it; any exception ends as a
                // failed Result.
                preferencesDataStore.updateData { UserPreferencesConfigUpdate(config)(it) }
                TaskCenterRemoteConfig.applyRemoteConfig(viewModel.getApplication(), config)
                config
            }
    }
}
