package androidx.compose.material.ripple

import android.content.Intent
import android.view.View
import android.widget.EditText

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid

import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator

import logging.AppLogger
import notifier.Notifier
import app.horizon.PetRegistry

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
            0 -> RippleHostView.a(b_3 as RippleHostView)
            1 -> AndroidContentCaptureManager.a(b_3 as AndroidContentCaptureManager)
            2 -> TextInputServiceAndroid.a(b_3 as TextInputServiceAndroid)
            3 -> BottomAppBar.a(b_3 as View)
            4 -> CarouselLayoutManager.a(b_3 as CarouselLayoutManager)
            5 -> DateSelector.a(b_3 as EditText)
            6 -> (b_3 as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            else -> {
                // Any a other than 0 to 6 comes here, so b_3 must then be a CPCoreService.
                val service = b_3 as CPCoreService

                AppLogger.logger.log()

                val appVal = service.applicationContext
                // pets[0] throws if PetRegistry.pets is empty.
                Notifier.update(appVal, PetRegistry.pets[0].id)

                // 通知界面刷新主题
                val intent = Intent("com.garmerex.creation.carsicknessprevention.UPDATE_THEME")
                // setPackage limits delivery to receivers in this app's own package.
                intent.setPackage(service.packageName)
                service.sendBroadcast(intent)
            }
        }
    }
}
