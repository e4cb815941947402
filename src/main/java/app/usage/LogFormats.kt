/*
 * Holds a time-of-day formatter with milliseconds in the default locale, and a pretty-printing
 * Json instance.
 */
package app.usage

import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Locale

internal object LogFormats {
    private const val ZERO = 0
    private val TIME_FORMAT = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())

    private val JSON = Json { JsonConfigurer.PRETTY(this) }
}
