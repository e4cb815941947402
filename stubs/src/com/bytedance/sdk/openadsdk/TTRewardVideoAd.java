// Stand-in for the Pangle ad SDK's rewarded video (com.bytedance.sdk.openadsdk.TTRewardVideoAd).
// Showing it reports, in order: shown, reward verified, closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public final class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean rewarded, int rewardType, Bundle extra);

        void onSkippedVideo();

        void onRewardVerify(boolean rewarded, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Fires show, reward and close at once, skipping onVideoComplete and onRewardArrived, unlike
     * Pangle, which plays a video.
     */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) return;
        l.onAdShow();
        l.onRewardVerify(true, 1, "", 0, null);
        l.onAdClose();
    }
}
