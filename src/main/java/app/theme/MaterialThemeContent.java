/*
 * Composable body that applies MaterialTheme with the stored color scheme, shapes and typography
 * around the stored content. It skips to the end of its group when the changed bits allow and the
 * composer is skipping, and wraps the call in trace events while tracing is on.
 */
package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class MaterialThemeContent implements Function2 {
    public final ColorScheme colorScheme;
    public final Shapes shapes;
    public final Typography typography;
    public final ComposableLambda content;

    public MaterialThemeContent(ColorScheme colorScheme, Shapes shapes, Typography typography, ComposableLambda content) {
        this.colorScheme = colorScheme;
        this.shapes = shapes;
        this.typography = typography;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // Only the low two bits are compared: flags 6 give 6 & 3 = 2 and skip while the composer
        // is skipping, but flags 3 or 7 always run the body.
        if ((flags & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The start event uses a fixed key and source label, and the matching end event is
            // sent below under the same tracing check.
            ComposerKt.traceEventStart(-763481088, flags, -1,
                    "com.materialkolor.DynamicMaterialTheme.<anonymous> (DynamicMaterialTheme.kt:214)");
        }
        // The trailing ints are both 0, and the content lambda is passed as a Function2.
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, (Function2) content, c, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
