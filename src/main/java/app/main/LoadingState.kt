/*
 * A singleton StateEvent that always reports loading. It reads the guide flag and running state
 * live, rather than storing them.
 */
package app.main

import app.horizon.HorizonState
import com.garmerex.creation.carsicknessprevention.UserPreferences
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService

object LoadingState : StateEvent {
    override val isLoading: Boolean
        get() = true

    override val hasShowGuide: Boolean
        get() = userPreferences().hasShowGuide

    /**
     * Reads the core service's current value on each call and throws if that value is not a
     * HorizonState.
     */
    override fun runningState(): HorizonState = CPCoreService.state.value as HorizonState

    override fun userPreferences(): UserPreferences = UserPreferences.getDefaultInstance()

    /**
     * Every LoadingState compares equal, consistent with the fixed hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingState) return false
        return true
    }

    override fun hashCode(): Int = 314001643

    override fun toString(): String = "Loading"
}
