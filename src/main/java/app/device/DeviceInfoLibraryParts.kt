// The library internals that the decompiled DeviceInfo once mixed in: a coil memory cache and its
// key/validation helpers, a retrofit body converter, an SDK device-key record, per-thread log tags
// and ad-state writers. Nothing in the app calls them and their minified library types exist in no
// artifact, so this file stays held back in build-pending.txt; DeviceInfo.kt keeps what the app uses.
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

/**
 * One class serves several unrelated roles, chosen by type and by what source holds: a cache that
 * keeps nothing, ad-state writers, a device id lookup, an image cache read and key builder, a body
 * converter and a record encoder. Each method casts source to the type it needs, so calling a
 * method on an instance built for another role fails with a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class DeviceInfoLibraryParts : Q2.l_2<Any?, Any?>, u.g {
    /**
     * The constructors set 8 or 22, or the int they are passed; toString and b branch on this
     * value.
     */
    @JvmField
    val type: Int = 0

    /**
     * Holds the object for the instance's role, and each method casts it to the type it expects: a
     * serializer, an image loader, a set, a ThreadLocal, or an F2.m_2. Because the field is public
     * and mutable, outside code can replace it.
     */
    @JvmField
    var source: Any? = null

    /**
     * Writes through the elements of S2.a_2.b, not through this instance's own source, so any
     * instance can make the call. A later read on the same thread sees the value until it is set
     * again.
     */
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
    /**
     * The key, image, extras and size pass unchanged to c on source, which has to be an F2.o_2
     * here.
     */
    override fun g(key: u.a_2, image: l.l_2, extras: Map<String, Any>, size: Long) {
        (source as F2.o_2).c(key, image, extras, size)
    }
    override fun i(key: u.a_2): Boolean = false
    override fun clear() {}

    /**
     * Needs source to be the AdStateStore. The progress goes into a SetDailyProgressSuspend
     * together with the store, and execute receives it with the same first argument, 3, that the
     * other writers use.
     */
    suspend fun saveDailyProgress(progress: DailyAdProgressSnapshot) {
        val store = source as StateStoreContract as AdStateStore
        store.execute(3, SetDailyProgressSuspend(store, progress, null))
    }

    /**
     * Same path as saveDailyProgress, with SetGrowthTaskSuspend carrying the growth snapshot.
     */
    suspend fun saveGrowthProgress(progress: GrowthTaskSnapshot) {
        val store = source as StateStoreContract as AdStateStore
        store.execute(3, SetGrowthTaskSuspend(store, progress, null))
    }

    /**
     * Same path again; UpsertTaskSuspend takes its arguments in a different order, with null first
     * and the store second.
     */
    suspend fun saveTaskProgress(progress: TaskProgressSnapshot) {
        val store = source as StateStoreContract as AdStateStore
        store.execute(3, UpsertTaskSuspend(null, store, progress))
    }

    /**
     * The casts run before the count check, so a wrong source type fails even for a count of 0.
     */
    suspend fun recordDailyCount(key: String, count: Int) {
        val store = source as StateStoreContract as AdStateStore
        // Counts of zero or less are ignored. The date comes from the store's per-thread
        // formatter.
        if (count > 0) {
            val date = (AdStateStore.dateFormat.get() as SimpleDateFormat).format(Date())
            store.execute(3, AddCountSuspend(count, null, store, date, key))
        }
    }

    /**
     * The first choice comes from s() on z0.c_2.c.c. Only when that gives nothing usable is source
     * read as SharedPreferences, so that cast runs only on the fallback path.
     */
    fun getDeviceId(): String? {
        val deviceId = (z0.c_2.c.c as z0.a_2).s()
        // "0" counts as no id, like an empty one, and the stored preference then decides, itself
        // defaulting to "0".
        if (!TextUtils.isEmpty(deviceId) && "0" != deviceId) {
            return deviceId
        }
        return (source as SharedPreferences).getString("device_id", "0")
    }

    /**
     * Type 23 passes '>', source as a String, and a builder already holding '<' to
     * androidx.collection.a_2.o, and returns that call's result. Every other type uses the
     * inherited toString.
     */
    override fun toString(): String {
        return when (type) {
            23 -> {
                val builder = StringBuilder("<")
                androidx.collection.a_2.o('>', source as String, builder)
            }
            else -> super.toString()
        }
    }

    /**
     * Looks up cacheKey in the cache held by source and falls back to the secondary entries. A hit
     * whose found.a.a() is false is evicted but still returned from the lock. The value is kept
     * only if isCacheValueValid accepts it for this request, size and scale.
     */
    fun readCachedImage(request: z.g, cacheKey: u.a_2, size: A.h_2, scale: A.g): u.b? {
        // Returns null without touching the cache when request.i.a is false.
        if (!request.i.a) return null
        // When source's cache slot holds null there is nothing to read, and the result is null.
        val cache = (source as l.x).a.c.value as u.c_2?
        val cacheValue: u.b? = if (cache != null) {
            // All reads and removals run under cache.c, so the primary map and the secondary
            // entries are checked as one step.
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
                        // secondaryCache.a() runs whenever the key had an entry list, whether or
                        // not a live entry was found in it.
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
        // Validation runs after the lock is released. A value that fails it gives null but stays
        // in the cache unless it was evicted above.
        return cacheValue?.takeIf {
            isCacheValueValid(request, cacheKey, it, size, scale)
        }
    }

    /**
     * Checks run in order, and the first decisive one returns: the bitmap config, then an exact
     * size string in the key, then an unsampled image for an original or inexact request, then the
     * ratio and pixel-gap test.
     */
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
        // A missing or non-Boolean coil#is_sampled extra counts as not sampled.
        val isSampled = cacheValue.b["coil#is_sampled"] as? Boolean ?: false
        val requestedPrecision = request.q
        // An image that was not sampled satisfies any request for the original size or for inexact
        // precision.
        if (!isSampled && (size == A.h_2.c || requestedPrecision == A.d_2.INEXACT)) {
            return true
        }
        val cachedImage = value
        // A side that is not an A.a_2 becomes Int.MAX_VALUE. A request that is 300 wide with an
        // undefined height gives 300 and Int.MAX_VALUE.
        val requestedWidth = size.a.let { if (it is A.a_2) it.a else Int.MAX_VALUE }
        val requestedHeight = size.b_3.let { if (it is A.a_2) it.a else Int.MAX_VALUE }
        val cachedWidth = cachedImage.width
        val cachedHeight = cachedImage.height
        // For an l.a_2 image, whose a holds the Bitmap checked above, the raw size comes from
        // l.p_2.d with z.h_2.a; any other image takes A.h_2.c.
        val rawCachedSize = if (cachedImage is l.a_2) l.p_2.d(request, z.h_2.a) as A.h_2 else A.h_2.c
        val rawCachedWidth = rawCachedSize.a.let { if (it is A.a_2) it.a else Int.MAX_VALUE }
        val rawCachedHeight = rawCachedSize.b_3.let { if (it is A.a_2) it.a else Int.MAX_VALUE }
        // The requested size is capped by the raw size, so a cached image at full raw size still
        // matches a larger request.
        val safeRequestedWidth = minOf(requestedWidth, rawCachedWidth)
        val safeRequestedHeight = minOf(requestedHeight, rawCachedHeight)
        // Ratios are the requested size over the cached size, so requesting 100 of a 200-wide
        // image gives 0.5.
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
            // With precision ordinal 1, a multiplier of 0.5 and a 100-pixel gap passes, because
            // the cached image is twice the needed size; with ordinal 0 the same case fails.
            if (!precision) return false
        }
        return true
    }

    /**
     * Takes the data flow of the AdStateStore in source, wraps it in MappedPreferenceFlow for key,
     * and returns whatever v2.m_2.i gives for that flow.
     */
    suspend fun readDataStore(key: String): Any? {
        val data = (source as StateStoreContract as AdStateStore).dataStore.data
        return v2.m_2.i(MappedPreferenceFlow(data, key, 0))
    }

    /**
     * Walks the keyer list in source to turn data into a string key. It then pairs that key with
     * parameters built from request.d by U1.K_2.t, adding the target size when l.p_2.d(request,
     * z.i.a) is non-empty.
     */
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
            // The second element of each pair decides whether this keyer applies to data; a keyer
            // that rejects data is skipped and never run.
            if ((pair.b as o2.c_2<*> as j).d(data)) {
                // keyer.a picks the keying rule: 0 and 1 read data as an l.D_2 URI, and any other
                // value uses that URI's a field as the key.
                key = when (keyer.a) {
                    0 -> {
                        val uri = data as l.D_2
                        // An android.resource URI gets its uiMode masked with 0x30 appended, so a
                        // uiMode of 0x21 yields the URI text followed by :32.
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
                                // metadata.f is appended after a dash, so the key changes whenever
                                // that value changes for the same path.
                                uri.toString() + "-" + metadata.f
                            } else {
                                null
                            }
                        }
                    }
                    else -> (data as l.D_2).a
                }
                // A null key, such as rule 0 gives for a non-resource URI, lets the loop try the
                // next keyer.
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

        // This key is the kind readCachedImage later receives as cacheKey.
        return u.a_2(key, parameters)
    }

    /**
     * Type 8 instances hold a KSerializer and decode response bodies in b; marker is not stored.
     */
    constructor(loader: KSerializer<*>, marker: e0.b?) {
        type = 8
        source = loader
    }

    /**
     * Type 22 instances hold the image loader that readCachedImage and computeCacheKey read from
     * source; marker is not stored.
     */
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
                // Every other type, including 8 and 22 when passed here, gets an F2.m_2 built with
                // E2.d_2.h and TimeUnit.MINUTES.
                val unit = TimeUnit.MINUTES
                F2.m_2(E2.d_2.h, unit)
            }
        }
    }

    /**
     * Type 8 reads the whole body as text in the chosen charset and decodes it with
     * JsonHolder.JSON and the stored serializer. Every other type hands the body to source as a
     * converter and wraps its result.
     */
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
            // Errors from decodeFromString pass on to the caller; nothing here catches them.
            return JsonHolder.JSON.decodeFromString(loader, jsonString)
        } else {
            // A null result from the wrapped converter becomes Optional.empty().
            val body = value as B2.L_2?
            return Optional.ofNullable((source as Q2.l_2<Any?, Any?>).b(body))
        }
    }

    /**
     * Delegates to H0.a_2.k with the request and the config; isCacheValueValid rejects a cached
     * bitmap when this returns false.
     */
    private fun isConfigValidForHardware(request: z.g, config: Bitmap.Config): Boolean {
        return H0.a_2.k(request, config)
    }

    /**
     * encodeRecord joins its inputs and some generated bytes into one array and wraps it in a
     * DeviceInfo with 10 as the second argument; marker is unused.
     */
    companion object {
        // Concatenates the fields in order into one byte array.
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun encodeRecord(prefix: String, value: Long, header: Q.a_2, shortValue: Short, marker: e0.b?): DeviceInfo {
            // Every record starts with a single byte of 1.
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
            // random1, random2 and random3 are filled by nextBytes on the object that O.a_2.a()
            // returns, not from any argument.
            val random1 = ByteArray(2)
            O.a_2.a().nextBytes(random1)
            // header.a() runs before header.a, header.b and header.c are read, so those reads see
            // whatever state it leaves.
            header.a()
            val headerFirst = byteArrayOf(header.a)
            val headerSecond = byteArrayOf(header.b)
            // header.c is cloned, so later changes to header's array do not alter the record.
            val headerBytes = header.c.clone()
            // The Short is written little-endian in 2 bytes; 0x0304 becomes 04 03.
            val shortBytes = byteArrayOf(shortValue.toByte(), (shortValue.toInt() shr 8).toByte())
            val random2 = ByteArray(2)
            O.a_2.a().nextBytes(random2)
            val empty = ByteArray(0)
            // A single 0 byte follows random2; emptyCopy adds nothing, so random3 comes straight
            // after that byte.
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
            // With a 4-byte header.c the total is 28.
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
            // The finished array, total bytes long, goes to DeviceInfo together with 10.
            return DeviceInfo(result, 10)
        }
    }
}
