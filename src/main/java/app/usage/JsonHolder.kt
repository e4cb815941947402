/*
 * Shared Json instance with the default configuration, including the contextual Any serializer.
 */
package app.usage

import kotlinx.serialization.json.Json

internal object JsonHolder {
    val JSON: Json = Json {
        JsonConfigurer.DEFAULT(this)
    }
}
