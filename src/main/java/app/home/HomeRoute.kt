package app.home

import kotlinx.serialization.Serializable

/** 首页（导航图的起点） */
@Serializable
object HomeRoute
