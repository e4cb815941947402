/*
 * Inserts or replaces one task progress entry, matched by taskId, in the stored task list inside a
 * single updateData transaction, and returns the new proto.
 */
package app.ad.state

import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskProgressSnapshot

class UpsertTaskSuspend(
    private val store: AdStateStore,
    private val task: TaskProgressSnapshot
) : suspend () -> AdStateProto {

    override suspend fun invoke(): AdStateProto {
        return store.dataStore.updateData { current ->
            val updated = current.tasksList.toMutableList()
            val index = updated.indexOfFirst { it.taskId == task.taskId }
            // An existing entry keeps its position, and a new taskId is appended. If a taskId
            // appears twice, only the first match is replaced.
            if (index >= 0) {
                updated[index] = task
            } else {
                updated.add(task)
            }
            current.toBuilder()
                .apply {
                    AdStateStore.migrateSchema(store, this)
                    // The list is cleared before re-adding because the updated copy already holds
                    // every entry.
                    clearTasks()
                    addAllTasks(updated)
                }
                .build()
        }
    }
}
