/*
 * Function object that, when invoked, builds the ViewModel factory for the given
 * TaskCenterActivity by delegating to TaskCenterViewModel.factory.
 */
package app.taskcenter

import androidx.lifecycle.ViewModelProvider
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterActivity
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel

internal class TaskCenterFactoryLambda(private val activity: TaskCenterActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return TaskCenterViewModel.factory(activity)
    }
}
