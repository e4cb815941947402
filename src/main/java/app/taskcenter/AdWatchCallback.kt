/*
 * Turns an ad-watch result into view-model work: kind 0 reads the argument as progress and
 * launches the success emitter on the view model's io dispatcher, any other kind reads it as
 * failure text and launches the failure emitter in viewModelScope. Both paths log first, and both
 * emitters end by clearing the ad listener.
 */
package app.taskcenter

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import kotlinx.coroutines.launch

/**
 * Ad watch callbacks: kind 0 receives the progress on success, any other
 * kind receives the failure message.
 */
internal class AdWatchCallback(
    private val kind: Int,
    private val viewModel: TaskCenterViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A non-Number argument throws ClassCastException here; toInt truncates, so 2.9 is
                // logged as 2.
                val progress = (p1 as Number).toInt()
                Log.i("TaskCenterViewModel", "广告观看成功，进度=$progress")
                viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                    AdWatchSuccessEmitter(viewModel).invoke()
                }
            }

            else -> {
                // A non-String argument throws ClassCastException here, before anything is logged
                // or launched.
                val message = p1 as String
                Log.e("TaskCenterViewModel", "广告观看失败: $message")
                viewModel.viewModelScope.launch {
                    AdWatchFailureEmitter(viewModel, message).invoke()
                }
            }
        }
    }
}
