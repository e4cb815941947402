/*
 * Three-argument Kotlin function type with Object parameters and result.
 */
package functions;

import kotlin.jvm.functions.Function3;

public interface Function3Type extends Function3<Object, Object, Object, Object> {
    public abstract Object invoke(Object p1, Object p2, Object p3);
}
