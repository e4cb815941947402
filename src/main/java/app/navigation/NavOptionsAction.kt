package app.navigation

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

/**
 * A single shared instance, so every caller passes the same no-op action.
 */
object NavOptionsAction : Lambda<Unit>(1), (NavOptionsBuilder) -> Unit {
    // Leaves the navigation options at their defaults.
    override fun invoke(options: NavOptionsBuilder) {
    }
}
