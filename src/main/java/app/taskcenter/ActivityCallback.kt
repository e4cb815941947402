package app.taskcenter

import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterActivity

/**
 * Activity callbacks: kind 0 finishes the activity, kind 1 returns the
 * view model store, any other kind the default creation extras.
 */
internal class ActivityCallback(
    private val kind: Int,
    private val activity: TaskCenterActivity
) : Function0<Any> {
    /**
     * Kind 0 yields Unit from finish(). Callers must know which kind they built before casting the
     * result.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.finish()
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
