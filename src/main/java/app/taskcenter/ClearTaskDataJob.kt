/*
 * Wipes all task-center data and then shows the emptied state. Each clearing step is awaited in
 * order, and the tasks and growth state are re-read only after all of them finish. A failure stops
 * the remaining steps, keeps earlier clears in effect and emits a toast.
 */
package app.taskcenter

import android.util.Log
import app.ad.state.ClearRewardHistory
import app.ad.state.ClearTaskRewardCounts
import app.ad.state.SetGrowthTaskSuspend
import com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import kotlinx.coroutines.flow.update

suspend fun clearTaskDataJob(viewModel: TaskCenterViewModel) {
    try {
        viewModel.repository.forceResetDailyTasks()
        ClearTaskRewardCounts(viewModel.userStore).invoke()
        viewModel.userStore.updateVipTrial(null)
        ClearRewardHistory(viewModel.userStore).invoke()
        // The growth task is task data too: it restarts from stage 0.
        SetGrowthTaskSuspend(viewModel.userStore, GrowthTaskSnapshot.getDefaultInstance()).invoke()
        // Tasks and growth state are read back from storage, while trial end time and history are
        // set straight to empty values.
        val cleanTasks = viewModel.repository.loadDailyProgressList()
        val cleanGrowth = viewModel.repository.getGrowthState()
        viewModel.uiState.update {
            it.copy(
                taskStates = cleanTasks,
                growthTaskState = cleanGrowth,
                trialVipEndTime = null,
                rewardHistory = emptyList()
            )
        }
        viewModel.events.emit(ShowToast("已清空所有任务数据"))
    } catch (e: Exception) {
        Log.e("TaskCenterViewModel", "清空任务数据失败", e)
        viewModel.events.emit(ShowToast("清空失败：${e.message}"))
    }
}
