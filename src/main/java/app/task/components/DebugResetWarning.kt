/*
 * Builds the body of the reset confirmation: the action's message in muted body text, followed by
 * a tinted warning box. The warning text is fixed, so it is the same for every action. Only the
 * message field of the state is read, and nothing is stored.
 */
package app.task.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Body of the reset dialog. It shows the action's message, then a fixed notice that the action
 * cannot be undone.
 */
@Composable
internal fun DebugResetWarning(action: DebugResetState) {
    // 8 dp separates the message from the warning box.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = action.message,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // The background is applied before the padding, so the error tint also covers the 12 dp
        // inset around the text.
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.errorContainer, RoundedCornerShape(8.dp))
                .padding(12.dp),
        ) {
            // Uses error-container colours so that it stands apart from the muted message above
            // it.
            Text(
                "⚠️ 此操作不可逆，请谨慎使用。",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onErrorContainer,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
