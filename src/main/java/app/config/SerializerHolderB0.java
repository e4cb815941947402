/*
 * Returns the ActivitySerializer singleton typed as the Activity2 serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderB0 {
    public final KSerializer<Activity2> serializer() {
        return ActivitySerializer.INSTANCE;
    }
}
