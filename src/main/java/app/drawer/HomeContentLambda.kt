/*
 * Packs the arguments of one of two composables into a single Function2<Composer, Int, Unit>, so
 * that Compose can re-run that composable when its scope restarts. A kind tag picks the target: 0
 * calls HomeUtils.drawerMenuList again, and any other value calls BuyVipScreen again. Each public
 * constructor stores its arguments in fixed generic slots, and invoke casts them back in the same
 * order, so the two must stay aligned.
 */
package app.drawer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.main.ActivityNavigationAction
import app.main.MainContentLambda
import app.main.NavigationAction
import app.navigation.HomeUtils
import app.payment.BuyVipScreen
import app.payment.OpenCustomerServiceAction
import app.ui.home.DrawerActionLambda
import app.ui.home.HomeScreenLambda
import com.garmerex.creation.carsicknessprevention.UserPreferences
import kotlin.jvm.internal.Lambda
import s2.d0

/**
 * Ten shared slots hold either set of arguments. flag carries isDriving for kind 0 and
 * currentVipFlag for kind 1, while data, list, state and callbackA to callbackD carry the
 * remaining eight arguments in constructor order. A misaligned slot only shows up as a
 * ClassCastException inside invoke.
 */
class HomeContentLambda private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val changedFlags: Int,
    private val data: Any?,
    private val list: Any?,
    private val state: Any?,
    private val callbackA: Any?,
    private val callbackB: Any?,
    private val callbackC: Any?,
    private val callbackD: Any?
) : Function2<Composer, Int, Unit>, Lambda<Unit>(2) {

    // Restarts the drawer menu (kind 0)
    constructor(
        preferences: UserPreferences,
        isDriving: Boolean,
        drivingState: NavigationAction,
        navigateToChoosePayment: ActivityNavigationAction,
        onNavigate: DrawerActionLambda,
        onClose: MainContentLambda,
        openRecordList: NavigationAction,
        openCustomerService: NavigationAction,
        changedFlags: Int
    ) : this(
        0,
        isDriving,
        changedFlags,
        preferences,
        drivingState,
        navigateToChoosePayment,
        onNavigate,
        onClose,
        openRecordList,
        openCustomerService
    )

    // Restarts the VIP purchase screen (kind 1)
    constructor(
        currentVipFlag: Boolean,
        products: List<*>,
        purchasedList: ArrayList<*>,
        drivingState: NavigationAction,
        refreshRecords: HomeScreenLambda,
        navigateToChoosePayment: ActivityNavigationAction,
        openCustomerService: OpenCustomerServiceAction,
        sendNotification: d0,
        changedFlags: Int
    ) : this(
        1,
        currentVipFlag,
        changedFlags,
        products,
        purchasedList,
        drivingState,
        refreshRecords,
        navigateToChoosePayment,
        openCustomerService,
        sendNotification
    )

    /**
     * The changed argument from the caller is ignored, and the changedFlags captured when this
     * object was built are used instead. ORing in 1 sets bit 0, which marks the restarted call as
     * forced to recompose. updateChangedFlags then adjusts those bits before they are passed on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // For kind 0, the menu constructor put preferences in data and drivingState in list,
            // so here they are cast back to UserPreferences and NavigationAction.
            0 -> HomeUtils.drawerMenuList(
                data as UserPreferences,
                flag,
                list as NavigationAction,
                state as ActivityNavigationAction,
                callbackA as DrawerActionLambda,
                callbackB as MainContentLambda,
                callbackC as NavigationAction,
                callbackD as NavigationAction,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> BuyVipScreen(
                flag,
                data as List<*>,
                list as ArrayList<*>,
                state as NavigationAction,
                callbackA as HomeScreenLambda,
                callbackB as ActivityNavigationAction,
                callbackC as OpenCustomerServiceAction,
                callbackD as d0,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
