/*
 * Returns the activity's view-model store for kind 0 and its default creation extras for any other
 * kind, read on each call.
 */
package app.main

import com.garmerex.creation.carsicknessprevention.MainActivity

class ViewModelStoreProvider(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
