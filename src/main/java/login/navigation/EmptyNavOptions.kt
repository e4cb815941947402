/*
 * Navigation options callback that leaves the builder unchanged.
 */
package login.navigation

import androidx.navigation.NavOptionsBuilder

internal object EmptyNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = Unit
}
