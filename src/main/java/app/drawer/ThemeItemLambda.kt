package app.drawer

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.horizon.HorizonTheme
import kotlin.jvm.internal.Lambda

class ThemeItemLambda(
    private val theme: HorizonTheme,
    private val kind: Int
) : Function2<Composer, Int, Unit>, Lambda<Unit>(2) {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 renders the label from dotColorRes. Every other kind renders the image from
            // dotSizeRes.
            0 -> Text(
                text = stringResource(id = theme.dotColorRes)
            )
            else -> Image(
                painter = painterResource(id = theme.dotSizeRes),
                contentDescription = null
            )
        }
    }
}
