// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package login.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the LoginRoute serializer on demand.
 */
object LoginRouteSerializerProvider : () -> KSerializer<LoginRoute> {
    override fun invoke(): KSerializer<LoginRoute> {
        // ObjectSerializer writes an empty structure; decoding expects no elements and returns
        // this same LoginRoute instance.
        return ObjectSerializer(
            serialName = "com.garmerex.creation.carsicknessprevention.feature.login.navigation.LoginRoute",
            objectInstance = LoginRoute,
            classAnnotations = emptyArray()
        )
    }
}
