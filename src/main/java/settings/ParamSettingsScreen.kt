/*
 * Shows the overlay parameter page. ParamSettingsRoute collects ParamSettingsViewModel's settings
 * and passes the current values and the view model's setters into ParamSettingsScreen. That screen
 * draws two labelled sliders and a reset button inside the shared ScreenScaffold. Data flows one
 * way: values come down from the settings state, and user changes go up through the setters and
 * reset.
 */
package settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garmerex.creation.carsicknessprevention.feature.settings.ParamSettingsViewModel
import components.ScreenScaffold

/**
 * viewModel() with no key returns the instance scoped to the nearest ViewModelStoreOwner, so
 * recompositions and returns to this route reuse one ParamSettingsViewModel while that owner
 * lives.
 */
@Composable
fun ParamSettingsRoute(
    navigation: () -> Unit,
    model: ParamSettingsViewModel = viewModel()
) {
    // collectAsState recomposes the screen on each settings emission; both sliders read the same
    // snapshot.
    val state = model.settings.collectAsState()
    // Slider calls onValueChange at every drag step, not only on release, so the setters receive
    // each intermediate value. Values are passed on unchanged, and a stored value outside 0 to 1
    // is drawn at the nearest end of its slider.
    ParamSettingsScreen(
        navigation = navigation,
        onThemeTransparencyChange = model::setThemeTransparency,
        onSensitivityChange = model::setSensitivity,
        onReset = model::reset,
        themeTransparency = state.value.themeTransparency,
        sensitivity = state.value.sensitivity,
    )
}

/**
 * Stateless: slider positions come only from the passed values, so a callback that does not feed
 * changes back leaves its slider unmoved.
 */
@Composable
fun ParamSettingsScreen(
    navigation: () -> Unit,
    onThemeTransparencyChange: (Float) -> Unit,
    onSensitivityChange: (Float) -> Unit,
    onReset: () -> Unit,
    themeTransparency: Float,
    sensitivity: Float,
    modifier: Modifier = Modifier
) {
    // navigation goes positionally into ScreenScaffold's first parameter. The caller's modifier is
    // applied to the inner column, not to the scaffold.
    ScreenScaffold(
        navigation,
        title = "参数设置",
        actions = {
            IconButton(onClick = onReset) {
                // A stock platform drawable serves as the reset icon, and contentDescription gives
                // screen readers the button's meaning because it has no text.
                Icon(
                    painter = painterResource(id = android.R.drawable.ic_menu_compass),
                    contentDescription = "恢复默认设置"
                )
            }
        }
    ) {

        // Scroll sits between the paddings: horizontal inset stays fixed outside the scroll area,
        // while the top gap scrolls away with the content.
        Column(
            modifier = modifier
                .padding(horizontal = 32.dp)
                .verticalScroll(rememberScrollState())
                .padding(top = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "主题透明度",
                modifier = Modifier.padding(bottom = 12.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            // Slider's default range is 0f to 1f, so transparency is read on that scale.
            Slider(
                value = themeTransparency,
                onValueChange = onThemeTransparencyChange,
                modifier = Modifier.fillMaxWidth()
            )
            // Labels pin the slider ends: left is opaque at 0, right transparent at 1, so higher
            // values mean more transparent.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp)
            ) {
                Text(
                    "不透明",
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    "透明",
                    style = MaterialTheme.typography.labelSmall,
                )
            }


            // This heading has no top padding of its own; the 32dp gap above it comes from the
            // bottom padding of the transparency label row.
            Text(
                "感应敏感度",
                modifier = Modifier.padding(bottom = 12.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            // Same default 0f to 1f range; higher values mean more sensitive, matching the labels
            // below.
            Slider(
                value = sensitivity,
                onValueChange = onSensitivityChange,
                modifier = Modifier.fillMaxWidth()
            )
            // This last row has no bottom padding, so the scrollable column ends right below the
            // sensitivity labels.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    "不灵敏",
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    "灵敏",
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
