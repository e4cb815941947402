/*
 * Provides the protobuf-backed DataStore for UserPreferences, plus helpers that read its user.
 * isVipExpired passes vipEndDate through parseDate, which tries each dateFormats entry in order,
 * and compares the result with now(). Login status depends only on a nonzero userId.
 */
package app.config

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.garmerex.creation.carsicknessprevention.UserPreferences
import com.garmerex.creation.carsicknessprevention.core.data.UserPreferencesSerializer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.time.now

// 解析 vipEndDate 时依次尝试的日期格式
public val dateFormats = listOf(
    "yyyy-MM-dd",
    "yyyy-MM-dd HH:mm:ss",
    "yyyy/MM/dd",
    "yyyy/MM/dd HH:mm:ss",
    "yyyy-MM-dd'T'HH:mm:ss",
    "yyyy-MM-dd'T'HH:mm:ss.SSS",
)

// UserPreferences 的 DataStore
public val Context.userPreferencesDataStore: DataStore<UserPreferences> by dataStore(
    "UserPreferences.pb",
    UserPreferencesSerializer,
)

// VIP 是否过期（vipEndDate 为空 → 视为过期；以 2999-12-31 开头 → 永不过期；解析失败 → 记录日志并视为过期；结束日再过一天才算过期）
public fun UserPreferences.isVipExpired(): Boolean {
    val endDateStr = user.vipEndDate.trim().ifEmpty { return true }
    if (endDateStr.startsWith("2999-12-31")) return false
    val end = parseDate(endDateStr) ?: run {
        Log.w("UserPreferences", "vipEndDate 无法解析: $endDateStr")
        return true
    }
    val now = now()
    // A plain yyyy-MM-dd end date parses to midnight, so adding 86,400,000 ms keeps the whole end
    // day valid.
    return (end.time + 86_400_000L) < now
}

// 是否已登录
public fun UserPreferences.isUserLoggedIn(): Boolean =
    user.userId != 0L

// 按 dateFormats 依次尝试解析日期，全部失败返回 null
public fun parseDate(dateStr: String): Date? {
    val s = dateStr.trim().ifEmpty { return null }
    for (pattern in dateFormats) {
        // A failed pattern throws inside runCatching and the loop moves on to the next one. A
        // success returns from parseDate directly. Because parse need not consume the whole
        // string, yyyy-MM-dd matches timestamped input first and the time part is ignored.
        runCatching {
            val sdf = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
            return sdf.parse(s)
        }
    }
    return null
}
