/*
 * Supplies the shared TaskCenterRemoteRewardSerializer instance for TaskCenterRemoteReward values.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderD0 {
    public final KSerializer<TaskCenterRemoteReward> serializer() {
        return TaskCenterRemoteRewardSerializer.INSTANCE;
    }
}
