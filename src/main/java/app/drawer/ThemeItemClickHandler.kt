package app.drawer

import android.content.Context
import androidx.compose.runtime.MutableState
import app.horizon.HorizonTheme
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService
import kotlin.jvm.internal.Lambda
import notifier.Notifier

class ThemeItemClickHandler(
    private val theme: HorizonTheme,
    private val context: Context,
    private val selectedTheme: MutableState<HorizonTheme>,
    private val showMenu: MutableState<Boolean>
) : Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {
        // The selection is shown and the menu closed before the notifier saves and sends it, so
        // both state changes already apply if that call throws.
        selectedTheme.value = theme
        showMenu.value = false
        CPCoreService.stateFlow
        Notifier.update(context, theme.id)
    }
}
