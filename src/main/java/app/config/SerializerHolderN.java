/*
 * Supplies the TaskCenterRemoteGroupFilterSerializer singleton for TaskCenterRemoteGroupFilter
 * values.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderN {
    public final KSerializer<TaskCenterRemoteGroupFilter> serializer() {
        return TaskCenterRemoteGroupFilterSerializer.INSTANCE;
    }
}
