/*
 * Shares one TaskManager across threads; it stays null until something assigns it.
 */
package growthtask

import app.growth.TaskManager

/**
 * 进程内唯一的任务管理器，由任务中心 ViewModel 工厂创建
 */
object TaskCenterRepositoryHolder {
    @Volatile
    var instance: TaskManager? = null
}
