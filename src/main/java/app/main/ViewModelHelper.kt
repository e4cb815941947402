/*
 * Returns the MainActivityViewModel scoped to the hosting MainActivity, so composables in that
 * activity share one instance. The cast throws if the context is another type.
 */
package app.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garmerex.creation.carsicknessprevention.MainActivity
import com.garmerex.creation.carsicknessprevention.MainActivityViewModel

object ViewModelHelper {
    @Composable
    fun rememberMainActivityViewModel() =
        viewModel<MainActivityViewModel>(LocalContext.current as MainActivity)
}
