package app.drawer.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.drawer.DrawerItems
import app.drawer.ListTile
import app.main.ActionLambda
import app.main.ActivityNavigationAction
import app.main.MainContentLambda
import app.main.NavigationAction
import app.ui.home.DrawerActionLambda
import com.garmerex.creation.carsicknessprevention.UserPreferences

@Composable
fun DrawerMenuList(
    userPreferences: UserPreferences,
    isTest: Boolean,
    settings: NavigationAction,
    help: ActivityNavigationAction,
    upgrade: DrawerActionLambda,
    share: MainContentLambda,
    open: NavigationAction,
    source: NavigationAction
) {
    // Tiles appear in the order they are emitted here.
    ListTile(null, string = DrawerItems.drawerItemA, null, null,
        string1 = DrawerItems.drawerItemB,
        async = settings
    )
    ListTile(null, string = DrawerItems.drawerItemC, null, null,
        string1 = DrawerItems.drawerItemD,
        async = help
    )
    // The upgrade entry is shown only when isTest is set.
    if (isTest) {
        ListTile(null, string = DrawerItems.drawerItemE, null, null,
            string1 = DrawerItems.drawerItemF,
            async = upgrade
        )
    }
    if (userPreferences.config.hasActivity()) {
        // remember keys on share and userPreferences, so the action is rebuilt only when
        // either changes.
        ListTile(null, string = { MainContentLambda(userPreferences, 2).invoke(currentComposer, 0) }, null, null,
            string1 = DrawerItems.drawerItemH,
            async = remember(share, userPreferences) { ActionLambda(9, share, userPreferences) }
        )
    }
    ListTile(null, string = DrawerItems.drawerItemI, null, null,
        string1 = DrawerItems.drawerItemJ,
        async = open
    )
    ListTile(null, string = DrawerItems.drawerItemK, null, null,
        string1 = DrawerItems.drawerItemL,
        async = source
    )
}
