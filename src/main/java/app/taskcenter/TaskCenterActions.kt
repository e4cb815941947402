/*
 * Turns an integer action code into a ViewModel operation when this object is invoked as a
 * no-argument callback. Code 0 clears the loading flag, 1 and any unlisted code select the growth
 * tab, and 2 refreshes on the IO dispatcher.
 */
package app.taskcenter

import androidx.lifecycle.viewModelScope
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TaskCenterActions(private val viewModel: TaskCenterViewModel, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> viewModel.uiState.update { it.copy(isLoading = false) }
            1 -> viewModel.selectTab(TaskCenterTab.GROWTH)
            2 -> viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                viewModel.refresh()
            }
            else -> viewModel.selectTab(TaskCenterTab.GROWTH)
        }
    }
}
