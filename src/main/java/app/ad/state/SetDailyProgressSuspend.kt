/*
 * Replaces the daily ad progress in the stored proto with the given snapshot inside one DataStore
 * updateData transaction. It raises a version-0 schema to 1 on the way and returns the new proto.
 */
package app.ad.state

import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot

class SetDailyProgressSuspend(
    private val store: AdStateStore,
    private val snapshot: DailyAdProgressSnapshot
) : suspend () -> AdStateProto {

    override suspend fun invoke(): AdStateProto {
        return store.dataStore.updateData { current ->
            current.toBuilder()
                .apply {
                    AdStateStore.migrateSchema(store, this)
                }
                .setDailyAdProgress(snapshot)
                .build()
        }
    }
}
