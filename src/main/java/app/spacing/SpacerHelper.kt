/*
 * Two composables that insert vertical empty space. spacer takes a plain Float and converts it to
 * dp, while verticalSpacer takes a ready Dp; both apply the height after the caller's modifier.
 */
package app.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** 纵向留白 */
object SpacerHelper {
    /** height 以 dp 计 */
    @Composable
    fun spacer(height: Float, modifier: Modifier) {
        Spacer(modifier.height(height.dp))
    }

    @Composable
    fun verticalSpacer(height: Dp, modifier: Modifier) {
        Spacer(modifier.height(height))
    }
}
