package app.task.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Shows the action's title in bold titleMedium. It keeps no state.
 */
@Composable
internal fun DebugResetTitle(action: DebugResetState) {
    Text(
        text = action.title,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
    )
}
