/*
 * Navigation destination key with no arguments, made serializable for type-safe navigation.
 */
package app.page

import kotlinx.serialization.Serializable

@Serializable
object SimplePageRoute
