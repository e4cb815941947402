/*
 * Draws an artificial horizon as a full-screen overlay window that takes no touches: a filled area
 * below a sloped line, and rows of dots that slide sideways with turn speed. A sensor listener
 * writes tilt, angle, offsets and turn speed into the public fields and invalidates the view.
 * onDraw reads those fields, advances turnDistance by the elapsed time, and paints the main row
 * plus any nested theme rows. attach must run before any draw, since it creates the paint, path
 * and matrix and reads the display metrics. detach removes the window and resets the frame clock.
 */
package app.horizon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.usage.SensitivityReader
import app.usage.ThemeTransparencyReader
import com.garmerex.creation.carsicknessprevention.R
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt

public class HorizonView(service: CPCoreService) : View(service) {
    /**
     * Starts with the registry's first theme until setTheme replaces it.
     */
    private final var theme: HorizonTheme = ThemeRegistry.themes.get(0)
    private final var pixelsPerMm: Double = 0.0
    private final var screenHeightPx: Int = 0
    private final var attached: Boolean = false
    /**
     * -1 means no previous frame, so the first draw after attach or detach moves the dots by
     * nothing.
     */
    private final var lastDrawTime: Long = -1L
    /**
     * Read once at construction, blocking the constructing thread until the reader returns.
     */
    public final var sensitivity: Float = runBlocking(
        EmptyCoroutineContext,
    ) { SensitivityReader(service).read() }
    /**
     * Used by applyAlpha: 0 keeps a color's alpha, and 1 cuts it to 20%.
     */
    public final var transparency: Float = runBlocking(
        EmptyCoroutineContext,
    ) { ThemeTransparencyReader(service).read() }
    /**
     * Ranges 0..1 as TiltSensor sets it. 0 puts the horizon line at two thirds of the height and 1
     * at one third.
     */
    public final var tilt: Double = 0.0
    public final var velocityX: Double = 0.0
    public final var maxVelocity: Double = 0.0
    public final var angleRadians: Double = 0.0
    /**
     * TiltSensor applies an angle only when its absolute value is below this.
     */
    public final var limitedAngleRadians: Double = 1.2
    /**
     * Multiplied by elapsed milliseconds in onDraw to advance turnDistance. Its sign sets the
     * direction the dots drift.
     */
    public final var turnSpeedRadians: Double = 0.0
    private final val windowManager: WindowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Also true on preview builds with codename S. It turns on the alpha boost in applyAlpha and
     * the window alpha in attach.
     */
    private final val isAndroid12Plus: Boolean = Build.VERSION.SDK_INT >= 31 || "S" == Build.VERSION.CODENAME
    private final lateinit var paint: Paint
    private final lateinit var path: Path
    /**
     * When true, dots fade and shrink toward the horizontal center. setTheme copies it from
     * autoHide.
     */
    public final var clear: Boolean = false
    /**
     * Created in attach, so bitmap dots can be drawn only after attach.
     */
    private final var matrix: Matrix? = null
    public final var dX: Double = 0.0
    /**
     * Vertical shift in px added to the horizon line and to every dot row.
     */
    public final var dY: Double = 0.0
    /**
     * The orientation passed to attach. TiltSensor compares it with the display's natural
     * orientation to choose its axes.
     */
    public final var orientation: Int = -1
    /**
     * Sideways travel of the dots in px. Only its remainder modulo the dot step moves them, and
     * for bitmap dots its whole steps choose each dot's image.
     */
    public final var turnDistance: Double = 0.0

    /**
     * Half the screen height in mm. Stays 0 until attach has set the display metrics. For example,
     * 10 px/mm and 2000 px give 100.
     */
    public final val maxDistanceMm: Double
        get() = if (pixelsPerMm > 0.0) screenHeightPx / pixelsPerMm / 2.0 else 0.0

    /**
     * Rounds to the nearest pixel. For example, 120 dp at density 2.75 gives 330 px.
     */
    private fun dpToPx(dp: Int): Int {
        val density: Float = getContext().getResources().getDisplayMetrics().density
        return (dp * density).roundToInt()
    }

    /**
     * Builds the alpha in three stages. On Android 12+ the resource alpha is raised by 25%, then
     * capped at 255 and at the theme's maxAlpha unless that is -1. Next it is scaled into
     * 20%..100% by transparency. Last, it is multiplied by relativeAlpha. For example, alpha 160
     * on Android 12 becomes 200, and transparency 0.5 then gives 120.
     */
    private final fun applyAlpha(relativeAlpha: Float, colorId: Int): Int {
        var color: Int = ContextCompat.getColor(getContext(), colorId)
        if (isAndroid12Plus) {
            val raisedAlpha: Int = (Color.alpha(color).toFloat() * 1.25f).roundToInt()
            val cappedAlpha: Int = if (raisedAlpha > 255) 255 else raisedAlpha
            val themeMaxAlpha: Int = theme.maxAlpha
            val alpha: Int = if (themeMaxAlpha > -1 && cappedAlpha > themeMaxAlpha) themeMaxAlpha else cappedAlpha
            color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
        }

        val alpha: Int = (Color.alpha(color).toFloat() * (((1 - transparency) * 0.8f) + 0.2f)).roundToInt()
        color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
        // Values of 0 or less and 1 or more skip this step, so callers pass 0.0f to mean no
        // fading.
        if (!(relativeAlpha <= 0.0f) && !(relativeAlpha >= 1.0f)) {
            color = Color.argb((Color.alpha(color).toFloat() * relativeAlpha).toInt(), Color.red(color), Color.green(color), Color.blue(color))
        }

        return color
    }

    /**
     * Draws one row of dots along a line through tiltY plus dY, with the line's two ends 2*slope
     * apart. xOffset shifts the row sideways. A theme whose inactiveColorRes is -1 draws nothing,
     * whatever its dot type.
     */
    private final fun drawDots(canvas: Canvas, theme: HorizonTheme, tiltY: Double, slope: Double, xOffset: Int) {
        val width: Int = canvas.getWidth()
        if (theme.inactiveColorRes != -1) {
            val verticalDrop: Double = 2.0 * slope
            val gapCount: Double = kotlin.math.sqrt(
                Math.pow(width.toDouble(), 2.0)
                    + Math.pow(verticalDrop, 2.0)
            ) / this.dpToPx(theme.dotSpacing)
            // gapCount counts dot gaps along the sloped line, and step is their horizontal step.
            // For example, width 1080 with no slope and 330 px spacing gives about 3.27 gaps, a
            // 330 px step, and indices -1..3.
            val step: Double = width.toDouble() / gapCount
            // phase lies strictly between -step and step and has the sign of turnDistance, so the
            // row wraps instead of running off the screen.
            val phase: Double = if (turnDistance > 0.0) turnDistance % step else -(-turnDistance % step)
            val count: Int = Math.rint(gapCount).toInt() + 1
            val radius: Int = this.dpToPx(theme.dotRadius)

            // Index -1 fills the left edge that a positive phase leaves open.
            for (index in -1 until count) {
                val xPos: Float = (index.toDouble() * step + (xOffset + phase)).toFloat()
                // At x 0 this gives tiltY+dY+slope, and at x width it gives tiltY+dY-slope, the
                // same line as the filled path's top edge in onDraw.
                val yPos: Float = (tiltY + this.dY - (xPos * verticalDrop / width - slope)).toFloat()
                var dotAlpha: Float = 1.0f
                if (clear) {
                    val centerX: Float = (width / 2).toFloat()
                    // Distance from the center as a fraction of half the width; for example, x 270
                    // at width 1080 gives 0.5. Clamping to 0.001..0.999 keeps the value strictly
                    // inside 0..1, where applyAlpha applies it, so even the center dot is faded.
                    val relativeDistance: Float = (kotlin.math.abs(centerX - xPos) / centerX).coerceAtLeast(0.001f)
                    dotAlpha = relativeDistance.coerceAtMost(0.999f)
                }

                when (theme.type) {
                    DotType.RES -> {
                        val context: Context = getContext()
                        val bitmaps: ArrayList<Bitmap> = theme.bitmaps
                        // Decodes the resources once per theme object. Every later frame reads the
                        // cached list.
                        if (bitmaps.isEmpty()) {
                            val ids: IntArray = theme.dotResArray
                            val capacity: Int = ids.size
                            val sources: ArrayList<Bitmap> = ArrayList<Bitmap>(capacity)

                            for (id: Int in ids) {
                                sources.add(BitmapFactory.decodeResource(context.getResources(), id))
                            }

                            bitmaps.addAll(sources)
                        }

                        // Whole steps of travel, truncated toward zero and negated. This keeps
                        // each image with its dot as the row scrolls. For example, turnDistance
                        // 700 with step 330 gives -2, so index 0 picks entry -1, which becomes 2
                        // with 3 bitmaps.
                        val index2: Double = -(turnDistance / step)
                        var bitmapIndex: Int = if (index2 > 0.0) Math.floor(index2).toInt() else Math.ceil(index2).toInt()
                        bitmapIndex = index + 1 + bitmapIndex
                        val size: Int = bitmaps.size
                        // The double modulo keeps negative indices in range: -1 with 3 bitmaps
                        // gives 2.
                        var bitmap: Bitmap = bitmaps.get((bitmapIndex % size + size) % size)
                        // Scaled first, so the rotation pivot and the offsets below are the
                        // drawn bitmap's own.
                        if (radius > 1 && radius != 60) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, radius, radius, true)
                        }
                        this.matrix!!.reset()
                        // Turns the image by 30 degrees per radian of angleRadians, about its own
                        // center, before it is moved into place.
                        this.matrix!!.postRotate((angleRadians * 180.0).toFloat() / 6.0f, (bitmap.getWidth() / 2).toFloat(), (bitmap.getHeight() / 2).toFloat())
                        this.matrix!!.postTranslate(xPos - bitmap.getWidth() / 2, yPos - bitmap.getHeight() / 2)

                        // relativeAlpha 0 means no fade, so bitmap dots ignore clear.
                        paint.setColor(this.applyAlpha(0.0f, R.color.horizon_bitmap_tint))
                        canvas.drawBitmap(bitmap, this.matrix!!, paint)
                    }

                    DotType.CIRCLE -> {
                        paint.setColor(this.applyAlpha(dotAlpha, theme.inactiveColorRes))
                        canvas.drawCircle(xPos, yPos, radius * dotAlpha, paint)
                    }

                    // Draws an outer stroke, then an inner stroke, then the fill. Their radii are
                    // two px, one px and zero px over the dot radius, each scaled by dotAlpha.
                    DotType.RING -> {
                        paint.setStyle(Paint.Style.STROKE)
                        paint.setColor(this.applyAlpha(dotAlpha, R.color.horizon_ring_outer))
                        paint.setStrokeWidth(this.dpToPx(1).toFloat())
                        canvas.drawCircle(xPos, yPos, (radius + 2) * dotAlpha, paint)
                        paint.setColor(this.applyAlpha(dotAlpha, R.color.horizon_ring_inner))
                        paint.setStrokeWidth(this.dpToPx(2).toFloat())
                        canvas.drawCircle(xPos, yPos, (radius + 1) * dotAlpha, paint)
                        paint.setColor(this.applyAlpha(dotAlpha, theme.inactiveColorRes))
                        // The paint is shared, so FILL is restored for later circles and for the
                        // onDraw path.
                        paint.setStyle(Paint.Style.FILL)
                        canvas.drawCircle(xPos, yPos, radius * dotAlpha, paint)
                    }
                }
            }

        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val elapsed: Long
        // The first frame after attach or detach advances nothing.
        if (lastDrawTime == -1L) {
            elapsed = 0L
        } else {
            elapsed = System.currentTimeMillis() - lastDrawTime
        }

        val height: Int = canvas.getHeight()
        val width: Int = canvas.getWidth()
        val top: Double = (height / 3).toDouble()
        // horizon line moves between one and two thirds of the height with the tilt
        val bottom: Double = (1.0 - tilt) * top + top
        // Equals a quarter of width times tan(angle), negated. For example, angle 0.1 rad and
        // width 1000 give about -25, so the line's two ends are 50 px apart.
        val slope: Double = -(kotlin.math.tan(angleRadians) * width / 2.0) / 2.0
        // An activeColorRes of -1 leaves out the filled area below the line.
        if (theme.activeColorRes != -1) {
            paint.setColor(this.applyAlpha(0.0f, theme.activeColorRes))
            path.reset()
            // Traces bottom-right, up to the sloped line, across, and down to bottom-left.
            // drawPath fills the shape back to its start.
            path.setLastPoint(width.toFloat(), height.toFloat())
            path.lineTo(width.toFloat(), (dY + bottom - slope).toFloat())
            path.lineTo(0.0f, (dY + bottom + slope).toFloat())
            path.lineTo(0.0f, height.toFloat())
            canvas.drawPath(path, paint)
        }

        // For example, speed 1, 16 ms, sensitivity 0 and width 1000 advance the dots by 6.4 px.
        turnDistance = turnDistance + turnSpeedRadians * elapsed * 2.0 * ((sensitivity * 14 + 1) * 0.2f) * width / 1000
        drawDots(canvas, theme, bottom, slope, 0)
        val divisions: Int
        // Rows sit a fifth of the height apart, or a sixth when a top or bottom row exists, which
        // leaves room for rows two gaps away. For example, height 2000 gives 400 or 333 px.
        if (theme.bottomTheme == null && theme.topTheme == null) {
            divisions = 5
        } else {
            divisions = 6
        }

        val rowGap: Int = height / divisions
        // The left and right rows are shifted by half a spacing, so their dots fall between the
        // main row's dots.
        val halfSpacing: Int = dpToPx(theme.dotSpacing) / 2
        val leftTheme: HorizonTheme? = theme.leftTheme
        if (leftTheme != null) {
            // The left theme is drawn one gap below the main row, and the right theme one gap
            // above it.
            this.drawDots(canvas, leftTheme, bottom + rowGap, slope, halfSpacing)
        }

        val rightTheme: HorizonTheme? = theme.rightTheme
        if (rightTheme != null) {
            this.drawDots(canvas, rightTheme, bottom - rowGap, slope, halfSpacing)
        }

        val bottomTheme: HorizonTheme? = theme.bottomTheme
        if (bottomTheme != null) {
            this.drawDots(canvas, bottomTheme, bottom + rowGap * 2, slope, 0)
        }

        val topTheme: HorizonTheme? = theme.topTheme
        if (topTheme != null) {
            this.drawDots(canvas, topTheme, bottom - rowGap * 2, slope, 0)
        }

        // Set after drawing, so the next frame's elapsed time includes this frame's drawing.
        lastDrawTime = System.currentTimeMillis()
    }

    /**
     * Synchronized with attach. Clearing lastDrawTime stops a reattached view from jumping by the
     * time it was hidden. Does nothing when the view is not attached.
     */
    @Synchronized
    public final fun detach() {
        if (attached) {
            windowManager.removeView(this)
            attached = false
            lastDrawTime = -1L
        }
    }

    /**
     * Does nothing when the view is already attached. It creates the drawing objects, adds the
     * overlay window and reads the display metrics.
     */
    @Synchronized
    public final fun attach(orientation: Int) {
        if (!attached) {
            this.orientation = orientation
            paint = Paint()
            paint.setColor(Color.parseColor("#9990DD90"))
            path = Path()
            matrix = Matrix()
            val params: WindowManager.LayoutParams
            // API 26+ uses TYPE_APPLICATION_OVERLAY and older releases use TYPE_SYSTEM_ALERT. Both
            // windows pass touches through and never take focus.
            if (Build.VERSION.SDK_INT >= 26) {
                params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )
            } else {
                params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )
            }

            // Android 12+ lets touches pass through an overlay only when its opacity is at most
            // 0.8. applyAlpha raises dot alpha there to make up for it.
            if (isAndroid12Plus) {
                params.alpha = 0.79f
            }

            windowManager.addView(this, params)
            // Read after addView. pixelsPerMm is ydpi divided by 25.4 mm per inch; for example,
            // 420 dpi gives about 16.5 px/mm.
            val display: Display = windowManager.getDefaultDisplay()
            val metrics: DisplayMetrics = DisplayMetrics()
            display.getMetrics(metrics)
            screenHeightPx = metrics.heightPixels
            pixelsPerMm = metrics.ydpi.toDouble() / 25.4
            attached = true
        }
    }

    /**
     * Replaces the theme, copies autoHide into clear and requests a redraw.
     */
    public final fun setTheme(theme: HorizonTheme) {
        this.theme = theme
        clear = theme.autoHide
        this.invalidate()
    }
}
