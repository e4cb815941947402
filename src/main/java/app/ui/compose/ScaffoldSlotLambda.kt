/*
 * Groups two separate no-op composable lambdas in a companion object, and the private constructor
 * keeps the class from being instantiated.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

internal class ScaffoldSlotLambda private constructor() {
    companion object {
        // Empty scaffold slots
        internal val INSTANCE: @Composable () -> Unit = {}

        internal val INSTANCE_1: @Composable () -> Unit = {}
    }
}
