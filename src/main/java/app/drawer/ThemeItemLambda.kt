/*
 * Renders one part of a menu entry for a HorizonTheme, either its name label or its preview image,
 * chosen by the kind tag.
 */
package app.drawer

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.horizon.HorizonTheme

class ThemeItemLambda(
    private val theme: HorizonTheme,
    private val kind: Int
) {
    /**
     * Both resource lookups run during composition, so nameRes must be a valid string id and
     * previewRes a valid drawable id, or the lookup throws.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 renders the label from nameRes. Every other kind renders the image from
            // previewRes.
            0 -> Text(
                text = stringResource(id = theme.nameRes)
            )
            else -> Image(
                painter = painterResource(id = theme.previewRes),
                contentDescription = null
            )
        }
    }
}
