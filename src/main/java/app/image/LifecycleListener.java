/*
 * Four callbacks with do-nothing defaults; onTransition returns F_2.a unless an implementer
 * overrides it.
 */
package app.image;

import T1.F_2;
import l.v_2;

public interface LifecycleListener {
    default void complete() {
    }

    default void onPause() {
    }

    default void start() {
    }

    default Object onTransition(v_2 refresher) {
        return F_2.a;
    }
}
