package functions;

import kotlin.Function;

public interface Function4Type extends Function{
    /**
     * Four-argument untyped function under the Kotlin Function supertype.
     */
    public abstract Object invoke(Object p1, Object p2, Object p3, Object p4);
}
