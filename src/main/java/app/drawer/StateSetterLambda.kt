/*
 * Writes into one MutableState according to a kind tag, so it can serve as a setter callback for
 * composables.
 */
package app.drawer

import androidx.compose.runtime.MutableState
import app.config.PayType
import kotlin.jvm.internal.Lambda

class StateSetterLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Unit>, Lambda<Unit>(1) {
    /**
     * Every kind except 0 casts the argument, so a value of the wrong type throws
     * ClassCastException. Kinds 2 and 3 behave the same.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Toggles the stored flag; the argument is ignored
            0 -> state.value = !(state.value as Boolean)
            1 -> state.value = value as Boolean
            2 -> state.value = value as String
            3 -> state.value = value as String
            else -> state.value = value as PayType
        }
    }
}
