/*
 * Supplies composable label lambdas for the drawer tiles. They are built once as object fields, so
 * every recomposition passes each tile the same lambda instance. Each title and note reads its
 * string resource at composition, so a language change shows the new text on the next
 * recomposition. All text goes through the two private helpers, which keeps the look uniform:
 * titles use bodyLarge, and notes use a smaller, muted style.
 */
package app.drawer

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmerex.creation.carsicknessprevention.R

/**
 * Labels of the drawer menu tiles, in DrawerMenuList's order: each title is followed by
 * the short note shown at the tile's end. The activity tile has only a note: it takes its title
 * from the config.
 */
object DrawerItems {
    /**
     * Every title is a call to Title, so changing that one helper restyles every title here.
     */
    val settingsTitle: @Composable () -> Unit = { Title(R.string.drawer_settings) }
    val settingsNote: @Composable () -> Unit = { Note(R.string.drawer_settings_note) }
    val guideTitle: @Composable () -> Unit = { Title(R.string.drawer_guide) }
    val guideNote: @Composable () -> Unit = { Note(R.string.drawer_guide_note) }
    val taskCenterTitle: @Composable () -> Unit = { Title(R.string.drawer_task_center) }
    val taskCenterNote: @Composable () -> Unit = { Note(R.string.drawer_task_center_note) }
    /**
     * Unlike the other tiles, this note has no matching title field in this object.
     */
    val activityNote: @Composable () -> Unit = { Note(R.string.drawer_activity_note) }
    val aboutTitle: @Composable () -> Unit = { Title(R.string.drawer_about) }
    val aboutNote: @Composable () -> Unit = { Note(R.string.drawer_about_note) }
    val principlesTitle: @Composable () -> Unit = { Title(R.string.drawer_principles) }
    val principlesNote: @Composable () -> Unit = { Note(R.string.drawer_principles_note) }

    // The same style as ActivityMenuTitle, so the config's activity tile matches the others.
    @Composable
    private fun Title(id: Int) = Text(stringResource(id), style = MaterialTheme.typography.bodyLarge)

    /**
     * Notes use bodySmall in onSurfaceVariant, so they read as secondary to the bodyLarge titles.
     */
    @Composable
    private fun Note(id: Int) = Text(
        stringResource(id),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
