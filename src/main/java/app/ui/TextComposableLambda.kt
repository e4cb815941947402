/*
 * Renders one composable showing a captured string, chosen by kind: kinds 0 and 1 load it as a web
 * view URL, 2 shows it as Text, and any other value goes to labelText.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.payment.BuyVipScreen
import app.ui.compose.WebViewWithIndicator

class TextComposableLambda(
    val text: String,
    val flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> WebViewWithIndicator(url = text, modifier = null)
            1 -> WebViewWithIndicator(url = text, modifier = null)
            2 -> Text(text = text)
            else -> BuyVipScreen.labelText(composer, updateChangedFlags(flags or 1), text)
        }
    }
}
