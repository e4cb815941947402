/*
 * Holds unrelated helpers: a Compose drawer footer, a size/step argument check, a tone search and
 * a number formatter. The footer shows logout and delete-account buttons only for a logged-in
 * user. Each button is tied to its own remembered boolean state, and that state decides whether
 * its confirmation dialog is composed. The tone search returns a lighter or darker L* value whose
 * contrast with a source tone reaches a target.
 */
package login.navigation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import app.drawer.DialogDismissLambda
import app.drawer.StringResources
import app.ui.home.DialogConfirmLambda
import app.ui.home.SetFlagAction
import com.materialkolor.contrast.Contrast
import com.materialkolor.utils.ColorUtils
import java.text.DecimalFormat
import kotlin.math.abs

internal object AppUtils {
    @Composable
    fun DrawerBottomButtons(
        isLoggedIn: Boolean,
        onLogout: () -> Unit,
        onDeleteAccount: () -> Unit,
    ) {
        // Each dialog gets its own flag, and remember keeps it across recompositions; the matching
        // dialog below is composed only while that flag's value is true.
        val showLogoutConfirm = remember { mutableStateOf(false) }
        val showDeleteAccountConfirm = remember { mutableStateOf(false) }

        // When logged out nothing is emitted, dialogs included, even if a flag is still true from
        // earlier.
        if (isLoggedIn) {
            // Keying remember on the state object reuses the same click handler across
            // recompositions while that state instance stays the same.
            TextButton(
                onClick = remember(showLogoutConfirm) { SetFlagAction(showLogoutConfirm, 3) },
                content = StringResources.logoutButtonLabel
            )

            TextButton(
                onClick = remember(showDeleteAccountConfirm) { SetFlagAction(showDeleteAccountConfirm, 4) },
                content = StringResources.deleteAccountButtonLabel
            )

            if (showLogoutConfirm.value) {
                // The outside-dismiss handler and both dialog buttons receive the same flag, and
                // the confirm button also receives onLogout.
                AlertDialog(
                    onDismissRequest = remember(showLogoutConfirm) {
                        SetFlagAction(showLogoutConfirm, 5)
                    },
                    confirmButton = DialogConfirmLambda(showLogoutConfirm, onLogout, 1),
                    dismissButton = DialogDismissLambda(showLogoutConfirm, 0),
                    title = StringResources.logoutDialogTitle,
                    text = StringResources.logoutDialogText
                )
            }

            if (showDeleteAccountConfirm.value) {
                AlertDialog(
                    onDismissRequest = remember(showDeleteAccountConfirm) { SetFlagAction(showDeleteAccountConfirm, 7) },
                    confirmButton = DialogConfirmLambda(showDeleteAccountConfirm, onDeleteAccount, 2),
                    dismissButton = DialogDismissLambda(showDeleteAccountConfirm, 1),
                    title = StringResources.deleteAccountDialogTitle,
                    text = StringResources.deleteAccountDialogText
                )
            }
        }
    }

    /**
     * Throws IllegalArgumentException unless both values are positive; when they are equal only
     * size is named, so (0, 0) gives "size 0 must be greater than zero." while (3, 0) names both.
     */
    fun requireSizeAndStep(size: Int, step: Int) {
        require(size > 0 && step > 0) {
            if (size != step) {
                "Both size $size and step $step must be greater than zero."
            } else {
                "size $size must be greater than zero."
            }
        }
    }

    // 求与 source 色调达到 target 对比度的色调：先试更亮的，再试更暗的
    fun computeLightnessTarget(
        source: Double,
        target: Double,
    ): Double {
        // -1 marks that no in-range tone was found on that side; the fallbacks below turn it into
        // 100 for hi and 0 for lo.
        var hi = -1.0
        var lo = -1.0
        if (!(source < 0.0) && !(source > 100.0)) {
            val l2 = ColorUtils.yFromLstar(source)
            // t1 is the luminance Y (0..100 scale) that makes (t1 + 5) / (Y of source + 5) equal
            // target; for source 50 and target 4.5, Y is about 18.42 and t1 about 100.4, out of
            // range, so hi falls back to 100.
            val t1 = (l2 + 5.0) * target - 5.0
            if (!(t1 < 0.0) && !(t1 > 100.0)) {
                val ypt1 = Contrast.ratioOfYs(t1, l2)
                // Accepts t1 if its actual ratio reaches target or misses it by no more than 0.04.
                if (!(ypt1 < target) || !(abs(ypt1 - target) > 0.04)) {
                    // Turns Y back into L* with 116 f(Y/100) - 16, nudged 0.4 upward; a result
                    // outside 0..100 is dropped.
                    hi = ColorUtils.labF(t1 / 100.0) * 116.0 - 16.0 + 0.4
                    if (hi < 0.0 || hi > 100.0) {
                        hi = -1.0
                    }
                }
            }
        }
        if (hi < 0.0) {
            hi = 100.0
        }
        if (!(source < 0.0) && !(source > 100.0)) {
            val negL2 = ColorUtils.yFromLstar(source)
            // Mirror of the lighter search, dividing to get the darker Y; in the example t2 is
            // about 0.20, which gives lo near 1.44 after the 0.4 downward nudge.
            val t2 = (negL2 + 5.0) / target - 5.0
            if (!(t2 < 0.0) && !(t2 > 100.0)) {
                val ypt2 = Contrast.ratioOfYs(negL2, t2)
                if (!(ypt2 < target) || !(abs(ypt2 - target) > 0.04)) {
                    lo = ColorUtils.labF(t2 / 100.0) * 116.0 - 16.0 - 0.4
                    if (lo < 0.0 || lo > 100.0) {
                        lo = -1.0
                    }
                }
            }
        }
        lo = maxOf(0.0, lo)
        // Measures the contrast that each candidate actually reaches against the source; in the
        // example hi gives about 4.48 and lo about 4.54.
        val subY = Contrast.ratioOfYs(ColorUtils.yFromLstar(hi), ColorUtils.yFromLstar(source))
        val subRest = Contrast.ratioOfYs(ColorUtils.yFromLstar(lo), ColorUtils.yFromLstar(source))
        // Sources that round below 60 favour hi: it wins if it reaches target, ties or beats lo,
        // or both miss target within 0.1 of each other. Brighter sources return hi only if lo
        // neither reaches target nor beats hi. The example therefore returns lo, about 1.44.
        if (Math.rint(source) < 60.0) {
            val closeEnough = abs(subY - subRest) < 0.1 && subY < target && subRest < target
            if (subY >= target || subY >= subRest || closeEnough) return hi
        } else if (!(subRest >= target) && !(subRest >= subY)) return hi
        return lo
    }

    /**
     * Whole values print without a decimal part (3.0 gives "3", -0.0 gives "0"); others keep at
     * most two decimals with trailing zeros dropped, so 2.456 gives "2.46" and 2.001 gives "2".
     */
    fun formatNumber(number: Double): String {
        // Built on each call with the default locale's symbols, so the decimal separator can vary
        // by locale.
        val formatter = DecimalFormat("#.##")
        // 检查是否为整数
        return if (number % 1.0 == 0.0) {
            // 转为整数字符串
            number.toLong().toString()
        } else {
            // 最多保留两位小数并返回字符串
            formatter.format(number)
        }
    }
}
