package app.task.components

/**
 * No-op callback matching onClick's () -> Unit type; invoking it does nothing.
 */
val DefaultProvider : Function0<Unit> = { Unit }
