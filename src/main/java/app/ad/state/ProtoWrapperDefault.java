package app.ad.state;

import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto;
import com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot;
import com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot;
import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskProgressSnapshot;
import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskRewardCountSnapshot;
import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskRewardRecordSnapshot;
import com.garmerex.creation.carsicknessprevention.ad.core.storage.VipTrialSnapshot;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of AdStateProto.
 */
public final class ProtoWrapperDefault extends GeneratedMessageLite.Builder<AdStateProto, ProtoWrapperDefault> implements MessageLiteOrBuilder {
   public ProtoWrapperDefault(AdStateProto message) {
      super(message);
   }

   public int getSchemaVersion() {
      return ((AdStateProto) this.instance).getSchemaVersion();
   }

   public final ProtoWrapperDefault setSchemaVersion(int value) {
      copyOnWrite();
      ((AdStateProto) this.instance).setSchemaVersion(value);
      return this;
   }

   public final ProtoWrapperDefault setDailyAdProgress(DailyAdProgressSnapshot value) {
      copyOnWrite();
      ((AdStateProto) this.instance).setDailyAdProgress(value);
      return this;
   }

   public final ProtoWrapperDefault setGrowthTask(GrowthTaskSnapshot value) {
      copyOnWrite();
      ((AdStateProto) this.instance).setGrowthTask(value);
      return this;
   }

   public final ProtoWrapperDefault setVipTrial(VipTrialSnapshot value) {
      copyOnWrite();
      ((AdStateProto) this.instance).setVipTrial(value);
      return this;
   }

   public final ProtoWrapperDefault clearVipTrial() {
      copyOnWrite();
      ((AdStateProto) this.instance).clearVipTrial();
      return this;
   }

   public final ProtoWrapperDefault clearTasks() {
      copyOnWrite();
      ((AdStateProto) this.instance).clearTasks();
      return this;
   }

   public final ProtoWrapperDefault addAllTasks(Iterable<? extends TaskProgressSnapshot> value) {
      copyOnWrite();
      ((AdStateProto) this.instance).addAllTasks(value);
      return this;
   }

   public final ProtoWrapperDefault clearRewardHistory() {
      copyOnWrite();
      ((AdStateProto) this.instance).clearRewardHistory();
      return this;
   }

   public final ProtoWrapperDefault addAllRewardHistory(Iterable<? extends TaskRewardRecordSnapshot> value) {
      copyOnWrite();
      ((AdStateProto) this.instance).addAllRewardHistory(value);
      return this;
   }

   public final ProtoWrapperDefault clearTaskRewardCounts() {
      copyOnWrite();
      ((AdStateProto) this.instance).clearTaskRewardCounts();
      return this;
   }

   public final ProtoWrapperDefault addAllTaskRewardCounts(Iterable<? extends TaskRewardCountSnapshot> value) {
      copyOnWrite();
      ((AdStateProto) this.instance).addAllTaskRewardCounts(value);
      return this;
   }
}
