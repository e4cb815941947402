/*
 * Shows a theme dropdown whose starting choice is read from the default shared preferences.
 * Drawing the menu and handling a pick are delegated to ThemeSpinnerContent.
 */
package app.themes

import android.preference.PreferenceManager
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.drawer.ThemeSpinnerContent
import app.horizon.ThemeRegistry

/**
 * The home screen's theme picker: a dropdown of ThemeRegistry's themes that starts on the saved
 * "theme" preference (the one CPCoreService reads), or on the first theme when none is saved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemePreviewHost() {
    val context = LocalContext.current
    val expanded = remember { mutableStateOf(false) }
    // remember without keys reads the preference only on first composition, so a value stored
    // later is not picked up while this composable stays in composition.
    val selectedTheme = remember {
        val saved = PreferenceManager.getDefaultSharedPreferences(context).getString("theme", null)
        mutableStateOf(ThemeRegistry.findTheme(saved ?: ThemeRegistry.themes[0].id))
    }
    // Keyed on context, so the spinner is rebuilt only for a new context. It shares the expanded
    // and selectedTheme states with the box.
    val spinner = remember(context) { ThemeSpinnerContent(context, expanded, selectedTheme, ThemeRegistry.themes) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it }
    ) {
        with(spinner) { invoke() }
    }
}
