/*
 * Bridges a callback-style call to a continuation. A response resumes it with the value, and a
 * failure resumes it with U.e.i of the exception. Being invoked with a throwable cancels the
 * underlying call.
 */
package app.network;

import B2.J_2;
import B2.f_2;
import F2.j;
import T1.F_2;
import java.io.IOException;
import s2.h_2;

// Resumes the continuation with the callback's result and cancels the call when invoked.
public final class CancellableCallback implements f_2, h2.c_2 {
    public final j call;
    public final h_2 continuation;

    public CancellableCallback(j call, h_2 continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    @Override
    public final void f(J_2 response) {
        continuation.resumeWith(response);
    }

    @Override
    public final void a(B2.e call, IOException exception) {
        // Skips resuming when the call's m flag is set; the argument must be a j, or the cast
        // throws.
        if (!((j) call).m) {
            continuation.resumeWith(U.e.i(exception));
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        try {
            // Errors thrown by cancel are swallowed, and the throwable argument itself is never
            // used.
            this.call.cancel();
        } catch (Throwable unused) {
        }
        return F_2.a;
    }
}
