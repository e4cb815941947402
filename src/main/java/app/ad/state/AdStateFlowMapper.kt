/*
 * Adapts a stream of stored values for a downstream collector, choosing one view by the type code
 * fixed at construction. Codes 0 to 4 read parts of an AdStateProto, code 5 turns UserPreferences
 * into DisplaySettings, and any other code passes non-null values through unchanged.
 */
package app.ad.state

import com.garmerex.creation.carsicknessprevention.UserPreferences
import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import kotlinx.coroutines.flow.FlowCollector
import settings.DisplaySettings

class AdStateFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val type: Int
) : FlowCollector<Any?> {
    /**
     * Optional message fields are checked with has first, so an unset field reaches downstream as
     * null rather than as the protobuf default instance. A value of the wrong class for the type
     * code throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val state = value as AdStateProto
                val snapshot = if (state.hasDailyAdProgress()) state.dailyAdProgress else null
                downstream.emit(snapshot)
            }
            1 -> {
                val state = value as AdStateProto
                val snapshot = if (state.hasGrowthTask()) state.growthTask else null
                downstream.emit(snapshot)
            }
            2 -> {
                val state = value as AdStateProto
                downstream.emit(state.rewardHistoryList)
            }
            // Codes 3 and 4 give the same vipTrial view.
            3, 4 -> {
                val state = value as AdStateProto
                val snapshot = if (state.hasVipTrial()) state.vipTrial else null
                downstream.emit(snapshot)
            }
            5 -> {
                val prefs = value as UserPreferences
                downstream.emit(DisplaySettings(prefs.themeTransparency, prefs.sensitivity))
            }
            else -> if (value != null) downstream.emit(value)
        }
    }
}
