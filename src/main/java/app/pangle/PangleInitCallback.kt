/*
 * Pangle SDK initialization callback that records the outcome in the shared
 * PangleState.initialized flag and logs it.
 */
package app.pangle

import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Pangle SDK 初始化回调
 */
class PangleInitCallback : TTAdSdk.Callback {
    override fun success() {
        PangleState.initialized = true
        Log.i("PangleInit", "✓ Pangle SDK 初始化成功")
    }

    override fun fail(code: Int, msg: String?) {
        // On failure the flag is reset to false.
        PangleState.initialized = false
        Log.w("PangleInit", "✗ Pangle SDK 初始化失败: code=$code, msg=$msg")
    }
}
