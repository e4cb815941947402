/*
 * Creates two shared D0.c_2 values once at class load, both with second argument 15: one wraps an
 * A.h_2 of two A.a_2(4096) objects, the other false.
 */
package app.image;

public abstract class CacheDefaults {
    public static final D0.c_2 cacheDefault;
    public static final D0.c_2 falseCache;

    static {
        A0.e.a(4096);
        A.a_2 width = new A.a_2(4096);
        A0.e.a(4096);
        A.a_2 height = new A.a_2(4096);
        cacheDefault = new D0.c_2(new A.h_2(width, height), 15);
        falseCache = new D0.c_2(Boolean.FALSE, 15);
    }
}
