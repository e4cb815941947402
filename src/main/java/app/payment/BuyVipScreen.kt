/*
 * Builds the Compose screens for buying a membership package. buyVipRoute gathers package, payment
 * and user-preference state, turns the configured pay channels into PayType values, preselects
 * defaults and hands it all to BuyVipScaffold inside a loading container. buyVipScreen keeps its
 * own selection state: tapping a package card from vipPackageList opens a bottom sheet of payItem
 * rows, and picking one hides the sheet and then calls callbacks. vipDes and vipDesItem draw the
 * benefits section. Selections live in rememberSaveable state, so they survive configuration
 * changes.
 */
package app.payment

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.PayType as PayChannel
import app.main.ViewModelHelper.rememberMainActivityViewModel
import com.garmerex.creation.carsicknessprevention.MainActivityViewModel
import com.garmerex.creation.carsicknessprevention.R
import com.garmerex.creation.carsicknessprevention.feature.vip.BuyVipViewModel
import kotlinx.coroutines.launch
import app.config.PayType
import app.config.Sku
import app.ui.compose.LoadingIndicator as LoadingContainer
import app.ui.home.PurchaseAction

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun buyVipRoute(
    navigationAction: () -> Unit,
    activityAction: () -> Unit,
    onShowSnackbar: suspend (String, String?) -> Boolean,
) {
    // The cast requires the composition to be hosted directly by an Activity, because
    // PurchaseAction is built with this value.
    val context = LocalContext.current as Activity
    // This model is read here only for uiState, whose user preferences supply the configured pay
    // channel list.
    val vm: MainActivityViewModel = rememberMainActivityViewModel()
    val viewModel: BuyVipViewModel = viewModel()
    val packagesState by viewModel.vipPackagesState.collectAsStateWithLifecycle()
    // The State object is kept as well as its delegated value: the value keys the result effect
    // below, and the holder itself goes to handlePayResult.
    val payUiStateHolder = viewModel.payState.collectAsStateWithLifecycle()
    val payUiState by payUiStateHolder
    val uiState by vm.stateFlow.collectAsStateWithLifecycle()

    // A Unit key runs the package load once each time this route enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        BuyVipLaunchAction(viewModel).invoke()
    }

    // Reruns on every new payUiState: success goes back and shows 购买成功/兑换成功, a failure
    // shows its message.
    LaunchedEffect(payUiState) {
        handlePayResult(navigationAction, onShowSnackbar, payUiStateHolder)
    }

    // Show the loading indicator while the packages load (BuyVipPage covers a running payment)
    val loadingPackages = packagesState == VipPackageUiState.Idle

    // Until packagesState is VipPackagesLoaded, the list is empty, so nothing is preselected and
    // the scaffold gets no packages.
    @Suppress("UNCHECKED_CAST")
    val packages = ((packagesState as? VipPackagesLoaded)?.vipPackageList ?: emptyList<Sku>()) as List<Sku>
    // Any channel other than the two known ones falls back to Wechat. For example, [ALIPAY,
    // unknown] becomes [Alipay, Wechat], and two unknown channels give Wechat twice.
    val payTypes = uiState.userPreferences().config.payTypeList.map {
        when (it) {
            PayChannel.PAY_TYPE_WECHAT -> PayType.Wechat
            PayChannel.PAY_TYPE_ALIPAY -> PayType.Alipay
            else -> PayType.Wechat
        }
    } as ArrayList<PayType>
    val showSheet = rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both selections stay null until the effects below fill them.
    val selectedPayOption = rememberSaveable { mutableStateOf<PayType?>(null) }
    val selectedPackage = rememberSaveable { mutableStateOf<String?>(null) }
    // Preselects the first package and the first pay type once they have arrived.
    LaunchedEffect(packages) { SelectDefaultPayment(packages, selectedPackage).invoke() }
    // List keys compare by equality, so a freshly mapped but equal list does not restart this
    // effect. A choice the user already made is never replaced.
    LaunchedEffect(payTypes) {
        if (selectedPayOption.value == null) selectedPayOption.value = payTypes.firstOrNull()
    }
    // Keyed on viewModel and context, so the action is rebuilt only when one of them changes, not
    // on each recomposition.
    val purchaseAction = remember(viewModel, context) { PurchaseAction(viewModel, context) }
    LoadingContainer(loadingPackages) {
        BuyVipScaffold(
            navigationAction,
            viewModel::exchange,
            showSheet,
            sheetState,
            payTypes,
            selectedPayOption,
            payUiState,
            packages,
            activityAction,
            selectedPackage,
            purchaseAction,
            rememberCoroutineScope(),
        )
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun buyVipScreen(
    sheetHost: Boolean,
    packages: List<Sku>?,
    benefits: ArrayList<PayType>,
    navigationAction: () -> Unit,
    callbacks: () -> Unit,
    activityAction: () -> Unit,
    openCustomerService: () -> Unit,
    dispatchAction: (String) -> Unit
) {
    // Holds the id of the selected package. It is null until packages arrive or the user taps a
    // card.
    val paymentState = rememberSaveable { mutableStateOf<String?>(null) }
    // Defaults to the first entry of benefits at first composition, or null if benefits is empty.
    // Later changes to benefits do not reset it.
    val payTypeState = rememberSaveable { mutableStateOf(benefits.firstOrNull()) }
    // Picks the first package only when nothing is selected yet, so a user's choice survives a
    // reloaded list.
    LaunchedEffect(packages) {
        if (paymentState.value == null) {
            paymentState.value = packages?.firstOrNull()?.id
        }
    }
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val showPayTypeSheet = rememberSaveable { mutableStateOf(false) }
    // sheetHost only decides whether the loading indicator wraps the content.
    LoadingContainer(sheetHost) {
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            // A card tap both selects the package and opens the pay-type sheet, so choosing a
            // package always leads to choosing a pay type.
            vipPackageList(packages, paymentState.value) {
                paymentState.value = it
                showPayTypeSheet.value = true
            }
            vipDes()
        }
        if (showPayTypeSheet.value) {
            ModalBottomSheet(
                onDismissRequest = { showPayTypeSheet.value = false },
                sheetState = modalBottomSheetState
            ) {
                benefits.forEach { payType ->
                    payItem(payType, payType == payTypeState.value) { selected ->
                        payTypeState.value = selected
                        // The sheet animates closed first. Only after hide() completes is the flag
                        // cleared and callbacks run.
                        coroutineScope.launch {
                            modalBottomSheetState.hide()
                        }.invokeOnCompletion {
                            // If the hide was interrupted and the sheet is still visible, it stays
                            // open and callbacks is not called.
                            if (!modalBottomSheetState.isVisible) {
                                showPayTypeSheet.value = false
                                // callbacks takes no arguments, so the chosen package and pay type
                                // are held only in this screen's local state.
                                callbacks()
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun payItem(
    payType: PayType,
    isSelected: Boolean,
    onclick: (PayType) -> Unit,
) {
    // The row click and the checkbox both report the same payType. Tapping a checked box therefore
    // reselects it rather than clearing it.
    Row(
        Modifier
            .clickable {
                onclick(payType)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(
            modifier = Modifier.width(20.dp)
        )
        Image(
            painterResource(payType.iconRes),
            contentDescription = null,
            Modifier.size(24.dp)
        )
        Spacer(
            modifier = Modifier.width(12.dp)
        )
        Text(payType.title, style = MaterialTheme.typography.bodyLarge)
        // The weighted spacer takes the leftover width and pushes the checkbox to the row's end.
        Spacer(Modifier.weight(1f))
        Checkbox(checked = isSelected, onCheckedChange = { onclick(payType) })
        Spacer(
            modifier = Modifier.width(20.dp)
        )
    }
}

/**
 * Draws a header row, then a full-width rounded card whose body comes from VipBenefitsCardContent.
 */
@Composable
fun vipDes() {

    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painterResource(R.drawable.icon_vip),
            contentDescription = null
        )
        Spacer(
            modifier = Modifier.width(6.dp)
        )
        Text("会员权益")
    }
    ElevatedCard(
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(10.dp)),
        shape = RoundedCornerShape(10.dp)
    ) {
        // The card's ColumnScope is passed on so the benefit lines stack vertically inside the
        // card.
        VipBenefitsCardContent(this)

    }

}

/**
 * Draws one benefit line: a filled 8dp circle as a bullet, a 10dp gap, then the text in the
 * primary colour.
 */
@Composable
fun vipDesItem(vipDes: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary)
        )
        Spacer(
            modifier = Modifier.width(10.dp)
        )
        Text(
            vipDes, style = MaterialTheme.typography.bodyLarge
                .copy(color = MaterialTheme.colorScheme.primary)
        )
    }
}

@Composable
fun vipPackageList(list: List<Sku>?, selectedId: String?,callbacks: (String) -> Unit) {
    // map is used only for its side effect of emitting one card per package. A null or empty list
    // draws nothing.
    list?.map { item ->
        ElevatedCard(
            shape = RoundedCornerShape(10.dp),
            modifier = Modifier
                .padding(bottom = 20.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable {
                    // Reports only the package id. Highlighting follows once the caller passes
                    // that id back as selectedId.
                    callbacks(item.id)
                },
            colors = if (selectedId == item.id) {
                CardDefaults.elevatedCardColors(
                    MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.primary
                )
            } else {
                CardDefaults.elevatedCardColors()
            }
        ) {
            VipPackageCard(item)
        }
    }

}
