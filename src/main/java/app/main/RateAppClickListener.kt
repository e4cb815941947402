/*
 * Dialog click handler that runs a StoreFileOrRateAction for the activity, whichever button was
 * pressed.
 */
package app.main

import android.content.DialogInterface
import app.ad.state.StoreFileOrRateAction
import com.garmerex.creation.carsicknessprevention.MainActivity

/** “应用好评”对话框的“去好评”：打开应用市场的详情页 */
class RateAppClickListener(
    private val activity: MainActivity,
    private val state: StateEvent
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        StoreFileOrRateAction(activity, 1).invoke()
    }
}
