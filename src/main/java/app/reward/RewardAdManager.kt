/*
 * Keeps the current reward video ad, its ready and showing flags, and weak references to the
 * activity and RewardCallback. handleReward passes results to that callback, and dismiss clears
 * the ad and its flags.
 */
package app.reward

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import java.lang.ref.WeakReference

/**
 * 激励视频的当前广告与其回调。Activity 与回调都只弱引用持有。
 */
class RewardAdManager {
    var activityRef: WeakReference<Activity>? = null
    var callbackRef: WeakReference<RewardCallback>? = null
    var ad: TTRewardVideoAd? = null
    var isAdReady = false
    var isAdShowing = false
    var skipped = false

    /**
     * Set once the current ad's reward went to the callback; a new load clears it.
     */
    var rewardHandled = false

    /**
     * Drops the current ad; the references to the activity and callback are left to the caller.
     */
    fun dismiss(reason: String) {
        Log.i("TaskRewardAdBridge", "释放激励视频: $reason")
        // The listener is cleared on the ad itself first, because after the next line this manager
        // can no longer reach that ad to detach it.
        ad?.setRewardAdInteractionListener(null)
        ad = null
        isAdReady = false
        isAdShowing = false
    }

    companion object {
        /**
         * One ad may report its reward through both onRewardArrived and onRewardVerify: only the
         * first verified reward reaches the callback.
         */
        fun handleReward(manager: RewardAdManager, rewarded: Boolean) {
            // A false result bypasses rewardHandled. For results true, true, false, the callback
            // sees true and then false.
            if (rewarded) {
                if (manager.rewardHandled) return
                manager.rewardHandled = true
            }
            manager.callbackRef?.get()?.onRewarded(rewarded)
        }
    }
}
