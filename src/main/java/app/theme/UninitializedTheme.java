package app.theme;

import kotlin.jvm.functions.Function0;

public final class UninitializedTheme implements Function0 {
    /**
     * Stateless singleton shared as the default factory.
     */
    public static final UninitializedTheme instance = new UninitializedTheme();

    /**
     * Always throws, so reading LocalDynamicTheme without a provided value fails at once with
     * IllegalStateException.
     */
    @Override
    public final Object invoke() {
        throw new IllegalStateException("DynamicMaterialTheme not initialized");
    }
}
