/*
 * Creates a fresh MutableState on each call, chosen by kind: 0 gives false, 1 an empty string, 2
 * null, and any other kind false. The companion holds one shared factory per kind.
 */
package app.payment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class StateFactory(private val kind: Int) : Function0<MutableState<*>> {
    override operator fun invoke(): MutableState<*> {
        return when (kind) {
            0 -> mutableStateOf(false)
            1 -> mutableStateOf("")
            2 -> mutableStateOf<Any?>(null)
            else -> mutableStateOf(false)
        }
    }

    companion object {
        @JvmField
        val falseStateFactory = StateFactory(0)

        @JvmField
        val emptyStringStateFactory = StateFactory(1)

        @JvmField
        val nullStateFactory = StateFactory(2)

        /**
         * Kind 3 has no branch of its own, so it falls to else and yields false.
         */
        @JvmField
        val defaultFalseStateFactory = StateFactory(3)
    }
}
