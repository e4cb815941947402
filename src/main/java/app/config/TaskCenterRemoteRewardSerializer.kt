/*
 * Converts a TaskCenterRemoteReward to and from a structure of four fields: type, hours, featureId
 * and amount. The descriptor fixes each field's element index (0 to 3), and deserialize and
 * serialize address fields by those same indices. childSerializers lists the element serializers
 * in that same order. Deserialize reads the fields either in sequence or in whatever order the
 * format reports, then insists on type. Serialize always writes type, and writes each optional
 * field only when it is non-null or the format asks for defaults.
 */
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

// Serializer for TaskCenterRemoteReward: "type" is required, the other fields are optional and default to null.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TaskCenterRemoteRewardSerializer : GeneratedSerializer<TaskCenterRemoteReward> {
    /**
     * Built lazily, once, on first access. If the element order here changes, childSerializers and
     * every index in deserialize and serialize must change with it.
     */
    override val descriptor: SerialDescriptor by lazy {
        buildClassSerialDescriptor("com.garmerex.creation.carsicknessprevention.core.data.TaskCenterRemoteReward") {
            element<String>("type")
            element<Int?>("hours", isOptional = true)
            element<String?>("featureId", isOptional = true)
            element<Int?>("amount", isOptional = true)
        }
    }

    /**
     * Index 0 is a non-null String, and indices 1 to 3 are nullable, matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): TaskCenterRemoteReward {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        var type: String? = null
        var hours: Int? = null
        var featureId: String? = null
        var amount: Int? = null

        // When the format promises every element in declaration order, each field is read once
        // without a loop. Otherwise the loop below accepts any order and absent keys.
        if (compositeDecoder.decodeSequentially()) {
            type = compositeDecoder.decodeStringElement(descriptor, 0)
            hours = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), hours)
            featureId = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), featureId)
            amount = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), amount)
        } else {
            var done = false
            while (!done) {
                // For input {"amount":5,"type":"x"}, the indices arrive as 3, 0 and then
                // DECODE_DONE, so hours and featureId stay null. A repeated key overwrites the
                // earlier value, and any index outside 0 to 3 throws.
                index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        type = compositeDecoder.decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        hours = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), hours)
                    }
                    2 -> {
                        featureId = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), featureId)
                    }
                    3 -> {
                        amount = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), amount)
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // The structure is closed before the result is built. If type never arrived,
        // MissingFieldException then reports "type" with the descriptor's serial name.
        compositeDecoder.endStructure(descriptor)
        return TaskCenterRemoteReward(
            type = type ?: throw MissingFieldException("type", descriptor.serialName),
            hours = hours,
            featureId = featureId,
            amount = amount
        )
    }

    override fun serialize(encoder: Encoder, value: TaskCenterRemoteReward) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.type)
        // A null optional field is left out unless the format encodes defaults. For example,
        // hours=null and amount=3 writes only type and amount.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.hours != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.hours)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.featureId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.featureId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.amount != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.amount)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The reward type has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
