/*
 * The bottom area of the task center: a full-width banner ad with a small refresh button laid over
 * its top-end corner, padded above the navigation bar. The banner receives the activity directly,
 * and the refresh click goes to the view model; the composable keeps no state of its own.
 */
package app.taskcenter

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.task.components.BannerAdContainer
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel

/**
 * Shows the banner ad across the full width with a refresh button laid over its top-end corner.
 */
@Composable
internal fun TaskCenterBottomBanner(
    activity: Activity,
    viewModel: TaskCenterViewModel
) {
    // Only the bottom system-bar inset is applied, so no padding is added for the status bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom)),
        contentAlignment = Alignment.Center
    ) {
        // The Box centres the banner, so a banner narrower than the screen sits in the middle.
        BannerAdContainer(
            activity = activity,
            modifier = Modifier.fillMaxWidth()
        )
        // Declared after the banner, so the Box draws it on top. The 4dp padding keeps the 32dp
        // button just inside the corner.
        IconButton(
            onClick = { viewModel.refresh() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 4.dp, end = 4.dp)
                .size(32.dp)
        ) {
            // The click only calls viewModel.refresh(). The contentDescription gives screen
            // readers a label for this icon-only button.
            Icon(
                imageVector = Icons.Filled.Refresh,
                contentDescription = "刷新"
            )
        }
    }
}
