package app.ad.state;

import com.garmerex.creation.carsicknessprevention.ad.core.storage.VipTrialSnapshot;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of VipTrialSnapshot.
 */
public final class VipTrialSnapshotBuilder extends GeneratedMessageLite.Builder<VipTrialSnapshot, VipTrialSnapshotBuilder> implements MessageLiteOrBuilder {
   public VipTrialSnapshotBuilder(VipTrialSnapshot message) {
      super(message);
   }

   public final VipTrialSnapshotBuilder setExpireTimeMillis(long value) {
      copyOnWrite();
      ((VipTrialSnapshot) this.instance).setExpireTimeMillis(value);
      return this;
   }

   public final VipTrialSnapshotBuilder setLastCheckTimeMillis(long value) {
      copyOnWrite();
      ((VipTrialSnapshot) this.instance).setLastCheckTimeMillis(value);
      return this;
   }
}
