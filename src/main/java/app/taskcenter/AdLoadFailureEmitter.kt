package app.taskcenter

import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel

/**
 * Emits the "广告加载失败，请重试" message.
 *
 * "广告加载失败，请重试" — Ad load failed, please retry.
 */
internal class AdLoadFailureEmitter(
    private val viewModel: TaskCenterViewModel
) {
    /**
     * emit is a suspend call, so this must be invoked from inside a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.events.emit(ShowToast("广告加载失败，请重试"))
    }
}
