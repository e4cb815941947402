/*
 * Lays out the login page as a Scaffold: the top bar's back button calls onBack, and the login
 * content sits inside the Scaffold's padding.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.login.LoginScreenContent
import app.main.AppActionLambda

/**
 * The login page's scaffold: a top bar with only a back button, and the login content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScaffold(
    onBack: () -> Unit,
    onAction: AppActionLambda,
    userAgreement: () -> Unit,
    privacyPolicy: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = ScaffoldSlotLambda.INSTANCE,
                navigationIcon = { IconButton(onClick = onBack, content = BackIconLambda) },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // The two links are passed in the order LoginScreenContent takes them, privacy policy
            // before user agreement. This is the reverse of this function's own parameter order.
            LoginScreenContent(onAction, privacyPolicy, userAgreement)
        }
    }
}
