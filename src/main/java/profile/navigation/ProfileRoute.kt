package profile.navigation

import kotlinx.serialization.Serializable

/** 个人资料页的路由（导航图未注册对应页面） */
@Serializable
object ProfileRoute
