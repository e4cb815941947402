/*
 * Serializes WechatLoginData as a structure with one required string element, authorization. The
 * same descriptor drives both directions. deserialize accepts sequential or index-driven decoding,
 * and serialize writes the element between beginStructure and endStructure. The file-level
 * suppression allows the library's internal serializer classes to be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

/**
 * 微信登录数据序列化器
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object WechatLoginDataSerializer : kotlinx.serialization.internal.GeneratedSerializer<WechatLoginData> {
    /**
     * An element count of 1, with authorization marked non-optional, means decoders expect the
     * field to be present.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
        "com.garmerex.creation.carsicknessprevention.core.data.WechatLoginData", this, 1
    ).apply {
        addElement("authorization", false)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(kotlinx.serialization.internal.StringSerializer)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): WechatLoginData {
        val dec = decoder.beginStructure(descriptor)
        var authorization: String? = null
        
        // Sequential formats deliver elements in declaration order, so index 0 is read without the
        // lookup loop.
        if (dec.decodeSequentially()) {
            authorization = dec.decodeStringElement(descriptor, 0)
        } else {
            while (true) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        authorization = dec.decodeStringElement(descriptor, 0)
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        
        dec.endStructure(descriptor)
        // If the input lacked authorization, the !! throws after endStructure.
        return WechatLoginData(authorization = authorization!!)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: WechatLoginData) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.authorization)
        enc.endStructure(descriptor)
    }
}
