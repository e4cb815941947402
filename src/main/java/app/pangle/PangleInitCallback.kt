package app.pangle

import app.config.AppVersion
import app.device.DeviceInfo
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Pangle SDK 初始化回调
 */
class PangleInitCallback : TTAdSdk.Callback {
    override fun success() {
        // The flag is set before the status notice, so listeners see it already true.
        PangleState.initialized = true
        AppVersion.version()
        DeviceInfo.notifyStatus("✓ Pangle SDK 初始化成功")
    }

    override fun fail(code: Int, msg: String?) {
        // Failure clears the flag, so an earlier success does not stay recorded.
        PangleState.initialized = false
        AppVersion.version()
        DeviceInfo.notifyDebug("✗ Pangle SDK 初始化失败: code=$code, msg=$msg")
    }
}
