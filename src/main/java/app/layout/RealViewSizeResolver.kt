/*
 * Works out the pixel size an image request should use for an Android View. computeSize resolves
 * each axis from the layout params or, failing that, from the measured size, optionally minus
 * padding, via resolveSize. awaitSize tries computeSize at once and otherwise suspends on a
 * pre-draw listener until computeSize succeeds.
 */
package app.layout

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import coil3.size.Dimension
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class RealViewSizeResolver(
    val view: View,
    val subtractPadding: Boolean
) {

    /**
     * Suspends only while an axis is still unresolved, for example a MATCH_PARENT view whose width
     * is still 0 before its first layout.
     */
    suspend fun awaitSize(): Size {
        computeSize()?.let { return it }

        return suspendCancellableCoroutine { cont ->
            // The same observer instance is used for adding and removing the listener.
            val viewTreeObserver = view.viewTreeObserver
            val observer = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val size = computeSize()
                    if (size != null) {
                        // Removing the listener before resuming keeps a later pre-draw from
                        // resuming a second time, and the isAlive check guards against a dead
                        // observer.
                        if (viewTreeObserver.isAlive) viewTreeObserver.removeOnPreDrawListener(this)
                        cont.resume(size)
                    }
                    return true
                }
            }
            viewTreeObserver.addOnPreDrawListener(observer)
            // Detaches the listener if the coroutine is cancelled before a size appears.
            cont.invokeOnCancellation {
                if (viewTreeObserver.isAlive) viewTreeObserver.removeOnPreDrawListener(observer)
            }
        }
    }

    /**
     * Returns null if either axis is unresolved, and missing layout params count as MATCH_PARENT.
     */
    fun computeSize(): Size? {
        val widthPx = resolveSize(
            paramSize = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            viewSize = view.width,
            paddingSize = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        ) ?: return null

        val heightPx = resolveSize(
            paramSize = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
            viewSize = view.height,
            paddingSize = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
        ) ?: return null

        return Size(widthPx, heightPx)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealViewSizeResolver) return false
        return view == other.view && subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        return 31 * view.hashCode() + subtractPadding.hashCode()
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=$subtractPadding)"
    }

    companion object {
        /**
         * WRAP_CONTENT gives Undefined. Otherwise a positive param size minus padding wins, so 200
         * minus 16 gives Pixels(184); failing that, the measured size minus padding is used, and
         * if that is not positive the result is null. MATCH_PARENT (-1) is never positive, so it
         * always uses the measured size.
         */
        @JvmStatic
        fun resolveSize(paramSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
            return when (paramSize) {
                ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    Dimension.Undefined
                }

                else -> {
                    val paramDimension = (paramSize - paddingSize).takeIf { it > 0 }
                    if (paramDimension != null) {
                        Dimension.Pixels(paramDimension)
                    } else {
                        val viewDimension = (viewSize - paddingSize).takeIf { it > 0 }
                        viewDimension?.let {
                            Dimension.Pixels(it)
                        }
                    }
                }
            }
        }
    }
}
