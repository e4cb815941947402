/*
 * Keeps a clock that, once an offset is recorded, counts from elapsed realtime, so changes to the
 * device's wall clock don't move it. An offset of exactly 0 means unset.
 */
package app.time

import android.os.SystemClock

// Server clock: AuthInterceptor stores the server time of a response here (same clock as HomeUtils.now).

@Volatile
var timeOffset: Long = 0

@Volatile
var baseElapsedRealtime: Long = 0

/**
 * Current time in milliseconds; once an offset is set it is derived from the elapsed-realtime clock.
 */
fun now(): Long =
    if (timeOffset == 0L) System.currentTimeMillis()
    else SystemClock.elapsedRealtime() + timeOffset - baseElapsedRealtime
