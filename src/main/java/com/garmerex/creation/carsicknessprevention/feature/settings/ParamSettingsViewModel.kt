/*
 * Exposes the saved theme transparency and sensitivity as one DisplaySettings state and passes
 * edits from the settings screen on. The state comes from the preferences DataStore, which
 * viewModelScope collects eagerly from construction. Its first value comes from blocking reads of
 * the two stored values, so the screen has real numbers before the DataStore emits. Edits go
 * through Notifier, not straight to the DataStore.
 */
package com.garmerex.creation.carsicknessprevention.feature.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import app.config.userPreferencesDataStore
import app.main.MainActivityActions
import app.usage.SensitivityReader
import app.usage.ThemeTransparencyReader
import notifier.Notifier
import settings.DisplaySettings

class ParamSettingsViewModel(application: Application) : AndroidViewModel(application) {

    val settings: StateFlow<DisplaySettings>

    init {
        val flow = getApplication<Application>().userPreferencesDataStore.data
            .map { preferences -> DisplaySettings(preferences.themeTransparency, preferences.sensitivity) }
        // Both runBlocking reads block the constructing thread, and the argument order,
        // transparency then sensitivity, must match the map above.
        settings = flow.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            // 初始值同步读取当前保存的参数
            DisplaySettings(
                runBlocking { ThemeTransparencyReader(getApplication<Application>()).read() },
                runBlocking { SensitivityReader(getApplication<Application>()).read() }
            )
        )
    }

    /** 保存主题透明度，并发给正在运行的水平线 */
    fun setThemeTransparency(value: Float) {
        Notifier.setLevel(getApplication<Application>(), value)
    }

    /** 保存感应敏感度，并发给正在运行的水平线 */
    fun setSensitivity(value: Float) {
        Notifier.setSpeed(getApplication<Application>(), value)
    }

    /** 恢复默认参数（MainActivityActions 的最后一种动作） */
    fun reset() {
        MainActivityActions(4, this).invoke()
    }
}
