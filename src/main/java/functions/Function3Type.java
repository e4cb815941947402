package functions;

import kotlin.Function;

public interface Function3Type extends Function{
    /**
     * Three-argument untyped function under the Kotlin Function supertype.
     */
    public abstract Object invoke(Object p1, Object p2, Object p3);
}
