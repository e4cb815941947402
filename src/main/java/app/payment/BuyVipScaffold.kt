/*
 * Top-level layout of the VIP purchase page. Only the exchange dialog's open flag and typed code
 * live here; every purchase value, such as the sheet, the selected package and the pay option, is
 * owned by the caller. Confirming the dialog sends the trimmed code to exchangeHandle, while
 * dismissing or cancelling only closes it.
 */
package app.payment

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import app.config.PayType
import app.config.Sku
import app.taskcenter.BuyVipTopBarActions
import app.ui.home.PurchaseAction
import kotlinx.coroutines.CoroutineScope
import components.ScreenScaffold

/**
 * The opt-in is needed because SheetState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuyVipScaffold(
    navigation: () -> Unit,
    exchangeHandle: (String) -> Unit,
    showSheet: MutableState<Boolean>,
    sheetState: SheetState,
    payOptions: ArrayList<PayType>,
    selectedPayOption: MutableState<PayType?>,
    uiState: PayUiState,
    packages: List<Sku>,
    activityAction: () -> Unit,
    selectedPackage: MutableState<String?>,
    homeAction: PurchaseAction,
    scope: CoroutineScope
) {
    // rememberSaveable keeps the dialog's open state and the typed code across configuration
    // changes, so rotating the screen does not close the dialog or lose the input.
    val showDialog = rememberSaveable { mutableStateOf(false) }
    // The code is held as text of any length; trimming and the blank check happen only in the
    // confirm button.
    val exchangeCode = rememberSaveable { mutableStateOf("") }
    // The dialog is composed only while showDialog is true. Dismissing it does not clear
    // exchangeCode, so reopening shows the last typed code.
    if (showDialog.value) {
        // Tapping outside or pressing back only hides the dialog; exchangeHandle runs only from
        // the confirm button.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = { ExchangeConfirmButton(showDialog, exchangeHandle, exchangeCode) },
            dismissButton = { ExchangeDismissButton(showDialog) },
            title = { ExchangeDialogTitle() },
            text = { ExchangeCodeField(exchangeCode) }
        )
    }
    // The top bar action opens the exchange dialog. The purchase state is passed to BuyVipPage
    // unchanged.
    ScreenScaffold (
        navigation,
        title = "购买会员",
        actions = BuyVipTopBarActions(showDialog),
        content = {
            BuyVipPage(
                showSheet,
                sheetState,
                payOptions,
                selectedPayOption,
                uiState,
                packages,
                activityAction,
                selectedPackage,
                homeAction,
                scope
            )
        },
    )

}
