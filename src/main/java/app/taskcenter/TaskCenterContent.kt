/*
 * Renders the task center body inside the padding it is given: a centred spinner while loading,
 * otherwise one lazy list. The list always starts with a header, a reward item and the tab row,
 * then adds the content for the selected tab. Each composition reads the latest `uiState.value`,
 * and every user action goes to the view model (showing an ad, claiming a task or growth reward,
 * refreshing).
 */
package app.taskcenter

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import app.task.components.GrowthStatPanel
import app.task.components.GrowthTaskCard
import app.task.components.RewardHistoryEmpty
import app.task.components.RewardHistoryItem
import app.task.components.TaskCard

/**
 * Packs the activity, state holder, view model and tab into a function object, so it can be passed
 * where a composable taking `PaddingValues` is expected.
 */
class TaskCenterContent(
    private val activity: Activity?,
    private val uiState: State<TaskCenterUiState>,
    private val viewModel: TaskCenterViewModel,
    private val tab: TaskCenterTab
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // During loading only the spinner is emitted, so the header and tab row are hidden too.
        if (uiState.value.isLoading) {
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // Padding is applied in two steps: first the insets passed in by the caller, then a
            // fixed 16dp on the left and right.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // These three leading items are emitted for every tab, so list positions after
                // them depend on the tab.
                item { TaskCenterHeader() }
                item { TaskCenterRewardItem(uiState) }
                item { TabRowContent(tab, viewModel) }
                // 按标签页序号显示对应内容
                when (tab.ordinal) {
                    // ── 任务列表 ──
                    0 -> {
                        // Keying by `task.id` keeps each card's identity stable when the list
                        // changes; Compose requires these keys to be unique, so two tasks with the
                        // same id would fail at runtime.
                        items(uiState.value.taskStates, key = { taskState -> taskState.task.id }) { taskState ->
                            TaskCard(
                                task = taskState.task,
                                state = taskState,
                                progress = taskState.currentProgress,
                                onDo = { activity?.let { viewModel.showRewardAd(it) } },
                                onClaim = { viewModel.claimTaskReward(taskState) },
                                // The button is enabled while no ad is loading.
                                enabled = !uiState.value.isLoadingAd,
                            )
                        }
                        // The growth-task entry always follows the last task card, including when
                        // `taskStates` is empty.
                        item { GrowthTaskEntryItem(viewModel) }
                    }
                    // ── 成长任务 ──
                    1 -> {
                        // 累计观看次数（个人统计模块）
                        item {
                            // When `growthTaskState` is null this item emits nothing; the fallback
                            // text for that case comes from the next item.
                            uiState.value.growthTaskState?.let {
                                GrowthStatPanel(
                                    it.totalWatchCount,
                                    it.currentStage,
                                    Modifier.padding(top = 8.dp),
                                )
                            }
                        }
                        // `GrowthTaskCard` returns a non-null `Unit`, so the `Text` after `?:` is
                        // shown only when `growthTaskState` is null.
                        item {
                            uiState.value.growthTaskState?.let { growthTaskState ->
                                GrowthTaskCard(
                                    growthTaskState,
                                    { activity?.let { viewModel.showRewardAd(it) } },
                                    { viewModel.claimGrowthReward() },
                                    uiState.value.isLoadingAd,
                                )
                            } ?: Text(
                                text = "成长任务暂未开启，请稍后重试",
                                modifier = Modifier.padding(horizontal = 4.dp, vertical = 24.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                    // ── 奖励记录 ──
                    2 -> {
                        // An empty history gives a single empty-state item whose action calls
                        // `viewModel.refresh()`.
                        if (uiState.value.rewardHistory.isEmpty()) {
                            item {
                                RewardHistoryEmpty(
                                    { viewModel.refresh() },
                                    Modifier.padding(top = 24.dp),
                                )
                            }
                        } else {
                            // History rows are keyed by `event.id`, so each event id must be
                            // unique.
                            items(uiState.value.rewardHistory, key = { event -> event.id }) { event ->
                                RewardHistoryItem(event)
                            }
                        }
                    }
                }
            }
        }
    }
}
