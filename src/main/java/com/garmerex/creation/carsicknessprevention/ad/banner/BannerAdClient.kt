package com.garmerex.creation.carsicknessprevention.ad.banner

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log.AppLogger
import app.report.ErrorReporter
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import java.lang.ref.WeakReference

class BannerAdClient : DefaultLifecycleObserver {

    var hostRef: WeakReference<Any>? = null

    var containerRef: WeakReference<ViewGroup>? = null

    var adViewRef: WeakReference<Any>? = null

    var expressAd: TTNativeExpressAd? = null

    var lifecycleOwner: ComponentActivity? = null

    var observing = false

    /**
     * Each step has its own try so a failing SDK call cannot skip the rest; the listener is
     * detached before destroy. expressAd is nulled even if destroy throws.
     */
    fun releaseAd() {
        val ad = expressAd
        if (ad != null) {
            try {
                ad.setExpressInteractionListener(null)
            } catch (e: Throwable) {
                AppLogger.tag("BannerAdClient")
                ErrorReporter.reportError()
            }
            try {
                ad.destroy()
            } catch (e: Throwable) {
                AppLogger.tag("BannerAdClient")
                ErrorReporter.reportError()
            }
        }
        try {
            val container = containerRef?.get()
            container?.removeAllViews()
        } catch (e: Throwable) {
            AppLogger.tag("BannerAdClient")
            ErrorReporter.reportError()
        }
        this.expressAd = null
    }

    fun dispose() {
        releaseAd()
        hostRef?.clear()
        containerRef?.clear()
        adViewRef?.clear()
        this.hostRef = null
        this.containerRef = null
        this.adViewRef = null

        // The observer is removed and lifecycleOwner dropped only when observing was set;
        // otherwise lifecycleOwner is kept.
        if (observing) {
            try {
                lifecycleOwner?.lifecycle?.removeObserver(this)
            } catch (e: Throwable) {
                AppLogger.tag("BannerAdClient")
                ErrorReporter.reportError()
            }
            this.observing = false
            this.lifecycleOwner = null
        }
    }

    /**
     * Destruction of the owner runs the full dispose.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dispose()
    }
}
