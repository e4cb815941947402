package login.navigation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import app.drawer.DialogDismissLambda
import app.drawer.StringResources
import app.ui.home.HomeScreenLambda
import app.ui.home.SetFlagAction
import java.text.DecimalFormat

internal object AppUtils {
    @Composable
    fun DrawerBottomButtons(
        isLoggedIn: Boolean,
        onLogout: () -> Unit,
        navController: () -> Unit,
    ) {
        val showLogoutConfirm = remember { mutableStateOf(false) }
        val showSecondConfirm = remember { mutableStateOf(false) }

        if (isLoggedIn) {
            TextButton(
                onClick = remember(showLogoutConfirm) { SetFlagAction(showLogoutConfirm, 3) },
                content = StringResources.logoutButtonLabel
            )

            TextButton(
                onClick = remember(showSecondConfirm) { SetFlagAction(showSecondConfirm, 4) },
                content = StringResources.secondButtonLabel
            )

            if (showLogoutConfirm.value) {
                AlertDialog(
                    onDismissRequest = remember(showLogoutConfirm) {
                        SetFlagAction(showLogoutConfirm, 5)
                    },
                    confirmButton = HomeScreenLambda(showLogoutConfirm, onLogout, 1),
                    dismissButton = DialogDismissLambda(showLogoutConfirm, 0),
                    title = StringResources.logoutDialogTitle,
                    text = StringResources.logoutDialogText
                )
            }

            if (showSecondConfirm.value) {
                AlertDialog(
                    onDismissRequest = remember(showSecondConfirm) { SetFlagAction(showSecondConfirm, 7) },
                    confirmButton = HomeScreenLambda(showSecondConfirm, navController, 2),
                    dismissButton = DialogDismissLambda(showSecondConfirm, 1),
                    title = StringResources.secondDialogTitle,
                    text = StringResources.secondDialogText
                )
            }
        }
    }

    fun requireSizeAndStep(size: Int, step: Int) {
        // When size equals step only size is named: (0, 0) fails with "size 0 must be greater than
        // zero."
        require(size > 0 && step > 0) {
            if (size != step) {
                "Both size $size and step $step must be greater than zero."
            } else {
                "size $size must be greater than zero."
            }
        }
    }

    /**
     * Whole numbers print without decimals, others with up to two: 3.0 gives "3", 3.456 gives
     * "3.46"; the separator follows the default locale.
     */
    fun formatNumber(number: Double): String {
        val formatter = DecimalFormat("#.##")
        // 检查是否为整数
        return if (number % 1.0 == 0.0) {
            // 转为整数字符串
            number.toInt().toString()
        } else {
            // 最多保留两位小数并返回字符串
            formatter.format(number)
        }
    }
}
