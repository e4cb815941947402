/*
 * Page-view tracking for navigation. A single shared listener ends the previous page and starts
 * the new one on each destination change.
 */
package app.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.umeng.analytics.MobclickAgent

/** 页面统计：每次导航结束上一页、开始新一页（页面名为目的地的路由） */
class NavigationTrackingListener private constructor() : NavController.OnDestinationChangedListener {
    private var currentPage: String? = null

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // currentPage is null only before the first change, so nothing is ended then.
        currentPage?.let { MobclickAgent.onPageEnd(it) }
        // A destination without a route is reported by its numeric id.
        val page = destination.route ?: destination.id.toString()
        MobclickAgent.onPageStart(page)
        currentPage = page
    }

    companion object {
        @JvmField
        val instance = NavigationTrackingListener()
    }
}
