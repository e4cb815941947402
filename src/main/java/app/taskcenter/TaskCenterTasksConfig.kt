package app.taskcenter

import app.growth.Task

/**
 * 任务中心配置数据类
 * @param version 版本号
 * @param tasks 任务列表
 */
data class TaskCenterTasksConfig(
    val version: String,
    val tasks: ArrayList<Task>,
)
