/*
 * Mutates an AdStateProto through the protobuf-lite builder. Every setter, clear and add calls
 * copyOnWrite, forwards to the matching method on the wrapped instance and returns this, so calls
 * can be chained. Getters read the instance without copying it. The repeated fields (tasks, reward
 * history, task reward counts) have only clear and addAll here. To replace a list, call its clear
 * before addAll; addAll on its own appends to whatever the list already holds.
 */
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
public final class AdStateProtoBuilder extends GeneratedMessageLite.Builder<AdStateProto, AdStateProtoBuilder> implements MessageLiteOrBuilder {
   public AdStateProtoBuilder(AdStateProto message) {
      super(message);
   }

   public int getSchemaVersion() {
      return ((AdStateProto) this.instance).getSchemaVersion();
   }

   public final AdStateProtoBuilder setSchemaVersion(int value) {
      // Copying before the write keeps a message that was already built from this builder
      // unchanged when the builder is reused afterwards.
      copyOnWrite();
      ((AdStateProto) this.instance).setSchemaVersion(value);
      return this;
   }

   /**
    * Replaces the whole daily-progress sub-message; this builder has no per-field setter for it.
    */
   public final AdStateProtoBuilder setDailyAdProgress(DailyAdProgressSnapshot value) {
      copyOnWrite();
      ((AdStateProto) this.instance).setDailyAdProgress(value);
      return this;
   }

   public final AdStateProtoBuilder setGrowthTask(GrowthTaskSnapshot value) {
      copyOnWrite();
      ((AdStateProto) this.instance).setGrowthTask(value);
      return this;
   }

   public final AdStateProtoBuilder setVipTrial(VipTrialSnapshot value) {
      copyOnWrite();
      ((AdStateProto) this.instance).setVipTrial(value);
      return this;
   }

   /**
    * Clearing leaves the VIP trial message field unset rather than holding an empty snapshot, so a
    * reader that checks for its presence sees none.
    */
   public final AdStateProtoBuilder clearVipTrial() {
      copyOnWrite();
      ((AdStateProto) this.instance).clearVipTrial();
      return this;
   }

   public final AdStateProtoBuilder clearTasks() {
      copyOnWrite();
      ((AdStateProto) this.instance).clearTasks();
      return this;
   }

   public final AdStateProtoBuilder addAllTasks(Iterable<? extends TaskProgressSnapshot> value) {
      copyOnWrite();
      ((AdStateProto) this.instance).addAllTasks(value);
      return this;
   }

   public final AdStateProtoBuilder clearRewardHistory() {
      copyOnWrite();
      ((AdStateProto) this.instance).clearRewardHistory();
      return this;
   }

   public final AdStateProtoBuilder addAllRewardHistory(Iterable<? extends TaskRewardRecordSnapshot> value) {
      copyOnWrite();
      ((AdStateProto) this.instance).addAllRewardHistory(value);
      return this;
   }

   public final AdStateProtoBuilder clearTaskRewardCounts() {
      copyOnWrite();
      ((AdStateProto) this.instance).clearTaskRewardCounts();
      return this;
   }

   public final AdStateProtoBuilder addAllTaskRewardCounts(Iterable<? extends TaskRewardCountSnapshot> value) {
      copyOnWrite();
      ((AdStateProto) this.instance).addAllTaskRewardCounts(value);
      return this;
   }
}
