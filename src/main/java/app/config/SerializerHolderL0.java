/*
 * Returns the single TrialVipPolicySerializer instance for TrialVipPolicy values.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderL0 {
    public final KSerializer<TrialVipPolicy> serializer() {
        return TrialVipPolicySerializer.INSTANCE;
    }
}
