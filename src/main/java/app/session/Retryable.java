/*
 * Runtime-visible annotation carrying a retry count and a timeout, plus a retry interval that
 * defaults to zero.
 */
package app.session;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value= RetentionPolicy.RUNTIME)
public @interface Retryable {
    public abstract int retryCount();
    public abstract int timeout();
    public abstract long retryInterval() default 0L;
}
