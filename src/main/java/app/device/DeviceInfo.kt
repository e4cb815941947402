package app.device

import android.app.KeyguardManager
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk
import com.garmerex.creation.carsicknessprevention.MainActivity
import com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.TaskProgressSnapshot
import app.ad.state.AdStateStore
import app.ad.state.AddCountSuspend
import app.ad.state.MappedPreferenceFlow
import app.ad.state.SetDailyProgressSuspend
import app.ad.state.SetGrowthTaskSuspend
import app.ad.state.StateStoreContract
import app.ad.state.UpsertTaskSuspend
import app.usage.JsonHolder
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.PrintWriter
import java.io.Reader
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Optional
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.j
import kotlin.math.abs
import kotlinx.serialization.KSerializer
import org.json.JSONObject

@Suppress(
    "DEPRECATION",
    "NULL_DERIVED_FROM_PLATFORM_TYPE_WARNING",
    "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UAST_PARSING_FAILED",
    "UNCHECKED_CAST",
)
class DeviceInfo : Q2.l_2<Any?, Any?>, ActivityResultCallback<Any?>, LinkInteractionListener, u.g {
    @JvmField
    val type: Int

    @JvmField
    var source: Any? = null

    fun setThreadValue(value: String) {
        // Every tree's source must be a ThreadLocal, and the value is set only for the calling
        // thread.
        for (tree in S2.a_2.b) {
            (tree.source as ThreadLocal<String?>).set(value)
        }
    }

    /**
     * This cache stores nothing itself. Reads miss, the size is 0, and only g forwards writes to
     * source.
     */
    override fun d(maxSize: Long) {}
    override fun getSize(): Long = 0
    override fun h(key: u.a_2): u.b? = null
    override fun g(key: u.a_2, image: l.l_2, extras: Map<String, Any>, size: Long) {
        (source as F2.o_2).c(key, image, extras, size)
    }
    override fun i(key: u.a_2): Boolean = false
    override fun clear() {}

    fun getDeviceKey(context: Context): String {
        try {
            val networkType = getNetworkType(context)
            val ipAddress = getIpAddress()
            if (z0.f_2.e(networkType) && z0.f_2.e(ipAddress)) {
                return networkType + ":" + getIpAddress()
            }
        } catch (e: Throwable) {
        }
        return ""
    }

    fun getIpAddress(): String {
        // Any stored value, even "", is returned without a rescan. A call made while running in
        // the background returns "" and stores nothing.
        var ip: String? = F.c_2.a("ip")
        if (ip != null) {
            return ip
        }
        val backgroundRunning = (source as APSecuritySdk).isBackgroundRunning
        var result = ""
        if (backgroundRunning) {
            return ""
        }
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            // Scanning stops at the first non-loopback IPv4 address on any interface.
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
        F.c_2.b("ip", result)
        return result
    }

    suspend fun saveDailyProgress(progress: DailyAdProgressSnapshot) {
        val store = source as StateStoreContract as AdStateStore
        store.execute(3, SetDailyProgressSuspend(store, progress, null))
    }

    suspend fun saveGrowthProgress(progress: GrowthTaskSnapshot) {
        val store = source as StateStoreContract as AdStateStore
        store.execute(3, SetGrowthTaskSuspend(store, progress, null))
    }

    suspend fun saveTaskProgress(progress: TaskProgressSnapshot) {
        val store = source as StateStoreContract as AdStateStore
        store.execute(3, UpsertTaskSuspend(null, store, progress))
    }

    suspend fun recordDailyCount(key: String, count: Int) {
        val store = source as StateStoreContract as AdStateStore
        // Counts of zero or less are ignored. The date comes from the store's per-thread
        // formatter.
        if (count > 0) {
            val date = (AdStateStore.dateFormat.get() as SimpleDateFormat).format(Date())
            store.execute(3, AddCountSuspend(count, null, store, date, key))
        }
    }

    fun getDeviceId(): String? {
        val deviceId = (z0.c_2.c.c as z0.a_2).s()
        // "0" counts as no id, like an empty one, and the stored preference then decides, itself
        // defaulting to "0".
        if (!TextUtils.isEmpty(deviceId) && "0" != deviceId) {
            return deviceId
        }
        return (source as SharedPreferences).getString("device_id", "0")
    }

    fun printLine(serializable: Serializable?) {
        (source as PrintWriter).println(serializable)
    }

    override fun onActivityResult(result: Any?) {
        val granted = result as Boolean
        if (granted) {
            notifyStatus()
        } else {
            notifyStatus()
        }
        (source as MainActivity).handlePermissionResult()
    }

    override fun onClick(link: LinkAnnotation) {
        (source as () -> Unit).invoke()
    }

    override fun toString(): String {
        return when (type) {
            23 -> {
                val builder = StringBuilder("<")
                androidx.collection.a_2.o('>', source as String, builder)
            }
            else -> super.toString()
        }
    }

    fun readCachedImage(request: z.g, cacheKey: u.a_2, size: A.h_2, scale: A.g): u.b? {
        // Returns null without touching the cache when request.i.a is false.
        if (!request.i.a) return null
        val cache = (source as l.x).a.c.value as u.c_2?
        val cacheValue: u.b? = if (cache != null) {
            synchronized(cache.c) {
                var found: u.b? = cache.a.h(cacheKey)
                if (found == null) {
                    // Fall back to the entries kept in the secondary cache.
                    val secondaryCache = cache.b
                    val entries = (secondaryCache.b as LinkedHashMap<Any?, Any?>)[cacheKey] as ArrayList<*>?
                    if (entries != null) {
                        for (index in 0 until entries.size) {
                            val entry = entries[index] as u.f_2
                            // Entries whose image reference returns null are skipped, and the
                            // first live entry wins.
                            val image = entry.a.get() as l.l_2?
                            val candidate = if (image != null) u.b(image, entry.b) else null
                            if (candidate != null) {
                                found = candidate
                                break
                            }
                        }
                        secondaryCache.a()
                    }
                }
                // When found.a.a() is false, the key is dropped from both the primary map and the
                // secondary map under the same lock; JVM monitors are reentrant, so the nested
                // synchronized does not block.
                if (found != null && !found.a.a()) {
                    synchronized(cache.c) {
                        cache.a.i(cacheKey)
                        (cache.b.b as LinkedHashMap<Any?, Any?>).remove(cacheKey)
                    }
                }
                found
            }
        } else {
            null
        }
        return cacheValue?.takeIf {
            isCacheValueValid(request, cacheKey, it, size, scale)
        }
    }

    private fun isCacheValueValid(request: z.g, cacheKey: u.a_2, cacheValue: u.b, size: A.h_2, scale: A.g): Boolean {
        // 1. A cached bitmap's config has to be valid for the request.
        val value = cacheValue.a
        if ((value is l.a_2) && !isConfigValidForHardware(request, value.a.config ?: Bitmap.Config.ARGB_8888)) {
            return false
        }
        // 2. A size stored in the key has to match the requested size.
        val cachedSize = cacheKey.b["coil#size"] as String?
        if (cachedSize != null) {
            // A size stored in the key is compared as a string and decides the result alone, so
            // the ratio checks below are skipped.
            return cachedSize == size.toString()
        }
        val isSampled = cacheValue.b["coil#is_sampled"] as? Boolean ?: false
        val requestedPrecision = request.q
        // An image that was not sampled satisfies any request for the original size or for inexact
        // precision.
        if (!isSampled && (size == A.h_2.c || requestedPrecision == A.d_2.INEXACT)) {
            return true
        }
        val cachedImage = value
        val requestedWidth = size.a.let { if (it is A.a_2) it.a else Int.MAX_VALUE }
        val requestedHeight = size.b_3.let { if (it is A.a_2) it.a else Int.MAX_VALUE }
        val cachedWidth = cachedImage.width
        val cachedHeight = cachedImage.height
        val rawCachedSize = if (cachedImage is l.a_2) l.p_2.d(request, z.h_2.a) as A.h_2 else A.h_2.c
        val rawCachedWidth = rawCachedSize.a.let { if (it is A.a_2) it.a else Int.MAX_VALUE }
        val rawCachedHeight = rawCachedSize.b_3.let { if (it is A.a_2) it.a else Int.MAX_VALUE }
        // The requested size is capped by the raw size, so a cached image at full raw size still
        // matches a larger request.
        val safeRequestedWidth = minOf(requestedWidth, rawCachedWidth)
        val safeRequestedHeight = minOf(requestedHeight, rawCachedHeight)
        val widthPercent = safeRequestedWidth / cachedWidth.toDouble()
        val heightPercent = safeRequestedHeight / cachedHeight.toDouble()
        // When either dimension is unbounded (Int.MAX_VALUE), FIT replaces the requested scale.
        // Ordinal 0 keeps the larger ratio and ordinal 1 the smaller; with 100x50 requested and
        // 200x200 cached, the ratios are 0.5 and 0.25, so ordinal 0 gives 0.5 with a diff of 100.
        val (multiplier, diff) = if (safeRequestedWidth != Int.MAX_VALUE && safeRequestedHeight != Int.MAX_VALUE) {
            scale
        } else {
            A.g.FIT
        }.ordinal.let {
            when (it) {
                0 -> {
                    if (widthPercent > heightPercent) {
                        widthPercent to abs(safeRequestedWidth - cachedWidth)
                    } else {
                        heightPercent to abs(safeRequestedHeight - cachedHeight)
                    }
                }
                1 -> {
                    if (widthPercent < heightPercent) {
                        widthPercent to abs(safeRequestedWidth - cachedWidth)
                    } else {
                        heightPercent to abs(safeRequestedHeight - cachedHeight)
                    }
                }
                else -> throw Q2.p_2()
            }
        }
        // A gap of one pixel or less passes at any precision. Otherwise precision ordinal 0 needs
        // an exact 1.0 ratio, and ordinal 1 accepts a cached image at least as large as needed.
        if (diff > 1) {
            val precision = when (requestedPrecision.ordinal) {
                0 -> multiplier == 1.0
                1 -> multiplier <= 1.0
                else -> throw Q2.p_2()
            }
            if (!precision) return false
        }
        return true
    }

    suspend fun readDataStore(key: String): Any? {
        val data = (source as StateStoreContract as AdStateStore).dataStore.data
        return v2.m_2.i(MappedPreferenceFlow(data, key, 0))
    }

    fun computeCacheKey(request: z.g, data: Any?, options: z.m_2, eventListener: l.h_2): u.a_2? {
        val requestExtra = request.d

        val keyers = (source as l.x).d.c as List<*>
        val count = keyers.size
        var index = 0
        var key: String? = null
        // Keyers are tried in list order. The first one whose check accepts data and yields a
        // non-null key wins, and no key at all means the request gets no cache key.
        while (index < count) {
            val pair = keyers[index] as T1.k<*, *>
            val keyer = pair.a as s.a_2
            if ((pair.b as o2.c_2<*> as j).d(data)) {
                key = when (keyer.a) {
                    0 -> {
                        val uri = data as l.D_2
                        if (uri.c == "android.resource") {
                            val uriString = uri.toString()
                            val configuration = options.context.resources.configuration
                            uriString + ":" + (configuration.uiMode and 0x30)
                        } else {
                            null
                        }
                    }
                    1 -> {
                        val uri = data as l.D_2
                        val scheme = uri.c
                        // Only file or schemeless URIs that have a path get a key here, and
                        // android_asset paths are excluded. The key is the URI plus "-" and
                        // metadata.f for the path.
                        if (scheme != null && scheme != "file" || uri.e == null) {
                            null
                        } else if (uri.c == "file" && U1.u_2.J(l.p_2.g(uri)) == "android_asset" ||
                            !(l.p_2.e(options, z.h_2.b) as Boolean)
                        ) {
                            null
                        } else {
                            val path = l.p_2.f(uri)
                            if (path != null) {
                                val metadata = options.f.f(e0.b.p(path, false))
                                uri.toString() + "-" + metadata.f
                            } else {
                                null
                            }
                        }
                    }
                    else -> (data as l.D_2).a
                }
                if (key != null) {
                    break
                }
            }
            index++
        }

        if (key == null) return null

        val parameters = U1.K_2.t(requestExtra)
        // The size goes into the parameters only when that list is non-empty, and
        // isCacheValueValid later compares this exact string.
        if (!(l.p_2.d(request, z.i.a) as List<*>).isEmpty()) {
            parameters.put("coil#size", options.b.toString())
        }

        return u.a_2(key, parameters)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: DeviceInfo? = null

        @JvmField
        val DEFAULT = DeviceInfo(7, false)

        @JvmStatic
        fun getNetworkType(context: Context): String? {
            // 0 is PERMISSION_GRANTED. Without the permission the result is "", but with the
            // permission and no active network it is null.
            if (context.packageManager
                    .checkPermission("android.permission.ACCESS_NETWORK_STATE", context.packageName) == 0
            ) {
                var networkType: String? = null
                try {
                    val activeNetworkInfo = (context.getSystemService("connectivity") as ConnectivityManager)
                        .activeNetworkInfo
                    if (activeNetworkInfo != null) {
                        // Type 1 is WIFI and 0 is MOBILE. Subtype 13 (LTE) maps to "4G", the first
                        // group to "2G", the second to "3G", and anything else to "UNKNOW".
                        if (activeNetworkInfo.type == 1) {
                            networkType = "WIFI"
                        } else if (activeNetworkInfo.type == 0) {
                            val subtype = activeNetworkInfo.subtype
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
            for (tree in S2.a_2.b) {
                notifyPrimary(*args)
            }
        }

        @JvmStatic
        fun notifyError(vararg args: Any?) {
            for (tree in S2.a_2.b) {
                notifyError(*args)
            }
        }

        // Concatenates the fields in order into one byte array.
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun encodeRecord(prefix: String, value: Long, header: Q.a_2, shortValue: Short, marker: e0.b?): DeviceInfo {
            val version = byteArrayOf(1)
            // Only the low 8 bits of the first two characters are kept, so prefix needs at least
            // two characters; "AB" becomes 0x41 0x42.
            val prefixBytes = byteArrayOf((prefix[0].code and 0xff).toByte(), (prefix[1].code and 0xff).toByte())
            // The Long is written little-endian in 8 bytes; 0x0102 becomes 02 01 00 00 00 00 00
            // 00.
            val valueBytes = byteArrayOf(
                value.toInt().toByte(), (value shr 8).toInt().toByte(), (value shr 16).toInt().toByte(),
                (value shr 24).toInt().toByte(), (value shr 32).toInt().toByte(), (value shr 40).toInt().toByte(),
                (value shr 48).toInt().toByte(), (value shr 56).toInt().toByte()
            )
            val random1 = ByteArray(2)
            O.a_2.a().nextBytes(random1)
            header.a()
            val headerFirst = byteArrayOf(header.a)
            val headerSecond = byteArrayOf(header.b)
            val headerBytes = header.c.clone()
            // The Short is written little-endian in 2 bytes; 0x0304 becomes 04 03.
            val shortBytes = byteArrayOf(shortValue.toByte(), (shortValue.toInt() shr 8).toByte())
            val random2 = ByteArray(2)
            O.a_2.a().nextBytes(random2)
            val empty = ByteArray(0)
            val zero = byteArrayOf(0)
            val emptyCopy = empty.clone()
            val random3 = ByteArray(4)
            O.a_2.a().nextBytes(random3)
            // The order of this array is the record layout: 1 + 2 + 8 + 2 + 1 + 1 + header.c.size
            // + 2 + 2 + 1 + 0 + 4 bytes, so 24 bytes plus header.c.
            val parts = arrayOf(
                version, prefixBytes, valueBytes, random1, headerFirst, headerSecond, headerBytes,
                shortBytes, random2, zero, emptyCopy, random3
            )
            var total = 0
            for (part in parts) {
                total += part.size
            }
            var result: ByteArray? = null
            var offset = 0
            for (part in parts) {
                if (result == null) {
                    // copyOf(total) both sizes the buffer and places the first part at offset 0,
                    // with the tail zero-filled until the later parts are copied in.
                    result = part.copyOf(total)
                    offset = part.size
                } else {
                    System.arraycopy(part, 0, result, offset, part.size)
                    offset += part.size
                }
            }
            return DeviceInfo(result, 10)
        }

        @JvmStatic
        fun getDataFreeSpace(): String {
            var free = 0L
            try {
                val fs = StatFs(Environment.getDataDirectory().path)
                val blockSize = fs.blockSize.toLong()
                // availableBlocks is widened to Long by the multiplication, so large volumes do
                // not overflow; any failure yields "0".
                free = fs.availableBlocks * blockSize
            } catch (e: Throwable) {
            }
            return free.toString()
        }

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
            for (tree in S2.a_2.b) {
                notifySecondary(*args)
            }
        }

        @JvmStatic
        fun notifyRefresh() {
            for (tree in S2.a_2.b) {
                notifyRefresh()
            }
        }

        @JvmStatic
        fun notifyDebug(vararg args: Any?) {
            for (tree in S2.a_2.b) {
                notifyDebug(*args)
            }
        }

        // Returns the text after the first colon of the first line of /proc/cpuinfo.
        @JvmStatic
        fun getCpuModel(): String {
            var reader: Reader? = null
            var bufferedReader: BufferedReader? = null
            try {
                reader = FileReader("/proc/cpuinfo")
                bufferedReader = BufferedReader(reader)
                // The split limit of 2 keeps any later colons in the value. An empty file makes
                // readLine return null, and the resulting exception yields "".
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
            if (airplaneMode == 1) {
                return "1"
            }
            return "0"
        }

        @JvmStatic
        fun getAudioState(context: Context): String {
            val json = JSONObject()
            try {
                val audioManager = context.getSystemService("audio") as AudioManager
                // Ringer mode 0 is silent. Streams 0 to 4 are voice call, system, ring, music and
                // alarm; a failure partway leaves only the keys already put.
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
            for (tree in S2.a_2.b) {
                notifyStatus(*args)
            }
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
                    // Files that are missing or unreadable report 0 or -1, and the maximum starts
                    // at 0, so the time is never negative.
                    var modified = -1L
                    try {
                        modified = File(path).lastModified()
                    } catch (e: Throwable) {
                    }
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
            return try {
                val intent = context.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
                val level = intent!!.getIntExtra("level", -1)
                val status = intent.getIntExtra("status", -1)
                // Status 2 is charging and 5 is full; for example "1:85". A missing level gives
                // -1, and a null sticky intent gives "".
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

    constructor(loader: KSerializer<*>, marker: e0.b?) {
        type = 8
        source = loader
    }

    constructor(context: Context) {
        type = 0
        source = DeviceContextHolder(context)
    }

    constructor(imageLoader: l.x, marker: H0.a_2?) {
        type = 22
        source = imageLoader
    }

    constructor(type: Int) {
        this.type = type
        // Type 9 holds a set, type 12 a per-thread string used by setThreadValue, and any other
        // type an F2.m_2.
        source = when (type) {
            9 -> LinkedHashSet<Any?>()
            12 -> ThreadLocal<String?>()
            else -> {
                val unit = TimeUnit.MINUTES
                F2.m_2(E2.d_2.h, unit)
            }
        }
    }

    constructor(threadFactory: C2.b) {
        type = 6
        // With no core threads and a SynchronousQueue, each task goes to an idle thread or to a
        // new one, with no upper bound; idle threads end after 60 seconds.
        source = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    override fun b(value: Any?): Any? {
        if (type == 8) {
            val body = value as B2.L_2
            val loader = source as KSerializer<Any?>
            // use closes the body source. The charset comes from the content type, else q2.a_2.a.
            val jsonString: String = body.w().use { bufferedSource ->
                val contentType = body.d()
                val charset = contentType?.a(q2.a_2.a) ?: q2.a_2.a
                bufferedSource.k(C2.c_2.s(bufferedSource, charset))
            }
            return JsonHolder.JSON.decodeFromString(loader, jsonString)
        } else {
            // A null result from the wrapped converter becomes Optional.empty().
            val body = value as B2.L_2?
            return Optional.ofNullable((source as Q2.l_2<Any?, Any?>).b(body))
        }
    }

    private fun isConfigValidForHardware(request: z.g, config: Bitmap.Config): Boolean {
        return H0.a_2.k(request, config)
    }
}
