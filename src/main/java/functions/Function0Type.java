package functions;

import kotlin.Function;

public interface Function0Type<R> extends Function {
    /**
     * Zero-argument function returning R, under the Kotlin Function supertype.
     */
    public abstract R invoke();
}
