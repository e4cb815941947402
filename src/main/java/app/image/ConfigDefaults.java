/*
 * Holds shared D0.c_2 defaults, each built once at class load from a value and the same second
 * argument 15; resolveBitmapConfig looks up the first of them in the given options through
 * l.p_2.e.
 */
package app.image;

import android.graphics.Bitmap;

public abstract class ConfigDefaults {
    public static final D0.c_2 defaultBitmapConfig = new D0.c_2(U1.C_2.a, 15);
    public static final D0.c_2 defaultImageSize = new D0.c_2(B.a_2.a, 15);
    public static final D0.c_2 defaultScaleType = new D0.c_2(C.n_2.b, 15);
    public static final D0.c_2 defaultNull = new D0.c_2(null, 15);
    public static final D0.c_2 defaultTrue = new D0.c_2(Boolean.TRUE, 15);
    public static final D0.c_2 defaultNullable = new D0.c_2(null, 15);
    public static final D0.c_2 defaultGate = new D0.c_2(Boolean.TRUE, 15);
    public static final D0.c_2 defaultEnabled = new D0.c_2(Boolean.TRUE, 15);
    public static final D0.c_2 defaultFalse = new D0.c_2(Boolean.FALSE, 15);

    // Reads the bitmap config from the options, falling back to the key's default.
    public static final Bitmap.Config resolveBitmapConfig(z.m_2 options) {
        // The looked-up value is cast to Bitmap.Config, so any other type throws
        // ClassCastException; a null value passes the cast and is returned as null.
        return (Bitmap.Config) l.p_2.e(options, defaultBitmapConfig);
    }
}
