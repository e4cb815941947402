/*
 * Edits the fields of a GrowthTaskSnapshot, which holds a task's stage progress, its timestamps in
 * millis and its lifetime totals. Each getter reads the wrapped instance directly. Each setter
 * calls copyOnWrite before writing, so a message already built from this builder is never altered,
 * and returns the builder so calls chain. setLastDecayBase is the only setter that returns
 * nothing.
 */
package app.ad.state;

import com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Getters and setters come in pairs per field and all act on this.instance, so a value set earlier
 * is what a later getter on the same builder returns.
 */
public final class GrowthTaskSnapshotBuilder extends GeneratedMessageLite.Builder<GrowthTaskSnapshot, GrowthTaskSnapshotBuilder> implements MessageLiteOrBuilder {
   public GrowthTaskSnapshotBuilder(GrowthTaskSnapshot message) {
      super(message);
   }

   /**
    * Writes the same lastDecayBaseMillis field as setLastDecayBaseMillis, but it returns nothing,
    * so it cannot sit inside a chain of setter calls.
    */
   public final void setLastDecayBase(long value) {
      // copyOnWrite must run first so a message that is already built is never changed in place.
      copyOnWrite();
      ((GrowthTaskSnapshot)this.instance).setLastDecayBaseMillis(value);
   }

   public String getTaskId() {
      return ((GrowthTaskSnapshot) this.instance).getTaskId();
   }

   public final GrowthTaskSnapshotBuilder setTaskId(String value) {
      copyOnWrite();
      ((GrowthTaskSnapshot) this.instance).setTaskId(value);
      return this;
   }

   public int getCurrentStage() {
      return ((GrowthTaskSnapshot) this.instance).getCurrentStage();
   }

   /**
    * Stage numbers are stored as given; nothing here checks them against claimedStage or against
    * any curve.
    */
   public final GrowthTaskSnapshotBuilder setCurrentStage(int value) {
      copyOnWrite();
      ((GrowthTaskSnapshot) this.instance).setCurrentStage(value);
      return this;
   }

   public int getClaimedStage() {
      return ((GrowthTaskSnapshot) this.instance).getClaimedStage();
   }

   public final GrowthTaskSnapshotBuilder setClaimedStage(int value) {
      copyOnWrite();
      ((GrowthTaskSnapshot) this.instance).setClaimedStage(value);
      return this;
   }

   public long getLastWatchMillis() {
      return ((GrowthTaskSnapshot) this.instance).getLastWatchMillis();
   }

   /**
    * Times are plain long millis taken from the argument; no clock is read here.
    */
   public final GrowthTaskSnapshotBuilder setLastWatchMillis(long value) {
      copyOnWrite();
      ((GrowthTaskSnapshot) this.instance).setLastWatchMillis(value);
      return this;
   }

   public long getLastClaimMillis() {
      return ((GrowthTaskSnapshot) this.instance).getLastClaimMillis();
   }

   public final GrowthTaskSnapshotBuilder setLastClaimMillis(long value) {
      copyOnWrite();
      ((GrowthTaskSnapshot) this.instance).setLastClaimMillis(value);
      return this;
   }

   public int getMaxRewardHoursOverride() {
      return ((GrowthTaskSnapshot) this.instance).getMaxRewardHoursOverride();
   }

   /**
    * The override is written as given, including zero or negative values; the code that reads the
    * snapshot decides what they mean.
    */
   public final GrowthTaskSnapshotBuilder setMaxRewardHoursOverride(int value) {
      copyOnWrite();
      ((GrowthTaskSnapshot) this.instance).setMaxRewardHoursOverride(value);
      return this;
   }

   public String getRewardCurveConfig() {
      return ((GrowthTaskSnapshot) this.instance).getRewardCurveConfig();
   }

   /**
    * The curve is kept as an opaque string; this builder does not parse or validate it.
    */
   public final GrowthTaskSnapshotBuilder setRewardCurveConfig(String value) {
      copyOnWrite();
      ((GrowthTaskSnapshot) this.instance).setRewardCurveConfig(value);
      return this;
   }

   public long getLastDecayBaseMillis() {
      return ((GrowthTaskSnapshot) this.instance).getLastDecayBaseMillis();
   }

   public final GrowthTaskSnapshotBuilder setLastDecayBaseMillis(long value) {
      copyOnWrite();
      ((GrowthTaskSnapshot) this.instance).setLastDecayBaseMillis(value);
      return this;
   }

   public int getLifetimeWatchCount() {
      return ((GrowthTaskSnapshot) this.instance).getLifetimeWatchCount();
   }

   /**
    * Lifetime totals are set outright, not incremented. To add one, a caller reads
    * getLifetimeWatchCount, adds to it and writes the sum back.
    */
   public final GrowthTaskSnapshotBuilder setLifetimeWatchCount(int value) {
      copyOnWrite();
      ((GrowthTaskSnapshot) this.instance).setLifetimeWatchCount(value);
      return this;
   }

   public int getLifetimeClaimedRewardHours() {
      return ((GrowthTaskSnapshot) this.instance).getLifetimeClaimedRewardHours();
   }

   public final GrowthTaskSnapshotBuilder setLifetimeClaimedRewardHours(int value) {
      copyOnWrite();
      ((GrowthTaskSnapshot) this.instance).setLifetimeClaimedRewardHours(value);
      return this;
   }
}
