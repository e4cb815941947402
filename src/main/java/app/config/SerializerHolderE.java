/*
 * Hands out the single PayRecordSerializer instance for PayRecord values.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderE {
    public final KSerializer<PayRecord> serializer() {
        return PayRecordSerializer.INSTANCE;
    }
}
