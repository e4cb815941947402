/*
 * Models the horizon service's run state as two cases: Running as a single object, and Stopped
 * carrying whether the limit caused the stop.
 */
package app.horizon

/**
 * State of the horizon service, published by CPCoreService.state: Running from onCreate,
 * Stopped from onDestroy. byLimit is true when the usage limit stopped the service.
 * Each stop is a new Stopped that equals only itself, so a collector that missed the Running
 * between two stops still sees the second one.
 */
sealed interface HorizonState

data object Running : HorizonState

class Stopped(val byLimit: Boolean) : HorizonState
