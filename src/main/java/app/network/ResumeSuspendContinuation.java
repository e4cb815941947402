/*
 * Holds b.a's saved value, continuation, resumed result and label between suspensions.
 */
package app.network;

import B2.d_2;
import app.network.b;

// Continuation state for the suspending call in b.a.
public final class ResumeSuspendContinuation extends Z1.c_2 {
    public Object savedValue;
    public d_2 continuation;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resume, so b.a reuses this state object instead of
        // creating a new one.
        this.label |= Integer.MIN_VALUE;
        return b.a(null, null, null, this);
    }

    public ResumeSuspendContinuation(X1.d_2 completion) {
        super(completion);
    }
}
