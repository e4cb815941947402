/*
 * Extends ThreadLocal so that each thread builds its own value on first get. SimpleDateFormat
 * keeps mutable parse state, so one instance per thread avoids sharing it across threads.
 */
package app.http;

import app.httputil.Util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

/**
 * Per-thread value: a strict GMT HTTP date format for kind 0, a {@link Random} otherwise.
 */
public final class PerThreadHttpDefaults extends ThreadLocal {
    public final int kind;

    public PerThreadHttpDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0: {
                SimpleDateFormat f = new SimpleDateFormat(
                        "EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields, such as day 32, instead of
                // rolling them into the next month.
                f.setLenient(false);
                f.setTimeZone(Util.GMT);
                return f;
            }
            default:
                return new Random();
        }
    }
}
