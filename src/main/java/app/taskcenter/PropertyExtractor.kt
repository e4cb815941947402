package app.taskcenter

import app.growth.TaskRewardRecord
import app.growth.TaskState

// Key selectors for task states and reward records.
internal val TASK_STATE_ID: (TaskState) -> String = { it.task.id }
/**
 * Records are keyed by their own id, while task states use their task's id.
 */
internal val TASK_RECORD_ID: (TaskRewardRecord) -> String = { it.id }
