/*
 * Supplies the activity's default view-model factory, reading it afresh each time the function is
 * invoked.
 */
package app.main

import androidx.lifecycle.ViewModelProvider
import com.garmerex.creation.carsicknessprevention.MainActivity

class ViewModelFactoryProvider(private val activity: MainActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
