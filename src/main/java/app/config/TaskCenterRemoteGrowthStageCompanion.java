package app.config;

import kotlinx.serialization.KSerializer;

public final class TaskCenterRemoteGrowthStageCompanion {
    /**
     * Returns the shared growth stage serializer singleton, reused across calls.
     */
    public final KSerializer<TaskCenterRemoteGrowthStage> serializer() {
        return TaskCenterRemoteGrowthStageSerializer.INSTANCE;
    }
}
