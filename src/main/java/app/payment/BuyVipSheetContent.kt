/*
 * Builds the body of the payment sheet: one selectable item per pay type, an agreement notice
 * whose bracketed title is a clickable link, and a pay button labelled with the selected product's
 * price. Selecting a pay type writes into the shared selectedPlan state. The pay button's click is
 * a DrawerActionLambda that receives the view model, the scope, both selections, the sheet state
 * and the sheet's visibility flag.
 */
package app.payment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.config.PayType
import app.config.Sku
import kotlinx.coroutines.CoroutineScope
import app.drawer.StateSetterLambda
import app.ui.compose.CPButton
import app.ui.home.DrawerActionLambda
import app.ui.home.PurchaseAction

@OptIn(ExperimentalMaterial3Api::class)
internal class BuyVipSheetContent(
    private val plans: ArrayList<PayType>,
    private val agreementLinkHandler: () -> Unit,
    private val selectedPlan: MutableState<PayType?>,
    private val viewModel: PurchaseAction,
    private val scope: CoroutineScope,
    private val selectedId: MutableState<String?>,
    private val sheetState: SheetState,
    private val sheetVisible: MutableState<Boolean>,
    private val products: List<Sku>,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        val buildAnnotatedString =
            buildAnnotatedString {
                append("点击查看 ")
                val llAnnotation =
                    LinkAnnotation.Clickable(
                        "用户协议",
                        TextLinkStyles(SpanStyle(color = Color(0xFFF06908))),
                        LinkInteractionListener { agreementLinkHandler() },
                    )
                // pushLink returns the annotation's stack index, and popping it in finally closes
                // the link even if append throws. As a result only the bracketed title carries the
                // link, and the builder's stack stays balanced.
                val index = pushLink(llAnnotation)
                try {
                    append("《用户协议》")
                } finally {
                    pop(index)
                }
            }
        // An item shows as selected when its pay type equals selectedPlan.value. The remembered
        // setter writes the tapped type into selectedPlan through an unchecked cast to
        // MutableState<Any?>.
        plans.forEach { payType ->
            payItem(
                payType,
                selectedPlan.value == payType,
                remember(selectedPlan) { StateSetterLambda(selectedPlan as MutableState<Any?>, 4) },
            )
            Spacer(Modifier.height(16.dp))
        }
        Text(
            text = buildAnnotatedString,
            modifier = Modifier.padding(horizontal = 20.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(16.dp))
        CPButton(
            onClick = DrawerActionLambda(viewModel, scope, selectedPlan, selectedId, sheetState, sheetVisible),
            modifier = Modifier.padding(horizontal = 32.dp),
        ) {
            // The label's price follows selectedId, so it updates whenever the package selection
            // on the screen changes.
            BuyVipButtonContent(products, selectedId)(this)
        }
        Spacer(Modifier.height(30.dp))
    }
}
