/*
 * Supplies the task manager its config context; set appContext first, since reading an unset
 * lateinit throws.
 */
package contextsource

import android.content.Context
import app.growth.TaskConfigContextProvider

/**
 * 持有应用 Context，供任务管理器读取任务配置
 */
class ContextSource : TaskConfigContextProvider {
    lateinit var appContext: Context

    override fun getConfigContext(): Context = appContext
}
