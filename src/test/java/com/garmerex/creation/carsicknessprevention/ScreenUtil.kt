/*
 * Helpers shared by the Robolectric tests and StartApp. useUpTodaysQuota seeds today's usage in
 * the preference store. The others go through windowsOf, which collects every window root of an
 * activity from WindowManagerGlobal. They read Views and Compose semantics trees alike to list
 * what is on screen, click an element by its label, or draw all windows into one image. windowsOf
 * keeps WindowManagerGlobal's order, bottom first, so clickLabel reverses it to search top first.
 */
package com.garmerex.creation.carsicknessprevention

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config.userPreferencesDataStore
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import proto.UsageType
import java.io.File

/** Stores today's use of the horizon as the usage watcher leaves it once the config's daily quota is used up. */
fun useUpTodaysQuota(context: Context) = runBlocking {
    // The daily usage index is the day of the year, matching the DAILY usage type stored below.
    val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    context.userPreferencesDataStore.updateData {
        // One past the quota whatever the config holds: a time of 1800 gives a cost of 1801.
        it.toBuilder().setUsage(Usage.newBuilder().setType(UsageType.USAGE_TYPE_DAILY).setIndex(today).setCost(it.config.time + 1).build()).build()
    }
}

/** The window roots (activity, dialogs, sheets, popups) that belong to [activity], bottom first. */
fun windowsOf(activity: Activity): List<View> {
    val wmg = WindowManagerGlobal.getInstance()
    return wmg.viewRootNames.map { wmg.getRootView(it) }.filter { v ->
        var c = v.context
        // Dialogs and sheets often sit on a ContextWrapper around the activity, so wrappers are
        // peeled off until an Activity or a non-wrapper base context is reached.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        // Roots whose context leads to no Activity at all are kept as well. Only windows of other
        // activities are dropped.
        c === activity || c !is Activity
    }
}

/** Every visible text and content description on [activity]'s windows, Views and Compose alike. */
fun screenTexts(activity: Activity): List<String> {
    val out = ArrayList<String>()
    fun node(n: SemanticsNode, w: Int, h: Int) {
        // Parts laid out off the window (a closed drawer) are not on screen.
        val r = n.boundsInWindow
        // A node entirely outside the window is skipped along with its children. A drawer laid out
        // from -300 to 0 on the x axis has right ≤ 0 and is left out.
        if (r.right <= 0f || r.bottom <= 0f || r.left >= w || r.top >= h) return
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += "text: $it" }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += "field: $it" }
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "desc: $it" }
        n.children.forEach { node(it, w, h) }
    }
    fun view(v: View) {
        if (v.visibility != View.VISIBLE) return
        // A Compose host view exposes its unmerged semantics tree. The root view's size is the
        // window size used for the bounds check.
        if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode, v.rootView.width, v.rootView.height)
        if (v is TextView && v.text.isNotEmpty()) out += "text: ${v.text}"
        v.contentDescription?.let { out += "desc: $it" }
        // Children are read in drawing order, so within a window the output runs from bottom to
        // top.
        if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
    }
    windowsOf(activity).forEach(::view)
    return out
}

/** Clicks the top-most element showing [label] as text or content description (a checkbox's label ticks it); false if none. */
fun clickLabel(activity: Activity, label: String): Boolean {
    fun matches(n: SemanticsNode) =
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
    fun find(n: SemanticsNode): SemanticsNode? =
        n.children.asReversed().firstNotNullOfOrNull(::find) ?: n.takeIf(::matches)
    fun findView(v: View): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is ViewRootForTest) {
            var n = find(v.semanticsOwner.unmergedRootSemanticsNode)
            // A text that is not clickable beside a checkbox (its label) ticks the checkbox.
            val found = n
            // For a row of a checkbox and the text "同意", the text sits at index 1 and is not
            // clickable. Its neighbour at index 0 has a toggle state, so the checkbox becomes the
            // target.
            if (found != null && found.config.getOrNull(SemanticsActions.OnClick) == null) {
                val row = found.parent?.children.orEmpty()
                val i = row.indexOfFirst { it.id == found.id }
                n = listOfNotNull(row.getOrNull(i - 1), row.getOrNull(i + 1))
                    .firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } ?: found
            }
            // Otherwise the nearest ancestor with a click action handles the click; with none, the
            // search goes on among the View's children.
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return v }
        }
        // Child views are tried last first, matching the top-first order of the Compose search.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) findView(v.getChildAt(i))?.let { return it }
        if ((v is TextView && v.text.toString() == label) || v.contentDescription?.toString() == label) {
            var c: View? = v
            // Climbs to the nearest clickable ancestor view; with none, the matching view itself
            // is clicked.
            while (c != null && !c.isClickable) c = c.parent as? View
            (c ?: v).performClick()
            return v
        }
        return null
    }
    // Windows are tried top first, and the first one that performs a click ends the search.
    return windowsOf(activity).asReversed().firstNotNullOfOrNull(::findView) != null
}

/** Draws [activity]'s windows (dialogs and sheets included) into one PNG. Needs @GraphicsMode(NATIVE). */
fun saveScreenshot(activity: Activity, file: File): File {
    val base = activity.window.decorView
    // The bitmap has the activity's decor view size, so any part of another window beyond it is
    // clipped.
    val bmp = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    for (v in windowsOf(activity)) {
        val loc = IntArray(2).also { v.getLocationOnScreen(it) }
        // Each root is shifted to its position on screen, so dialogs and sheets land where they
        // are shown.
        canvas.save(); canvas.translate(loc[0].toFloat(), loc[1].toFloat()); v.draw(canvas); canvas.restore()
    }
    file.absoluteFile.parentFile!!.mkdirs()
    file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
