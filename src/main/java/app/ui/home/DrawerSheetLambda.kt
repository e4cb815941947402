/*
 * Composes a modal drawer sheet of fixed width with DrawerContent inside. Every constructor value
 * passes straight through to DrawerContent, and the class only holds them so the sheet can be
 * composed later by calling invoke.
 */
package app.ui.home

import androidx.compose.foundation.layout.width
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.drawer.DrawerContent
import app.vip.VipStatus
import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * Callbacks are stored as given and never called here, and showTaskCenter is only forwarded, not
 * read.
 */
class DrawerSheetLambda(
    private val width: Dp,
    private val userPreferences: UserPreferences,
    private val vipStatus: VipStatus,
    private val onHeaderClick: () -> Unit,
    private val onAboutClick: () -> Unit,
    private val onTaskCenterClick: () -> Unit,
    private val showTaskCenter: Boolean,
    private val onPrinciplesClick: () -> Unit,
    private val onLogoutClick: () -> Unit,
    private val onDeleteAccountClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onGuideClick: () -> Unit,
    private val onActivityClick: (String, String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The width modifier sets the sheet's width from the stored Dp rather than from the size
        // of its content.
        ModalDrawerSheet(modifier = Modifier.width(width = width)) {
            // Arguments are positional, so they must follow DrawerContent's parameter order;
            // swapping two () -> Unit values still compiles.
            DrawerContent(
                userPreferences,
                vipStatus,
                onHeaderClick,
                onAboutClick,
                onTaskCenterClick,
                showTaskCenter,
                onPrinciplesClick,
                onLogoutClick,
                onDeleteAccountClick,
                onSettingsClick,
                onGuideClick,
                onActivityClick
            )
        }
    }
}
