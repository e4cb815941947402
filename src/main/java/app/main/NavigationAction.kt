/*
 * Click handler that maps an index to a step on the NavHostController. Indexes 0, 1, 2, 4 and 5 go
 * back one entry; 3, 6 and 7 push the login, profile and growth routes; and any other index pushes
 * the home route.
 */
package app.main

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.home.HomeRoute
import growth.navigation.GrowthRoute
import login.navigation.EmptyNavOptions
import login.navigation.LoginRoute
import profile.navigation.ProfileRoute

class NavigationAction(
    private val index: Int,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0, 1, 2, 4, 5 ->
                navController.popBackStack()

            3 ->
                navController.navigate(LoginRoute, EmptyNavOptions)

            6 ->
                navController.navigate(ProfileRoute, EmptyNavOptions)

            7 -> navController.navigate(GrowthRoute, navOptions {})
            else ->
                navController.navigate(HomeRoute, navOptions {})
        }
    }
}
