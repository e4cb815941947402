/*
 * Holds an untyped protocol value with a code, mode and message. The check methods cast it to
 * PackageInfo, and toString in mode 0 casts it to C_2, so a mismatched type throws
 * ClassCastException.
 */
package app.http

import B2.C_2
import U.d_2
import U.g
import android.content.pm.PackageInfo
import android.text.TextUtils

class PackageCheck(
    @JvmField val protocol: Any?,
    @JvmField val code: Int,
    @JvmField val mode: Int,
    @JvmField val message: String?
) {

    fun isOutdated(): Boolean = (protocol as PackageInfo).versionCode < code

    fun isSignatureMismatched(context: j0.b): Boolean {
        val signatures = (protocol as PackageInfo).signatures
        if (signatures != null && signatures.isNotEmpty()) {
            for (signature in signatures) {
                val key = d_2.e(context, signature.toByteArray())
                if (key != null) {
                    val expected = message
                    // Only non-null keys are compared, and the first that differs from message is
                    // logged and ends the scan with true.
                    if (!TextUtils.equals(key, expected)) {
                        g.h(context, "biz", "PublicKeyUnmatch", "Got $key, expected $expected")
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun toString(): String = when (mode) {
        0 -> buildString {
            if ((protocol as C_2) == C_2.HTTP_1_0) {
                append("HTTP/1.0")
            } else {
                append("HTTP/1.1")
            }

            // With code 200 and message OK, this yields HTTP/1.1 200 OK.
            append(' ').append(code).append(' ').append(message)
        }
        else -> super.toString()
    }
}
