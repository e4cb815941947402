package app.ad.state;

import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskProgressSnapshot;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of TaskProgressSnapshot, typed as ProtoWrapperType.
 */
public final class ProtoWrapperLite extends GeneratedMessageLite.Builder<TaskProgressSnapshot, ProtoWrapperLite> implements ProtoWrapperType {
   public ProtoWrapperLite(TaskProgressSnapshot message) {
      super(message);
   }

   public String getTaskId() {
      return ((TaskProgressSnapshot) this.instance).getTaskId();
   }

   public final ProtoWrapperLite setTaskId(String value) {
      copyOnWrite();
      ((TaskProgressSnapshot) this.instance).setTaskId(value);
      return this;
   }

   public int getCurrentProgress() {
      return ((TaskProgressSnapshot) this.instance).getCurrentProgress();
   }

   public final ProtoWrapperLite setCurrentProgress(int value) {
      copyOnWrite();
      ((TaskProgressSnapshot) this.instance).setCurrentProgress(value);
      return this;
   }

   public boolean getClaimed() {
      return ((TaskProgressSnapshot) this.instance).getClaimed();
   }

   public final ProtoWrapperLite setClaimed(boolean value) {
      copyOnWrite();
      ((TaskProgressSnapshot) this.instance).setClaimed(value);
      return this;
   }

   public long getLastUpdateMillis() {
      return ((TaskProgressSnapshot) this.instance).getLastUpdateMillis();
   }

   public final ProtoWrapperLite setLastUpdateMillis(long value) {
      copyOnWrite();
      ((TaskProgressSnapshot) this.instance).setLastUpdateMillis(value);
      return this;
   }

   public long getClaimTimeMillis() {
      return ((TaskProgressSnapshot) this.instance).getClaimTimeMillis();
   }

   public final ProtoWrapperLite setClaimTimeMillis(long value) {
      copyOnWrite();
      ((TaskProgressSnapshot) this.instance).setClaimTimeMillis(value);
      return this;
   }
}
