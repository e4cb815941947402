/*
 * Kotlin no-argument function type that restates invoke with a generic result.
 */
package functions;

import kotlin.jvm.functions.Function0;

public interface Function0Type<R> extends Function0<R> {
    public abstract R invoke();
}
