/*
 * Keeps P.e's resumed result and label between suspensions.
 */
package app.network;

import U1.P;

// Continuation state for the suspending call in P.e.
public final class SuspendContinuation extends Z1.c_2 {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit flags a resume, so P.e continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return P.e(null, this);
    }

    public SuspendContinuation(X1.d_2 completion) {
        super(completion);
    }
}
