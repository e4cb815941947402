/*
 * Combines the paid VIP state from UserPreferences with an optional trial snapshot into one
 * VipStatus, as a suspend function object. Paid status is the negation of isVipExpired. Trial
 * status needs a snapshot whose expiry is still after the current clock. Remaining seconds and a
 * yyyy-MM-dd expiry string both come from that same snapshot.
 */
package app.vip

import app.config.isVipExpired
import com.garmerex.creation.carsicknessprevention.UserPreferences
import com.garmerex.creation.carsicknessprevention.ad.core.storage.VipTrialSnapshot
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Function 模式实现
 * 输入：UserPreferences + VipTrialSnapshot
 * 输出：VipStatus
 */
class VipStatusFunction : suspend (UserPreferences, VipTrialSnapshot?) -> VipStatus {

    override suspend fun invoke(
        userPreferences: UserPreferences,
        vipSnapshot: VipTrialSnapshot?
    ): VipStatus {
        // 1. 判断付费 VIP 状态（复用现有逻辑）
        val isExpired = userPreferences.isVipExpired()
        // Decided apart from the trial snapshot, so isPaidVip and isTrialVip can both be true at
        // once.
        val isPaidVip = !isExpired

        // 2. 判断体验 VIP 状态
        val isTrialVip = vipSnapshot != null && vipSnapshot.expireTimeMillis > System.currentTimeMillis()

        // 3. 综合状态
        val hasAnyVip = isPaidVip || isTrialVip

        // 4. 付费 VIP 结束日期
        val paidVipEndDate = userPreferences.user.vipEndDate

        // 5. 体验 VIP 剩余秒数
        val trialRemainSeconds = if (isTrialVip && vipSnapshot != null) {
            (vipSnapshot.expireTimeMillis - System.currentTimeMillis()) / 1000
        } else {
            // Above, the division truncates, so 90,500 ms left gives 90 seconds.
            0L
        }

        // 6. 体验 VIP 过期日期（生成格式化字符串）
        val trialExpireDate = if (vipSnapshot != null) {
            // Formatted whenever a snapshot exists, even an expired one, so the date can be filled
            // while isTrialVip is false.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            sdf.format(Date(vipSnapshot.expireTimeMillis))
        } else {
            ""
        }

        return VipStatus(
            isPaidVip = isPaidVip,
            isTrialVip = isTrialVip,
            hasAnyVip = hasAnyVip,
            paidVipEndDate = paidVipEndDate,
            trialVipRemainSeconds = trialRemainSeconds,
            trialVipExpireDate = trialExpireDate
        )
    }
}
