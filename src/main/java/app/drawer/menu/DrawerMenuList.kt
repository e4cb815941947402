/*
 * Emits the drawer's menu tiles one after another and leaves the surrounding layout to the caller.
 * Each tile pairs a DrawerItems title and note with the click callback passed in. Every ListTile
 * call passes Modifier and two nulls positionally after the title, so the argument order must
 * match ListTile's parameters. Two tiles are conditional, so the list has four to six entries.
 */
package app.drawer.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.drawer.DrawerItems
import app.drawer.ListTile
import app.main.ActionLambda
import app.main.ActivityMenuTitle
import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * Holds no state: the flags and the config are re-read on every recomposition, so a tile appears
 * or disappears as soon as they change.
 */
@Composable
fun DrawerMenuList(
    userPreferences: UserPreferences,
    showTaskCenter: Boolean,
    onSettingsClick: () -> Unit,
    onGuideClick: () -> Unit,
    onTaskCenterClick: () -> Unit,
    onActivityClick: (String, String) -> Unit,
    onAboutClick: () -> Unit,
    onPrinciplesClick: () -> Unit
) {
    // Tiles appear in the order they are emitted here.
    ListTile(Modifier, title = DrawerItems.settingsTitle, null, null,
        trailing = DrawerItems.settingsNote,
        onClick = onSettingsClick
    )
    ListTile(Modifier, title = DrawerItems.guideTitle, null, null,
        trailing = DrawerItems.guideNote,
        onClick = onGuideClick
    )
    // The task-centre entry is shown only when showTaskCenter is set.
    if (showTaskCenter) {
        // When showTaskCenter is false, this tile is skipped and the activity tile follows the
        // guide directly.
        ListTile(Modifier, title = DrawerItems.taskCenterTitle, null, null,
            trailing = DrawerItems.taskCenterNote,
            onClick = onTaskCenterClick
        )
    }
    // The activity tile's title is composed from userPreferences, not from a fixed string resource
    // as the other titles are.
    if (userPreferences.config.hasActivity()) {
        // remember keys on onActivityClick and userPreferences, so the action is rebuilt only when
        // either changes.
        ListTile(Modifier, title = { ActivityMenuTitle(userPreferences) }, null, null,
            trailing = DrawerItems.activityNote,
            onClick = remember(onActivityClick, userPreferences) { ActionLambda(9, onActivityClick, userPreferences) }
        )
    }
    // The about and principles tiles are always last, whatever the two conditions above decide.
    ListTile(Modifier, title = DrawerItems.aboutTitle, null, null,
        trailing = DrawerItems.aboutNote,
        onClick = onAboutClick
    )
    ListTile(Modifier, title = DrawerItems.principlesTitle, null, null,
        trailing = DrawerItems.principlesNote,
        onClick = onPrinciplesClick
    )
}
