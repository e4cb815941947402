/*
 * Hands out the ConfigSerializer singleton as the Config2 serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderK0 {
    public final KSerializer<Config2> serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
