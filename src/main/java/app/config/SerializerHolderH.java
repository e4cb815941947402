/*
 * Returns the BannerSerializer singleton as the serializer for Banner values.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderH {
    public final KSerializer<Banner> serializer() {
        return BannerSerializer.INSTANCE;
    }
}
