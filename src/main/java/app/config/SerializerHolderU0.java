/*
 * Returns the WechatPayDataWrapperSerializer singleton as the WechatPayDataWrapper serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderU0 {
    public final KSerializer<WechatPayDataWrapper> serializer() {
        return WechatPayDataWrapperSerializer.INSTANCE;
    }
}
