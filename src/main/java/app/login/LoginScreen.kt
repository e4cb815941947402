/*
 * Login page in three layers. LoginRoute collects the view model's login state under the lifecycle
 * and turns finished states into a result callback. LoginScreen puts a loading overlay over the
 * login scaffold, and PrivacyAgreement draws the consent checkbox with two tappable links. State
 * flows one way, from the view model down to plain parameters, and user actions flow back up
 * through the AppActionLambda built once per model and scope. PrivacyAgreement keeps no state, so
 * whoever places it must hold the checked flag.
 */
package app.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.compose.LoadingIndicator
import app.main.AppActionLambda
import app.ui.compose.LoginScaffold
import com.garmerex.creation.carsicknessprevention.feature.login.LoginViewModel

// Composable：登录路由。
// 它负责生命周期下的状态收集、副作用注册和页面内容承接。
@Composable
fun LoginRoute(
    onLoginSuccess: AppActionLambda,
    onBack: () -> Unit,
    userAgreement: () -> Unit,
    privacyPolicy: () -> Unit,
    model: LoginViewModel = viewModel(),
    onShowSnackbar: suspend (String, String?) -> Boolean
) {
    BackHandler(false) { onBack() }
    // The State object itself, not its value, goes to LoginStateEffect, so the effect reads the
    // value that is current when it runs.
    val loginState = model.loginState.collectAsStateWithLifecycle()
    val state by loginState
    // The scope is remembered across recompositions, so it is a stable key for the remembered
    // action lambda and that lambda is not rebuilt on every recomposition.
    val coroutineScope = rememberCoroutineScope()
    // Keyed on state, so the effect restarts on each state change and the result callback runs
    // once per move into Success or Failed, not on every recomposition.
    LaunchedEffect(state) {
        LoginStateEffect(loginState, onLoginSuccess)
    }
    // Only Loading shows the overlay. The action lambda passes a scope that is cancelled when this
    // route leaves composition.
    LoginScreen(
        state == LoginState.Loading,
        remember(model, coroutineScope) { AppActionLambda(model, coroutineScope, onShowSnackbar, 2) },
        onBack,
        userAgreement,
        privacyPolicy
    )
}

// 登录页面：加载遮罩包裹页面内容。
@Composable
fun LoginScreen(
    // 状态字段:
    // `isLoading`: 控制页面或组件当前的视觉状态与交互行为。
    isLoading: Boolean,
    onAction: AppActionLambda,
    onBack: () -> Unit,
    userAgreement: () -> Unit,
    privacyPolicy: () -> Unit
) {
    LoadingIndicator(
        isLoading
    ) {
        // LoginScaffold gets the callbacks untouched; isLoading is used only by the overlay around
        // it.
        LoginScaffold(onBack, onAction, userAgreement, privacyPolicy)
    }
}

// 隐私协议勾选行：复选框与可点击的协议链接。
@Composable
fun PrivacyAgreement(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    userAgreement: () -> Unit,
    privacyPolicy: () -> Unit
) {
    // One colour is shared by both link spans so the two titles look the same.
    val linkColor = Color(0xFFF06908)
    // The line is rebuilt on each composition from a plain lead-in, a link, a plain joiner and a
    // second link.
    val annotatedString = buildAnnotatedString {
        append("我已经阅读并同意 ")
        // Each clickable span has its own tag and callback. Only the bracketed title is the tap
        // target, not the surrounding text.
        withLink(
            LinkAnnotation.Clickable(
                "用户协议",
                TextLinkStyles(
                    SpanStyle(
                        color = linkColor
                    )
                ),
                LinkInteractionListener { userAgreement() }
            )
        ) {
            append("《用户协议》")
        }
        // The joiner sits outside both withLink blocks, so tapping it triggers neither callback.
        append(" 和 ")
        withLink(
            LinkAnnotation.Clickable(
                "隐私协议",
                TextLinkStyles(
                    SpanStyle(
                        color = linkColor
                    )
                ),
                LinkInteractionListener { privacyPolicy() }
            )
        ) {
            append("《隐私协议》")
        }
    }
    Row(
        Modifier.padding(horizontal = 38.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox holds no state of its own. Checked comes from the caller, and ticks reach
        // it only through onCheckedChange.
        Checkbox(checked, onCheckedChange)
        // labelSmall sets the size for the whole line; the link spans override only the colour.
        Text(annotatedString, style = MaterialTheme.typography.labelSmall)
    }
}
