/*
 * An immutable StateEvent for loaded data. It never reports loading, returns the running state and
 * preferences it was built with, and derives hasShowGuide from those preferences.
 */
package app.main

import app.horizon.HorizonState
import com.garmerex.creation.carsicknessprevention.UserPreferences

class SuccessState(
    private val runningState: HorizonState,
    private val userPreferences: UserPreferences
) : StateEvent {
    override val isLoading: Boolean
        get() = false

    override val hasShowGuide: Boolean
        get() = userPreferences().hasShowGuide

    override fun runningState(): HorizonState = runningState

    override fun userPreferences(): UserPreferences = userPreferences

    /**
     * Two instances are equal only when both fields are equal, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessState) return false
        if (runningState != other.runningState) return false
        if (userPreferences != other.userPreferences) return false
        return true
    }

    /**
     * For example, hashes 2 and 5 give 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int = runningState.hashCode() * 31 + userPreferences.hashCode()

    override fun toString(): String =
        "Success(runningState=${runningState()}, userPreferences=${userPreferences()})"
}
