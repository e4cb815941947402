/*
 * Runs a one-off setup in order. It opens the writable "npth_log.db" database into the shared
 * H0.a_2 instance and installs a J0.b on it. It then posts a D.c_2 task to the main handler. When
 * enabled, it also creates the shared D0.c_2 instance once and starts its D0.a_2 a single time. A
 * failure opening the database is swallowed, so logDao.c can stay unset while the later steps
 * still run.
 */
package app.monitor;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.api.plugin.ji_2;

public final class DatabaseInitTask implements Runnable {

    public final Context context;
    public final boolean npthEnabled;


    public DatabaseInitTask(Context ctx, boolean enabled) {
        this.context = ctx;
        this.npthEnabled = enabled;
    }

    @Override
    public final void run() {
        H0.a_2 logDao = H0.a_2.l();
        Context currentContext = this.context;
        // Throws NullPointerException here if l() returned null, before any database work starts.
        logDao.getClass();
        try {
            ji_2 dbOpenHelper = new ji_2(currentContext);
            H0.b dbHelper = new H0.b(dbOpenHelper, "npth_log.db", null, 1);
            logDao.c = dbHelper.getWritableDatabase();
        } catch (Throwable ignored) {
            Context appContext = NpthHolder.context;
        }
        logDao.b_3 = new J0.b();


        // Posts the follow-up task unless z1.b.n() differs from the package name;
        // a failed check still posts it.
        Context appContext = this.context;
        postInit:
        {
            try {
                Y.d_2 holder = NpthHolder.sharedPrefs;
                Object sharedData = holder.b_3;
                if (!z1.b.n().equals(appContext.getPackageName())) {
                    break postInit;
                }
            } catch (Exception e) {
            }
            Handler mainHandler = A0.e.g();
            D.c_2 initTask = new D.c_2();
            initTask.b_3 = appContext;
            // A zero delay still defers the task to a later pass of the main looper instead of
            // running it on this thread.
            mainHandler.postDelayed(initTask, 0);
        }


        if (npthEnabled) {

            Context deviceContext = this.context;
            // Double-checked creation under the class lock, so runs on several threads end up
            // sharing one D0.c_2.c instance.
            if (D0.c_2.c == null) {
                synchronized (D0.c_2.class) {
                    if (D0.c_2.c == null) {
                        D0.c_2.c = new D0.c_2(deviceContext);
                    }
                }
            }

            D0.c_2 cache = D0.c_2.c;
            D0.a_2 d = (D0.a_2) cache.b_3;

            // The d.c flag keeps D0.b from being constructed again on later runs for the same
            // shared instance.
            if (!d.c) {
                new D0.b(d);
                d.c = true;
            }
        }


    }
}
