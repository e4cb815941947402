/*
 * Builds one TaskRewardRecordSnapshot, a reward entry with ids, a title and category, reward hours
 * and count, a timestamp and an optional feature id. Getters read the wrapped instance. Each
 * setter or clear runs copyOnWrite first, so a message already built stays unchanged, then writes
 * and returns the builder. Only rewardFeatureId has a clear method here.
 */
package app.ad.state;

import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskRewardRecordSnapshot;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of TaskRewardRecordSnapshot, typed as TaskRewardRecordSnapshotOrBuilder.
 */
public final class TaskRewardRecordSnapshotBuilder extends GeneratedMessageLite.Builder<TaskRewardRecordSnapshot, TaskRewardRecordSnapshotBuilder> implements TaskRewardRecordSnapshotOrBuilder {
   public TaskRewardRecordSnapshotBuilder(TaskRewardRecordSnapshot message) {
      super(message);
   }

   public String getRecordId() {
      return ((TaskRewardRecordSnapshot) this.instance).getRecordId();
   }

   /**
    * Nothing here makes record ids unique; a duplicate id is stored like any other.
    */
   public final TaskRewardRecordSnapshotBuilder setRecordId(String value) {
      copyOnWrite();
      ((TaskRewardRecordSnapshot) this.instance).setRecordId(value);
      return this;
   }

   public String getTaskId() {
      return ((TaskRewardRecordSnapshot) this.instance).getTaskId();
   }

   public final TaskRewardRecordSnapshotBuilder setTaskId(String value) {
      copyOnWrite();
      ((TaskRewardRecordSnapshot) this.instance).setTaskId(value);
      return this;
   }

   public String getTaskTitle() {
      return ((TaskRewardRecordSnapshot) this.instance).getTaskTitle();
   }

   /**
    * Title and category are free strings, copied into the record as given.
    */
   public final TaskRewardRecordSnapshotBuilder setTaskTitle(String value) {
      copyOnWrite();
      ((TaskRewardRecordSnapshot) this.instance).setTaskTitle(value);
      return this;
   }

   public String getTaskCategory() {
      return ((TaskRewardRecordSnapshot) this.instance).getTaskCategory();
   }

   public final TaskRewardRecordSnapshotBuilder setTaskCategory(String value) {
      copyOnWrite();
      ((TaskRewardRecordSnapshot) this.instance).setTaskCategory(value);
      return this;
   }

   public long getRewardHours() {
      return ((TaskRewardRecordSnapshot) this.instance).getRewardHours();
   }

   /**
    * Hours are a long while rewardCount is an int, so each is written at its own width.
    */
   public final TaskRewardRecordSnapshotBuilder setRewardHours(long value) {
      copyOnWrite();
      ((TaskRewardRecordSnapshot) this.instance).setRewardHours(value);
      return this;
   }

   public int getRewardCount() {
      return ((TaskRewardRecordSnapshot) this.instance).getRewardCount();
   }

   public final TaskRewardRecordSnapshotBuilder setRewardCount(int value) {
      copyOnWrite();
      ((TaskRewardRecordSnapshot) this.instance).setRewardCount(value);
      return this;
   }

   public long getTimestampMillis() {
      return ((TaskRewardRecordSnapshot) this.instance).getTimestampMillis();
   }

   /**
    * The timestamp is stored as passed; no clock is read here.
    */
   public final TaskRewardRecordSnapshotBuilder setTimestampMillis(long value) {
      copyOnWrite();
      ((TaskRewardRecordSnapshot) this.instance).setTimestampMillis(value);
      return this;
   }

   public String getRewardFeatureId() {
      return ((TaskRewardRecordSnapshot) this.instance).getRewardFeatureId();
   }

   public final TaskRewardRecordSnapshotBuilder setRewardFeatureId(String value) {
      copyOnWrite();
      ((TaskRewardRecordSnapshot) this.instance).setRewardFeatureId(value);
      return this;
   }

   /**
    * Clearing returns rewardFeatureId to its protobuf default, which drops any id set earlier on
    * this builder.
    */
   public final TaskRewardRecordSnapshotBuilder clearRewardFeatureId() {
      copyOnWrite();
      ((TaskRewardRecordSnapshot) this.instance).clearRewardFeatureId();
      return this;
   }
}
