/*
 * Serves as a configuration block for the Json builder, chosen by type: 0 gives pretty output with
 * a two-space indent, and any other value gives compact output with the contextual Any serializer
 * registered. Both settings ignore unknown keys when decoding.
 */
package app.usage

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

internal class JsonConfigurer(private val type: Int) : (JsonBuilder) -> Unit {
    companion object {
        val PRETTY = JsonConfigurer(0)
        val DEFAULT = JsonConfigurer(1)
    }

    override fun invoke(builder: JsonBuilder) {
        when (type) {
            0 -> {
                builder.prettyPrint = true
                builder.prettyPrintIndent = "  "
                builder.ignoreUnknownKeys = true
            }
            else -> {
                builder.ignoreUnknownKeys = true
                // Define a custom serialization and deserialization module
                builder.serializersModule = SerializersModule {
                    contextual(Any::class, AnySerializer)
                }
            }
        }
    }
}
