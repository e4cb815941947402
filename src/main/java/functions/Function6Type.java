package functions;

import kotlin.Function;

public interface Function6Type extends Function {
    /**
     * Six-argument untyped function under the Kotlin Function supertype.
     */
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
