/*
 * Reads and writes the date and the total watched count of a DailyAdProgressSnapshot. Each setter
 * runs copyOnWrite, writes the wrapped instance and returns this so that calls chain.
 */
package app.ad.state;

import com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of DailyAdProgressSnapshot.
 */
public final class DailyAdProgressSnapshotBuilder extends GeneratedMessageLite.Builder<DailyAdProgressSnapshot, DailyAdProgressSnapshotBuilder> implements MessageLiteOrBuilder {
   public DailyAdProgressSnapshotBuilder(DailyAdProgressSnapshot message) {
      super(message);
   }

   public String getDate() {
      return ((DailyAdProgressSnapshot) this.instance).getDate();
   }

   /**
    * The date is kept as whatever string the caller passes; this builder neither parses nor checks
    * it.
    */
   public final DailyAdProgressSnapshotBuilder setDate(String value) {
      copyOnWrite();
      ((DailyAdProgressSnapshot) this.instance).setDate(value);
      return this;
   }

   public int getTotalWatchedCount() {
      return ((DailyAdProgressSnapshot) this.instance).getTotalWatchedCount();
   }

   /**
    * The count is written exactly as given, with no clamping of zero or negative values.
    */
   public final DailyAdProgressSnapshotBuilder setTotalWatchedCount(int value) {
      copyOnWrite();
      ((DailyAdProgressSnapshot) this.instance).setTotalWatchedCount(value);
      return this;
   }
}
