package app.drawer

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmerex.creation.carsicknessprevention.R

/**
 * Labels of the drawer menu tiles, in HomeUtils.DrawerMenuList's order: each title is followed by
 * the short note shown at the tile's end. G stays unused: the activity tile takes its title from
 * the config.
 */
object DrawerItems {
    val drawerItemA: @Composable () -> Unit = { Title(R.string.drawer_settings) }
    val drawerItemB: @Composable () -> Unit = { Note(R.string.drawer_settings_note) }
    val drawerItemC: @Composable () -> Unit = { Title(R.string.drawer_guide) }
    val drawerItemD: @Composable () -> Unit = { Note(R.string.drawer_guide_note) }
    val drawerItemE: @Composable () -> Unit = { Title(R.string.drawer_task_center) }
    val drawerItemF: @Composable () -> Unit = { Note(R.string.drawer_task_center_note) }
    val drawerItemH: @Composable () -> Unit = { Note(R.string.drawer_activity_note) }
    val drawerItemI: @Composable () -> Unit = { Title(R.string.drawer_about) }
    val drawerItemJ: @Composable () -> Unit = { Note(R.string.drawer_about_note) }
    val drawerItemK: @Composable () -> Unit = { Title(R.string.drawer_principles) }
    val drawerItemL: @Composable () -> Unit = { Note(R.string.drawer_principles_note) }

    // The same style as ActivityMenuTitle, so the config's activity tile matches the others.
    @Composable
    private fun Title(id: Int) = Text(stringResource(id), style = MaterialTheme.typography.bodyLarge)

    @Composable
    private fun Note(id: Int) = Text(
        stringResource(id),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
