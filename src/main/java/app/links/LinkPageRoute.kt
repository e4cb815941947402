package app.links

import kotlinx.serialization.Serializable

/** 关于我们（带用户协议、隐私政策链接的页面） */
@Serializable
object LinkPageRoute
