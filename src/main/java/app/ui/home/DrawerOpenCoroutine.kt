/*
 * Suspends until the given DrawerState finishes opening the drawer.
 */
package app.ui.home

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class DrawerOpenCoroutine(
    private val drawerState: DrawerState
) {
    suspend operator fun CoroutineScope.invoke() {
        drawerState.open()
    }
}
