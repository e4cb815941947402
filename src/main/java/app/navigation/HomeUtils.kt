/*
 * Groups unrelated helpers: comparing or printing a slice of an array, a clock that switches to
 * elapsed-realtime once an offset is set, clearing an array range, and stack-trace formatting.
 * stackTraceToString scans the cause chain and, when it finds a StackOverflowError, prints through
 * printStackTraceFull. That printer caps frames per throwable and tracks visited throwables by
 * identity, so a looping cause or suppressed chain ends with a marker.
 */
package app.navigation

import android.os.SystemClock
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Collections
import java.util.IdentityHashMap

object HomeUtils {
    /**
     * Assumes start + count lies within values; a count that differs from list.size returns false
     * before any index is read, and null matches null.
     */
    fun subarrayContentEquals(values: Array<out Any?>, start: Int, count: Int, list: List<*>): Boolean {
        if (count != list.size) return false
        for (i in 0 until count) {
            if (values[start + i] != list[i]) return false
        }
        return true
    }

    /**
     * An element that is the collection itself prints as a placeholder, which keeps a
     * self-containing collection from recursing.
     */
    fun subarrayContentToString(values: Array<*>, start: Int, count: Int, collection: Collection<*>): String {
        val r = StringBuilder(count * 3 + 2)
        r.append("[")
        for (i in 0 until count) {
            if (i > 0) r.append(", ")
            val a: Any? = values[i + start]
            if (a === collection) r.append("(this Collection)") else r.append(a)
        }
        r.append("]")
        return r.toString()
    }

    var baseElapsedRealtime: Long = 0
    var timeOffset: Long = 0

    /**
     * Current time in milliseconds; once an offset is set it is derived from the elapsed-realtime clock.
     */
    fun now(): Long {
        return if (timeOffset == 0L) {
            System.currentTimeMillis()
        } else {
            // Example: base 1000, offset 5000, elapsed 1500 gives 5500, the offset advanced by the
            // 500 ms elapsed since the base.
            return SystemClock.elapsedRealtime() + timeOffset - baseElapsedRealtime
        }
    }
    fun stackTraceToString(throwable: Throwable): String {
        // Any Exception while formatting yields an empty string; Errors still propagate.
        return try {
            val stringWriter = StringWriter()
            PrintWriter(stringWriter).use { printWriter ->
                var t: Throwable? = throwable
                var limit = 20
                var overflow = false
                while (t != null) {
                    if (t is StackOverflowError) {
                        overflow = true
                        break
                    }
                    // The comparison runs before the decrement, so up to 22 throwables are checked
                    // before giving up.
                    if (limit-- < 0) break
                    t = t.cause
                }
                // The capped printer is used only when a StackOverflowError appears among the
                // checked throwables.
                if (overflow) {
                    printStackTraceFull(throwable, printWriter)
                } else {
                    throwable.printStackTrace(printWriter)
                }
                stringWriter.toString()
            }
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Prints one nested throwable: trailing frames shared with the parent's trace fold into "... n
     * more", suppressed children get one more tab and causes keep the indentation.
     */
    fun printCausesRecursive(
        rootCause: Throwable,
        printWriter: PrintWriter,
        throwableStackTrace: Array<StackTraceElement>,
        caption: String,
        indentation: String,
        visited: MutableSet<Throwable>
    ) {
        // visited is an identity set shared across the whole print, so a repeated throwable prints
        // the marker and returns, ending cycles.
        if (visited.contains(rootCause)) {
            printWriter.println("\t[CIRCULAR REFERENCE:$rootCause]")
            return
        }
        visited.add(rootCause)
        val rootCauseStackTrace = rootCause.stackTrace
        // Only the first 256 frames of each trace are compared and printed; the rest are reported
        // as skipped.
        val currentStackLen = rootCauseStackTrace.size.coerceAtMost(256)
        val parentStackLen = throwableStackTrace.size.coerceAtMost(256)
        var m = currentStackLen - 1
        var n = parentStackLen - 1
        // Example: child frames [a,b,x,y] and parent [c,x,y] match y and x, stopping at m = 1, so
        // a and b print and framesInCommon is 2.
        while (m >= 0 && n >= 0 && rootCauseStackTrace[m] == throwableStackTrace[n]) {
            m--
            n--
        }
        val framesInCommon = currentStackLen - 1 - m
        printWriter.println(indentation + caption + rootCause)
        for (i in 0..m) printWriter.println(
            StringBuilder(indentation).append("\tat ").append(
                rootCauseStackTrace[i]
            ).toString()
        )
        if (currentStackLen < rootCauseStackTrace.size) {
            printWriter.println("\t... skip " + (rootCauseStackTrace.size - currentStackLen) + " lines")
        }
        if (framesInCommon != 0) printWriter.println("$indentation\t... $framesInCommon more")
        for (se in rootCause.suppressed) {
            printCausesRecursive(
                se, printWriter,
                rootCauseStackTrace, "Suppressed: ",
                "$indentation\t", visited
            )
        }
        val cause = rootCause.cause
        if (cause != null) printCausesRecursive(
            cause, printWriter, rootCauseStackTrace, "Caused by: ", indentation, visited
        )
    }

    fun printStackTraceFull(throwable: Throwable?, printWriter: PrintWriter) {
        if (throwable == null) return
        val writer = printWriter
        // The root is added first so a chain looping back to it prints the circular marker.
        val visited = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
        visited.add(throwable)
        // Locking the writer keeps these lines together when other writers lock the same object.
        synchronized(printWriter) {
            writer.println(throwable) // header
            val stackTrace = throwable.stackTrace
            var length = 0
            for (se in stackTrace) {
                // The check precedes the increment, so 257 frames print; with 300 frames it trips
                // when length becomes 258 and reports 300 - 258 + 1 = 43 skipped.
                if (length++ > 256) {
                    writer.println("\t... skip " + (stackTrace.size - length + 1) + " lines")
                    break
                }
                writer.println("\tat $se") // stack frames
            }
            for (se in throwable.suppressed) printCausesRecursive(
                se,
                writer,
                stackTrace,
                "Suppressed: ",
                "\t",
                visited
            ) // suppressed
            val cause = throwable.cause
            if (cause != null) printCausesRecursive(
                cause,
                writer,
                stackTrace,
                "Caused by: ",
                "",
                visited
            ) // caused by
        }
    }

    /**
     * 컬렉션 요소 제거 range
     */
    fun <E> clearRange(array: Array<E?>, fromIndex: Int, toIndex: Int) {
        // An empty or reversed range clears nothing; indices outside the array throw.
        for (index in fromIndex until toIndex) {
            array[index] = null
        }
    }
}
