/*
 * Chooses the app's Material3 color scheme, light or dark as the caller asks: either the system's
 * dynamic colors or a scheme generated from one fixed seed color.
 */
package app.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.materialkolor.DynamicMaterialTheme

/** 应用主色（协议链接等强调色） */
val SeedColor = Color(0xFFF06908)

/**
 * 应用的 Material3 主题：dynamicColor 且系统支持（Android 12+）时用系统取色，
 * 否则由 [SeedColor] 生成配色。
 */
@Composable
fun AppTheme(
    darkTheme: Boolean,
    dynamicColor: Boolean,
    content: @Composable () -> Unit
) {
    // The dynamic color APIs exist only from API 31 (S), so the version check must stay next to
    // the flag. On older devices dynamicColor has no effect.
    if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val context = LocalContext.current
        MaterialTheme(
            colorScheme = if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context),
            content = content
        )
    } else {
        DynamicMaterialTheme(seedColor = SeedColor, useDarkTheme = darkTheme, content = content)
    }
}
