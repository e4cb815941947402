/*
 * Handles the rewarded-video load result for RewardAdManager. On failure it dismisses the ad and
 * reports a message to the weakly held callback. On success it stores the ad, resets the manager's
 * flags, attaches a RewardAdBridge and shows the ad at once.
 */
package rewardad

import android.util.Log
import app.reward.RewardAdBridge
import app.reward.RewardAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * 激励视频加载结果：加载成功后立即在持有的 Activity 上展示
 */
class RewardAdCallbackAdapter(private val manager: RewardAdManager) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        Log.e("TaskRewardAdBridge", "激励视频加载失败: code=$code, msg=$message")
        // The callback is taken before dismiss runs, so it can still report the failure
        // afterwards.
        val callback = manager.callbackRef?.get()
        manager.dismiss("load error")
        // A null or blank SDK message is replaced by the generic retry text.
        callback?.onFailure?.invoke(message?.takeIf { it.isNotBlank() } ?: "广告加载失败，请重试")
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        // The per-ad flags are reset before the listener is attached, so no state from an earlier
        // ad carries over.
        manager.ad = ad
        manager.isAdReady = true
        manager.skipped = false
        manager.rewardHandled = false
        ad.setRewardAdInteractionListener(RewardAdBridge(manager))
        // The activity is held weakly; one that is gone or finishing cannot show the ad.
        val activity = manager.activityRef?.get()
        if (activity == null || activity.isFinishing) {
            val callback = manager.callbackRef?.get()
            manager.dismiss("activity gone")
            callback?.onFailure?.invoke("广告加载失败，请重试")
            return
        }
        manager.isAdShowing = true
        ad.showRewardVideoAd(activity)
    }
}
