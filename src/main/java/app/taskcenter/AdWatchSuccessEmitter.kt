package app.taskcenter

import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel

/**
 * Side effect of the success path: refreshes the tasks, shows the
 * completion message and clears the ad listener.
 *
 * "广告观看完成！" — Ad watching completed!
 */
internal class AdWatchSuccessEmitter(private val viewModel: TaskCenterViewModel) {
    /**
     * Tasks are refreshed before the message is emitted; the listener is cleared last. Unlike the
     * failure path, isLoadingAd is not reset here.
     */
    suspend operator fun invoke() {
        viewModel.refreshTasks()
        viewModel.events.emit(ShowToast("广告观看完成！"))
        viewModel.clearAdListener()
    }
}
