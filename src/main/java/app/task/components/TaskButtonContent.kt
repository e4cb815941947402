/*
 * Draws the insides of the two clickable task buttons. Each one applies a background or border,
 * then clickable, then padding to a single Box, so the ripple and the tap area cover the padding.
 * The rounded clip comes from the Surface that the caller wraps around them.
 */
package app.task.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Gold fill while enabled, pale gold while disabled; a spinner replaces the text while loading,
 * and clicks are taken only when enabled and not loading.
 */
@Composable
fun PrimaryButtonContent(
    enabled: Boolean,
    loading: Boolean,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    text: String,
) {
    // While loading is true, clicks are off even when enabled, so a second tap cannot start
    // another action mid-load; the fill stays in the enabled colour.
    Box(
        modifier = Modifier
            .background(if (enabled) primaryColor else disabledColor)
            .clickable(interactionSource, ripple(), enabled = enabled && !loading, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (loading) {
            // The 16dp spinner replaces the text, so the button can change width while loading.
            CircularProgressIndicator(modifier = Modifier.size(16.dp), color = secondaryColor, strokeWidth = 2.dp)
        } else {
            Text(text, color = secondaryColor, style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * Gold outline with gold text on the surface behind it.
 */
@Composable
fun SecondaryButtonContent(
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onClick: () -> Unit,
    text: String,
) {
    // Disabling changes only the border colour and the click; the text colour stays the same and
    // no fill is drawn.
    Box(
        modifier = Modifier
            .border(1.dp, if (enabled) primaryColor else disabledColor, RoundedCornerShape(50))
            .clickable(interactionSource, ripple(), enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text colour comes from the theme's primary, not from primaryColor like the border.
        Text(text, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold)
    }
}
