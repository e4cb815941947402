/*
 * Lays out the login screen as a full-width column, with the title and slogan near the top, a
 * flexible gap, and then the login button and agreement row near the bottom. The checkbox state
 * lives in agreementChecked and is shared by two places. The PrivacyAgreement row reads and writes
 * it. The button's ActionLambda receives the state object itself rather than a snapshot of its
 * value.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.main.ActionLambda
import app.main.AppActionLambda
import app.ui.compose.CPButton
import com.garmerex.creation.carsicknessprevention.R

@Composable
fun LoginScreenContent(
    appActionLambda : AppActionLambda,
    privacyPolicyView: () -> Unit,
    userAgreementView: () -> Unit
) {
    // Starts unticked and survives recomposition but not configuration changes, since remember
    // rather than rememberSaveable holds it.
    val agreementChecked = remember { mutableStateOf(false) }

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(100.dp))

        // App Title
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.headlineLarge
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Slogan
        Text(
            text = "看手机，不晕车",
            style = MaterialTheme.typography.bodyLarge
        )

        // Weight 1 takes all leftover height, pushing the button and agreement row down to sit 100
        // dp above the bottom.
        Spacer(modifier = Modifier.weight(1f))

        CPButton(
            onClick = remember(appActionLambda, agreementChecked) {
                ActionLambda(10, appActionLambda, agreementChecked)
            },
            modifier = Modifier.padding(horizontal = 38.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF1AAD19)
            )
        ) {
            LoginButtonRowContent()
        }

        Spacer(modifier = Modifier.height(20.dp))

        PrivacyAgreement(
            checked = agreementChecked.value,
            onCheckedChange = remember(agreementChecked) { { checked: Boolean -> agreementChecked.value = checked } },
            privacyPolicy = privacyPolicyView,
            userAgreement = userAgreementView
        )

        Spacer(modifier = Modifier.height(100.dp))
    }
}
