/*
 * Sets the trial expiry time and the last-check time on a VipTrialSnapshot. Each setter calls
 * copyOnWrite before it changes instance, so a message already returned by build() stays
 * unaltered, and then returns this so calls can chain.
 */
package app.ad.state;

import com.garmerex.creation.carsicknessprevention.ad.core.storage.VipTrialSnapshot;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of VipTrialSnapshot.
 */
public final class ProtoWrapperBase extends GeneratedMessageLite.Builder<VipTrialSnapshot, ProtoWrapperBase> implements MessageLiteOrBuilder {
   public ProtoWrapperBase(VipTrialSnapshot message) {
      super(message);
   }

   public final ProtoWrapperBase setExpireTimeMillis(long value) {
      copyOnWrite();
      ((VipTrialSnapshot) this.instance).setExpireTimeMillis(value);
      return this;
   }

   public final ProtoWrapperBase setLastCheckTimeMillis(long value) {
      copyOnWrite();
      ((VipTrialSnapshot) this.instance).setLastCheckTimeMillis(value);
      return this;
   }
}
