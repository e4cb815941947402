/*
 * Public task button and its three style variants. TaskButton maps a TaskButtonStyle to one
 * composable. The primary and secondary variants wrap content from TaskButtonContent.kt in a
 * pill-shaped Surface with a remembered interaction source, and the disabled variant is plain
 * text. The colours here are shared with TaskButtonContent.kt and RewardCard.
 */
package app.task.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * disabledColor replaces primaryColor as the fill or border colour when a button is disabled.
 */
val disabledColor = Color(0xFFF4E3BC)

val primaryColor = Color(0xFFF6CE83)

/**
 * secondaryColor draws the text and spinner on the primaryColor fill, and the text on RewardCard.
 */
val secondaryColor = Color(0xFF1A1400)

@Composable
fun TaskButton(
    text: String,
    onClick: () -> Unit,
    style: TaskButtonStyle,
    modifier: Modifier,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    // Only PRIMARY receives loading. SECONDARY drops it, and DISABLED drops onClick, enabled and
    // loading, so that style can never be clicked.
    when (style) {
        TaskButtonStyle.PRIMARY -> {
            PrimaryTaskButton(text, onClick, modifier, enabled, loading)
        }
        TaskButtonStyle.SECONDARY -> {
            SecondaryTaskButton(text, onClick, modifier, enabled)
        }
        TaskButtonStyle.DISABLED -> {
            DisabledTextButton(text, modifier)
        }
    }
}

/**
 * Pill-shaped primary button with a small shadow.
 */
@Composable
fun PrimaryTaskButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    loading: Boolean
) {
    // Remembered so the same source, and its press state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // RoundedCornerShape(50) means 50 percent of the shorter side, giving fully round ends at any
    // height.
    Surface(modifier = modifier, shape = RoundedCornerShape(50), shadowElevation = 2.dp) {
        // The content sets no shape of its own, so this Surface clips its fill and ripple to the
        // pill shape.
        PrimaryButtonContent(enabled, loading, interactionSource, onClick, text)
    }
}

/**
 * Pill-shaped secondary button on a transparent surface.
 */
@Composable
fun SecondaryTaskButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    // Remembered for the same reason as in PrimaryTaskButton.
    val interactionSource = remember { MutableInteractionSource() }
    // The transparent colour lets the parent background show through, and no shadow is set.
    Surface(modifier = modifier, shape = RoundedCornerShape(50), color = Color.Transparent) {
        // The content draws its own border with the same RoundedCornerShape(50), so the outline
        // matches this clip.
        SecondaryButtonContent(interactionSource, enabled, onClick, text)
    }
}

/**
 * Non-clickable label shown in place of a button.
 */
@Composable
fun DisabledTextButton(
    text: String,
    modifier: Modifier
) {
    // 16dp horizontal and 6dp vertical padding around the centred text.
    Box(modifier.padding(16.dp, 6.dp), Alignment.Center) {
        // No click modifier is set here, and the colour never changes with any enabled state.
        Text(
            text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
