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
        // sharedStore first.
        val store = VipTrialProvider.sharedStore
            ?: throw IllegalStateException("VipTrialProvider.sharedStore must be set first, in CPApplication.onCreate()")
        val state = store.checkAccess()
        return when (state) {
            is VipAccessGranted -> true
            is VipAccessDenied -> false
        }
    }
}
