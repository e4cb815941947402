/*
 * Wraps one of several two-argument composable calls as a Function2<Composer, Int, Unit> for later
 * invocation. When invoked, the two captured arguments are cast to the parameter types of the
 * composable that kind selects. Most branches forward the stored flags with bit 0 set rather than
 * the changed argument.
 */
package app.ui

import android.app.Activity
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.growth.TaskRewardRecord
import app.main.NavigationAction
import app.task.components.BannerAdContainer
import app.task.components.DebugResetLambdas
import app.task.components.DebugResetState
import app.task.components.HelpSection
import app.task.components.RewardHistoryEmpty
import app.task.components.RewardHistoryItem
import app.task.components.TaskHelpSheet
import app.task.components.TaskInfoCard
import callbacks.DrawerCallback
import com.garmerex.creation.carsicknessprevention.feature.settings.ParamSettingsViewModel
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import com.garmerex.creation.carsicknessprevention.feature.webview.WebViewViewModel
import functions.Function0Type
import settings.ParamSettingsRoute
import app.taskcenter.ActivityCallback
import app.taskcenter.TaskCenterActions
import taskcenter.TaskCenterScreen

/**
 * The argument order here is flags, kind, f1, f2, unlike MultiCaseComposableLambda, which takes
 * its arguments before flags and kind.
 */
class SwitchingComposableLambda(
    val flags: Int,
    val kind: Int,
    val f1: Any?,
    val f2: Any?
) : Function2<Composer, Int, Unit> {
    /**
     * kind is read on every call, so each instance always renders the same target.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> WebViewRoute(
                f1 as NavigationAction,
                f2 as WebViewViewModel,
                composer,
                updateChangedFlags(flags or 1)
            )
            1 -> ParamSettingsRoute(
                f1 as NavigationAction,
                f2 as ParamSettingsViewModel,
                composer,
                updateChangedFlags(flags or 1)
            )
            2 -> TaskCenterScreen(
                f1 as TaskCenterViewModel,
                f2 as ActivityCallback,
                composer,
                updateChangedFlags(flags or 1)
            )
            3 -> BannerAdContainer(f1 as Activity, f2 as Modifier, composer, updateChangedFlags(flags or 1))
            // Here f1 is the click handler and f2 picks the colour, and the stored flags are not
            // used.
            4 -> Button(
                onClick = f1 as DrawerCallback,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (f2 == DebugResetState.CLEAR_ALL) {
                        // Only DebugResetState.CLEAR_ALL gets the error colour, and any other f2,
                        // null included, gets the primary colour.
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.primary
                    }
                ),
                content = DebugResetLambdas.buttonContent
            )
            5 -> RewardHistoryEmpty(f1 as TaskCenterActions, f2 as Modifier, composer, updateChangedFlags(flags or 1))
            6 -> RewardHistoryItem(f1 as TaskRewardRecord, f2 as Modifier, composer, updateChangedFlags(flags or 1))
            // f2 is cast to List<*>, so its element type is not checked here.
            7 -> HelpSection(f1 as String, f2 as List<*>, composer, updateChangedFlags(flags or 1))
            // Any kind outside 0 to 8 reaches TaskInfoCard, with f1 cast to TaskCenterActions.
            8 -> TaskHelpSheet(f1 as Function0Type, f2 as Modifier, composer, updateChangedFlags(flags or 1))
            else -> TaskInfoCard(f1 as TaskCenterActions, f2 as Modifier, composer, updateChangedFlags(flags or 1))
        }
    }
}
