package app.horizon

/**
 * State of the horizon service, published by CPCoreService.state: Running from onCreate,
 * Stopped from onDestroy. byLimit is true when the usage limit stopped the service.
 */
sealed interface HorizonState

data object Running : HorizonState

data class Stopped(val byLimit: Boolean) : HorizonState
