/*
 * Supplies, as a no-argument lambda, a kotlinx.serialization ObjectSerializer for the
 * SoftwarePrinciplesRoute object under a fixed serial name with no annotations; the file-level
 * suppression permits using that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import app.principles.SoftwarePrinciplesRoute
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.internal.ObjectSerializer

object SoftwarePrinciplesSerializer : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return ObjectSerializer(
            "com.garmerex.creation.carsicknessprevention.feature.principles.navigation.SoftwarePrinciplesRoute",
            (SoftwarePrinciplesRoute),
            emptyArray<Annotation>()
        )
    }
}
