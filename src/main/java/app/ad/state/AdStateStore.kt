/*
 * Keeps ad-related state in a DataStore of AdStateProto and reads parts of it back through
 * KindFlowCollector, chosen by a projection number. Writes go through updateWithRetry, which wraps
 * a one-shot suspend action such as SetVipTrialSuspend. Each action rebuilds the proto inside
 * updateData and runs migrateSchema first.
 */
package app.ad.state

import androidx.datastore.core.DataStore
import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskRewardRecordSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.VipTrialSnapshot
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class AdStateStore(
    val dataStore: DataStore<AdStateProto>
) : StateStoreContract {

    companion object {
        // Per-thread yyyyMMdd formatter for the dates stored with the reward counts.
        @JvmField
        val dateFormat: ThreadLocal<SimpleDateFormat> =
            ThreadLocal.withInitial { SimpleDateFormat("yyyyMMdd", Locale.getDefault()) }

        fun migrateSchema(store: AdStateStore, builder: AdStateProtoBuilder) {
            // Only version 0 is changed; any other value is left as it is, so the step can run on
            // every write.
            if (builder.schemaVersion == 0) {
                builder.schemaVersion = 1
            }
        }
    }

    // Projection 2: the reward history list.
    @Suppress("UNCHECKED_CAST")
    override suspend fun readRewardHistory(): List<TaskRewardRecordSnapshot> {
        return KindFlowCollector(dataStore.data, 2).first() as List<TaskRewardRecordSnapshot>
    }

    // Projection 3: the trial VIP snapshot, null when unset.
    override suspend fun readSnapshot(): VipTrialSnapshot? {
        return KindFlowCollector(dataStore.data, 3).first() as VipTrialSnapshot?
    }

    override suspend fun updateVipTrial(snapshot: VipTrialSnapshot?) {
        updateWithRetry {
            SetVipTrialSuspend(this, snapshot).invoke()
        }
    }

    // Retries only on IOException, waiting 50 ms longer after each failed attempt.
    suspend fun updateWithRetry(maxAttempts: Int = 3, block: suspend () -> Any?): Any? {
        var lastError: Throwable? = null
        // With the default of 3 attempts, IO failures on attempts 0 and 1 wait 50 ms and then 100
        // ms, and a third failure is rethrown. Any other error is rethrown at once.
        repeat(maxAttempts) { attempt ->
            try {
                return block()
            } catch (throwable: Throwable) {
                lastError = throwable
                if (throwable is IOException && attempt < maxAttempts - 1) {
                    delay(50L * (attempt + 1))
                } else {
                    throw throwable
                }
            }
        }
        // Reached only when maxAttempts is zero or less, because each attempt either returns or
        // throws. In that case lastError is null and IllegalStateException is thrown.
        throw lastError ?: IllegalStateException("DataStore update failed without error")
    }
}

fun AdStateProtoBuilder.withLatestSchema(store: AdStateStore): AdStateProtoBuilder =
    apply { AdStateStore.migrateSchema(store, this) }
