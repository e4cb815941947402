/*
 * Ties one express banner ad to its container and frees both on request or when an observed
 * lifecycle is destroyed. releaseAd detaches and destroys the ad and empties the container.
 * dispose runs releaseAd, then drops every reference and unregisters the observer. The host,
 * container, ad view and callback are held weakly; the ad and lifecycle owner are held strongly
 * until dispose.
 */
package com.garmerex.creation.carsicknessprevention.ad.banner

import android.util.Log
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.task.components.BannerAdCallback
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import java.lang.ref.WeakReference

class BannerAdClient : DefaultLifecycleObserver {

    var hostRef: WeakReference<Any>? = null

    var containerRef: WeakReference<ViewGroup>? = null

    var adViewRef: WeakReference<Any>? = null

    var callbackRef: WeakReference<BannerAdCallback>? = null

    var expressAd: TTNativeExpressAd? = null

    var lifecycleOwner: ComponentActivity? = null

    var observing = false

    /**
     * Each step has its own try, so a throw in one still lets the rest run. Once expressAd is
     * null, a repeat call only empties the container again.
     */
    fun releaseAd() {
        val ad = expressAd
        if (ad != null) {
            try {
                ad.setExpressInteractionListener(null)
            } catch (e: Throwable) {
                Log.e("BannerAdClient", "释放 Banner 失败", e)
            }
            try {
                ad.destroy()
            } catch (e: Throwable) {
                Log.e("BannerAdClient", "释放 Banner 失败", e)
            }
        }
        try {
            val container = containerRef?.get()
            container?.removeAllViews()
        } catch (e: Throwable) {
            Log.e("BannerAdClient", "清空容器失败", e)
        }
        this.expressAd = null
    }

    fun dispose() {
        releaseAd()
        hostRef?.clear()
        containerRef?.clear()
        adViewRef?.clear()
        callbackRef?.clear()
        this.hostRef = null
        this.containerRef = null
        this.adViewRef = null
        this.callbackRef = null

        // The observer is removed only when observing is true, so whoever adds this observer must
        // also set observing and lifecycleOwner.
        if (observing) {
            try {
                lifecycleOwner?.lifecycle?.removeObserver(this)
            } catch (e: Throwable) {
                Log.e("BannerAdClient", "移除生命周期观察者失败", e)
            }
            this.observing = false
            this.lifecycleOwner = null
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dispose()
    }
}
