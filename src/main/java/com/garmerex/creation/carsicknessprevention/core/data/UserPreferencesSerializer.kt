/*
 * Supplies DataStore with the codec for the UserPreferences protobuf message: the message's
 * default instance stands in when nothing is stored yet, and reads and writes use the message's
 * own protobuf parse and write methods.
 */
package com.garmerex.creation.carsicknessprevention.core.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.garmerex.creation.carsicknessprevention.UserPreferences
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object UserPreferencesSerializer : Serializer<UserPreferences> {
    override val defaultValue: UserPreferences = UserPreferences.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserPreferences =
        try {
            UserPreferences.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException lets DataStore apply its corruption handling
            // instead of passing on a raw protobuf parse error.
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(
        t: UserPreferences,
        output: OutputStream,
    ) = t.writeTo(output)
}
