/*
 * Turns a VipStatus into the drawer's one-line text, checking paid VIP before trial.
 */
package app.vip

/**
 * The status line under the drawer's nickname: the paid VIP's end date, else the trial's time
 * left and end date; "" when there is no VIP, which hides the line.
 */
fun VipStatus.displayText(): String = when {
    // The same lifetime sentinel that isVipExpired treats as never expiring.
    isPaidVip && paidVipEndDate.startsWith("2999-12-31") -> "永久会员"
    isPaidVip -> "会员到期：${paidVipEndDate.take(10)}"
    isTrialVip -> {
        // Gives whole hours and leftover minutes, truncated: 7265 seconds gives 2 hours and 1
        // minute, and the 5 extra seconds are dropped.
        val hours = trialVipRemainSeconds / 3600
        val minutes = trialVipRemainSeconds % 3600 / 60
        "体验会员剩余${hours}小时${minutes}分钟（$trialVipExpireDate 到期）"
    }
    else -> ""
}
