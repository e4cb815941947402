/*
 * A suspending check that marks the user as old when the ad state store already holds reward
 * history. On failure it clears OldUserCheck.started so the check can run again.
 */
package app.taskcenter

import android.content.Context
import android.util.Log
import app.ad.state.AdStateStoreHolder
import kotlinx.coroutines.CancellationException

/**
 * 检查已保存的广告状态，存在时标记为老用户
 */
internal class MarkOldUserCoroutine(private val appContext: Context) {

    suspend operator fun invoke() {
        try {
            val store = AdStateStoreHolder.getOrCreateStore(appContext)
            val existingState = store.readRewardHistory()
            // Empty saved state leaves the user unmarked.
            if (!existingState.isEmpty()) {
                // This is reached only after a successful read; if markOldUser throws, the catch
                // below also clears started.
                TaskCenterConfig.markOldUser(appContext)
                Log.i("TaskCenterConfig", "已有奖励记录，标记为老用户")
            }
        } catch (throwable: Throwable) {
            // Any Throwable, store creation included, resets the started flag to false; all but a
            // cancellation, which is passed on, are swallowed.
            Log.w("TaskCenterConfig", "检查广告状态失败", throwable)
            OldUserCheck.started.set(false)
            if (throwable is CancellationException) throw throwable
        }
    }
}
