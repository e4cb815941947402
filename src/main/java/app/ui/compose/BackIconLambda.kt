/*
 * Supplies a shared composable slot that draws the auto-mirrored back arrow, which flips direction
 * in right-to-left layouts.
 */
package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/**
 * The content description is null, so accessibility services treat the icon as decorative.
 */
internal val BackIconLambda: @Composable () -> Unit = {
    Icon(
        painter = rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack),
        contentDescription = null
    )
}
