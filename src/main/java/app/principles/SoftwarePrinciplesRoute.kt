/*
 * Navigation destination with a fixed serial name, plus a NavController extension that navigates
 * to it with default options.
 */
package app.principles

import androidx.navigation.NavController
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 软件原则页；序列名与 SoftwarePrinciplesSerializer 中的一致 */
@Serializable
@SerialName("com.garmerex.creation.carsicknessprevention.feature.principles.navigation.SoftwarePrinciplesRoute")
object SoftwarePrinciplesRoute

fun NavController.navigateToSoftwarePrinciples() {
    navigate(SoftwarePrinciplesRoute)
}
