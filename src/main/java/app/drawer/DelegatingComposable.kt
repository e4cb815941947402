/*
 * Calls one composable chosen by kind with the composer and changedFlags, low bit set, through
 * updateChangedFlags: kind 0 runs ThemePreviewHost.Preview, every other kind BuyVipScreen.vipDes.
 */
package app.drawer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.payment.BuyVipScreen
import app.preview.ThemePreviewHost

internal class DelegatingComposable(
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        when (kind) {
            0 -> ThemePreviewHost.Preview(p1, updateChangedFlags(changedFlags or 1))
            else -> BuyVipScreen.vipDes(p1, updateChangedFlags(changedFlags or 1))
        }
    }
}
