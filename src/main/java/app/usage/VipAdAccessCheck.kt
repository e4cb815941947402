package app.usage

import app.vip.VipAccessDenied
import app.vip.VipAccessGranted
import app.vip.VipTrialProvider

/**
 * VIP用户广告免访问检查
 */
object VipAdAccessCheck {
    suspend fun check(): Boolean {
        // Throws unless the shared store was set up beforehand, so callers should check
        // getSharedStore() first.
        val store = VipTrialProvider.getSharedStore()
            ?: throw IllegalStateException("AdVipAccessHookProvider must be initialized first. Call AdVipAccessHookProvider.initialize(context) in Application.onCreate()")
        val state = store.checkAccess()
        return when (state) {
            is VipAccessGranted -> true
            is VipAccessDenied -> false
        }
    }
}
