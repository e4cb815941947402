/*
 * Decides by VIP status alone and ignores cost: granted trial access never limits, and otherwise
 * the answer is whether the paid VIP has expired.
 */
package app.usage

import app.device.DeviceInfo
import app.vip.VipTrialProvider
import kotlinx.coroutines.runBlocking

/**
 * VIP限额规则：广告VIP有效时不限制，否则按付费VIP状态判断
 */
class PaidVipRule : LimitRule {
    override fun isLimitExceeded(cost: Int): Boolean {
        val isAdFreeByVipTrial = if (VipTrialProvider.sharedStore != null) {
            try {
                runBlocking { VipAdAccessCheck.check() }
            } catch (e: Exception) {
                DeviceInfo.notifySecondary("UsageManager", e)
                false
            }
        } else {
            false
        }
        if (isAdFreeByVipTrial) return false
        // 正常付费VIP检查
        val isPaidVipExceeded = runBlocking { PaidVipStateReader.read() }
        DeviceInfo.notifyDebug("VipRule -> 付费 VIP exceed=$isPaidVipExceeded")
        return isPaidVipExceeded
    }
}
