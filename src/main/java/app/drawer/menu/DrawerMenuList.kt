package app.drawer.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.drawer.DrawerItems
import app.drawer.ListTile
import app.main.ActionLambda
import app.main.ActivityMenuTitle
import com.garmerex.creation.carsicknessprevention.UserPreferences

@Composable
fun DrawerMenuList(
    userPreferences: UserPreferences,
    isTest: Boolean,
    settings: () -> Unit,
    help: () -> Unit,
    upgrade: () -> Unit,
    share: (String, String) -> Unit,
    open: () -> Unit,
    source: () -> Unit
) {
    // Tiles appear in the order they are emitted here.
    ListTile(Modifier, title = DrawerItems.drawerItemA, null, null,
        trailing = DrawerItems.drawerItemB,
        onClick = settings
    )
    ListTile(Modifier, title = DrawerItems.drawerItemC, null, null,
        trailing = DrawerItems.drawerItemD,
        onClick = help
    )
    // The upgrade entry is shown only when isTest is set.
    if (isTest) {
        ListTile(Modifier, title = DrawerItems.drawerItemE, null, null,
            trailing = DrawerItems.drawerItemF,
            onClick = upgrade
        )
    }
    if (userPreferences.config.hasActivity()) {
        // remember keys on share and userPreferences, so the action is rebuilt only when
        // either changes.
        ListTile(Modifier, title = { ActivityMenuTitle(userPreferences) }, null, null,
            trailing = DrawerItems.drawerItemH,
            onClick = remember(share, userPreferences) { ActionLambda(9, share, userPreferences) }
        )
    }
    ListTile(Modifier, title = DrawerItems.drawerItemI, null, null,
        trailing = DrawerItems.drawerItemJ,
        onClick = open
    )
    ListTile(Modifier, title = DrawerItems.drawerItemK, null, null,
        trailing = DrawerItems.drawerItemL,
        onClick = source
    )
}
