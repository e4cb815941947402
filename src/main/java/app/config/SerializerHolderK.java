/*
 * Returns the DrawerEntryPolicySerializer singleton for TaskCenterRemoteDrawerEntryPolicy values.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderK {
    public final KSerializer<TaskCenterRemoteDrawerEntryPolicy> serializer() {
        return DrawerEntryPolicySerializer.INSTANCE;
    }
}
