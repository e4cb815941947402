package app.drawer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.isUserLoggedIn
import app.drawer.menu.DrawerMenuList
import app.vip.VipStatus
import com.garmerex.creation.carsicknessprevention.UserPreferences
import login.navigation.AppUtils.DrawerBottomButtons

/**
 * The side drawer. What each slot opens, by DrawerMenuList's tile order: onSettingsClick =
 * 参数设置 (DrawerPageRoute), onGuideClick = 使用指南 (guide page), onTaskCenterClick = 任务中心
 * (shown when showTaskCenter; DrawerActionLambda case 0 asks for login first), onActivityClick =
 * opens the config's activity page (title, url), onAboutClick = 关于我们 (LinkPageRoute),
 * onPrinciplesClick = 软件原理. onHeaderClick goes to login (header is tappable only while logged
 * out); onLogoutClick logs out (MainActivityActions kind 3) and onDeleteAccountClick deletes the
 * account (MainActivityViewModel.signOut), each after its confirm dialog.
 */
@Composable
fun DrawerContent(
    userPreferences: UserPreferences,
    vipStatus: VipStatus,
    onHeaderClick: () -> Unit,
    onAboutClick: () -> Unit,
    onTaskCenterClick: () -> Unit,
    showTaskCenter: Boolean,
    onPrinciplesClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onGuideClick: () -> Unit,
    onActivityClick: (String, String) -> Unit
) {

    // Remembered across recompositions, so the drawer keeps its scroll offset when state changes
    // redraw it.
    val scrollState = rememberScrollState()

    // Scrolls so the fixed spacers and the menu stay reachable when the drawer is shorter than its
    // content.
    Column(horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.verticalScroll(scrollState)) {
        Spacer(modifier = Modifier.height(106.dp))
        DrawerHeader(userPreferences, vipStatus, onHeaderClick)
        Spacer(modifier = Modifier.height(30.dp))
        HorizontalDivider(modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
            thickness = 0.3.dp,
            color = MaterialTheme.colorScheme.outlineVariant)
        Spacer(modifier = Modifier.height(30.dp))
        DrawerMenuList(
            userPreferences, showTaskCenter, onSettingsClick, onGuideClick,
            onTaskCenterClick, onActivityClick, onAboutClick, onPrinciplesClick
        )
        Spacer(modifier = Modifier.height(40.dp))
        // Login is read from the same preferences as the header, so the header and the bottom
        // buttons agree on whether the user is signed in.
        DrawerBottomButtons(userPreferences.isUserLoggedIn(),
            onLogoutClick, onDeleteAccountClick)
        Spacer(modifier = Modifier.height(24.dp))
    }
}
