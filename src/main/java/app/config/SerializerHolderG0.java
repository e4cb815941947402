/*
 * Supplies the shared TaskCenterRemoteTaskSerializer instance for TaskCenterRemoteTask values.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderG0 {
    public final KSerializer<TaskCenterRemoteTask> serializer() {
        return TaskCenterRemoteTaskSerializer.INSTANCE;
    }
}
