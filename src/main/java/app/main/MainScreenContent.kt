/*
 * Composes the main screen. AppContent fills a top-start Box, and a snackbar host is laid over it
 * at the bottom centre using the same host state.
 */
package app.main

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmerex.creation.carsicknessprevention.MainActivity

@Composable
fun MainScreenContent(
    activity: MainActivity,
    appState: AppState,
    snackbarHostState: SnackbarHostState
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        AppContent(
            appState,
            remember(snackbarHostState) { SnackbarActionLambda(snackbarHostState, 0) },
            null,
            MainActivityActions(0, activity),
            MainActivityActions(1, activity),
            MainActivityActions(2, activity)
        )
        // Declared after AppContent, so the snackbar is drawn on top of it.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}
