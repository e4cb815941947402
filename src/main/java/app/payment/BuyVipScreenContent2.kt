package app.payment

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import app.main.ActivityNavigationAction
import app.main.NavigationAction
import app.ui.home.HomeScreenLambda
import kotlinx.coroutines.CoroutineScope
import s2.d0
import components.ScreenScaffold

@Composable
fun BuyVipScreenContent2(
    navigation: NavigationAction,
    exchangeHandle: d0,
    showSheet: MutableState<Any?>,
    sheetState: SheetState,
    payOptions: List<Any?>,
    selectedPayOption: MutableState<Any?>,
    uiState: BuyVipUiState,
    packages: ArrayList<Any?>,
    activityAction: ActivityNavigationAction,
    selectedPackage: MutableState<Any?>,
    homeAction: HomeScreenLambda,
    scope: CoroutineScope
) {
    // rememberSaveable keeps the dialog's open state and the typed code across configuration
    // changes, so rotating the screen does not close the dialog or lose the input.
    val showDialog = rememberSaveable { mutableStateOf(false) }
    val exchangeCode = rememberSaveable { mutableStateOf("") }
    // The dialog is composed only while showDialog is true. Dismissing it does not clear
    // exchangeCode, so reopening shows the last typed code.
    if (showDialog.value) {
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
        actions = { ExchangeEntryButton(showDialog) },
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
