/*
 * Drives the task center screen. It holds the UI state, loads daily task progress and growth state
 * from a shared TaskManager, starts reward claims on the io dispatcher, and runs the reward video
 * ad. The ad client exists only between initAds and releaseAds, and outside that window
 * showRewardAd only logs and launches AdLoadFailureEmitter. A loaded ad reports back through a
 * RewardCallback that this class must hold strongly, and a granted reward may mark the user old
 * and reloads the tasks. The factory builds one process-wide TaskManager and works out the banner
 * and debug flags.
 */
package com.garmerex.creation.carsicknessprevention.feature.task

import app.reward.RewardCallback
import app.ad.state.AdStateStore
import app.ad.state.AdStateStoreHolder
import app.config.userPreferencesDataStore
import app.growth.Reward
import app.growth.RewardGranter
import app.growth.TaskState
import app.growth.TaskStateRepository
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import contextsource.ContextSource
import app.registry.ServiceLocator
import app.growth.CountReward
import app.growth.DurationReward
import growthtask.TaskCenterRepositoryHolder
import app.growth.TaskManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.lang.ref.WeakReference
import rewardad.RewardAdCallbackAdapter
import app.reward.RewardAdManager
import rewardhandler.RewardHandler
import app.taskcenter.AdLoadFailureEmitter
import app.taskcenter.AdWatchCallback
import app.taskcenter.ClaimRewardCoroutine
import app.taskcenter.TaskCenterActions
import app.taskcenter.TaskCenterConfig
import app.taskcenter.TaskCenterTab
import app.taskcenter.TaskCenterUiEvent
import app.taskcenter.TaskCenterUiState
import app.taskcenter.claimTaskRewardJob
import app.taskcenter.loadTaskCenterJob
import app.user.isTaskCenterOpen
import app.vip.VipTrialProvider

/**
 * 任务中心 ViewModel
 */
class TaskCenterViewModel(
    repository: TaskManager,
    userStore: AdStateStore,
    context: Context,
    bottomBannerEnabled: Boolean,
    initialDebugAllowed: Boolean,
) : ViewModel() {

    private val context: Context = context

    internal val repository: TaskManager = repository

    internal val userStore: AdStateStore = userStore

    /**
     * Supplies the io dispatcher used by init, refresh and the claim methods.
     */
    internal val dispatchers = ServiceLocator.INSTANCE

    /**
     * Both stay null until initAds runs. releaseAds nulls only adManager, and showRewardAd treats
     * either being null as not ready.
     */
    private var adManager: RewardAdManager? = null
    private var adLoader: RewardHandler? = null
    /**
     * The only strong reference to the current callback, because manager.callbackRef is weak.
     * Clearing it on close or release lets the callback be collected.
     */
    @Keep
    private var currentAdListener: RewardCallback? = null

    val uiState: MutableStateFlow<TaskCenterUiState> = MutableStateFlow(
            TaskCenterUiState(
                true,
                emptyList(),
                null,
                null,
                null,
                false,
                emptyList(),
                TaskCenterTab.DAILY,
                true,
                bottomBannerEnabled,
                initialDebugAllowed,
            ),
        )
    /**
     * Read-only view of uiState that the activity polls in onUserLeaveHint.
     */
    val readableState: StateFlow<TaskCenterUiState> = uiState.asStateFlow()

    /**
     * With no replay and no extra buffer, an event emitted while nothing collects eventFlow is
     * lost, and emit suspends until each current collector has taken it.
     */
    internal val events = MutableSharedFlow<TaskCenterUiEvent>(extraBufferCapacity = 0)
    val eventFlow = events.asSharedFlow()

    init {
        // Starts the first load as soon as the ViewModel exists, off the main thread.
        viewModelScope.launch(dispatchers.io) { refreshTasks() }
    }

    /**
     * The when has no else branch, so any new Reward subtype needs its own branch here.
     */
    fun rewardMessage(reward: Reward): String = when (reward) {
        is DurationReward -> "恭喜获得 ${reward.hours} 小时体验会员！"
        is CountReward -> "恭喜获得 ${reward.amount} 次 ${reward.featureId} 使用次数！"
    }

    // 获得奖励后，尚未看过广告的用户标记为老用户
    private fun markOldUserIfNeeded(rewarded: Boolean) {
        // Both conditions must hold: if rewarded is false, or an ad is already recorded as
        // watched, the stored flag is left alone.
        if (rewarded) {
            if (!TaskCenterConfig.hasWatchedAd(context)) {
                TaskCenterConfig.markOldUser(context)
            }
        }
    }

    internal fun clearAdListener() {
        // Called from the close lambda built in performLoadRewardAd.
        currentAdListener = null
    }

    fun initAds() {
        // The guard makes repeat calls do nothing while a client exists, as with onCreate followed
        // by onResume without a release in between. Once releaseAds has nulled adManager, the next
        // call builds a fresh manager and a fresh RewardHandler.
        if (adManager != null) return
        adManager = RewardAdManager()
        adLoader = RewardHandler(repository, viewModelScope, AdWatchCallback(0, this), AdWatchCallback(1, this))
        Log.i("TaskCenterViewModel", "激励广告客户端初始化完成")
    }

    fun releaseAds() {
        // Repeat calls, such as onPause, onDestroy and onCleared in turn, find adManager null and
        // only reset the two fields.
        val manager = adManager
        if (manager != null) {
            manager.dismiss("release manually")
            // Clearing and dropping the weak reference, together with nulling currentAdListener,
            // leaves nothing holding the callback. adLoader is kept until initAds replaces it.
            manager.callbackRef?.clear()
            manager.callbackRef = null
        }
        adManager = null
        currentAdListener = null
    }

    internal suspend fun refreshTasks() {
        // Both lists load before state is touched, so a failure in either keeps the previous tasks
        // and growth state on screen.
        try {
            val tasks = repository.loadDailyProgressList()
            val growth = repository.getGrowthState()
            // In the shown code this is where isLoadingAd returns to false after showRewardAd sets
            // it.
            uiState.update {
                it.copy(
                    taskStates = tasks,
                    growthTaskState = growth,
                    isLoadingAd = false,
                )
            }
        } catch (e: Exception) {
            Log.e("TaskCenterViewModel", "刷新任务数据失败", e)
            // On failure only the loading flag is reset, and the exception is logged, not
            // rethrown.
            uiState.update { it.copy(isLoadingAd = false) }
        }
    }

    fun selectTab(tab: TaskCenterTab) {
        uiState.update { it.copy(selectedTab = tab) }
    }

    /**
     * Shows the bottom banner to users who already earned a reward or watched an ad before.
     */
    fun maybeShowBanner(hasHistory: Boolean) {
        // Example: hasHistory false with an ad watched before still gives visible true.
        val visible = hasHistory || TaskCenterConfig.hasWatchedAd(context)
        uiState.update { it.copy(isBannerVisible = visible) }
    }

    fun refresh() {
        // Runs in viewModelScope on io, so the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatchers.io) { loadTaskCenterJob(this@TaskCenterViewModel) }
    }

    fun claimTaskReward(state: TaskState) {
        // Only the task id is passed on.
        viewModelScope.launch(dispatchers.io) { claimTaskRewardJob(this@TaskCenterViewModel, state.task.id) }
    }

    fun claimGrowthReward() {
        viewModelScope.launch(dispatchers.io) { ClaimRewardCoroutine(this@TaskCenterViewModel).invoke() }
    }

    fun onActionClick() {
        TaskCenterActions(this, 1).invoke()
    }

    fun showRewardAd(activity: Activity) {
        val manager = adManager
        val loader = adLoader
        // Shows the load-failure message before initAds runs or after releaseAds.
        if (manager == null || loader == null) {
            Log.w("TaskCenterViewModel", "广告客户端未就绪")
            viewModelScope.launch { AdLoadFailureEmitter(this@TaskCenterViewModel).invoke() }
            return
        }
        // Set before the load starts.
        uiState.update { it.copy(isLoadingAd = true) }
        performLoadRewardAd(activity, manager, loader)
    }

    private fun performLoadRewardAd(activity: Activity, manager: RewardAdManager, loader: RewardHandler) {
        // Each load builds a new callback, and the close lambda ignores its Boolean.
        val onAdClosed: (Boolean) -> Unit = { clearAdListener() }
        val onRewarded: (Boolean) -> Unit = { rewarded ->
            markOldUserIfNeeded(rewarded)
            viewModelScope.launch { refreshTasks() }
        }
        val callback = RewardCallback(onRewarded, loader, onAdClosed)
        currentAdListener = callback
        // Dismisses any ad from an earlier load before the activity and callback references are
        // replaced and both status flags are reset.
        manager.dismiss("load new ad")
        // A weak reference lets a finished activity be collected while the load is pending.
        manager.activityRef = WeakReference(activity)
        manager.callbackRef = WeakReference(callback)
        manager.isAdReady = false
        manager.isAdShowing = false

        // Built from the application context, so this object does not hold the activity.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity.applicationContext)
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_REWARD_AD_CODE_ID")
            .setOrientation(1)
            .setExpressViewAcceptedSize(500f, 500f)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .setRewardName("体验VIP")
                    .setRewardAmount(1)
                    .build()
            )
            .build()

        // The adapter is given the same manager whose references were just set.
        adNative.loadRewardVideoAd(adSlot, RewardAdCallbackAdapter(manager))
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the ad client even if the activity never called releaseAds.
        releaseAds()
    }

    companion object {

        /**
         * Every ViewModel made here shares the one TaskManager, but reads its store and flags
         * again.
         */
        fun factory(context: Context): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Double-checked lock on the holder. The first, unlocked read skips locking once a
                // TaskManager exists, and the second read inside synchronized stops two threads
                // from each building one.
                val repository = TaskCenterRepositoryHolder.instance ?: synchronized(TaskCenterRepositoryHolder) {
                    TaskCenterRepositoryHolder.instance ?: run {
                        val applicationContext = context.applicationContext
                        // The cast throws ClassCastException if the holder returns anything other
                        // than an AdStateStore.
                        val store = AdStateStoreHolder.getOrCreateStore(applicationContext) as AdStateStore
                        // Duration rewards extend the trial VIP kept in the same ad-state store.
                        val trial = VipTrialProvider.defaultProvider.getRepository(applicationContext)
                        TaskManager(
                            TaskStateRepository(store),
                            object : RewardGranter {
                                // Passes hours and the caller's time unchanged to the trial
                                // repository captured above.
                                override suspend fun extendTrial(hours: Int, currentTimeInMillis: Long) =
                                    trial.extendTrial(hours, currentTimeInMillis)
                            },
                            ContextSource().apply { appContext = applicationContext.applicationContext },
                            ContextSource().apply { appContext = applicationContext.applicationContext },
                        ).also { TaskCenterRepositoryHolder.instance = it }
                    }
                }
                // Looked up with the context passed in, while the shared TaskManager was built
                // with its application context.
                val adStateStore = AdStateStoreHolder.getOrCreateStore(context) as AdStateStore
                // Blocks the calling thread until the DataStore emits once, and the value only
                // feeds isTaskCenterOpen below.
                val userPreferences = runBlocking { context.userPreferencesDataStore.data.first() }

                // 底部 Banner 开关：开关关闭→false；老用户→true；否则按灰度判断
                val bottomBannerEnabled = if (!context.getSharedPreferences("task_center_config", Context.MODE_PRIVATE)
                        .getBoolean("task_center_bottom_banner_enabled", true)
                ) {
                    false
                } else if (TaskCenterConfig.hasWatchedAd(context)) {
                    true
                } else {
                    // A missing switch key counts as on, so with no stored keys and no watched ad
                    // the result is whatever isTaskCenterOpen returns.
                    isTaskCenterOpen(context, userPreferences)
                }
                // Defaults to true when the key was never written.
                val debugAllowed = context.getSharedPreferences("task_center_config", Context.MODE_PRIVATE)
                    .getBoolean("task_center_debug_reset_allowed", true)

                val applicationContext = context.applicationContext
                // The unchecked cast returns this ViewModel whatever modelClass was requested.
                return TaskCenterViewModel(
                    repository,
                    adStateStore,
                    applicationContext,
                    bottomBannerEnabled,
                    debugAllowed,
                ) as T
            }
        }
    }
}
