/*
 * Hosts the Compose screen and holds the system splash until SplashKeepCondition lets it go. At
 * creation it starts the login session in the view model's scope and collects service state in the
 * activity's lifecycle scope. checkFloatingWindowPermission checks the overlay permission and then
 * shows at most one follow-up dialog. That dialog is either a battery-optimization prompt on two
 * device brands or a one-time usage guide on all others. Dialog buttons hand control back through
 * MainActivityClickListener.
 */
package com.garmerex.creation.carsicknessprevention

import app.device.DeviceInfo

import app.main.MainActivityActions
import app.main.MainActivityContent
import app.main.ServiceStateCollector
import app.main.SuccessState
import app.main.ResetUserPreferences
import app.main.LoginSession
import app.main.SplashKeepCondition
import app.main.MainActivityClickListener

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, so it is
     * registered in a property initializer; results go to the DeviceInfo callback.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), DeviceInfo(this, 13))
    private val viewModel: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // 连接 SplashScreen API：系统启动画面与第一帧渲染平滑过渡
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        splashScreen.setKeepOnScreenCondition(SplashKeepCondition(this))

        // viewModelScope keeps the login work alive across configuration changes, while
        // lifecycleScope below stops collection when the activity is destroyed.
        viewModel.viewModelScope.launch { LoginSession(viewModel)() }
        lifecycleScope.launch { ServiceStateCollector(this@MainActivity).collect(this) }

        setContent {
            MainActivityContent(this@MainActivity)
        }
    }

    /**
     * Returns false only when the overlay permission is missing, after offering the settings
     * dialog; otherwise true, whatever follow-up dialog is shown.
     */
    fun checkFloatingWindowPermission(): Boolean {
        var result = true
        try {
            val cls: Class<*> = Context::class.java
            // Settings.canDrawOverlays is looked up by reflection; if the lookup or call throws,
            // result stays true and the permission counts as granted.
            val method = Settings::class.java.getMethod("canDrawOverlays", cls)
            result = method.invoke(null, this) as Boolean
        } catch (e: Exception) {
        }

        if (!result) {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.permission_settings))
                .setMessage(R.string.draw_over_hot)
                .setPositiveButton(R.string.go_to, MainActivityClickListener(this, 0))
                .setNegativeButton(R.string.cancel, null)
                .show()
            return false
        } else {
            val brand = Build.BRAND
            // 小米机型弹出防闪退（防止前台退出）
            if (brand == "Xiaomi" || brand == "Redmi") {
                val powerManager = (getSystemService(POWER_SERVICE) as PowerManager)
                // 已经在白名单则不需要处理
                if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                    AlertDialog.Builder(this)
                        .setTitle("后台保活（防闪退）")
                        .setMessage("在后台运行时防止自动关闭，需要允许后台运行（选择\"无限制\"）")
                        .setPositiveButton("去设置", MainActivityClickListener(this, 3))
                        .setNegativeButton("取消", null)
                        .show()
                }
            } else {
                // 首次使用，弹出使用指南
                val stateFlow = viewModel.stateFlow
                // The guide shows only once the state is SuccessState and its guide flag is unset.
                // ResetUserPreferences marks it shown, launched without waiting for it.
                if (stateFlow.value is SuccessState && !stateFlow.value.hasShowGuide) {
                    viewModel.viewModelScope.launch { ResetUserPreferences(viewModel)() }
                    AlertDialog.Builder(this)
                        .setTitle("使用指南")
                        .setMessage("使用中如遇到问题，可以在首页左滑查看“使用指南”")
                        .setPositiveButton("去查看", MainActivityClickListener(this, 4))
                        .setNegativeButton("取消", null)
                        .show()
                }
            }
        }

        return true
    }

    fun getMainViewModel(): MainActivityViewModel {
        return viewModel
    }

    fun openOverlaySettings() {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /** 通知权限请求有结果（同意或拒绝）后：条件允许时启动悬浮窗 */
    fun handlePermissionResult() {
        MainActivityActions(1, this).invoke()
    }

}
