package app.taskcenter

import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterActivity
import kotlinx.coroutines.flow.first

/**
 * Reads the first value of the application's preferences data store.
 */
internal class ApplicationDataLoader(private val activity: TaskCenterActivity) {
    /**
     * Suspends until the store emits once, then stops collecting and returns that single snapshot.
     */
    suspend operator fun invoke(): Any = activity.getApplicationContext().userPreferencesDataStore.data.first()
}
