/*
 * Builds a row of tabs inside a lazy list item, one tab per TaskCenterTab entry. Tapping a tab
 * passes it to the view model's selectTab, while the caller-supplied selectedTab decides which tab
 * is highlighted.
 */
package app.taskcenter

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel

@Composable
internal fun LazyItemScope.TabRowContent(
    selectedTab: TaskCenterTab,
    viewModel: TaskCenterViewModel
) {
    val colorScheme = MaterialTheme.colorScheme

    // The indicator index is the enum ordinal, so it lines up only because the tabs below are
    // emitted in entries order, which matches ordinal order.
    TabRow(
        selectedTabIndex = selectedTab.ordinal,
        modifier = Modifier.padding(top = 16.dp)
    ) {
        TaskCenterTab.entries.forEach { tab ->
            val selected = tab == selectedTab

            Tab(
                selected = selected,
                onClick = { viewModel.selectTab(tab) },
                text = {
                    TabLabelText(
                        tab = tab,
                        selected = selected,
                        colorScheme = colorScheme
                    )
                }
            )
        }
    }
}
