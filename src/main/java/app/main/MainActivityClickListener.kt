/*
 * Dialog button handler whose action is fixed by kind when it is built. The pressed button index
 * is ignored, so each button needs its own listener. The consent path first saves consent with the
 * main state as it was at the click. It then records the first install time once, inside the
 * activity's lifecycle scope.
 */
package app.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import app.config.userPreferencesDataStore
import app.time.now
import com.garmerex.creation.carsicknessprevention.MainActivity
import kotlinx.coroutines.launch

/**
 * MainActivity 对话框按钮：0 打开悬浮窗权限设置，1 同意隐私协议，2 不同意（退出），
 * 3 打开忽略电池优化设置，其余打开使用指南。
 */
class MainActivityClickListener(
    private val activity: MainActivity,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> activity.openOverlaySettings()
            1 -> {
                // The state is read before the launch, so the saver gets the state as it was at
                // the click.
                val event = activity.getMainViewModel().stateFlow.value
                activity.lifecycleScope.launch {
                    ConsentSaver(activity, event)(this)
                    // 首次启动同意协议时记下安装时间：满一天后才弹“应用好评”
                    activity.userPreferencesDataStore.updateData {
                        // An existing value is kept, so later consents never move the install
                        // time.
                        if (it.hasFirstInstallTime()) it
                        else it.toBuilder().setFirstInstallTime(now()).build()
                    }
                }
            }
            2 -> activity.finish()
            3 -> activity.startActivity(
                Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:${activity.packageName}")
                )
            )
            else -> ActivityNavigationAction(activity, 6).invoke()
        }
    }
}
