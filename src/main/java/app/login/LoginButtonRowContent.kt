/*
 * Fills a row with a decorative icon, an 8 dp gap and the login label; as a RowScope extension it
 * must run inside a row scope, such as the login button's content.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmerex.creation.carsicknessprevention.R

@Composable
fun RowScope.LoginButtonRowContent() {
    Image(
        painter = painterResource(R.drawable.ic_wechat),
        contentDescription = null
    )
    Spacer(Modifier.width(8.dp))
    Text("微信登录")
}
