/*
 * Stores every argument of a DynamicMaterialTheme call and replays it when invoked with a composer
 * and a changed value. invoke ignores the incoming changed value and calls DynamicMaterialTheme
 * again with the stored state, shapes, typography, dark flag, animation spec and content. The
 * stored flags, with their lowest bit set, pass through updateChangedFlags before the call.
 */
package app.theme;

import com.materialkolor.DynamicMaterialThemeKt;
import com.materialkolor.DynamicMaterialThemeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class DynamicThemeWrapper implements Function2 {
    public final DynamicMaterialThemeState state;
    public final Shapes shapes;
    public final Typography typography;
    public final boolean darkTheme;
    public final AnimationSpec animationSpec;
    public final ComposableLambda content;
    /**
     * Changed bits captured when the wrapper was built; they are used in place of the bits passed
     * to invoke.
     */
    public final int changedFlags;

    public DynamicThemeWrapper(
            DynamicMaterialThemeState state,
            Shapes shapes,
            Typography typography,
            boolean darkTheme,
            AnimationSpec animationSpec,
            ComposableLambda content,
            int changedFlags) {
        this.state = state;
        this.shapes = shapes;
        this.typography = typography;
        this.darkTheme = darkTheme;
        this.animationSpec = animationSpec;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        // Or-ing 1 sets the lowest bit before updateChangedFlags: stored flags 0 become 1, and 6
        // become 7.
        int mask = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The content lambda is passed as a Function2, and the trailing 0 is the last int
        // argument.
        DynamicMaterialThemeKt.DynamicMaterialTheme(state, shapes, typography, darkTheme, animationSpec, (Function2) content, c, mask, 0);
        return Unit.INSTANCE;
    }
}
