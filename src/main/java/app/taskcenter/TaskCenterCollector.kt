/*
 * Composable that collects the ViewModel's event flow on the main dispatcher and shows each
 * ShowToast event as a short Toast; it ignores every other event type.
 */
package app.taskcenter

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun TaskCenterCollector(viewModel: TaskCenterViewModel, context: Context) {
    // Keyed on Unit, so recomposition does not restart the collection, which runs until the
    // composable leaves composition.
    LaunchedEffect(Unit) {
        // Toasts need the main thread, whichever thread the event was emitted on.
        withContext(Dispatchers.Main) {
            viewModel.eventFlow.collect { event ->
                if (event is ShowToast) {
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
