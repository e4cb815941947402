/*
 * Edits a TaskProgressSnapshot: a task's id, its progress count, whether it was claimed, and two
 * timestamps in millis. Getters read the wrapped instance; setters call copyOnWrite, write the
 * field and return the builder. The class implements TaskProgressSnapshotOrBuilder, which adds no
 * members, so code typed to that interface sees only the protobuf-lite base methods.
 */
package app.ad.state;

import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskProgressSnapshot;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of TaskProgressSnapshot, typed as TaskProgressSnapshotOrBuilder.
 */
public final class TaskProgressSnapshotBuilder extends GeneratedMessageLite.Builder<TaskProgressSnapshot, TaskProgressSnapshotBuilder> implements TaskProgressSnapshotOrBuilder {
   public TaskProgressSnapshotBuilder(TaskProgressSnapshot message) {
      super(message);
   }

   public String getTaskId() {
      return ((TaskProgressSnapshot) this.instance).getTaskId();
   }

   public final TaskProgressSnapshotBuilder setTaskId(String value) {
      copyOnWrite();
      ((TaskProgressSnapshot) this.instance).setTaskId(value);
      return this;
   }

   public int getCurrentProgress() {
      return ((TaskProgressSnapshot) this.instance).getCurrentProgress();
   }

   /**
    * Progress is written as given, with no cap at any task goal.
    */
   public final TaskProgressSnapshotBuilder setCurrentProgress(int value) {
      copyOnWrite();
      ((TaskProgressSnapshot) this.instance).setCurrentProgress(value);
      return this;
   }

   public boolean getClaimed() {
      return ((TaskProgressSnapshot) this.instance).getClaimed();
   }

   /**
    * Setting claimed does not touch claimTimeMillis, so the two stay in step only if a caller sets
    * both.
    */
   public final TaskProgressSnapshotBuilder setClaimed(boolean value) {
      copyOnWrite();
      ((TaskProgressSnapshot) this.instance).setClaimed(value);
      return this;
   }

   public long getLastUpdateMillis() {
      return ((TaskProgressSnapshot) this.instance).getLastUpdateMillis();
   }

   /**
    * No other setter updates lastUpdateMillis; it changes only when it is set here.
    */
   public final TaskProgressSnapshotBuilder setLastUpdateMillis(long value) {
      copyOnWrite();
      ((TaskProgressSnapshot) this.instance).setLastUpdateMillis(value);
      return this;
   }

   public long getClaimTimeMillis() {
      return ((TaskProgressSnapshot) this.instance).getClaimTimeMillis();
   }

   public final TaskProgressSnapshotBuilder setClaimTimeMillis(long value) {
      copyOnWrite();
      ((TaskProgressSnapshot) this.instance).setClaimTimeMillis(value);
      return this;
   }
}
