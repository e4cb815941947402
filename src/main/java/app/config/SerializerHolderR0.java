/*
 * Supplies the WechatLoginDataSerializer singleton for WechatLoginData values.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderR0 {
    public final KSerializer<WechatLoginData> serializer() {
        return WechatLoginDataSerializer.INSTANCE;
    }
}
