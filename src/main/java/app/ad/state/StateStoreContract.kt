/*
 * Callers fetch the reward history and the VIP trial snapshot through suspending reads, and
 * replace the trial with updateVipTrial, which also accepts null.
 */
package app.ad.state

import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskRewardRecordSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.VipTrialSnapshot

/**
 * 广告状态存储的读写接口，由 AdStateStore 实现。
 */
interface StateStoreContract {
    suspend fun readRewardHistory(): List<TaskRewardRecordSnapshot>

    suspend fun readSnapshot(): VipTrialSnapshot?

    suspend fun updateVipTrial(snapshot: VipTrialSnapshot?)
}
