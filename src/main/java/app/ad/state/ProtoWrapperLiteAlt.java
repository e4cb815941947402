package app.ad.state;

import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskRewardCountSnapshot;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of TaskRewardCountSnapshot, typed as ProtoWrapperTypeAlt.
 */
public final class ProtoWrapperLiteAlt extends GeneratedMessageLite.Builder<TaskRewardCountSnapshot, ProtoWrapperLiteAlt> implements ProtoWrapperTypeAlt {
   public ProtoWrapperLiteAlt(TaskRewardCountSnapshot message) {
      super(message);
   }

   public final ProtoWrapperLiteAlt setFeatureId(String value) {
      copyOnWrite();
      ((TaskRewardCountSnapshot) this.instance).setFeatureId(value);
      return this;
   }

   public final ProtoWrapperLiteAlt setCount(int value) {
      copyOnWrite();
      ((TaskRewardCountSnapshot) this.instance).setCount(value);
      return this;
   }

   public final ProtoWrapperLiteAlt setDate(String value) {
      copyOnWrite();
      ((TaskRewardCountSnapshot) this.instance).setDate(value);
      return this;
   }
}
