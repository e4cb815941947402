/*
 * Returns the shared TaskCenterRemoteGrowthCurveSerializer instance for
 * TaskCenterRemoteGrowthCurve values.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderQ {
    public final KSerializer<TaskCenterRemoteGrowthCurve> serializer() {
        return TaskCenterRemoteGrowthCurveSerializer.INSTANCE;
    }
}
