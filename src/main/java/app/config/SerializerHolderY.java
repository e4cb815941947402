/*
 * Gets the PayType serializer from its Lazy holder, which creates it on first access.
 */
package app.config;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderY {
    public final KSerializer<PayType> serializer() {
        return (KSerializer) ((Lazy) PayType.lazySerializer).getValue();
    }
}
