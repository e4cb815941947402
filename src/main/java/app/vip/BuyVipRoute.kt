/*
 * Defines the type-safe navigation destination for the buy-VIP page and its navigate helper.
 */
package app.vip

import androidx.navigation.NavController
import kotlinx.serialization.Serializable

/** 购买会员页 */
@Serializable
object BuyVipRoute

fun NavController.navigateToBuyVip() {
    navigate(BuyVipRoute)
}
