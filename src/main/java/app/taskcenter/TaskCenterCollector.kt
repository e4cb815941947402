package app.taskcenter

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel

@Composable
fun TaskCenterCollector(viewModel: TaskCenterViewModel, context: Context) {
    // Keyed on Unit, so it collects once for as long as this composable stays composed.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            if (event is ShowToast) {
                Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
