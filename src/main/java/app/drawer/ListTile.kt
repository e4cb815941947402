/*
 * Draws a padded, full-width row in which the title fills the left side and optional trailing
 * content follows after a 16 dp gap. The whole row is clickable, but only when onClick is
 * non-null, so a null callback leaves the row inert.
 */
package app.drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ListTile(
    modifier: Modifier,
    title: @Composable () -> Unit,
    leading: (@Composable () -> Unit)?,
    subtitle: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?
) {
    // modifier, leading and subtitle are accepted but not used by this layout
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = onClick != null,
                onClickLabel = null,
                role = null,
                onClick = { onClick?.invoke() }
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title column take all the width not used by the gap and the trailing
        // content, which pushes the trailing content to the right edge.
        Column(
            modifier = Modifier
                .weight(weight = 1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            title()
        }
        // With no trailing content the gap is skipped as well, so the title extends to the row's
        // right padding.
        if (trailing != null) {
            Spacer(modifier = Modifier.width(16.dp))
            trailing()
        }
    }
}
