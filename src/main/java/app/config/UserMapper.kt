/*
 * Converts the network User into the builder-based User type and cleans up the VIP dates on the
 * way. A blank end date becomes empty, and any text containing 2999-12-31 collapses to that date.
 * Other end dates become yyyy-MM-dd when parseDate returns a value, and otherwise keep their
 * trimmed text.
 */
package app.config

import app.config.User as User2
import com.garmerex.creation.carsicknessprevention.User
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.json.Json

object UserMapper {

    private val defaultGroup = 0

    private val json = Json {
        prettyPrint = true
        prettyPrintIndent = "  "
        ignoreUnknownKeys = true
    }

    /**
     * Start dates are only trimmed, with null becoming empty, and a null group falls back to 0.
     */
    @JvmStatic
    fun User2.toUser() = User.newBuilder().setNickname(nickname).setAvatar(avatar).setUserId(userId)
        .setVipStartDate(vipStartDate?.trim() ?: "").setVipEndDate(
            if (vipEndDate?.trim().isNullOrEmpty()) {
                ""
            } else {
                val date = vipEndDate!!.trim()

                // Example: "2999-12-31 23:59:59" becomes "2999-12-31" without being passed to
                // parseDate.
                if (date.contains("2999-12-31")) {
                    "2999-12-31"
                } else {
                    // Normalise parseable dates to yyyy-MM-dd, keep the raw text otherwise
                    val parsedDate = parseDate(date)
                    parsedDate?.let {
                        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.format(it)
                    } ?: date
                }
            }
        ).setGroup(group ?: defaultGroup).build()
}
