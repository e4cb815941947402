package app.monitor;

import android.content.Context;

import E.f_2;
import com.bytedance.sdk.openadsdk.api.plugin.s_2;

public abstract class NpthHolder {

    public static Context context;
    public static Y.d_2 sharedPrefs;
    public static final f_2 lock;
    public static volatile D0.c_2 cache;
    public static long lastTime;

    static {
        f_2 l = new f_2(2);
        lock = l;
        cache = null;
    }

    // Lazily creates the config backed by the "npth" store.
    public static D0.c_2 getNpthConfig() {
        if (cache == null) {
            synchronized (NpthHolder.class) {
                // Checked again under the lock, so a second caller does not open the store again.
                if (cache == null) {
                    // context must be assigned before the first call, since it is read here.
                    Context ctx = context;
                    D0.c_2 cfg = new D0.c_2(1, false);
                    cfg.b_3 = s_2.s(ctx, "npth", 0);
                    cache = cfg;
                }
            }
        }
        // Once cache is set, later calls return it without opening the store again.
        return cache;
    }
}
