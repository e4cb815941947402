/*
 * Returns the shared TaskCenterRemoteOptionsSerializer instance as the TaskCenterRemoteOptions
 * serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderA0 {
    public final KSerializer<TaskCenterRemoteOptions> serializer() {
        return TaskCenterRemoteOptionsSerializer.INSTANCE;
    }
}
