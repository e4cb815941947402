/*
 * Sets a Boolean state to true or false depending on a case index fixed at construction.
 */
package app.ui.home

import androidx.compose.runtime.MutableState

class SetFlagAction(
    private val state: MutableState<Boolean>,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            // Example: caseIndex 3 sets true, while caseIndex 2 or any other unlisted value sets
            // false.
            1, 3, 4, 12, 15, 16 -> state.value = true
            else -> state.value = false
        }
    }
}
