package app.taskcenter

import android.util.Log
import app.config.ConfigHolder
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import kotlinx.coroutines.flow.update

suspend fun clearTaskDataJob(viewModel: TaskCenterViewModel) {
    try {
        // Storage is cleared before reloading so the reloaded lists reflect the reset. If a step
        // throws, earlier steps stay applied and the UI is left unchanged.
        viewModel.repository.resetDailyTasks()
        viewModel.userStore.clearDailyTaskRewardCounts()
        viewModel.userStore.saveSnapshot(null)
        viewModel.repository.clearRewardRecords()
        // Read only; the value is not used here.
        val newCycleStart = ConfigHolder.value
        val cleanTasks = viewModel.repository.loadDailyProgressList()
        val cleanGrowth = viewModel.repository.getGrowthState()
        // Trial end time and history are set directly, matching the null snapshot and cleared
        // records.
        viewModel.uiState.update {
            it.copy(
                taskStates = cleanTasks,
                growthTaskState = cleanGrowth,
                trialVipEndTime = null,
                rewardHistory = emptyList()
            )
        }
        viewModel.events.emit(TaskCenterEvent.ShowToast("已清空所有任务数据"))
    } catch (e: Exception) {
        Log.e("TaskCenterViewModel", "清空任务数据失败", e)
        viewModel.events.emit(TaskCenterEvent.ShowToast("清空失败：${e.message}"))
    }
}
