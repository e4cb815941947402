package app.payment

import android.app.Activity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.config.PayType
import app.config.Sku
import app.ui.compose.LoadingIndicator
import app.ui.home.PurchaseAction
import app.ui.home.SetFlagAction

// 购买会员页正文：购买进行中时盖上加载遮罩
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BuyVipPage(
    showSheet: MutableState<Boolean>,
    sheetState: SheetState,
    payOptions: ArrayList<PayType>,
    selectedPayOption: MutableState<PayType?>,
    uiState: PayUiState,
    packages: List<Sku>,
    activityAction: () -> Unit,
    selectedPackage: MutableState<String?>,
    homeAction: PurchaseAction,
    scope: kotlinx.coroutines.CoroutineScope,
) {
    val activity = LocalContext.current as Activity
    val onContactClick = remember(activity) { OpenCustomerServiceAction(activity) }
    LoadingIndicator(uiState is PayLoading) {
        BuyVipScreenContent(
            showSheet,
            sheetState,
            packages,
            selectedPackage,
            onContactClick,
            payOptions,
            activityAction,
            selectedPayOption,
            homeAction,
            scope,
        )()
    }
}

// 兑换码弹窗：确定（输入为空时不可点）、取消、标题
@Composable
internal fun ExchangeConfirmButton(
    showDialog: MutableState<Boolean>,
    exchangeHandle: (String) -> Unit,
    exchangeCode: MutableState<String>,
) {
    TextButton(
        onClick = {
            showDialog.value = false
            exchangeHandle(exchangeCode.value.trim())
        },
        enabled = exchangeCode.value.isNotBlank(),
    ) {
        Text("兑换")
    }
}

@Composable
internal fun ExchangeDismissButton(showDialog: MutableState<Boolean>) {
    TextButton(onClick = SetFlagAction(showDialog, 0)) {
        Text("取消")
    }
}

@Composable
internal fun ExchangeDialogTitle() {
    Text("兑换会员")
}

// 顶栏右侧：打开兑换码弹窗
@Composable
internal fun ExchangeEntryButton(showDialog: MutableState<Boolean>) {
    TextButton(onClick = SetFlagAction(showDialog, 15)) {
        Text("兑换码")
    }
}

internal object BuyVipScreenSingletons {
    val textFieldPlaceholder: @Composable () -> Unit = { Text("请输入兑换码") }
}
