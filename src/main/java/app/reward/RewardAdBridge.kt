package app.reward

import android.util.Log
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class RewardAdBridge(val task: RewardAdManager) : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        Log.d("TaskRewardAdBridge", "onAdShow")
        val callback = task.callbackRef?.get() ?: return
        Log.i("TaskRewardAdBridge", "激励视频展示")
    }

    override fun onAdVideoBarClick() {
        /* no-op */
    }

    override fun onAdClose() {
        Log.d("TaskRewardAdBridge", "onAdClose")
        val callback: RewardCallback? = task.callbackRef?.get()
        // Every close is reported, so the view model can drop its strong reference.
        callback?.onAdClosed(task.rewardHandled)
        // Cleanup of the manager happens only after a skip; on a normal close the task and callback
        // reference stay in place.
        if (task.skipped) {
            task.dismiss("ad closed")
            task.callbackRef?.clear()
            task.callbackRef = null
        }
    }

    override fun onVideoComplete() {
        val callback: RewardCallback? = task.callbackRef?.get()
        if (callback != null) {
            Log.i("TaskRewardAdBridge", "激励视频播放完成")
        }
    }

    override fun onVideoError() {
        val callback: RewardCallback? = task.callbackRef?.get()
        if (callback != null) {
            val taskCallback = callback
            Log.e("TaskRewardAdBridge", "激励视频播放错误")
            taskCallback.onFailure.invoke("视频播放异常，请稍后重试")
        }
        // Runs even when the callback reference is null or already collected.
        task.dismiss("video error")
    }

    override fun onRewardArrived(rewarded: Boolean, rewardType: Int, bundle: android.os.Bundle?) {
        // Both reward paths forward the same rewarded flag to handleReward.
        RewardAdManager.handleReward(task, rewarded)
    }

    override fun onSkippedVideo() {
        Log.w("TaskRewardAdBridge", "onSkippedVideo")
        val callback: RewardCallback? = task.callbackRef?.get()
        if (callback != null) {
            val taskCallback = callback
            Log.i("TaskRewardAdBridge", "激励视频被跳过")
            taskCallback.onFailure.invoke("未完整观看，无法获得奖励")
        }
        // Marks the skip so that onAdClose, which fires afterwards, dismisses the task and drops
        // the callback. The failure has already been reported here, so close sends nothing
        // further.
        task.skipped = true
    }

    override fun onRewardVerify(rewarded: Boolean, rewardType: Int, rewardName: String, rewardAmount: Int, message: String?) {
        RewardAdManager.handleReward(task, rewarded)
    }
}
