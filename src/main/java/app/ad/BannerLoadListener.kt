/*
 * Receives the result of a banner load for one BannerAdClient. It reads the target container and
 * the interaction callback through the client's weak references, then stores the ad and its view
 * back on the client. A load error is only logged with its code and message.
 */
package app.ad

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.garmerex.creation.carsicknessprevention.ad.banner.BannerAdClient

/**
 * Banner 加载结果：保存广告、挂上交互回调、渲染并把广告视图放进容器
 */
class BannerLoadListener(private val client: BannerAdClient) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String?) {
        Log.w("BannerAdClient", "Banner 加载失败: code=$code, msg=$message")
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        // A null or empty list returns here without touching client.expressAd, so any earlier ad
        // stays in place.
        val ad = ads?.firstOrNull() ?: return
        // A container that is gone (page closed) leaves nothing to show the ad in.
        val container = client.containerRef?.get()
        if (container == null) {
            ad.destroy()
            return
        }
        client.expressAd = ad
        ad.setExpressInteractionListener(client.callbackRef?.get())
        ad.render()
        val view: View? = ad.expressAdView
        // A view that is still inside another ViewGroup is detached first, because Android rejects
        // adding a child that already has a parent. The container is then emptied so that only
        // this ad's view shows.
        if (view != null) {
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            container.removeAllViews()
            container.addView(view)
            client.adViewRef = java.lang.ref.WeakReference(view)
        }
    }
}
