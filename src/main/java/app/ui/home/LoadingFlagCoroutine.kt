/*
 * Signs the user out through the view model, with a Boolean state held true for the duration of
 * the call.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import com.garmerex.creation.carsicknessprevention.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope

class LoadingFlagCoroutine(
    private val viewModel: MainActivityViewModel,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun CoroutineScope.invoke() {
        loadingState.value = true
        viewModel.signOut()
        // If signOut throws or the coroutine is cancelled, this line does not run and the flag
        // stays true.
        loadingState.value = false
    }
}
