/*
 * Looks up Throwable's public addSuppressed and getSuppressed methods by reflection once, when the
 * object is first used; each is null if no method matches.
 */
package app.reflect

import java.lang.reflect.Method

internal object SuppressedReflection {
    val addSuppressedMethod: Method? = Throwable::class.java
        .methods
        .firstOrNull { method ->
            method.name == "addSuppressed" &&
                method.parameterTypes.size == 1 &&
                method.parameterTypes[0] == Throwable::class.java
        }

    /**
     * Matched by name only, with no parameter check, unlike addSuppressed.
     */
    val getSuppressedMethod: Method? = Throwable::class.java
        .methods
        .firstOrNull { method -> method.name == "getSuppressed" }
}
