/*
 * Response payload of a WeChat login, carrying the authorization value from the server.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class WechatLoginData(
    val authorization: String
)
