/*
 * Draws caller content filling its space and, while visible is true, stacks a translucent
 * full-size scrim with a centered spinner on top of it.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

@Composable
public fun LoadingIndicator(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Content is emitted first, so the later spinner child sits above it in the Box.
        content()
        if (visible) {
            // Modifier order matters: the background fills the full size, giving a 50% alpha
            // onBackground scrim, the empty pointerInput places a pointer target over the content,
            // and wrapContentSize lets the spinner keep its own size, centered.
            CircularProgressIndicator(
                Modifier
                    .background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f))
                    .fillMaxSize()
                    .pointerInput(Unit) { }
                    .wrapContentSize(Alignment.Center)
            )
        }
    }
}
