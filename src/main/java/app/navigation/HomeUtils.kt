package app.navigation

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.device.DeviceInfo
import app.drawer.DrawerItems
import app.drawer.ListTile
import app.http2.TextFormatter
import app.main.ActionLambda
import app.main.ActivityNavigationAction
import app.main.MainContentLambda
import app.main.NavigationAction
import app.support.CoroutineIntrinsics
import app.ui.home.DrawerActionLambda
import com.garmerex.creation.carsicknessprevention.UserPreferences
import coroutines.base.SuspendLambda
import helper.Helper
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Collections
import java.util.IdentityHashMap
import job.CompletedFailure
import job.CoroutineLauncher
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import scope.ScopeCompletion
import storage.Storage

object HomeUtils {
    /**
     * Compares values[start, start + count) with list using equals. A size mismatch returns false
     * before any indexing.
     */
    fun subarrayContentEquals(values: Array<out Any?>, start: Int, count: Int, list: List<*>): Boolean {
        if (count != list.size) return false
        for (i in 0 until count) {
            // The caller must keep start + count within values, or indexing throws.
            if (values[start + i] != list[i]) return false
        }
        return true
    }

    fun subarrayContentToString(values: Array<*>, start: Int, anchor: Int, charSequence: Collection<*>): String {
        // Reserves about three chars per element plus the brackets. For example, 4 elements
        // reserve 14.
        val r = StringBuilder(anchor * 3 + 2)
        r.append("[")
        for (i in 0 until anchor) {
            if (i > 0) r.append(", ")
            val a: Any? = values[i + start]
            // The identity check prints a marker for a collection that contains itself, instead of
            // recursing forever.
            if (a === charSequence) r.append("(this Collection)") else r.append(a)
        }
        r.append("]")
        return r.toString()
    }

    /**
     * A null context returns null without touching either singleton.
     */
    fun getInstance(context: Context?, string: String): Helper? {
        if (context == null) {
            return null;
        }

        if (Helper.instance == null) {
            // Storage is created at most once under its class lock and handed to Helper. Context
            // and string only matter on that first creation.
            synchronized(Storage::class.java) {
                if (Storage.instance == null) Storage.instance = Storage(context, string)
                Helper.storage = Storage.instance
            }
            Helper.instance = Helper(16)
        }
        return Helper.instance
    }

    var baseElapsedRealtime: Long = 0
    var timeOffset: Long = 0

    /**
     * Current time in milliseconds; once an offset is set it is derived from the elapsed-realtime clock.
     */
    fun now(): Long {
        // A zero offset means none was set, so wall-clock time is used. Otherwise, elapsed 5000,
        // offset 1000000 and base 2000 give 1003000.
        return if (timeOffset == 0L) {
            System.currentTimeMillis()
        } else {
            return SystemClock.elapsedRealtime() + timeOffset - baseElapsedRealtime
        }
    }
    fun stackTraceToString(throwable: Throwable): String {
        // Any exception while formatting yields an empty string instead of propagating.
        return try {
            val stringWriter = StringWriter()
            PrintWriter(stringWriter).use { printWriter ->
                var t: Throwable? = throwable
                // Checks at most 22 throwables in the cause chain for a StackOverflowError, so a
                // cyclic chain still stops.
                var limit = 20
                var overflow = false
                while (t != null) {
                    if (t is StackOverflowError) {
                        overflow = true
                        break
                    }
                    if (limit-- < 0) break
                    t = t.cause
                }
                if (overflow) {
                    // Overflow traces can be very long. The full printer caps frames per throwable
                    // and guards against cycles.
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

    fun printCausesRecursive(
        rootCause: Throwable,
        printWriter: DeviceInfo,
        throwableStackTrace: Array<StackTraceElement>,
        caption: String,
        indentation: String,
        visited: MutableSet<Throwable>
    ) {
        // visited is identity-based, so a throwable reached twice through causes or suppressed
        // lists prints a marker instead of looping.
        if (visited.contains(rootCause)) {
            printWriter.onClicked("\t[CIRCULAR REFERENCE:$rootCause]")
            return
        }
        visited.add(rootCause)
        val rootCauseStackTrace = rootCause.stackTrace
        // Only the first 256 frames of each trace are compared and printed.
        val currentStackLen = rootCauseStackTrace.size.coerceAtMost(256)
        val parentStackLen = throwableStackTrace.size.coerceAtMost(256)
        var m = currentStackLen - 1
        var n = parentStackLen - 1
        // Matches frames from the bottom of both traces. For example, 10 frames sharing their last
        // 6 with the parent print frames 0..3, then "... 6 more".
        while (m >= 0 && n >= 0 && rootCauseStackTrace[m] == throwableStackTrace[n]) {
            m--
            n--
        }
        val framesInCommon = currentStackLen - 1 - m
        printWriter.onClicked(indentation + caption + rootCause)
        for (i in 0..m) printWriter.onClicked(
            TextFormatter.indent(indentation, "\tat ").append(
                rootCauseStackTrace[i]
            ).toString()
        )
        if (currentStackLen < rootCauseStackTrace.size) {
            printWriter.onClicked("\t... skip " + (rootCauseStackTrace.size - currentStackLen) + " lines")
        }
        if (framesInCommon != 0) printWriter.onClicked("$indentation\t... $framesInCommon more")
        // Suppressed throwables nest one tab deeper, while causes keep the current indentation.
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
        val writer = DeviceInfo(printWriter, 5)
        // The root is added first, so a cause pointing back to it is reported as circular rather
        // than printed again.
        val visited = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
        visited.add(throwable)
        // Holding the writer's lock keeps other code synchronizing on it from interleaving lines.
        synchronized(printWriter) {
            writer.onClicked(throwable) // header
            val stackTrace = throwable.stackTrace
            var length = 0
            for (se in stackTrace) {
                // Prints 257 frames, then reports the rest. For example, 300 frames print 257 and
                // skip 43.
                if (length++ > 256) {
                    writer.onClicked("\t... skip " + (stackTrace.size - length + 1) + " lines")
                    break
                }
                writer.onClicked("\tat $se") // stack frames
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
        // toIndex is exclusive, so equal indices clear nothing.
        for (index in fromIndex until toIndex) {
            array[index] = null
        }
    }

    /**
     * Calls the specified suspending function block with a given [receiver] and a [completion].
     */
    fun undispatchedCall(
        completion: ScopeCompletion<Any?>,
        receiver: ScopeCompletion<*>,
        block: (Any?, ScopeCompletion<Any?>) -> Any?
    ): Any? {
        return try {
            (if (block !is SuspendLambda) CoroutineIntrinsics.invokeWrapped(block, receiver, completion) else block(
                receiver,
                completion
            ))
        } catch (e: Throwable) {
            // A throw from the block becomes a CompletedFailure, so it goes through
            // completion.resume like any result.
            CompletedFailure(false, e)
        }.let {
            // A suspended block passes COROUTINE_SUSPENDED straight through. After resume, a
            // pending state also reports suspension and a failure is rethrown.
            if (it === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
            else completion.resume(it)
                .let { state -> if (state === CoroutineLauncher.pending) COROUTINE_SUSPENDED else if (state is CompletedFailure) throw state.cause else CoroutineLauncher.unwrap(state) }
        }
    }

    @Composable
    fun DrawerMenuList(
        userPreferences: UserPreferences,
        isTest: Boolean,
        settings: NavigationAction,
        help: ActivityNavigationAction,
        upgrade: DrawerActionLambda,
        share: MainContentLambda,
        open: NavigationAction,
        source: NavigationAction
    ) {
        // Tiles appear in the order they are emitted here.
        ListTile(null, string = DrawerItems.drawerItemA, null, null,
            string1 = DrawerItems.drawerItemB,
            async = settings
        )
        ListTile(null, string = DrawerItems.drawerItemC, null, null,
            string1 = DrawerItems.drawerItemD,
            async = help
        )
        // The upgrade entry is shown only when isTest is set.
        if (isTest) {
            ListTile(null, string = DrawerItems.drawerItemE, null, null,
                string1 = DrawerItems.drawerItemF,
                async = upgrade
            )
        }
        if (userPreferences.config.hasActivity()) {
            // remember keys on share and userPreferences, so the action is rebuilt only when
            // either changes.
            ListTile(null, string = { MainContentLambda(userPreferences, 2).invoke(currentComposer, 0) }, null, null,
                string1 = DrawerItems.drawerItemH,
                async = remember(share, userPreferences) { ActionLambda(9, share, userPreferences) }
            )
        }
        ListTile(null, string = DrawerItems.drawerItemI, null, null,
            string1 = DrawerItems.drawerItemJ,
            async = open
        )
        ListTile(null, string = DrawerItems.drawerItemK, null, null,
            string1 = DrawerItems.drawerItemL,
            async = source
        )
    }
}
