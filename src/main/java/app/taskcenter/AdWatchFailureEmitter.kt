/*
 * Handles a failed ad watch: it clears the loading flag in the UI state, emits the failure text as
 * a toast event, then drops the ad listener.
 */
package app.taskcenter

import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import kotlinx.coroutines.flow.update

/**
 * Carries the failure `message` string and flips `isLoadingAd = false`.
 */
internal class AdWatchFailureEmitter(
    private val viewModel: TaskCenterViewModel,
    private val message: String
) {
    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(isLoadingAd = false) }
        viewModel.events.emit(ShowToast(message))
        viewModel.clearAdListener()
    }
}
