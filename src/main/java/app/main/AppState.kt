package app.main

import android.content.Context
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/** 应用根界面的状态：导航控制器、界面协程作用域与所在的 Activity */
class AppState(
    val navController: NavHostController,
    val coroutineScope: CoroutineScope,
    val context: Context
)
