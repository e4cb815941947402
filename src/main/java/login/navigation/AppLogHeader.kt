/*
 * Assembles report JSON. buildHeader returns a new object on each call, holding a marker tag, the
 * shared device-and-app header, the current time and a one-entry launch list. During its first
 * build the header also receives the stored custom labels through addCustomFields. addUniqueKey
 * stamps a crash payload with a key built from aid, device id and crash time. All three methods
 * read shared state from NpthHolder.
 */
package login.navigation

import android.os.Build
import android.text.TextUtils
import app.crash.CrashReport
import app.crash.ReportPayload
import app.monitor.AppInfo
import app.monitor.AppInfoProvider
import app.monitor.NpthHolder
import com.bytedance.sdk.component.utils.j
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The performance-monitor SDK's report header and crash-key helpers, kept apart from AppUtils:
 * nothing in the app calls them, and the SDK types they name (app.crash, app.monitor) don't exist.
 */
internal object AppLogHeader {
    /**
     * Built once by buildHeader and reused unchanged, so later map values are ignored.
     */
    @Volatile
    var headerCache: JSONObject? = null
    /**
     * 构建日志上报的完整 header 结构。
     * header 子对象使用缓存避免重复构建设备信息，并追加 custom 字段。
    */
    @Throws(JSONException::class)
    fun buildHeader(map: Map<String, Any?>): JSONObject {
        val result = JSONObject()
        result.put("magic_tag", "ss_app_log")

        // The cache is assigned before its fields, so an exception midway leaves a partial header
        // that is reused, never rebuilt.
        if (headerCache == null) {
            // This read sits outside the try, so anything it throws escapes buildHeader while
            // headerCache is still null, and the next call tries the build again.
            val context = NpthHolder.context
            try {
                headerCache = JSONObject().put("os", "Android")
                headerCache?.put("platform", "Android")
                headerCache?.put("sdk_lib", "Android")
                // Release "12" becomes "12.0"; "8.1" is kept.
                headerCache?.put("os_version", Build.VERSION.RELEASE.let { if (!it.contains(".")) "$it.0" else it })
                headerCache?.put("os_api", Build.VERSION.SDK_INT)
                headerCache?.put("use_apm_sdk", "1")
                headerCache?.put("sdk_version", 138)
                headerCache?.put("sdk_version_code", 138)
                headerCache?.put("sdk_version_name", "0.0.1-alpha.18-cloud")

                val rawModel = Build.MODEL
                val rawBrand = Build.BRAND
                // Model "Brand X1" with brand "Brand" stays as is, "X1" becomes "Brand X1", and a
                // null model falls back to the brand.
                val resolvedModel = when {
                    rawModel == null -> rawBrand
                    rawBrand == null || rawModel.contains(rawBrand) -> rawModel
                    else -> "$rawBrand $rawModel"
                }

                headerCache?.put("device_model", resolvedModel)
                headerCache?.put("device_brand", rawBrand)
                headerCache?.put("device_manufacturer", Build.MANUFACTURER)
                // A missing aid becomes the text "null", not JSON null.
                val aid = "${map["aid"]}"
                headerCache?.put("aid", aid)
                // Unlike aid, a missing app_version, version code or channel leaves its field out,
                // because org.json's put with a null value removes the key.
                headerCache?.put("app_version", map["app_version"])
                headerCache?.put("version_code", map["version_code"])
                headerCache?.put("update_version_code", map["update_version_code"])
                headerCache?.put("manifest_version_code", map["version_code"])
                headerCache?.put("channel", map["channel"])
                // The device id is read once and stays in the cache, so an id that appears later
                // never reaches this header; addUniqueKey reads it fresh on every call.
                headerCache?.put("bd_did", NpthHolder.getNpthConfig().getDeviceId())
                val packageName = context.packageName
                headerCache?.put("package", packageName)
                // applicationInfo.name is the manifest's application class name, not the visible
                // label; when it is null the key is left out.
                headerCache?.put("display_name", context.applicationInfo.name)
                // Custom labels land in the cached header, so they are fixed at first build.
                addCustomFields(headerCache)
            } catch (e: Exception) {
                // 忽略，保留已写入的字段
            }
        }

        // local_time is seconds and local_time_ms milliseconds, from two separate clock reads.
        val nowSec = System.currentTimeMillis() / 1000
        // The cached header is stored by reference, so every result shares one header object, and
        // a change made through one result shows in all later ones.
        result.put("header", headerCache)
        result.put("local_time", nowSec)

        // launch always holds one entry for this call: its time in milliseconds, a fixed event
        // index, a new random session id and the same instant as formatted local time.
        val launch = JSONArray()
        val time = System.currentTimeMillis()
        launch.put(JSONObject().apply {
            put("local_time_ms", time)
            put("tea_event_index", 10001)
            put("session_id", UUID.randomUUID().toString())
            // Uses the default time zone; Locale.US keeps ASCII digits.
            put("datetime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time)))
        })

        result.put("launch", launch)
        return result
    }

    /**
     * 为崩溃上报数据写入 unique_key（android_aid_did_崩溃时间_appInfo）。
    */
    fun addUniqueKey(crash: CrashReport, payload: ReportPayload, appInfo: AppInfo) {
        val crashJson = crash.json ?: return
        // optLong gives 0 when crash_time is missing or not a number, and the check below then
        // returns without a key.
        val crashTime = crashJson.optLong("crash_time")

        val prefs = NpthHolder.sp
        // aid comes from the stored common params, not from the map that buildHeader uses; the
        // safe cast treats a value that is not a String as missing.
        val aidStr = prefs?.getCommonParams()?.get("aid") as? String
        // Stays 0 when aid is missing or not a number, so the check below returns without a key.
        var aid = 0

        if (!TextUtils.isEmpty(aidStr)) {
            try {
                aid = aidStr!!.toInt()
            } catch (e: NumberFormatException) {
                NpthHolder.context
            }
        }

        val deviceId = NpthHolder.getNpthConfig().getDeviceId()
        // A key needs positive crash time and aid, a device id that is non-empty and not "0", and
        // a non-empty appId.
        if (crashTime <= 0 || aid <= 0 || TextUtils.isEmpty(deviceId) || "0" == deviceId || TextUtils.isEmpty(appInfo.appId)) return

        try {
            // aid 7, device "d1", crash time 5000 give "android_7_d1_5000_" followed by appInfo's
            // string form.
            val uniqueKey = "android_${aid}_${deviceId}_${crashTime}_$appInfo"
            payload.json?.put("unique_key", uniqueKey)
        } catch (e: JSONException) {
            j.ji(e)
        }
    }

    /**
     * 加载自定义标签 Map（首次使用时缓存）并以 custom 字段写入上报 JSON。
    */
    fun addCustomFields(obj: JSONObject?) {
        // buildHeader passes the cached header here, so labels written during its build are kept
        // for good.
        val prefs = NpthHolder.sp ?: return
        if (obj == null) return

        // Labels are loaded once and kept on prefs; a null result is fetched again next call.
        if (prefs.customData == null) {
            // The provider must be an AppInfoProvider, and this cast runs outside the try below,
            // so a mismatch escapes to the caller; inside buildHeader, that method's own catch
            // absorbs it.
            prefs.customData = (prefs.provider as AppInfoProvider).getLabels()
        }
        val customMap = prefs.customData as Map<String, Any?>? ?: return

        try {
            val custom = JSONObject()
            for (key in customMap.keys) {
                // Empty keys and null values are skipped.
                if (!TextUtils.isEmpty(key)) {
                    val value = customMap[key]
                    if (value != null) {
                        custom.put(key, value)
                    }
                }
            }
            // custom is written even when every entry was skipped; labels {"a":1, "":2, "b":null}
            // give {"a":1}.
            obj.put("custom", custom)
        } catch (e: Exception) {
            NpthHolder.context
        }
    }
}
