/*
 * Gathers device and environment readings (network type, first IPv4 address, free storage, CPU
 * model, audio volumes, battery, lock-screen state, boot time, locale, airplane mode) and returns
 * each as a string. On failure a reader yields an empty string or a default instead of throwing.
 * The companion also sends levelled log calls through one tag. Instances act as permission-result
 * and link-click callbacks and as a holder whose `source` is cast to whatever type the called
 * method needs. That makes the constructor used decide which methods can work.
 */
package app.device

import android.app.KeyguardManager
import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.garmerex.creation.carsicknessprevention.MainActivity
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.PrintWriter
import java.io.Reader
import java.io.Serializable
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONObject

@Suppress(
    "DEPRECATION",
    "NULL_DERIVED_FROM_PLATFORM_TYPE_WARNING",
    "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UAST_PARSING_FAILED",
    "UNCHECKED_CAST",
)
/**
 * Both callback methods, and `printLine`, cast `source`, so each works only on instances built
 * with a matching `source`.
 */
class DeviceInfo : ActivityResultCallback<Boolean>, LinkInteractionListener {
    /**
     * Set by every constructor: the given value, 0 for the Context constructor, 6 for the
     * thread-factory one, and 7 for `DEFAULT`.
     */
    @JvmField
    val type: Int

    /**
     * Holds a PrintWriter, MainActivity, `() -> Unit`, Context or ThreadPoolExecutor depending on
     * use; a method whose cast does not match it throws ClassCastException.
     */
    @JvmField
    var source: Any? = null

    /**
     * Yields "<network type>:<IPv4>", for example "4G:" followed by the address, or "" when either
     * part is null or empty, or when anything throws.
     */
    fun getDeviceKey(context: Context): String {
        try {
            val networkType = getNetworkType(context)
            val ipAddress = getIpAddress()
            // TextUtils.isEmpty treats both the null (no active network) and "" (no permission)
            // results of getNetworkType as empty.
            if (!TextUtils.isEmpty(networkType) && !TextUtils.isEmpty(ipAddress)) {
                return networkType + ":" + getIpAddress()
            }
        } catch (e: Throwable) {
        }
        return ""
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or "" if there
     * is none or enumeration fails, for example when getNetworkInterfaces returns null.
     */
    fun getIpAddress(): String {
        var ip: String? = null
        var result = ""
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            // The `ip == null` test ends the outer loop once the inner `break` has found an
            // address, so later interfaces are not scanned.
            while (networkInterfaces.hasMoreElements() && ip == null) {
                val inetAddresses = networkInterfaces.nextElement().inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val address = inetAddresses.nextElement()
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        ip = address.hostAddress.toString()
                        break
                    }
                }
            }
        } catch (e: Throwable) {
        }
        if (ip != null) {
            result = ip
        }
        return result
    }

    /**
     * Requires `source` to be a PrintWriter; a null argument prints "null".
     */
    fun printLine(serializable: Serializable?) {
        (source as PrintWriter).println(serializable)
    }

    /**
     * Logs at debug level whatever the result, then always hands control to
     * MainActivity.handlePermissionResult, so `source` must be that activity.
     */
    override fun onActivityResult(result: Boolean) {
        if (result) {
            notifyStatus()
        } else {
            notifyStatus()
        }
        (source as MainActivity).handlePermissionResult()
    }

    /**
     * Runs the lambda stored in `source`; the clicked link itself is ignored.
     */
    override fun onClick(link: LinkAnnotation) {
        (source as () -> Unit).invoke()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: DeviceInfo? = null

        /**
         * Built with type 7 and a null `source`, so calling printLine, onActivityResult or onClick
         * on it fails.
         */
        @JvmField
        val DEFAULT = DeviceInfo(7, false)

        /**
         * The app's logging: notifyError/Secondary/Primary at error/warn/info, the others at
         * debug/verbose, which Log.isLoggable leaves out unless the tag is enabled.
         */
        private fun log(priority: Int, args: Array<out Any?>) {
            if (Log.isLoggable("DeviceInfo", priority)) {
                // Nested arrays are expanded, so args ("a", arrayOf(1, 2)) log as "a [1, 2]"; null
                // arguments appear as "null".
                Log.println(priority, "DeviceInfo", args.joinToString(" ") { if (it is Array<*>) it.contentDeepToString() else it.toString() })
            }
        }

        @JvmStatic
        fun getNetworkType(context: Context): String? {
            // A result of 0 means the permission is granted; without it the method returns ""
            // before touching ConnectivityManager.
            if (context.packageManager
                    .checkPermission("android.permission.ACCESS_NETWORK_STATE", context.packageName) == 0
            ) {
                // Stays null, and is returned as null, when there is no active network, when the
                // type is neither 1 nor 0, or when the lookup throws.
                var networkType: String? = null
                try {
                    val activeNetworkInfo = (context.getSystemService("connectivity") as ConnectivityManager)
                        .activeNetworkInfo
                    if (activeNetworkInfo != null) {
                        // Type 1 gives "WIFI"; type 0 is classified by its subtype.
                        if (activeNetworkInfo.type == 1) {
                            networkType = "WIFI"
                        } else if (activeNetworkInfo.type == 0) {
                            val subtype = activeNetworkInfo.subtype
                            // Subtypes 1, 2, 4, 7 and 11 give "2G"; 3, 5, 6, 8, 9, 10, 12, 14 and
                            // 15 give "3G"; 13 gives "4G"; any other, such as 20, falls through
                            // both tests to "UNKNOW".
                            networkType = if (subtype != 4 && subtype != 1 && subtype != 2 && subtype != 7 && subtype != 11) {
                                if (subtype != 3 && subtype != 5 && subtype != 6 && subtype != 8 && subtype != 9 &&
                                    subtype != 10 && subtype != 12 && subtype != 14 && subtype != 15
                                ) {
                                    if (subtype == 13) "4G" else "UNKNOW"
                                } else {
                                    "3G"
                                }
                            } else {
                                "2G"
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
                return networkType
            }
            return ""
        }

        @JvmStatic
        fun notifyPrimary(vararg args: Any?) {
            log(Log.INFO, args)
        }

        @JvmStatic
        fun notifyError(vararg args: Any?) {
            log(Log.ERROR, args)
        }

        /**
         * Available bytes on the data partition as a decimal string, for example 1000 blocks ×
         * 4096 gives "4096000"; "0" if StatFs fails.
         */
        @JvmStatic
        fun getDataFreeSpace(): String {
            var free = 0L
            try {
                val fs = StatFs(Environment.getDataDirectory().path)
                val blockSize = fs.blockSize.toLong()
                // blockSize is widened to Long first, so the product cannot overflow Int on large
                // partitions.
                free = fs.availableBlocks * blockSize
            } catch (e: Throwable) {
            }
            return free.toString()
        }

        /**
         * Same calculation for the fixed path "/sdcard", with Long arithmetic, and "0" on failure.
         */
        @JvmStatic
        fun getSdcardFreeSpace(): String {
            var free = 0L
            try {
                val fs = StatFs("/sdcard")
                free = fs.blockSize.toLong() * fs.availableBlocks
            } catch (e: Throwable) {
            }
            return free.toString()
        }

        @JvmStatic
        fun notifySecondary(vararg args: Any?) {
            log(Log.WARN, args)
        }

        /**
         * Logs an empty message at verbose level.
         */
        @JvmStatic
        fun notifyRefresh() {
            log(Log.VERBOSE, arrayOf())
        }

        @JvmStatic
        fun notifyDebug(vararg args: Any?) {
            log(Log.DEBUG, args)
        }

        // Returns the text after the first colon of the first line of /proc/cpuinfo.
        @JvmStatic
        fun getCpuModel(): String {
            var reader: Reader? = null
            var bufferedReader: BufferedReader? = null
            try {
                reader = FileReader("/proc/cpuinfo")
                bufferedReader = BufferedReader(reader)
                // A split on a colon followed by whitespace, at most once: "processor\t: 0" gives
                // "0". A first line without such a colon returns "", and an empty file makes
                // readLine return null, which throws and is caught.
                val parts = bufferedReader.readLine().split(Regex(":\\s+"), 2)
                if (parts.size > 1) {
                    return parts[1]
                }
            } catch (e: Throwable) {
            } finally {
                try {
                    reader?.close()
                } catch (e: Throwable) {
                }
                try {
                    bufferedReader?.close()
                } catch (e: Throwable) {
                }
            }
            return ""
        }

        @JvmStatic
        fun getAirplaneMode(context: Context): String {
            var airplaneMode = 0
            try {
                airplaneMode = Settings.System.getInt(context.contentResolver, "airplane_mode_on", 0)
            } catch (e: Throwable) {
            }
            // Only the value 1 reports "1"; any other setting, or a failed read, gives "0".
            if (airplaneMode == 1) {
                return "1"
            }
            return "0"
        }

        @JvmStatic
        fun getAudioState(context: Context): String {
            val json = JSONObject()
            // All six values are read before any key is put, so a failure during the reads leaves
            // the object empty and the result is "{}".
            try {
                val audioManager = context.getSystemService("audio") as AudioManager
                val silent = if (audioManager.ringerMode == 0) 1 else 0
                val callVolume = audioManager.getStreamVolume(0)
                val systemVolume = audioManager.getStreamVolume(1)
                val ringVolume = audioManager.getStreamVolume(2)
                val musicVolume = audioManager.getStreamVolume(3)
                val alarmVolume = audioManager.getStreamVolume(4)
                json.put("ringermode", silent.toString())
                json.put("call", callVolume.toString())
                json.put("system", systemVolume.toString())
                json.put("ring", ringVolume.toString())
                json.put("music", musicVolume.toString())
                json.put("alarm", alarmVolume.toString())
            } catch (e: Throwable) {
            }
            return json.toString()
        }

        @JvmStatic
        fun notifyStatus(vararg args: Any?) {
            log(Log.DEBUG, args)
        }

        @JvmStatic
        fun getLocale(): String {
            var locale = ""
            try {
                locale = Locale.getDefault().toString()
            } catch (e: Throwable) {
            }
            return locale
        }

        // Boot time in milliseconds, rounded down to whole seconds.
        @JvmStatic
        fun getBootTime(): String {
            // elapsedRealtime counts time since boot, so wall time minus it is the boot instant;
            // 8,000,500 rounds down to 8,000,000.
            return try {
                val bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                "" + (bootTime - bootTime % 1000L)
            } catch (e: Throwable) {
                ""
            }
        }

        // "0:0" without a secure lock screen, else "1:" and the latest change time of the lock files.
        @JvmStatic
        fun getLockScreenState(context: Context): String {
            try {
                if (!(context.getSystemService("keyguard") as KeyguardManager).isKeyguardSecure) {
                    return "0:0"
                }
                val paths = arrayOf(
                    "/data/system/password.key", "/data/system/gesture.key",
                    "/data/system/gatekeeper.password.key", "/data/system/gatekeeper.gesture.key",
                    "/data/system/gatekeeper.pattern.key"
                )
                var lastModified = 0L
                for (path in paths) {
                    // File.lastModified gives 0 for a missing or unreadable file, and the running
                    // maximum starts at 0, so the result is "1:0" when no lock file can be read.
                    var modified = -1L
                    try {
                        modified = File(path).lastModified()
                    } catch (e: Throwable) {
                    }
                    // Keeps the newest change time across all five paths.
                    lastModified = maxOf(modified, lastModified)
                }
                return "1:$lastModified"
            } catch (e: Throwable) {
                return ""
            }
        }

        // "<charging flag>:<level>"
        @JvmStatic
        fun getBatteryState(context: Context): String {
            // A null receiver returns the current sticky battery intent; if that intent is null,
            // `!!` throws and the result is "".
            return try {
                val intent = context.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
                val level = intent!!.getIntExtra("level", -1)
                val status = intent.getIntExtra("status", -1)
                // Status 2 or 5 counts as charging, so status 2 with level 80 gives "1:80"; a
                // missing level extra shows as -1.
                val charging = if (status != 2 && status != 5) 0 else 1
                (if (charging != 0) "1" else "0") + ":" + level
            } catch (e: Throwable) {
                ""
            }
        }
    }

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(source: Any?, type: Int) {
        this.type = type
        this.source = source
    }

    constructor(context: Context) {
        type = 0
        source = context
    }

    constructor(threadFactory: ThreadFactory) {
        type = 6
        // With no core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or a new one, without a cap that matters in practice, and threads idle for 60 seconds
        // are discarded.
        source = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

}
