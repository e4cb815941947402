package app.vip

import android.util.Log
import app.ad.state.AdStateStore
import app.ad.state.StateStoreContract
import com.garmerex.creation.carsicknessprevention.ad.core.storage.VipTrialSnapshot
import java.util.Date
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * VIP Trial Repository
 * Manages read/write operations for trial VIP data
 * Thread-safe: trial extension protected with Mutex
 */
class VipTrialRepository(private val storage: StateStoreContract) {

    private val mutex = Mutex()

    /**
     * Extend trial time (existing time + added time)
     * If no memory record, calculate from current time
     * If memory exists but expired, calculate from current time (ignore expired)
     */
    suspend fun extendTrial(hours: Int, currentTimeInMillis: Long) {
        // Zero or negative hours throw before the lock is taken.
        require(hours > 0) { "hours must be > 0" }

        // The lock makes read, compute and write one step, so two concurrent extensions both add
        // their hours instead of one overwriting the other.
        mutex.withLock {
            // Storage must be an AdStateStore; any other contract implementation fails this cast.
            val snapshot = (storage as AdStateStore).readSnapshot()

            // Unexpired time stacks: 2h left plus a 24h extension ends 26h from now.
            val startTime = if (snapshot != null && snapshot.expireTimeMillis > currentTimeInMillis) {
                // Existing unexpired record: calculate from expireTime
                snapshot.expireTimeMillis
            } else {
                // No record or expired: calculate from current time
                currentTimeInMillis
            }

            // The product becomes Long at 1000L: 24 hours gives 86,400,000 ms.
            val newExpireTime = startTime + (hours * 60 * 60 * 1000L)

            val newSnapshot = VipTrialSnapshot.newBuilder()
                .setExpireTimeMillis(newExpireTime)
                .setLastCheckTimeMillis(currentTimeInMillis)
                .build()

            (storage as AdStateStore).updateVipTrial(newSnapshot)
            Log.d("VipDuration", "✓ 追加体验 VIP ${hours}h，新的过期时间=${Date(newExpireTime)}")
        }
    }

    /**
     * Check and update trial VIP status (with time rollback detection)
     * @return true if still in trial period, false if expired
     */
    suspend fun isTrialActive(currentTimeInMillis: Long): Boolean {
        val snapshot = (storage as AdStateStore).readSnapshot()
        if (snapshot == null) return false

        // Time rollback detection
        if (snapshot.lastCheckTimeMillis > 0 && currentTimeInMillis < snapshot.lastCheckTimeMillis) {
            // The clock is earlier than the last recorded check (0 means none yet), so the trial
            // is cleared rather than kept.
            Log.w("VipDuration", "检测到体验 VIP 时间回拨，清空状态")
            (storage as AdStateStore).updateVipTrial(null)
            return false
        }

        // Check expiration
        if (snapshot.expireTimeMillis <= currentTimeInMillis) {
            Log.d("VipDuration", "体验 VIP 已过期 expire=${snapshot.expireTimeMillis}")
            (storage as AdStateStore).updateVipTrial(null)
            return false
        }

        // Update LastCheckTime
        val updatedSnapshot = snapshot.toBuilder()
            .setLastCheckTimeMillis(currentTimeInMillis)
            .build()
        (storage as AdStateStore).updateVipTrial(updatedSnapshot)

        // The stored lastCheckTime lets a later clock rollback be caught.
        Log.d("VipDuration", "体验 VIP 有效，剩余 ${(snapshot.expireTimeMillis - currentTimeInMillis) / 1000}s")
        return true
    }
}
