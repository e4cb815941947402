/*
 * Sets or clears the trial VIP entry in the stored proto inside one updateData transaction, after
 * the schema step, and returns the new proto. AdStateStore.updateVipTrial runs it through
 * updateWithRetry.
 */
package app.ad.state

import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.VipTrialSnapshot

class SetVipTrialSuspend(
    private val store: AdStateStore,
    private val snapshot: VipTrialSnapshot?
) : suspend () -> AdStateProto {

    override suspend fun invoke(): AdStateProto {
        return store.dataStore.updateData { current ->
            val builder = current.toBuilder().apply {
                AdStateStore.migrateSchema(store, this)
            }
            // A null snapshot clears the field instead of setting it.
            if (snapshot != null) {
                builder.setVipTrial(snapshot)
            } else {
                builder.clearVipTrial()
            }
            builder.build()
        }
    }
}
