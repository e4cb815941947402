/*
 * Holds the look of one row of horizon dots: colors, spacing, radius, and either a drawn shape or
 * a list of bitmap resources. It can also hold up to four nested themes, which HorizonView draws
 * as extra rows around the main one. Equality, hash and string form depend on nothing but id, so
 * two themes with different settings but one id count as the same.
 */
package app.horizon

import android.graphics.Bitmap
import com.garmerex.creation.carsicknessprevention.R

/**
 * Visual style of the horizon dots, with optional nested themes for the extra rows.
 * Themes compare by [id].
 */
public class HorizonTheme(
    public final val id: String = "default",
    public final val previewRes: Int = R.drawable.horizon_default_preview,
    public final val nameRes: Int = R.string.horizon_theme_default,
    public final val activeColorRes: Int = R.color.horizon_active,
    public final val inactiveColorRes: Int = R.color.horizon_inactive,
    public final val dotSpacing: Int = 120,
    public final val dotRadius: Int,
    public final val dotResArray: IntArray = intArrayOf(),
    public final val dotType: DotType = DotType.CIRCLE,
    public final val autoHide: Boolean = false,
    public final val maxAlpha: Int = -1,
    public final val leftTheme: HorizonTheme? = null,
    public final val rightTheme: HorizonTheme? = null,
    public final val bottomTheme: HorizonTheme? = null,
    public final val topTheme: HorizonTheme? = null,
) {
    /**
     * Empty until HorizonView first draws a bitmap row with this theme. It then decodes every
     * dotResArray entry into this list and reuses the list on later frames.
     */
    public final val bitmaps: ArrayList<Bitmap> = arrayListOf()

    /** Bitmap resources, when present, take precedence over [dotType]. */
    val type: DotType
        get() = if (dotResArray.isNotEmpty()) DotType.RES else dotType

    public override fun equals(other: Any?): Boolean =
        other is HorizonTheme && this.id == other.id

    /**
     * Agrees with equals, so sets and maps keyed by themes treat every theme sharing an id as one
     * entry.
     */
    public override fun hashCode(): Int = this.id.hashCode()

    public override fun toString(): String = this.id
}
