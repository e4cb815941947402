/*
 * Version page showing the app name and the installed version name, read from the package manager.
 */
package app.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmerex.creation.carsicknessprevention.R
import components.ScreenScaffold

/** 简单页面：应用名称与版本号 */
@Composable
fun SimplePageScreen(onBack: () -> Unit) {
    // The package lookup runs on every recomposition of this screen, using the app's own package
    // name.
    val context = LocalContext.current
    // versionName may be absent from the manifest; the line then shows no number.
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    ScreenScaffold(onBack, title = "版本信息") {
        Column(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
            // With versionName 1.2 this reads 版本 1.2; with no version name it reads 版本 followed by
            // a space.
            Text("版本 $version", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
