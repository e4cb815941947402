/*
 * Converts values of unknown static type to and from JSON elements, and works only with the Json
 * format. Strings, numbers and booleans become primitives, while objects and arrays stay as
 * JsonElement in both directions, so they round-trip unchanged.
 */
package app.usage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

/**
 * 一个支持序列化和反序列化 Any 类型变量的序列化器
 * 使用contextual (Any::class, AnySerializer) 在 SerializersModule 中注册
 */
internal object AnySerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Any")

    override fun deserialize(decoder: Decoder): Any {
        val jsonDecoder = decoder as? JsonDecoder
            ?: error("This class can be loaded only by Json")

        // Primitive checks run in this order: quoted text stays a String, unquoted true or false
        // becomes Boolean, whole numbers such as 42 become Long, and 3.5 fails the Long parse and
        // becomes Double.
        return when (val element = jsonDecoder.decodeJsonElement()) {
            is JsonPrimitive -> when {
                element.isString -> element.content
                element.booleanOrNull != null -> element.boolean
                element.longOrNull != null -> element.long
                element.doubleOrNull != null -> element.double
                else -> {
                    throw IllegalArgumentException("Unsupported primitive type: $element")
                }
            }

            is JsonObject, is JsonArray -> element
            else -> throw IllegalArgumentException("Unsupported type: $element")
        }
    }

    /**
     * Any Number subtype, Int or Float alike, is written as a JSON number, while other types such
     * as lists or maps throw instead of being encoded.
     */
    override fun serialize(encoder: Encoder, value: Any) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: error("This class can be saved only by Json")

        jsonEncoder.encodeJsonElement(
            when (value) {
                is String -> JsonPrimitive(value)
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                is JsonElement -> value
                else -> throw IllegalArgumentException("Unsupported type: ${value::class}")
            },
        )
    }
}
