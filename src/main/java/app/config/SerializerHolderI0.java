/*
 * Gets the TimeUnitConfig serializer from its Lazy holder, which creates it on first access.
 */
package app.config;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderI0 {
    public final KSerializer<TimeUnitConfig> serializer() {
        return (KSerializer) ((Lazy) TimeUnitConfig.lazySerializer).getValue();
    }
}
