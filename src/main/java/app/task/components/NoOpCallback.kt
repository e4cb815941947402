/*
 * Provides one shared zero-argument callback that does nothing when invoked and returns Unit.
 */
package app.task.components

val NoOpCallback : Function0<Unit> = { Unit }
