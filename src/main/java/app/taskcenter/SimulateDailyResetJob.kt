/*
 * Forces the daily tasks back to their reset state and refreshes only taskStates, leaving growth
 * state, history and trial time unchanged; success and failure each end in a toast.
 */
package app.taskcenter

import android.util.Log
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import kotlinx.coroutines.flow.update

suspend fun simulateDailyResetJob(viewModel: TaskCenterViewModel) {
    try {
        viewModel.repository.forceResetDailyTasks()
        val resetTasks = viewModel.repository.loadDailyProgressList()
        viewModel.uiState.update {
            it.copy(taskStates = resetTasks)
        }
        viewModel.events.emit(ShowToast("已模拟每日重置"))
    } catch (e: Exception) {
        Log.e("TaskCenterViewModel", "模拟每日重置失败", e)
        viewModel.events.emit(ShowToast("操作失败：${e.message}"))
    }
}
