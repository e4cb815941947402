/*
 * Builds a Flow of the drawer's VIP status by combining two DataStore streams, the user
 * preferences and the trial VIP projection of the ad state, through VipStatusFunction.
 */
package app.vip

import android.content.Context
import app.ad.state.AdStateStore
import app.ad.state.AdStateStoreHolder
import app.ad.state.KindFlowCollector
import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.ad.core.storage.VipTrialSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The VIP status for the drawer header: the stored user's paid VIP combined with the trial VIP
 * snapshot in ad_state, recomputed whenever either store changes.
 */
fun vipStatusFlow(context: Context): Flow<VipStatus> {
    val store = AdStateStoreHolder.getOrCreateStore(context) as AdStateStore
    // Projection 3 of the ad state is the trial VIP snapshot, null when unset.
    val trial = KindFlowCollector(store.dataStore.data, 3)
    val status = VipStatusFunction()
    // combine emits nothing until both flows have produced a value, and from then on emits again
    // on every change in either.
    return combine(context.userPreferencesDataStore.data, trial) { preferences, snapshot ->
        status(preferences, snapshot as VipTrialSnapshot?)
    }
}
