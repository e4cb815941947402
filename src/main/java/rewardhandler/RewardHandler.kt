/*
 * Records one rewarded-ad watch in the task manager inside the given coroutine scope and reports
 * the outcome through the callbacks.
 */
package rewardhandler

import android.util.Log
import app.growth.TaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 激励视频奖励到账后记录观看进度
 *
 * @param onWatched receives the day's new total watch count
 * @param onFailure receives the message to show
 */
class RewardHandler(
    private val repository: TaskManager,
    private val scope: CoroutineScope,
    private val onWatched: (Any?) -> Unit,
    val onFailure: (Any?) -> Unit,
) {
    /**
     * Records one watch; then runs after the record, whether it succeeded or not.
     */
    fun recordWatch(then: () -> Unit) {
        scope.launch {
            try {
                val progress = repository.recordAdWatch(1)
                // onWatched runs inside the try, so an exception it throws is also reported
                // through onFailure.
                onWatched(progress)
            } catch (e: Exception) {
                Log.e("TaskCenterViewModel", "记录广告观看失败", e)
                onFailure("记录观看进度失败，请稍后重试")
            }
            // This call sits outside the try, so it runs after either branch unless the coroutine
            // is cancelled first.
            then()
        }
    }
}
