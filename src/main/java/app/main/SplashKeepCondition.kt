/*
 * Splash-screen condition polled by the platform; the splash stays up while the main view model's
 * current state reports loading.
 */
package app.main

import androidx.core.splashscreen.SplashScreen
import com.garmerex.creation.carsicknessprevention.MainActivity

/** 启动画面保持到主界面状态加载完成 */
class SplashKeepCondition(private val activity: MainActivity) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = activity.getMainViewModel().stateFlow.value.isLoading
}
