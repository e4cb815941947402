/*
 * Lays out the membership purchase screen: a scrolling body with the package list, description and
 * notices, above a fixed footer with a customer-service link and a buy button. The caller owns
 * every MutableState passed in, so selections made in the package list, and later in the sheet,
 * are read back through the same instances. The buy button is enabled only once a package id is
 * selected. Opening the sheet hands those same states to BuyVipSheetContent, which renders the
 * payment choices and the purchase button.
 */
package app.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.config.PayType
import app.config.Sku
import kotlinx.coroutines.CoroutineScope
import app.ui.home.SetFlagAction
import app.drawer.StateSetterLambda
import app.ui.compose.CPButton
import app.ui.home.PurchaseAction

@OptIn(ExperimentalMaterial3Api::class)
internal class BuyVipScreenContent(
    private val showSheet: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val products: List<Sku>,
    private val selectedId: MutableState<String?>,
    private val onContactClick: OpenCustomerServiceAction,
    private val plans: ArrayList<PayType>,
    private val agreementLinkHandler: () -> Unit,
    private val selectedPayType: MutableState<PayType?>,
    private val viewModel: PurchaseAction,
    private val scope: CoroutineScope,
) {
    /**
     * The unchecked cast lets the typed selectedId be passed to StateSetterLambda, which takes
     * MutableState<Any?>. Because remember is keyed on selectedId, the same setter instance is
     * kept until a different state object is passed in.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.Companion,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The body is weighted so it takes the height the footer leaves and scrolls within it.
            // Padding comes after verticalScroll, so the padding scrolls with the content.
            Column(
                modifier =
                    Modifier.Companion
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Reading selectedId.value here ties this composable to the selection, so choosing
                // a package recomposes the list and the buy button's enabled state.
                vipPackageList(
                    products,
                    selectedId.value,
                    remember(selectedId) { StateSetterLambda(selectedId as MutableState<Any?>, 3) },
                )
                Spacer(Modifier.height(12.dp))
                vipDes()
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.height(16.dp))
                Text("温馨提示", style = MaterialTheme.typography.bodySmall)
                Spacer(Modifier.height(8.dp))
                Text("1.已经赠送免费体验，请体验后再购买会员", style = MaterialTheme.typography.labelSmall)
                Spacer(Modifier.height(4.dp))
                Text("2.虚拟产品一经购买不支持退款", style = MaterialTheme.typography.labelSmall)
            }
            // Background is applied before padding, so the surface colour also fills the padded
            // margin.
            Column(
                modifier =
                    Modifier.Companion
                        .background(MaterialTheme.colorScheme.surfaceContainer)
                        .padding(horizontal = 32.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // fillMaxWidth followed by wrapContentWidth centres the text in the row. Because
                // clickable comes after the wrap, only the text's own width reacts to taps.
                Text(
                    text = "遇见疑问，联系客服",
                    modifier =
                        Modifier.Companion
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.Companion.CenterHorizontally)
                            .clickable { onContactClick() },
                    style =
                        MaterialTheme.typography.labelSmall.copy(color = Color(0xFFF06908)),
                )
                Spacer(Modifier.height(16.dp))
                // While selectedId.value is null the button is disabled, so the sheet cannot open
                // without a product to price.
                CPButton(
                    onClick = remember(showSheet) { SetFlagAction(showSheet, 16) },
                    enabled = selectedId.value != null,
                ) {
                    Text("立即购买")
                }
            }
        }
        // The sheet exists only while showSheet is true. The buy button sets it through
        // SetFlagAction 16, and dismissal goes through SetFlagAction 17.
        if (showSheet.value) {
            // Inside the content lambda, this is the sheet's ColumnScope, which BuyVipSheetContent
            // takes as its invoke argument.
            ModalBottomSheet(
                onDismissRequest = remember(showSheet) { SetFlagAction(showSheet, 17) },
                sheetState = sheetState,
            ) {
                // The argument order is positional. selectedPayType becomes the sheet's selected
                // plan, and showSheet becomes the sheet's visibility flag.
                BuyVipSheetContent(
                    plans,
                    agreementLinkHandler,
                    selectedPayType,
                    viewModel,
                    scope,
                    selectedId,
                    sheetState,
                    showSheet,
                    products,
                )(this)
            }
        }
    }
}
