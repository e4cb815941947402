/*
 * One-argument Kotlin function type with a generic parameter and result.
 */
package functions;

import kotlin.jvm.functions.Function1;

public interface Function1Type<P, R> extends Function1<P, R> {
    public abstract R invoke(P p);
}
