/*
 * Single-line input for the exchange code. It owns no state and edits the MutableState held by
 * BuyVipScaffold, and its placeholder is the shared lambda from BuyVipScreenSingletons.
 */
package app.payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
internal fun ExchangeCodeField(textState: MutableState<String>) {
    // Every edit is written straight to the caller's state without filtering. singleLine keeps
    // input on one line.
    TextField(
        value = textState.value,
        onValueChange = { textState.value = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = BuyVipScreenSingletons.textFieldPlaceholder,
        singleLine = true,
    )
}
