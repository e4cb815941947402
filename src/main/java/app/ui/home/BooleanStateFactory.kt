/*
 * Supplies a fresh Compose MutableState<Boolean>, starting at false, on each call.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(value = false)
}
