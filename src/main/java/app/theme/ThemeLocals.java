/*
 * Composition local for the dynamic theme. Being static, it has no value until one is provided,
 * and a read without a provider runs UninitializedTheme.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ThemeLocals {
    public static final ProvidableCompositionLocal LocalDynamicTheme =
            CompositionLocalKt.staticCompositionLocalOf(UninitializedTheme.instance);
}
