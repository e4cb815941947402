package app.ad.state

import androidx.datastore.core.DataStore
import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.VipTrialSnapshot
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class AdStateStore(
    val dataStore: DataStore<AdStateProto>
) : StateStoreContract {

    companion object {
        @JvmField
        val lambdaHolder = AdStateLambdaHolder(AdStateLambda(0), 0)

        fun migrateSchema(store: AdStateStore, builder: ProtoWrapperDefault) {
            // Only an unset version 0 is raised to 1. Other versions are left as they are, so
            // repeated calls change nothing.
            if (builder.schemaVersion == 0) {
                builder.schemaVersion = 1
            }
        }
    }

    override suspend fun readFirst(): AdStateProto {
        return AdStateMappedFlow(dataStore.data, 2).first()
    }

    override suspend fun readSnapshot(): AdStateProto {
        return AdStateMappedFlow(dataStore.data, 3).first()
    }

    override suspend fun updateVipTrial(snapshot: VipTrialSnapshot?) {
        updateWithRetry {
            SetVipTrialSuspend(this, snapshot).invoke()
        }
    }

    // Retries only on IOException, waiting 50 ms longer after each failed attempt.
    private suspend fun updateWithRetry(maxAttempts: Int = 3, block: suspend () -> Any?): Any? {
        var lastError: Throwable? = null
        // With the default 3 attempts, it waits 50 ms after the first IOException and 100 ms after
        // the second. The third failure is rethrown.
        repeat(maxAttempts) { attempt ->
            try {
                return block()
            } catch (throwable: Throwable) {
                lastError = throwable
                if (throwable is IOException && attempt < maxAttempts - 1) {
                    delay(50L * (attempt + 1))
                } else {
                    // Non-IO errors, including coroutine cancellation, are rethrown without
                    // retrying.
                    throw throwable
                }
            }
        }
        // Reached only when maxAttempts is zero or less, because every attempt otherwise returns
        // or throws.
        throw lastError ?: IllegalStateException("DataStore update failed without error")
    }
}
