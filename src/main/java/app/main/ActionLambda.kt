/*
 * Wraps a no-argument callback whose behaviour is chosen by an integer kind. The untyped target
 * and source are cast inside invoke to whatever that kind expects. Most kinds clear a Boolean
 * state flag and then run a callback. The other kinds navigate, open a drawer, read activity
 * config, forward a value or switch a tab.
 */
package app.main

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.drawerpage.DrawerPageRoute
import app.option.OptionItem
import app.taskcenter.TaskCenterTab
import com.garmerex.creation.carsicknessprevention.UserPreferences
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A target or source that does not match the kind is not detected at construction; it throws
 * ClassCastException only when invoke runs.
 */
class ActionLambda(
    private val kind: Int,
    private val target: Any,
    private val source: Any
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // The target callback runs first, so its side effects happen before the drawer page is
            // navigated to.
            0 -> {
                (target as () -> Unit).invoke()
                (source as NavHostController).navigate(DrawerPageRoute) {}
            }
            // Kinds 1, 2 and 4 to 8 share this shape: the flag in source is cleared before the
            // target runs, so the callback already sees it as false.
            1 -> {
                (source as MutableState<Boolean>).value = false
                (target as () -> Unit).invoke()
            }
            2 -> {
                (source as MutableState<Boolean>).value = false
                (target as () -> Unit).invoke()
            }
            // open suspends while the drawer animates, so it is launched in the target scope and
            // invoke returns without waiting.
            3 -> {
                val drawerState = source as DrawerState
                (target as CoroutineScope).launch { drawerState.open() }
            }
            4 -> {
                (source as MutableState<Boolean>).value = false
                (target as () -> Unit).invoke()
            }
            5 -> {
                (source as MutableState<Boolean>).value = false
                (target as () -> Unit).invoke()
            }
            6 -> {
                (source as MutableState<Boolean>).value = false
                (target as () -> Unit).invoke()
            }
            7 -> {
                (source as MutableState<Boolean>).value = false
                (target as () -> Unit).invoke()
            }
            8 -> {
                (source as MutableState<Boolean>).value = false
                (target as () -> Unit).invoke()
            }
            // Title and URL are read from preferences on each invoke, so later config changes are
            // picked up; the target receives them as title, then url.
            9 -> {
                val preferences = source as UserPreferences
                val title = preferences.config.activity.title
                val url = preferences.config.activity.url
                (target as (String, String) -> Unit).invoke(title, url)
            }
            10 -> {
                // The current flag value is passed to the target, and whatever the target returns
                // is discarded.
                val value = (source as MutableState<Boolean>).value
                (target as (Boolean) -> Any).invoke(value)
            }
            // Here the roles are swapped: target is the flag, and source is a nullable holder that
            // is reset to null.
            11 -> {
                (target as MutableState<Boolean>).value = false
                (source as MutableState<Any?>).value = null
            }
            // Source must be a TaskCenterTab; it becomes the selected tab of the view model held
            // in target.
            12 -> {
                (target as TaskCenterViewModel).selectTab(source as TaskCenterTab)
            }
            14 -> {
                (target as (Any) -> Unit).invoke(source)
            }
            else -> {
                // Kind 13 and any kind outside 0 to 14 land here and expect an OptionItem source.
                val value = (source as OptionItem).value
                (target as (String) -> Unit).invoke(value)
            }
        }
    }
}
