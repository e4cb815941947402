/*
 * Defines a two-valued answer type. Being sealed keeps a when over it exhaustive.
 */
package app.vip

/** What the trial-VIP store answers: the ad-earned trial VIP is active or not. */
sealed interface VipAccessState

data object VipAccessGranted : VipAccessState

data object VipAccessDenied : VipAccessState
