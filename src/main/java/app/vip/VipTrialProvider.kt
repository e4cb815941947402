/*
 * Lazily creates one VipTrialRepository over the store from AdStateStoreHolder and caches it in a
 * companion field that every instance shares. The field is checked once without a lock and once
 * inside it.
 */
package app.vip

import android.content.Context
import app.ad.state.AdStateStoreHolder
import app.store.SharedStore

class VipTrialProvider {
    companion object {
        @JvmField
        @Volatile
        var repository: VipTrialRepository? = null
        @JvmField
        @Volatile
        var sharedStore: SharedStore? = null

        @JvmField
        val defaultProvider = VipTrialProvider()
        @JvmField
        val secondaryProvider = VipTrialProvider()
        @JvmField
        val tertiaryProvider = VipTrialProvider()
    }

    fun getRepository(context: Context): VipTrialRepository {
        // The lock is the instance itself, so each provider locks on its own while all of them
        // write the same shared field.
        return repository ?: synchronized(this) {
            repository ?: run {
                val appContext = context.applicationContext
                val store = AdStateStoreHolder.getOrCreateStore(appContext)
                VipTrialRepository(store)
            }.also { repository = it }
        }
    }
}
