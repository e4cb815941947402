/*
 * Writes task-center debug lines to Logcat under the TaskManager tag.
 */
package app.debug

import android.util.Log

/**
 * 任务中心的调试日志
 */
object DebugLogger {
    fun log(message: String) {
        Log.d("TaskManager", message)
    }
}
