/*
 * Implementers switch crash handling on or off and decide, per throwable and thread, whether to
 * handle it.
 */
package app.monitor;

public interface CrashFilter {
    boolean isEnabled();

    boolean shouldHandleCrash(Throwable exception, Thread thread);
}
