package app.reward

import android.util.Log
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class RewardAdBridge(val manager: RewardAdManager) : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        Log.d("TaskRewardAdBridge", "onAdShow")
        val callback = manager.callbackRef?.get() ?: return
        Log.i("TaskRewardAdBridge", "激励视频展示")
    }

    override fun onAdVideoBarClick() {
        /* no-op */
    }

    override fun onAdClose() {
        Log.d("TaskRewardAdBridge", "onAdClose")
        val callback: RewardCallback? = manager.callbackRef?.get()
        // Every close is reported, so the view model can drop its strong reference.
        callback?.onAdClosed(manager.rewardHandled)
        // Cleanup of the manager happens only after a skip; on a normal close the manager and callback
        // reference stay in place.
        if (manager.skipped) {
            manager.dismiss("ad closed")
            manager.callbackRef?.clear()
            manager.callbackRef = null
        }
    }

    override fun onVideoComplete() {
        val callback: RewardCallback? = manager.callbackRef?.get()
        if (callback != null) {
            Log.i("TaskRewardAdBridge", "激励视频播放完成")
        }
    }

    override fun onVideoError() {
        val callback: RewardCallback? = manager.callbackRef?.get()
        if (callback != null) {
            Log.e("TaskRewardAdBridge", "激励视频播放错误")
            callback.onFailure.invoke("视频播放异常，请稍后重试")
        }
        // Runs even when the callback reference is null or already collected.
        manager.dismiss("video error")
    }

    override fun onRewardArrived(rewarded: Boolean, rewardType: Int, bundle: android.os.Bundle?) {
        // Both reward paths forward the same rewarded flag to handleReward.
        RewardAdManager.handleReward(manager, rewarded)
    }

    override fun onSkippedVideo() {
        Log.w("TaskRewardAdBridge", "onSkippedVideo")
        val callback: RewardCallback? = manager.callbackRef?.get()
        if (callback != null) {
            Log.i("TaskRewardAdBridge", "激励视频被跳过")
            callback.onFailure.invoke("未完整观看，无法获得奖励")
        }
        // Marks the skip so that onAdClose, which fires afterwards, dismisses the manager and drops
        // the callback. The failure has already been reported here, so close sends nothing
        // further.
        manager.skipped = true
    }

    override fun onRewardVerify(rewarded: Boolean, rewardType: Int, rewardName: String, rewardAmount: Int, message: String?) {
        RewardAdManager.handleReward(manager, rewarded)
    }
}
