/*
 * Draws the filled Material menu icon with no content description.
 */
package app.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

class MenuIconLambda {
    @Composable
    operator fun invoke() {
        // rememberVectorPainter keeps the same painter across recompositions instead of building a
        // new one each time.
        Icon(painter = rememberVectorPainter(Icons.Default.Menu), contentDescription = null)
    }

    companion object {
        /**
         * The class keeps no state, so callers can reuse this single instance.
         */
        val instance = MenuIconLambda()
    }
}
