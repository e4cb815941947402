/*
 * Hosts a WebView built by AppActionLambda for the given url, with a linear progress bar over it.
 * Two remembered int states go to AppActionLambda as state objects, so it can update them. The bar
 * shows progress divided by 100 and animates away once that fraction reaches 1.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import android.webkit.WebView
import app.main.AppActionLambda

@Composable
public fun WebViewWithIndicator(url: String, modifier: Modifier? = Modifier) {
    // Progress is handed over as a state object, not a value, so the view builder can update it.
    val progress: MutableIntState = remember { mutableIntStateOf(0) }
    val state: MutableIntState = remember { mutableIntStateOf(0) }
    // This recomputes only when progress changes. For example, 40 becomes 0.4f and 100 becomes 1f.
    val visible by remember { derivedStateOf { progress.intValue / 100f } }
    Box(
        (modifier ?: Modifier).fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Both state objects are stable across recompositions, so the remembered factory is
        // rebuilt only when url changes.
        val factory = remember(state, progress, url) { AppActionLambda(url, state, progress, 1) }
        AndroidView(
            factory = { context -> factory(context) as WebView }
        )
        // The bar stays shown while the fraction is below 1f, meaning progress under 100, and
        // animates out at 100.
        AnimatedVisibility(
            visible = visible < 1f
        ) {
            LinearProgressIndicator(
                progress = { visible },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
