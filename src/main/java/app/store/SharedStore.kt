/*
 * Maps the repository's trial check at the current wall-clock time to either VipAccessGranted or
 * VipAccessDenied.
 */
package app.store

import app.vip.VipAccessDenied
import app.vip.VipAccessGranted
import app.vip.VipAccessState
import app.vip.VipTrialRepository

/**
 * The app-wide trial-VIP access store (VipTrialProvider.sharedStore), set up in
 * CPApplication.onCreate: asks the repository whether the ad-earned trial is active now.
 */
class SharedStore(private val repository: VipTrialRepository) {
    /**
     * The clock is read on every call and nothing is cached, so the answer changes once the trial
     * ends.
     */
    suspend fun checkAccess(): VipAccessState =
        if (repository.isTrialActive(System.currentTimeMillis())) VipAccessGranted else VipAccessDenied
}
