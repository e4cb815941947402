/*
 * Serializes AdStateProto for a DataStore as plain protobuf bytes.
 */
package com.garmerex.creation.carsicknessprevention.ad.core.storage

import android.util.Log
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object AdStateSerializer : Serializer<AdStateProto> {

    override suspend fun readFrom(input: InputStream): AdStateProto {
        return try {
            AdStateProto.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            Log.e("AdStateSerializer", "解析 ad_state 失败，返回默认值", e)
            AdStateProto.getDefaultInstance()
        } catch (e: IOException) {
            Log.e("AdStateSerializer", "读取 ad_state 失败，返回默认值", e)
            AdStateProto.getDefaultInstance()
        }
    }

    override val defaultValue: AdStateProto
        get() = AdStateProto.getDefaultInstance()

    override suspend fun writeTo(t: AdStateProto, output: OutputStream) {
        t.writeTo(output)
    }
}
