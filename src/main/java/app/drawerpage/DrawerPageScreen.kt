/*
 * Shows the parameter settings screen and passes onBack to it unchanged.
 */
package app.drawerpage

import androidx.compose.runtime.Composable
import settings.ParamSettingsRoute

/** 侧边栏“参数设置”打开的页面 */
@Composable
fun DrawerPageScreen(onBack: () -> Unit) {
    ParamSettingsRoute(onBack)
}
