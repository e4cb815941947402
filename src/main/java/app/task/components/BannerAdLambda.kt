/*
 * Packs three unrelated callbacks into one function object, with the int mode choosing which one
 * runs and the two untyped fields cast to whatever that mode needs. Mode 0 is a view factory: it
 * builds a container, binds the client to the host's lifecycle once, points the client's weak
 * references at the new views and requests a banner sized to the screen width. Mode 1 closes a
 * flag when a sheet is hidden. Any other mode forwards a captured plan to a selection callback.
 */
package app.task.components

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ad.BannerLoadListener
import app.config.PayType
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garmerex.creation.carsicknessprevention.ad.banner.BannerAdClient
import java.lang.ref.WeakReference

/**
 * 由几个 lambda 合并成的回调类，按 [mode] 决定行为：
 *  - 0：创建 Banner 广告容器并开始加载广告；
 *  - 1：面板不可见时把状态置为 false；
 *  - 其他：用捕获的套餐调用回调。
 */
internal class BannerAdLambda(
    private val mode: Int,
    private val first: Any,
    private val second: Any,
) : (Any?) -> Any? {

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        // Here p1 must be a Context, first a BannerAdClient and second a State of Activity, and
        // the returned FrameLayout is the view that is embedded.
        0 -> {
            val ctx = p1 as Context
            val container = FrameLayout(ctx).apply {
                // Wrap-content height lets the container grow to the ad's height once the ad is
                // added.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
            val host = (second as State<Activity>).value
            val callback = BannerAdCallback()
            val client = first as BannerAdClient
            // 只绑定一次 activity 的生命周期
            val owner = host as? ComponentActivity
            // The observing flag stops a second observer from being added if the factory runs
            // again for the same client. Hosts that are not a ComponentActivity skip lifecycle
            // binding entirely.
            if (owner != null && !client.observing) {
                try {
                    owner.lifecycle.addObserver(client)
                    client.lifecycleOwner = owner
                    client.observing = true
                } catch (e: Throwable) {
                    // On failure observing stays false, so the next factory call tries to bind
                    // again.
                    Log.w("BannerAdClient", "绑定生命周期失败", e)
                }
            }
            // The client's previous ad is released before its references are pointed at the new
            // container.
            client.releaseAd()
            // Weak references keep the client from holding the activity, container or callback
            // alive.
            client.hostRef = WeakReference(host)
            client.containerRef = WeakReference(container)
            client.callbackRef = WeakReference(callback)
            val adNative = TTAdSdk.getAdManager().createAdNative(host.applicationContext)
            val metrics = host.resources.displayMetrics
            // 按屏幕宽度（dp）请求广告，高度为宽度的 1/4
            val widthDp = metrics.widthPixels / metrics.density
            val slot = AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setExpressViewAcceptedSize(widthDp, 0.25f * widthDp)
                .setImageAcceptedSize(300, 75)
                .build()
            Log.i("BannerAdClient", "加载 Banner: YOUR_BANNER_CODE_ID")
            // The result goes to the listener. The container returned below starts empty and is
            // filled later.
            adNative.loadBannerExpressAd(slot, BannerLoadListener(client))
            container
        }
        // Only writes false when the sheet is hidden; a visible sheet leaves the state unchanged.
        1 -> {
            val sheetState = first as SheetState
            if (!sheetState.isVisible) (second as MutableState<Boolean>).value = false
            Unit
        }
        else -> {
            // Here first is the selection callback and second the plan captured when this object
            // was built.
            val onSelect = first as (PayType) -> Unit
            val plan = second as PayType
            onSelect.invoke(plan)
            Unit
        }
    }
}
