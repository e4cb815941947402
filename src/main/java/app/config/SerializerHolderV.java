/*
 * Hands out the single PayDataSerializer instance for PayData values.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderV {
    public final KSerializer<PayData> serializer() {
        return PayDataSerializer.INSTANCE;
    }
}
