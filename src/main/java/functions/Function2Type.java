package functions;

import kotlin.Function;

public interface Function2Type extends Function{
    /**
     * Two untyped arguments; ClearTokenCoroutine receives preferences and a continuation.
     */
    public abstract Object invoke(Object p1, Object p2);
}
