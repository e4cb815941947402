package growth.navigation

import kotlinx.serialization.Serializable

/** 成长任务页的路由（导航图未注册对应页面） */
@Serializable
object GrowthRoute
