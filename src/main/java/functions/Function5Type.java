package functions;

import kotlin.Function;

public interface Function5Type extends Function{
    /**
     * Five-argument untyped function under the Kotlin Function supertype.
     */
    public abstract Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
