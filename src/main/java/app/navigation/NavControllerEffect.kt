/*
 * Attaches the shared page-tracking listener to a controller while this composable is composed.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavHostController
import app.main.NavigationTrackingListener
import com.garmerex.creation.carsicknessprevention.RemoveTrackingListener

/** 页面跟踪：控制器在组合中时挂上 [NavigationTrackingListener]，离开时摘下 */
@Composable
fun NavControllerEffect(controller: NavHostController) {
    DisposableEffect(controller) {
        controller.addOnDestinationChangedListener(NavigationTrackingListener.instance)
        // The block's last expression is its dispose result, so RemoveTrackingListener runs on
        // disposal and whenever the controller key changes.
        RemoveTrackingListener(controller)
    }
}
