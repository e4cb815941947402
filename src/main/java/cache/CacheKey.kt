/*
 * Pairs a string key with extras so keys compare and hash by value.
 */
package cache

import support.toReadOnlyMap

class CacheKey(
	val key: String,
	extras: Map<*, *>?,
) {
	val extras = extras.toReadOnlyMap()

	override fun equals(other: Any?): Boolean = this === other ||
			other is CacheKey && key == other.key && extras == other.extras

	/**
	 * Mixes both hashes the same way equals compares them, so equal keys hash alike.
	 */
	override fun hashCode(): Int = key.hashCode() * 31 + extras.hashCode()

	override fun toString(): String = "Key(key=$key, extras=$extras)"
}
