/*
 * A suspend callable whose behaviour is chosen by kind, with delegate and both arguments cast per
 * kind. Kind 0 shows a short snackbar and returns whether its action was tapped. Every other kind
 * sends values into the FlowCollector passed as arg0 and returns Unit. Kind 1 re-emits a painter's
 * state, kinds 2 and 3 apply a lambda to one or three arguments, and the rest apply a
 * VipStatusFunction.
 */
package app.main

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.vip.VipStatusFunction
import com.garmerex.creation.carsicknessprevention.UserPreferences
import com.garmerex.creation.carsicknessprevention.ad.core.storage.VipTrialSnapshot
import coil3.compose.AsyncImagePainter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SnackbarActionLambda(
    private val delegate: Any,
    private val kind: Int
) {
    suspend fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (kind) {
            0 -> {
                val host = delegate as SnackbarHostState
                val result = host.showSnackbar(
                    message = arg0 as String,
                    actionLabel = arg1 as String?,
                    duration = SnackbarDuration.Short
                )
                // Returns true only for ActionPerformed; a dismissal gives false.
                return result == SnackbarResult.ActionPerformed
            }
            1 -> {
                val collector = arg0 as FlowCollector<Any?>
                val painter = delegate as AsyncImagePainter
                // Suspends for as long as the painter's state flow keeps emitting, or until
                // cancellation.
                collector.emitAll(painter.state)
                return Unit
            }
            2 -> {
                val collector = arg0 as FlowCollector<Any?>
                val lambda = delegate as suspend (Any?) -> Any?
                val combined = lambda.invoke(arg1)
                collector.emit(combined)
                return Unit
            }
            3 -> {
                val collector = arg0 as FlowCollector<Any?>
                val lambda = delegate as suspend (Any?, Any?, Any?) -> Any?
                val args = arg1 as Array<*>
                val combined = lambda.invoke(args[0], args[1], args[2])
                collector.emit(combined)
                return Unit
            }
            else -> {
                val collector = arg0 as FlowCollector<Any?>
                val lambda = delegate as VipStatusFunction
                val args = arg1 as Array<*>
                // The first element must be UserPreferences; the second may be null.
                val combined = lambda.invoke(args[0] as UserPreferences, args[1] as VipTrialSnapshot?)
                collector.emit(combined)
                return Unit
            }
        }
    }
}
