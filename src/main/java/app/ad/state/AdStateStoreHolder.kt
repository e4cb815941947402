/*
 * Lazily builds one DataStore and one AdStateStore per process and gives the same store to every
 * caller. StoreFileOrRateAction with kind 0 supplies the file, using the application context.
 */
package app.ad.state

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateSerializer
import java.io.File

object AdStateStoreHolder {

    @Volatile
    private var cachedDataStore: DataStore<AdStateProto>? = null

    @Volatile
    private var cachedStore: AdStateStore? = null

    fun getOrCreateStore(context: Context): StateStoreContract {
        cachedStore?.let { return it }
        // Checked again under the lock so that racing threads cannot create two DataStores on the
        // same file.
        return synchronized(this) {
            cachedStore ?: run {
                val appContext = context.applicationContext
                val dataStore = cachedDataStore ?: DataStoreFactory.create(
                    AdStateSerializer,
                    produceFile = { StoreFileOrRateAction(appContext, 0).invoke() as File }
                ).also { cachedDataStore = it }
                AdStateStore(dataStore).also { cachedStore = it }
            }
        }
    }
}
