/*
 * Read-only view of the main screen state. SplashKeepCondition reads isLoading, and the consent
 * button passes the state on.
 */
package app.main

import app.horizon.HorizonState
import com.garmerex.creation.carsicknessprevention.UserPreferences

/** 主界面状态：加载中（[LoadingState]）或已加载（[SuccessState]：悬浮窗服务状态与用户偏好） */
interface StateEvent {
    val isLoading: Boolean
    val hasShowGuide: Boolean

    fun runningState(): HorizonState

    fun userPreferences(): UserPreferences
}
