/*
 * Wraps a screen in a Material 3 scaffold whose top bar shows the given title, a back button that
 * runs navigation when tapped, and the caller's action slot, which falls back to RowSlotLambda.
 * The content is drawn in a full-size box below the bar.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.compose.BackIconLambda
import app.ui.compose.RowSlotLambda

/**
 * The one page frame with a top bar: back arrow, title and optional actions, with the content
 * placed below the bar. Settings, web pages, the task center and the static pages use it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffold(
    navigation: () -> Unit,
    title: String,
    actions: @Composable RowScope.() -> Unit = RowSlotLambda,
    content: @Composable () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(
                        onClick = navigation,
                        modifier = Modifier.semantics { contentDescription = "返回" },
                        content = BackIconLambda
                    )
                },
                actions = actions
            )
        }
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The Box is padded by innerPadding, so content starts below the top bar instead of
            // under it, and fillMaxSize inside it fills only the remaining area.
            content()
        }
    }
}
