/*
 * Embeds a banner ad in a Compose layout by hosting an Android view inside a full-width,
 * surface-coloured box. One client is kept per activity, and that client is disposed when the
 * activity changes or the composable leaves the screen. The view itself is built by a mode-0
 * BannerAdLambda, which creates the container and starts the load.
 */
package app.task.components

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.garmerex.creation.carsicknessprevention.ad.banner.BannerAdClient

/**
 * 在页面中内嵌一个穿山甲 Banner 广告条。
 *
 * [BannerAdClient] 以 `activity` 为 key 保存，activity 变化时重新创建；
 * 广告容器由 [BannerAdLambda] 创建并加载广告。
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun BannerAdContainer(activity: Activity, modifier: Modifier) {
    // Keyed on the activity, so recompositions reuse the same client and a new activity gets a
    // fresh one.
    val client = remember(activity) { BannerAdClient() }
    // The factory reads this state's value when it runs, so it sees the latest activity rather
    // than the one captured at first composition.
    val activityState = rememberUpdatedState(activity)

    // Uses the same key as remember, so the client made for one activity is disposed when that
    // activity is replaced.
    DisposableEffect(activity) { onDispose { client.dispose() } }

    Box(
        modifier = modifier.fillMaxWidth().wrapContentHeight().background(
            MaterialTheme.colorScheme.surface,
        ),
        contentAlignment = Alignment.Center,
    ) {
        // The factory runs when the view is created, not on every recomposition, so the ad load
        // starts once per view.
        AndroidView(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            factory = BannerAdLambda(0, client, activityState) as (Context) -> View,
        )
    }
}
