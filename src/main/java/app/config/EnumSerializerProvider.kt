/*
 * Builds kotlinx.serialization enum serializers that map PayType and TimeUnitConfig to fixed
 * lowercase wire names, with the integer code choosing the enum. The two companion instances are
 * the ready-made providers. The file-level suppression is needed because
 * createAnnotatedEnumSerializer is internal to the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

class EnumSerializerProvider(
    val value: Int,
) : () -> KSerializer<out Any?> {
    override fun invoke(): KSerializer<out Any?> {
        // Only 0 selects PayType; every other value, not just 1, yields the TimeUnitConfig
        // serializer.
        return when (value) {
            0 -> {
                // Wire names match constants by position, so each name array must follow the
                // enum's declaration order; the null array means no per-constant annotations.
                createAnnotatedEnumSerializer(
                    "com.garmerex.creation.carsicknessprevention.core.data.PayType",
                    PayType.values(),
                    arrayOf<String?>("wechatpay", "alipay"),
                    arrayOfNulls(
                        size = 2,
                    ),
                    null,
                )
            }
            else -> {
                createAnnotatedEnumSerializer(
                    "com.garmerex.creation.carsicknessprevention.core.data.TimeUnit",
                    TimeUnitConfig.values(),
                    arrayOf<String?>("day", "week", "month"),
                    arrayOfNulls(
                        size = 3,
                    ),
                    null,
                )
            }
        }
    }

    companion object {
        val PAY_TYPE = EnumSerializerProvider(value = 0)

        val TIME_UNIT = EnumSerializerProvider(value = 1)
    }
}
