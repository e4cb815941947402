/*
 * Mirrors a WebView's load progress into Compose int states, so Compose UI can draw a progress
 * bar.
 */
package app.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableIntState

/**
 * 记录网页加载进度（0–100）到 [progress]，供进度条读取；[state] 记下页面是否仍在加载（1 加载中，0 完成）。
 */
class TrackingWebChromeClient(
    private val state: MutableIntState,
    private val progress: MutableIntState
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progress.intValue = newProgress
        // Any value below 100 counts as loading, so a page stuck at 99 stays marked as loading.
        state.intValue = if (newProgress < 100) 1 else 0
    }
}
