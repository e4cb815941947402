package app.ad.state;

import com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GrowthTaskWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public GrowthTaskWrapper(GeneratedMessageLite message) {
      super(message);
   }

   public final void setLastDecayBase(long value) {
      // copyOnWrite must run first so a message that is already built is never changed in place.
      copyOnWrite();
      ((GrowthTaskSnapshot)this.instance).setLastDecayBaseMillis(value);
   }
}
