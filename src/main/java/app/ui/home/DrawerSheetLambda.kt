package app.ui.home

import androidx.compose.foundation.layout.width
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.drawer.DrawerContent
import app.main.ActivityNavigationAction
import app.main.MainActivityActions
import app.main.MainContentLambda
import app.main.NavigationAction
import app.reflect.DrawerCallback
import app.vip.VipStatus
import com.garmerex.creation.carsicknessprevention.UserPreferences

class DrawerSheetLambda(
    private val width: Dp,
    private val userPreferences: UserPreferences,
    private val navState: VipStatus,
    private val onOpen: NavigationAction,
    private val onClose: NavigationAction,
    private val drawerAction: DrawerActionLambda,
    private val drawerOpen: Boolean,
    private val onSelect: NavigationAction,
    private val drawerState: MainActivityActions,
    private val scrollState: DrawerCallback,
    private val onPurchase: NavigationAction,
    private val onDismissSheet: ActivityNavigationAction,
    private val onBack: MainContentLambda
) {
    @Composable
    operator fun invoke() {
        // The sheet width comes only from the caller's width value.
        ModalDrawerSheet(modifier = Modifier.width(width = width)) {
            // Arguments are positional, so they must follow DrawerContent's parameter order;
            // swapping two NavigationAction values still compiles.
            DrawerContent(
                userPreferences,
                navState,
                onOpen,
                onClose,
                drawerAction,
                drawerOpen,
                onSelect,
                drawerState,
                scrollState,
                onPurchase,
                onDismissSheet,
                onBack
            )
        }
    }
}
