package taskcenter

// Held back (build-pending.txt): members that were merged into TaskCenterRemoteConfig from other code
// (an image-loader error resolver, a web-view screen, a device-info entry with its checksum); nothing calls them.

import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.compose.runtime.Composable
import com.garmerex.creation.carsicknessprevention.WebViewContent
import app.image.RequestState
import app.image.ResolvedResult
import app.image.RetryableException
import java.util.zip.Adler32
import text.TextUtils2
import ui.Scaffold
import app.util.CommonUtils

object TaskCenterRemoteFragments {
    var entry: Entry? = null

    val lock = Any()

    /**
     * 根据异常类型选择结果的解析器：可重试异常优先使用重试解析器
     */
    fun createResolvedResult(request: RequestState, throwable: Throwable): ResolvedResult {
        // Lookup order: the request's retry factory, then the rules' retry factory, then both
        // fallbacks. The resolver may still be null if every factory returns null.
        val resolver = if (throwable is RetryableException) {
            request.retryFactory(request)
                ?: request.rules.retryFactory(request)
                ?: request.fallbackFactory(request)
                ?: request.rules.fallbackFactory(request)
        } else {
            request.fallbackFactory(request) ?: request.rules.fallbackFactory(request)
        }
        return ResolvedResult(resolver, request, throwable)
    }

    @Composable
    fun WebViewScreen(title: String, url: String, onBackClick: () -> Unit) {
        Scaffold(onBackClick, title = title) {
            WebViewContent(url)
        }
    }

    /**
     * 应用远程配置
    fun createEntry(appContext: Context?): Entry? {
        if (appContext == null) return null
        // lock serializes createEntry calls. DeviceInfo creation takes its own instanceLock as
        // well.
        synchronized(lock) {
            // 双重检查创建 DeviceInfo 单例
            if (DeviceInfo.instance == null) {
                synchronized(DeviceInfo.instanceLock) {
                    if (DeviceInfo.instance == null) {
                        val created = DeviceInfo(appContext)
                        DeviceInfo.instance = created
                        created.init()
                    }
                }
            }
            val deviceInfo = DeviceInfo.instance!!
            val raw = synchronized(deviceInfo) {
                // The cached type is used when present; otherwise loadType() runs under
                // deviceInfo's monitor.
                deviceInfo.type ?: deviceInfo.loadType()
            }
            if (TextUtils2.isEmpty(raw)) return null
            var trimmed = raw
            // Only one trailing newline is removed, so "abc\n\n" becomes "abc\n".
            if (raw.endsWith("\n")) {
                trimmed = raw.substring(0, raw.length - 1)
            }
            val entry = Entry()
            entry.id = ""
            entry.tag = ""
            entry.uuid = ""
            entry.content = ""
            entry.timestamp = 0
            val currentTimeMillis = System.currentTimeMillis()
            entry.uuid = CommonUtils.getDeviceUuid()
            // id is the same value as uuid. The timestamp is taken once, before these fields are
            // set.
            entry.id = entry.uuid
            entry.timestamp = currentTimeMillis
            entry.tag = ""
            entry.content = trimmed
            checksum(entry)
            return entry
        }
    }
    
    fun checksum(entry: Entry) {
        // Fields are joined in this fixed order with no separator, and the bytes are UTF-8 because
        // of toByteArray().
        val str = "${entry.content}${entry.uuid}${entry.timestamp}${entry.tag}${entry.id}"
        if (!TextUtils2.isEmpty(str)) {
            val adler32 = Adler32()
            adler32.reset()
            adler32.update(str.toByteArray())
            adler32.value
        }
    }
}
