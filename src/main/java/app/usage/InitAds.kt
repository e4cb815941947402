/*
 * Configures the Pangle SDK with the app id before starting it. The start result goes to
 * PangleInitCallback.
 */
package app.usage

import android.app.Application
import app.pangle.PangleInitCallback
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 初始化并启动 Pangle 广告 SDK；结果写入 PangleState
 */
fun initAds(application: Application) {
    TTAdSdk.init(application, TTAdConfig.Builder().appId("YOUR_PANGLE_APP_ID").build())
    TTAdSdk.start(PangleInitCallback())
}
