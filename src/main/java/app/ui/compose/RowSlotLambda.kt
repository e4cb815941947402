/*
 * Provides a shared no-op RowScope composable for row slots that render nothing.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val RowSlotLambda: @Composable RowScope.() -> Unit = {}
