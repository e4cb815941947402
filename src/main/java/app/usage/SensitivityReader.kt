/*
 * Returns the sensitivity from the current preferences snapshot; it reads once and does not
 * observe later changes.
 */
package app.usage

import android.content.ContextWrapper
import app.config.userPreferencesDataStore
import kotlinx.coroutines.flow.first

/**
 * 读取灵敏度
 */
class SensitivityReader(private val wrapper: ContextWrapper) {
    suspend fun read(): Float {
        return wrapper.userPreferencesDataStore.data.first().sensitivity
    }
}
