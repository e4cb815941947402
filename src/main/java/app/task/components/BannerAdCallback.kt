/*
 * Implements the ad SDK's express-ad listener for banners as logging only. Clicks, shows and
 * render success are logged at info level under one tag, and render failures at warning level with
 * their code and message; no state changes.
 */
package app.task.components

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Banner 的展示、点击与渲染回调，只记录日志
 */
class BannerAdCallback : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {
        Log.i("BannerAdClient", "Banner 点击")
    }

    override fun onAdShow(view: View?, type: Int) {
        Log.i("BannerAdClient", "Banner 展示")
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        Log.w("BannerAdClient", "Banner 渲染失败: code=$code, msg=$msg")
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        Log.i("BannerAdClient", "Banner 渲染成功 ${width}x$height")
    }
}
