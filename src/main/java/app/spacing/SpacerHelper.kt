package app.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object SpacerHelper {
    /** A blank gap of the given height in a column. */
    @Composable
    fun verticalSpacer(height: Dp, modifier: Modifier) {
        Spacer(modifier = modifier.height(height))
    }
}
