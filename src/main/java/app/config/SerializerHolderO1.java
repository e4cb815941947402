/*
 * Hands out the GiftSerializer singleton as the Gift2 serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderO1 {
    public final KSerializer<Gift2> serializer() {
        return GiftSerializer.INSTANCE;
    }
}
