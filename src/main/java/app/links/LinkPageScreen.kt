/*
 * Static about page: the app name, a one-line description, then two tappable rows. The rows only
 * call the callbacks passed in, so the caller decides which screens show the agreement and the
 * policy.
 */
package app.links

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.drawer.ListTile
import com.garmerex.creation.carsicknessprevention.R
import components.ScreenScaffold

/** 关于我们：应用简介，以及用户协议与隐私政策两个入口 */
@Composable
fun LinkPageScreen(onBack: () -> Unit, userAgreement: () -> Unit, privacyPolicy: () -> Unit) {
    // onBack goes to ScreenScaffold unchanged. The title is fixed text, while the app name below
    // comes from string resources and follows the build's localisation.
    ScreenScaffold(onBack, title = "关于我们") {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.app_name),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                "乘车时在屏幕上显示随车辆运动的水平线，让眼睛看到的与身体感受到的一致，减轻晕车。",
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.bodyMedium
            )
            // The divider's top padding separates the description from the two rows.
            HorizontalDivider(modifier = Modifier.padding(top = 16.dp))
            ListTile(Modifier, { Text("用户协议") }, null, null, null, userAgreement)
            ListTile(Modifier, { Text("隐私政策") }, null, null, null, privacyPolicy)
        }
    }
}
