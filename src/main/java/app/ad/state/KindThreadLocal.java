package app.ad.state;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class KindThreadLocal extends ThreadLocal {
   public final int kind;
   public final Supplier supplier;

   public KindThreadLocal(Supplier supplier, int kind) {
      this.kind = kind;
      this.supplier = supplier;
   }

   @Override
   public final Object initialValue() {
      // For kind 0 the supplier must be a KindSupplier, or the cast throws on first access in each
      // thread.
      switch (this.kind) {
         case 0:
            return ((KindSupplier)this.supplier).get();
         default:
            return Utf8Old.a();
      }
   }
}
