/*
 * Builds the anchor and menu of an exposed dropdown for choosing a HorizonTheme. The anchor row
 * shows the selected theme's preview image, name and trailing arrow, all read from selectedTheme,
 * so it recomposes when that state changes. The menu lists every entry of options with its own
 * name and preview, and hands each click to ThemeItemClickHandler with the shared expanded and
 * selectedTheme states. The caller owns both states and must call invoke inside an
 * ExposedDropdownMenuBoxScope, since menuAnchor and ExposedDropdownMenu come from that scope.
 */
package app.drawer

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.horizon.HorizonTheme
import app.ui.home.SetFlagAction

/**
 * Holds state shared with the enclosing menu box; expanded drives both the arrow and the menu's
 * visibility, and is also passed to the dismiss and click handlers so they can close the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ThemeSpinnerContent(
    private val context: Context,
    private val expanded: MutableState<Boolean>,
    private val selectedTheme: MutableState<HorizonTheme>,
    private val options: Array<HorizonTheme>,
) {

    /**
     * Declared on the box scope so the anchor and menu helpers resolve; an empty options array
     * still shows the anchor, and a menu holding only the title.
     */
    @Composable
    fun ExposedDropdownMenuBoxScope.invoke() {
        // menuAnchor lets the menu be placed relative to this row; background before clip fills
        // the pill shape, and padding comes last so it pads inside the clipped area.
        Row(
            modifier = Modifier
                .menuAnchor()
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = CircleShape
                )
                .clip(CircleShape)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(selectedTheme.value.previewRes),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(12.dp))
            // nameRes is read as a string resource here, while previewRes is read as a
            // drawable.
            Text(text = stringResource(id = selectedTheme.value.nameRes), style = MaterialTheme.typography.bodyLarge)
            Spacer(modifier = Modifier.width(12.dp))
            // The arrow reads expanded, so it flips whenever the menu opens or closes.
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
        }
        // Keying remember on expanded reuses one dismiss callback until the state object itself
        // changes. Picking an item shows the theme, closes the menu, then saves and sends it.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember(expanded) { SetFlagAction(expanded, 9) },
            content = {
                Text(text = "主题", modifier = Modifier.padding(start = 12.dp))
                options.forEach { theme ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = stringResource(id = theme.nameRes),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        },
                        onClick = ThemeItemClickHandler(theme, context, selectedTheme, expanded),
                        leadingIcon = {
                            Image(
                                painter = painterResource(theme.previewRes),
                                contentDescription = null
                            )
                        }
                    )
                }
            }
        )
    }
}
