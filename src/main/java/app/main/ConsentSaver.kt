package app.main

import app.config.getUserPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.MainActivity
import kotlinx.coroutines.CoroutineScope

class ConsentSaver(private val activity: MainActivity, private val event: StateEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The stored preferences become event, whatever they held before.
        activity.getUserPreferencesDataStore()
            .updateData { event }
    }
}
