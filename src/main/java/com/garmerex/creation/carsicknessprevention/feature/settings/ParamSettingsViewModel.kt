package com.garmerex.creation.carsicknessprevention.feature.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import app.growth.Reward
import userdata.getUserPreferencesDataStore
import usersettings.readSensitivity
import usersettings.readThemeOpacity

class ParamSettingsViewModel(application: Application) : AndroidViewModel(application) {

    val settings: StateFlow<Reward>

    init {
        val flow = getUserPreferencesDataStore(getApplication<Application>()).data
            .map { preferences -> Reward(preferences.sensitivity, preferences.themeOpacity) }
        // Eagerly collects until viewModelScope is cancelled, so the value follows DataStore even
        // with no collectors. Both blocking reads below stall the creating thread until they
        // return.
        settings = flow.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            // 初始值同步读取当前保存的参数
            Reward(
                runBlocking { readSensitivity(getApplication<Application>()) },
                runBlocking { readThemeOpacity(getApplication<Application>()) }
            )
        )
    }
}
