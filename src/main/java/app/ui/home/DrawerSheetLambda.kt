package app.ui.home

import androidx.compose.foundation.layout.width
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.drawer.DrawerContent
import app.vip.VipStatus
import com.garmerex.creation.carsicknessprevention.UserPreferences

class DrawerSheetLambda(
    private val width: Dp,
    private val userPreferences: UserPreferences,
    private val navState: VipStatus,
    private val onOpen: () -> Unit,
    private val onClose: () -> Unit,
    private val drawerAction: () -> Unit,
    private val drawerOpen: Boolean,
    private val onSelect: () -> Unit,
    private val drawerState: () -> Unit,
    private val scrollState: () -> Unit,
    private val onPurchase: () -> Unit,
    private val onDismissSheet: () -> Unit,
    private val onBack: (String, String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The sheet width comes only from the caller's width value.
        ModalDrawerSheet(modifier = Modifier.width(width = width)) {
            // Arguments are positional, so they must follow DrawerContent's parameter order;
            // swapping two () -> Unit values still compiles.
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
