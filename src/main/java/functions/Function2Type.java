package functions;

import kotlin.jvm.functions.Function2;

public interface Function2Type extends Function2<Object, Object, Object> {
    /**
     * Two untyped arguments; ClearTokenCoroutine receives preferences and a continuation.
     */
    public abstract Object invoke(Object p1, Object p2);
}
