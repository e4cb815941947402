package app.ad.state;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.bytedance.sdk.gromore.s.s_2;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.Supplier;

/**
 * Picks its result by kind: 0 is a yyyyMMdd date formatter, 1 is Utf8Old.a(), 2 to 28 each map to
 * one s_2 call.
 */
public final class KindSupplier implements Supplier {
   public final int kind;

   public KindSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            // A new formatter on every call, because SimpleDateFormat is not thread-safe and must
            // not be shared.
            return new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
         case 1:
            return Utf8Old.a();
         case 2:
            return s_2.K();
         case 3:
            return s_2.W();
         case 4:
            return s_2.M();
         case 5:
            return s_2.m0();
         case 6:
            return s_2.e0();
         case 7:
            return s_2.l();
         case 8:
            return s_2.B();
         case 9:
            return s_2.E();
         case 10:
            return s_2.g0();
         case 11:
            return s_2.P();
         case 12:
            return s_2.T();
         case 13:
            return s_2.G();
         case 14:
            return s_2.j0();
         case 15:
            return s_2.H();
         case 16:
            return s_2.h0();
         case 17:
            return s_2.O();
         case 18:
            return s_2.d0();
         case 19:
            return s_2.Z();
         case 20:
            return s_2.I();
         case 21:
            return s_2.i0();
         case 22:
            return s_2.D();
         case 23:
            return s_2.c0();
         case 24:
            return s_2.F();
         case 25:
            return s_2.U();
         case 26:
            return s_2.S();
         case 27:
            return s_2.J();
         case 28:
            return s_2.l0();
         // Every kind outside 0 to 28, negatives included, ends up here.
         default:
            return s_2.f0();
      }
   }
}
