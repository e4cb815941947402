/*
 * Sets the feature id, count and date of a TaskRewardCountSnapshot; each setter copies on write
 * first and returns the builder. No getters are declared here, and the OrBuilder interface the
 * class implements adds none.
 */
package app.ad.state;

import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskRewardCountSnapshot;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of TaskRewardCountSnapshot, typed as TaskRewardCountSnapshotOrBuilder.
 */
public final class TaskRewardCountSnapshotBuilder extends GeneratedMessageLite.Builder<TaskRewardCountSnapshot, TaskRewardCountSnapshotBuilder> implements TaskRewardCountSnapshotOrBuilder {
   public TaskRewardCountSnapshotBuilder(TaskRewardCountSnapshot message) {
      super(message);
   }

   public final TaskRewardCountSnapshotBuilder setFeatureId(String value) {
      copyOnWrite();
      ((TaskRewardCountSnapshot) this.instance).setFeatureId(value);
      return this;
   }

   /**
    * The count replaces the stored value; it is not added to it.
    */
   public final TaskRewardCountSnapshotBuilder setCount(int value) {
      copyOnWrite();
      ((TaskRewardCountSnapshot) this.instance).setCount(value);
      return this;
   }

   public final TaskRewardCountSnapshotBuilder setDate(String value) {
      copyOnWrite();
      ((TaskRewardCountSnapshot) this.instance).setDate(value);
      return this;
   }
}
