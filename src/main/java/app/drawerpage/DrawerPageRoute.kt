package app.drawerpage

import kotlinx.serialization.Serializable

/** 侧边菜单打开的参数设置页 */
@Serializable
object DrawerPageRoute
