package functions;

import kotlin.Function;

public interface Function1Type<P, R> extends Function {
    /**
     * One-argument function from P to R, under the Kotlin Function supertype.
     */
    public abstract R invoke(P p);
}
