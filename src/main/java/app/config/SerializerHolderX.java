/*
 * Supplies the shared TaskCenterRemoteGrowthTaskSerializer instance for TaskCenterRemoteGrowthTask
 * values.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderX {
    public final KSerializer<TaskCenterRemoteGrowthTask> serializer() {
        return TaskCenterRemoteGrowthTaskSerializer.INSTANCE;
    }
}
