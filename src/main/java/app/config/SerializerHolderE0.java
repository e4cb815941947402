/*
 * Returns the AlipayPayDataWrapperSerializer singleton as the serializer for AlipayPayDataWrapper.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderE0 {
    public final KSerializer<AlipayPayDataWrapper> serializer() {
        return AlipayPayDataWrapperSerializer.INSTANCE;
    }
}
