/*
 * Refreshes the theme state in three steps. It updates the device status, calls Notifier.update
 * with the first registered theme's id, and broadcasts UPDATE_THEME inside the app.
 */
package com.garmerex.creation.carsicknessprevention.core.foundation

import android.content.Intent

import app.device.DeviceInfo
import notifier.Notifier
import app.horizon.ThemeRegistry

/**
 * Runs one action chosen by kind. service must be the type that case casts to, or run() throws
 * ClassCastException.
 */
class ThemeResetRunnable(
    @JvmField val service: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        // Every kind reaches the same branch, so kind does not change what runs.
        when (kind) {
            else -> {
                // The library cases 0 to 6 are gone; service must be a CPCoreService.
                val service = service as CPCoreService

                DeviceInfo.notifyStatus()

                val appVal = service.applicationContext
                // themes[0] throws if ThemeRegistry.themes is empty.
                Notifier.update(appVal, ThemeRegistry.themes[0].id)

                // 通知界面刷新主题
                val intent = Intent("com.garmerex.creation.carsicknessprevention.UPDATE_THEME")
                // setPackage limits delivery to receivers in this app's own package.
                intent.setPackage(service.packageName)
                // sendBroadcast returns before any receiver runs.
                service.sendBroadcast(intent)
            }
        }
    }
}
