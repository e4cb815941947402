/*
 * Returns the theme transparency from the current preferences snapshot; it reads once and does not
 * observe later changes.
 */
package app.usage

import android.content.ContextWrapper
import app.config.userPreferencesDataStore
import kotlinx.coroutines.flow.first

class ThemeTransparencyReader(private val wrapper: ContextWrapper) {
    suspend fun read(): Float {
        return wrapper.userPreferencesDataStore.data.first().themeTransparency
    }
}
