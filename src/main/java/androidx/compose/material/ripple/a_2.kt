package androidx.compose.material.ripple

import android.content.Intent

import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService

import app.device.DeviceInfo
import notifier.Notifier
import app.horizon.ThemeRegistry

/**
 * Runs one action chosen by a. b_3 must be the type that case casts to, or run() throws
 * ClassCastException.
 */
class a_2(
    @JvmField val b_3: Any,
    @JvmField val a: Int
) : Runnable {
    override fun run() {
        when (a) {
            else -> {
                // The library cases 0 to 6 are gone; b_3 must be a CPCoreService.
                val service = b_3 as CPCoreService

                DeviceInfo.notifyStatus()

                val appVal = service.applicationContext
                // themes[0] throws if ThemeRegistry.themes is empty.
                Notifier.update(appVal, ThemeRegistry.themes[0].id)

                // 通知界面刷新主题
                val intent = Intent("com.garmerex.creation.carsicknessprevention.UPDATE_THEME")
                // setPackage limits delivery to receivers in this app's own package.
                intent.setPackage(service.packageName)
                service.sendBroadcast(intent)
            }
        }
    }
}
