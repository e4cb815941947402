/*
 * Pairs a Resolver image with extras, comparing and hashing both fields by value.
 */
package cache

import image.Resolver
import support.toReadOnlyMap

class CacheValue(
	val image: Resolver,
	extras: Map<*, *>?,
) {
	/**
	 * Converted once at construction; equals, hashCode and toString all use this converted map.
	 */
	val extras = extras.toReadOnlyMap()

	override fun equals(other: Any?): Boolean = this === other ||
			other is CacheValue && image == other.image && extras == other.extras

	override fun hashCode(): Int = image.hashCode() * 31 + extras.hashCode()

	override fun toString(): String = "Value(image=$image, extras=$extras)"
}
