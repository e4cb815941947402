/*
 * Routes the ad events for one video into the caller's lambdas. Rewards pass through the loader's
 * record step, closes go straight to closedAction, and failures go to the loader.
 */
package app.reward

import rewardhandler.RewardHandler

/**
 * 一次激励视频的回调：奖励、失败与关闭
 */
class RewardCallback(
    private val rewardedAction: (Boolean) -> Unit,
    private val loader: RewardHandler,
    private val closedAction: (Boolean) -> Unit,
) {
    /**
     * Failures go to the loader's failure handler, which shows the message.
     */
    val onFailure: (String) -> Unit = { message -> loader.onFailure(message) }

    /**
     * A verified reward is recorded first; the rewarded action runs after the record is saved.
     */
    fun onRewarded(rewarded: Boolean) {
        if (rewarded) {
            // rewardedAction(true) runs only when recordWatch calls the lambda it is given.
            loader.recordWatch { rewardedAction(true) }
        } else {
            rewardedAction(false)
        }
    }

    fun onAdClosed(rewarded: Boolean) {
        closedAction(rewarded)
    }
}
