/*
 * Single-method interface through which task code obtains the Context it needs.
 */
package app.growth

import android.content.Context

/**
 * 提供读取任务配置（SharedPreferences）所用的 Context
 */
interface TaskConfigContextProvider {
    fun getConfigContext(): Context
}
