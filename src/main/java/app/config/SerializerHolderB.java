/*
 * Hands out the single ProductSerializer instance for Product values.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderB {
    public final KSerializer<Product> serializer() {
        return ProductSerializer.INSTANCE;
    }
}
