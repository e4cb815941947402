/*
 * Wraps one of several composable calls as a Function2<Composer, Int, Unit> that can be stored and
 * invoked later. The three untyped arguments and the flags are captured at construction. At invoke
 * time, kind selects which composable receives them, after they are cast to its parameter types.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.drawer.DrawerHeader
import app.main.ActivityNavigationAction
import app.main.NavigationAction
import app.payment.BuyVipScreen
import app.task.components.DebugResetState
import app.task.components.GrowthStatCard
import app.vip.VipStatus
import callbacks.DrawerCallback
import com.garmerex.creation.carsicknessprevention.UserPreferences
import common.TaskCenterContent
import functions.Function0Type
import functions.Function1Type
import functions.Function3Type
import state.TaskCenterUiState

/**
 * f1 to f3 must match the types that the chosen kind casts them to, and a mismatch only shows up
 * as a ClassCastException when the lambda is invoked.
 */
class MultiCaseComposableLambda(
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Stores text in f1 and list in f2 with kind 6, which is the order the else branch reads them
     * back in.
     */
    constructor(list: List<*>, text: String, callback: Function1Type, flags: Int) :
        this(text, list, callback, flags, 6)

    /**
     * The changed argument is ignored, and the stored flags with bit 0 set are passed through
     * updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 to 5 map to fixed targets, while 6 and any other value fall through to
        // vipPackageList.
        when (kind) {
            0 -> WebViewScreen(
                f1 as String,
                f2 as String,
                f3 as NavigationAction,
                composer,
                updateChangedFlags(flags or 1)
            )
            1 -> TaskCenterContent(
                f1 as String,
                f2 as String,
                f3 as Function0Type,
                composer,
                updateChangedFlags(flags or 1)
            )
            2 -> DrawerHeader(
                f1 as UserPreferences,
                f2 as VipStatus,
                f3 as NavigationAction,
                composer,
                updateChangedFlags(flags or 1)
            )
            3 -> TaskCenterUiState.debugReset(
                f1 as DebugResetState,
                f2 as DrawerCallback,
                f3 as Function0Type,
                composer,
                updateChangedFlags(flags or 1)
            )
            4 -> GrowthStatCard(
                f1 as String,
                f2 as String,
                f3 as Modifier,
                composer,
                updateChangedFlags(flags or 1)
            )
            5 -> BuyVipScreen.buyVipRoute(
                f1 as NavigationAction,
                f2 as ActivityNavigationAction,
                f3 as Function3Type,
                composer,
                updateChangedFlags(flags or 1)
            )
            else -> BuyVipScreen.vipPackageList(
                f2 as List<*>,
                f1 as String,
                f3 as Function1Type,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
    }
}
