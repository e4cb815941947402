package app.vip

/**
 * VIP 状态数据类（Function 模式的返回值）
 * 包含付费 VIP 和体验 VIP 的完整状态信息
 */
data class VipStatus(
    // 状态标识
    val isPaidVip: Boolean,           // 是否为付费 VIP
    val isTrialVip: Boolean,          // 是否为体验 VIP
    val hasAnyVip: Boolean,           // 是否有任何 VIP（付费或体验）

    // 付费 VIP 信息
    val paidVipEndDate: String,       // 付费 VIP 结束日期

    // 体验 VIP 信息
    val trialVipRemainSeconds: Long,  // 体验 VIP 剩余秒数
    val trialVipExpireDate: String,   // 体验 VIP 过期日期（"yyyy-MM-dd" 格式）
) {
    /**
     * Empty strings for both dates and zero seconds keep every field non-null.
     */
    companion object {
        /**
         * 空的状态（无任何 VIP）
         */
        @JvmField
        val EMPTY = VipStatus(
            isPaidVip = false,
            isTrialVip = false,
            hasAnyVip = false,
            paidVipEndDate = "",
            trialVipRemainSeconds = 0L,
            trialVipExpireDate = ""
        )
    }
}
