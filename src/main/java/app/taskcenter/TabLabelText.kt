/*
 * Renders a tab's label in the scheme's primary color and bold when selected, or in
 * onSurfaceVariant at normal weight otherwise.
 */
package app.taskcenter

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun TabLabelText(
    tab: TaskCenterTab,
    selected: Boolean,
    colorScheme: ColorScheme
) {
    Text(
        text = tab.label,
        color = if (selected) colorScheme.primary else colorScheme.onSurfaceVariant,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    )
}
