/*
 * Holds optional lower and upper bounds for group, config version and drawer-entry app version;
 * any bound may be null.
 */
package app.taskcenter

data class TaskCenterVisibilityPolicy(
    val minGroup: Int?,
    val maxGroup: Int?,
    val minConfigVersion: Int?,
    val maxConfigVersion: Int?,
    val minDrawerEntryAppVersion: Int?,
    val maxDrawerEntryAppVersion: Int?
)
