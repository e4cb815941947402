/*
 * Declares the login destination and a NavController shortcut that navigates to it through its
 * serializable route object.
 */
package login.navigation

import androidx.navigation.NavController
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 登录页；序列名与 LoginRouteSerializerProvider 中的一致 */
@Serializable
@SerialName("com.garmerex.creation.carsicknessprevention.feature.login.navigation.LoginRoute")
object LoginRoute

fun NavController.navigateToLogin() {
    navigate(LoginRoute)
}
