/*
 * Tracks daily ad-watch tasks and a stage-based growth task, grants their rewards and keeps a
 * capped reward history, all stored through TaskStateRepository. Watching ads moves the daily
 * total, every daily task's progress and the growth stage forward together. Claims check the saved
 * progress, grant the reward through RewardGranter or the repository, and only then mark the task
 * claimed and append a history record. The growth snapshot decays by whole 24-hour intervals each
 * time it is loaded. Every read-modify-write runs under one non-reentrant mutex, so
 * resetDailyIfNeeded is called before the lock is taken and helpers called inside it do not lock
 * again.
 */
package app.growth

import android.util.Log
import app.debug.DebugLogger
import app.common.RewardCurveParser
import com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.copy
import com.garmerex.creation.carsicknessprevention.ad.core.storage.dailyAdProgressSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.growthTaskSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.taskProgressSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.taskRewardRecordSnapshot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.taskcenter.TaskCenterConfig
import app.taskcenter.TaskCenterTasksConfig
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * 任务管理器
 *
 * 负责管理任务中心的所有业务逻辑，包括：
 * - 广告观看进度记录
 * - 奖励发放和记录
 * - 每日任务重置
 * - 成长任务管理
 */
class TaskManager(
    private val repository: TaskStateRepository,
    private val rewardGranter: RewardGranter,
    private val taskContext: TaskConfigContextProvider,
    private val configContext: TaskConfigContextProvider
) {
    /**
     * Every timestamp and day key comes from this clock, except the trial extension in
     * grantReward, which reads System.currentTimeMillis.
     */
    private val clock = SystemAppClock
    /**
     * kotlinx Mutex is not reentrant, so code that holds it must not call recordAdWatch,
     * claimTaskReward, getGrowthState, claimGrowthReward, forceResetDailyTasks or
     * resetDailyIfNeeded.
     */
    private val mutex = Mutex()
    /**
     * Volatile so resetDailyIfNeeded can compare it to today's key without taking the lock; it is
     * written only while the mutex is held.
     */
    @Volatile
    private var currentDailyKey: String? = null
    /**
     * Keyed by the raw curve string from the snapshot, so each distinct string is parsed once;
     * entries are never removed.
     */
    private val rewardCurveCache = ConcurrentHashMap<String, RewardCurve>()
    /**
     * Caps how many history records recordRewardHistory keeps; loadRewardRecords only logs when a
     * stored list is longer.
     */
    private val recordLimit = 50  // 奖励记录上限
    /**
     * Length of one decay step for the growth task: each full 24 hours without a watch, claim or
     * decay applies one step.
     */
    private val decayIntervalMillis = TimeUnit.HOURS.toMillis(24)

    /**
     * 加载每日任务列表
     * 优先使用远程配置，配置缺失、解析失败或为空时使用默认任务
     *
     * @return 每日任务列表
     */
    fun loadDailyTasks(): List<Task> {
        // Daily task config comes from taskContext, while the growth config comes from
        // configContext.
        val context = taskContext.getConfigContext()
        val preferences = context.getSharedPreferences(
            "task_center_config",
            android.content.Context.MODE_PRIVATE
        )
        // A null here means no remote config was stored, so the defaults are used and the parse
        // cache is left untouched.
        val raw = preferences.getString("task_center_daily_tasks_json", null)
        val remoteConfig = if (raw == null) {
            null
        } else {
            // The stored version string goes into TaskCenterTasksConfig, but only its task list is
            // returned.
            val updateTime = preferences.getString("task_center_daily_tasks_version", "").orEmpty()
            val cachedJson = TaskCenterConfig.dailyTasksJson
            val cached = TaskCenterConfig.dailyTasks
            // The parsed list is cached in TaskCenterConfig and reused only while the stored JSON
            // is exactly the same string that produced it.
            if (cachedJson == raw && cached != null) {
                TaskCenterTasksConfig(version = updateTime, tasks = cached)
            } else {
                runCatching {
                    val tasks = TaskCenterConfig.parseDailyTasks(raw)
                    TaskCenterConfig.dailyTasksJson = raw
                    TaskCenterConfig.dailyTasks = tasks
                    TaskCenterTasksConfig(version = updateTime, tasks = tasks)
                }.getOrElse { e ->
                    Log.e("TaskCenterConfig", "解析远程任务配置失败", e)
                    // Both cache fields are cleared on a parse failure, so the next call tries
                    // parsing again instead of reusing an old list.
                    TaskCenterConfig.dailyTasksJson = null
                    TaskCenterConfig.dailyTasks = null
                    null
                }
            }
        }

        // Defaults are used when parsing failed and also when the remote list parsed but was
        // empty.
        return remoteConfig?.tasks?.takeIf { it.isNotEmpty() } ?: TaskDefaults.defaultDailyTasks
    }

    /**
     * 加载任务进度列表
     * 将任务定义与进度结合，返回完整的任务状态列表
     *
     * @return 任务状态列表
     */
    suspend fun loadDailyProgressList(): List<TaskState> {
        // Resets stale daily progress first, so a new day shows zeros rather than yesterday's
        // counts.
        resetDailyIfNeeded()
        val tasks = loadDailyTasks()
        return tasks.map { task ->
            val progress = repository.readProgress(task.id)
            // A task with no saved progress reads as 0 and not claimed.
            val current = progress?.currentProgress ?: 0
            val completed = current >= task.requiredProgress
            val claimed = progress?.claimed ?: false
            // Claimable means the requirement is reached and the reward has not yet been taken,
            // e.g. 5 of 5 and unclaimed.
            val claimable = completed && !claimed
            TaskState(
                task = task,
                currentProgress = current,
                isCompleted = completed,
                isClaimed = claimed,
                canClaim = claimable
            )
        }
    }

    /**
     * 记录广告观看
     * 更新每日广告进度、每日任务进度和成长任务进度
     *
     * @param count 观看广告数量
     * @return 当前总进度
     */
    suspend fun recordAdWatch(count: Int): Int {
        // Called before the lock because resetDailyIfNeeded takes the same mutex itself.
        resetDailyIfNeeded()
        return mutex.withLock {
            val day = todayKey()
            val now = clock.currentTimeMillis()
            val daily = repository.readDailyProgress()
                ?: dailyAdProgressSnapshot { this.date = day; totalWatchedCount = 0 }
            // Adds count to today's total; when nothing is saved yet, it starts from zero under
            // today's key.
            val newTotal = daily.totalWatchedCount + count
            repository.saveDailyProgress(daily.copy { totalWatchedCount = newTotal })

            // 更新所有每日任务的进度
            val tasks = loadDailyTasks()
            tasks.forEach { task ->
                val taskProgress = repository.readProgress(task.id) ?: taskProgressSnapshot {
                    taskId = task.id
                    currentProgress = 0
                    claimed = false
                }
                // Each task's progress is the shared daily total capped at its own requirement,
                // e.g. a total of 7 gives 5 for a task needing 5 and 7 for one needing 10.
                val newProgress = newTotal.coerceAtMost(task.requiredProgress)
                repository.saveProgress(
                    taskProgress.copy {
                        currentProgress = newProgress
                        // claimed is left as it was, so watching more ads after a claim does not
                        // make the task claimable again.
                        lastUpdateMillis = now
                    }
                )
            }

            // Runs inside the same lock, so the growth update cannot interleave with a growth
            // claim.
            applyGrowth(count, now)
            Log.i("TaskManager", "广告观看进度 +$count，总计: $newTotal")
            // Returns the new daily total, not the growth stage.
            newTotal
        }
    }

    /**
     * 领取任务奖励
     * 发放奖励并标记任务已领取
     * 失败时返回 ClaimStatus.FAILED，不抛出异常
     *
     * @param task 要领取奖励的任务
     * @return TaskClaimResult 领取结果，成功时包含奖励，失败时为错误状态
     */
    suspend fun claimTaskReward(task: Task): TaskClaimResult {
        // Resets before locking so that a claim made on a new day sees the cleared progress.
        resetDailyIfNeeded()
        return mutex.withLock {
            val now = clock.currentTimeMillis()
            // No saved progress means the task was never advanced today, which is reported as
            // NOT_CLAIMABLE.
            val progress = repository.readProgress(task.id) ?: return@withLock ClaimStatus.NOT_CLAIMABLE
            if (progress.currentProgress < task.requiredProgress) {
                Log.w("TaskManager", "任务 ${task.id} 未完成: ${progress.currentProgress}/${task.requiredProgress}")
                return@withLock ClaimStatus.NOT_CLAIMABLE
            }
            if (progress.claimed) {
                Log.w("TaskManager", "任务 ${task.id} 已领取过")
                return@withLock ClaimStatus.ALREADY_CLAIMED
            }

            val reward = task.reward
            // The reward is granted before the claimed flag is saved; a failed grant returns
            // FAILED and leaves the progress unclaimed, so it can be claimed again.
            val granted = grantReward(reward)
            if (!granted) {
                // 不抛异常，返回错误状态
                Log.e("TaskManager", "任务 ${task.id} 奖励发放失败")
                return@withLock ClaimStatus.FAILED
            }

            // 保存任务进度，标记为已领取
            repository.saveProgress(
                progress.copy {
                    // Marking claimed stops a second claim of the same task until the next daily
                    // reset clears the flag.
                    claimed = true
                    claimTimeMillis = now
                }
            )

            // 记录奖励历史
            recordRewardHistory(
                taskId = task.id,
                taskTitle = task.title,
                taskCategory = TaskCategory.DAILY,
                reward = reward,
                claimTime = now
            )
            Log.i("TaskManager", "任务 ${task.id} 奖励已领取")
            // Both RewardSuccess and the ClaimStatus values are returned through the same
            // TaskClaimResult type.
            return@withLock RewardSuccess(reward)
        }
    }

    /**
     * 强制重置每日任务（调试用）
     * 不检查日期，直接清空所有每日任务进度和每日广告进度
     */
    suspend fun forceResetDailyTasks() {
        // Same clearing steps as resetDailyIfNeeded, but without comparing the stored date, so it
        // also clears progress saved earlier today.
        mutex.withLock {
            val key = todayKey()
            val tasks = loadDailyTasks()
            tasks.forEach { task ->
                repository.saveProgress(taskProgressSnapshot { taskId = task.id; currentProgress = 0; claimed = false; lastUpdateMillis = 0 })
            }

            repository.saveDailyProgress(dailyAdProgressSnapshot { date = key; totalWatchedCount = 0 })

            // Setting the in-memory key stops resetDailyIfNeeded from resetting again for the rest
            // of the day.
            currentDailyKey = key
            Log.i("TaskManager", "[Debug] 强制重置每日任务: $key")
        }
    }

    /**
     * 加载成长任务快照
     * 按时间间隔执行阶段衰减，并补齐老数据缺失的累计字段，有变化时保存
     *
     * @param now 当前时间戳（毫秒）
     * @return 成长任务快照
     */
    suspend fun loadGrowthSnapshot(now: Long): GrowthTaskSnapshot {
        // With nothing saved, a fresh snapshot starts at stage 0 with now as its decay base and is
        // saved only if a later step changes it.
        val base = repository.state.first() ?: growthTaskSnapshot { taskId = loadGrowthConfig().id; currentStage = 0; claimedStage = 0; lastWatchMillis = 0; lastClaimMillis = 0; lastDecayBaseMillis = now; maxRewardHoursOverride = 0; rewardCurveConfig = ""; lifetimeWatchCount = 0; lifetimeClaimedRewardHours = 0 }
        // The anchor is the latest positive value of last watch, last claim and decay base, so a
        // saved decay base starts the next interval. If all three are zero it is now, so elapsed is 0.
        val anchor = listOf(base.lastWatchMillis, base.lastClaimMillis, base.lastDecayBaseMillis).filter { it > 0 }.maxOrNull() ?: now
        // Example: a last watch 50 hours ago and no newer claim or decay base gives elapsed of 50
        // hours.
        val elapsed = now - anchor
        val decayed = if (elapsed < decayIntervalMillis) {
            // Within one interval nothing decays; old data with a zero decay base only gets the
            // anchor written into that field.
            if (base.lastDecayBaseMillis == 0L && anchor != base.lastDecayBaseMillis) {
                base.copy { lastDecayBaseMillis = anchor }
            } else base
        } else {
            // Whole intervals only, e.g. 50 hours gives 2 steps and leaves the remaining 2 hours
            // to count toward the next step.
            val decaySteps = (elapsed / decayIntervalMillis).toInt()
            if (decaySteps > 0) {
                val curve = getRewardCurve(base)
                // The curve's rewardHoursAfterWatches, given a stage and the step count, supplies
                // the decayed current stage, and the same call supplies the claimed stage.
                val newStage = curve.rewardHoursAfterWatches(base.currentStage, decaySteps)
                val newClaimed = curve.rewardHoursAfterWatches(base.claimedStage, decaySteps)
                // Keeps claimedStage from exceeding currentStage, so pending stages never go
                // negative.
                val normalizedClaimed = if (newClaimed > newStage) newStage else newClaimed
                base.copy {
                    currentStage = newStage
                    claimedStage = normalizedClaimed
                    // Moving the decay base to now means the same interval is not applied again on
                    // the next load.
                    lastDecayBaseMillis = now
                }
            } else base
        }

        // Snapshots are compared by value, so a decay that changes no field does not lead to a
        // save.
        val decayChanged = decayed != base
        var current = if (decayChanged) decayed else base
        var changed = decayChanged

        // 老数据补齐：历史累计观看数与历史已领取时长
        val builder = current.toBuilder()
        var migrated = false
        // Old snapshots without a lifetime count take the current stage as their starting count.
        if (current.lifetimeWatchCount == 0 && current.currentStage > 0) {
            builder.setLifetimeWatchCount(current.currentStage)
            migrated = true
        }
        val curve = getRewardCurve(current)
        val cap = resolveGrowthCapHours(current)
        val claimedHours = if (current.claimedStage > 0) {
            // Estimates lifetime claimed hours for old data as the capped reward sum of stages 1
            // through claimedStage.
            sumRewardHours(1, current.claimedStage, curve, cap)
        } else 0
        // Fills in the estimate only when the field is still zero; it is never overwritten once
        // set.
        if (current.lifetimeClaimedRewardHours == 0 && claimedHours > 0) {
            builder.setLifetimeClaimedRewardHours(claimedHours)
            migrated = true
        }
        val migratedSnapshot = if (migrated) builder.build() else current
        if (migratedSnapshot != current) {
            current = migratedSnapshot
            changed = true
        }

        // Saves only when decay or the migration changed something, so a plain load does not
        // write.
        if (!changed) return current
        repository.saveGrowthProgress(current)
        return current
    }

    /**
     * 加载成长任务配置
     * 支持远程配置覆盖，默认配置作为兜底
     *
     * @return 成长任务配置
     */
    fun loadGrowthConfig(): GrowthTaskRule {
        val context = configContext.getConfigContext()
        val prefs = context.getSharedPreferences(
            "task_center_config",
            android.content.Context.MODE_PRIVATE
        )
        // No stored growth JSON means the default config is returned directly.
        val raw = prefs.getString("task_center_growth_task_json", null)
            ?: return TaskDefaults.defaultGrowthConfig
        val cachedConfig = TaskCenterConfig.growthTask
        // Reuses the cached rule only when it was parsed from this exact JSON string.
        if (cachedConfig != null && TaskCenterConfig.growthTaskJson == raw) return cachedConfig
        val parsed = runCatching {
            val rule = TaskCenterConfig.parseGrowthTask(raw)
            TaskCenterConfig.growthTask = rule
            TaskCenterConfig.growthTaskJson = raw
            rule
        }.getOrElse { e ->
            Log.e("TaskCenterConfig", "解析成长任务配置失败", e)
            // Clears the cache after a failed parse so the next call tries parsing again.
            TaskCenterConfig.growthTaskJson = null
            TaskCenterConfig.growthTask = null
            null
        }
        return parsed ?: TaskDefaults.defaultGrowthConfig
    }

    /**
     * 获取成长任务状态
     * 对外暴露的完整状态，包含配置和进度信息
     *
     * @return 成长任务完整状态
     */
    suspend fun getGrowthState(): GrowthTaskState {
        return mutex.withLock {
            val now = clock.currentTimeMillis()
            // Loading may apply decay and save it, so reading the state can also update stored
            // data.
            val snapshot = loadGrowthSnapshot(now)
            buildGrowthState(snapshot)
        }
    }

    /**
     * 领取成长任务奖励
     * 按当前至已领取阶段累计奖励，支持配置上限
     *
     * @return TaskClaimResult 领取结果
     */
    suspend fun claimGrowthReward(): TaskClaimResult {
        return mutex.withLock {
            val now = clock.currentTimeMillis()
            val snapshot = loadGrowthSnapshot(now)
            // Nothing is pending when decay or an earlier claim has brought currentStage down to
            // claimedStage or below.
            if (snapshot.currentStage <= snapshot.claimedStage) {
                Log.w("TaskManager", "成长任务暂无可领取奖励")
                return@withLock ClaimStatus.NOT_CLAIMABLE
            }
            val curve = getRewardCurve(snapshot)
            val cap = resolveGrowthCapHours(snapshot)
            // Pays every stage between the last claimed one and the current one, each capped, e.g.
            // claimed 2 and current 4 pays stages 3 and 4.
            val hours = sumRewardHours(
                snapshot.claimedStage + 1,
                snapshot.currentStage,
                curve,
                cap
            )
            // A zero sum, e.g. a curve paying 0 hours for these stages, is reported as FAILED and
            // nothing is granted.
            if (hours <= 0) {
                Log.e("TaskManager", "成长任务奖励计算异常")
                return@withLock ClaimStatus.FAILED
            }
            val reward = DurationReward(hours)
            val granted = grantReward(reward)
            if (!granted) {
                Log.e("TaskManager", "成长任务奖励发放失败")
                return@withLock ClaimStatus.FAILED
            }
            val updated = snapshot.copy {
                claimedStage = snapshot.currentStage
                lastClaimMillis = now
                // Resetting the decay base restarts the 24-hour decay timer from this claim.
                lastDecayBaseMillis = now
                // Adds the paid hours to the lifetime total, which decay never lowers.
                lifetimeClaimedRewardHours = snapshot.lifetimeClaimedRewardHours + hours
            }
            // Saved after a successful grant and before the history record, so a failure while
            // writing history does not undo the claim.
            repository.saveGrowthProgress(updated)

            // 记录成长任务奖励历史
            val config = loadGrowthConfig()
            recordRewardHistory(
                taskId = config.id,
                taskTitle = config.title,
                taskCategory = TaskCategory.GROWTH,
                reward = reward,
                claimTime = now
            )
            RewardSuccess(reward)
        }
    }

    /**
     * 获取奖励记录列表
     *
     * @return 奖励记录列表
     */
    suspend fun loadRewardRecords(): List<TaskRewardRecord> {
        // Records are read without taking the mutex.
        val records = repository.readRewardRecords()  // 从 Repository 获取
        if (records.size > recordLimit) {
            Log.w("TaskManager", "奖励记录超过上限 ${records.size}")
        }

        // 转换为领域模型
        return records.map { record ->
            val category = runCatching {
                /**
                 * An unknown category name falls back to DAILY instead of failing the whole list.
                 */
                TaskCategory.valueOf(record.taskCategory)
            }.getOrDefault(TaskCategory.DAILY)

            // Hours win over counts when both are set; a record with neither shows as a zero-hour
            // reward.
            val reward = when {
                // 优先检查是否是时长奖励（rewardHours > 0）
                record.rewardHours > 0 -> DurationReward(record.rewardHours.toInt())
                // 次数奖励（rewardCount > 0），缺少 featureId 时使用 taskId
                record.rewardCount > 0 -> CountReward(
                    featureId = if (!record.rewardFeatureId.isNullOrBlank()) record.rewardFeatureId else record.taskId,
                    amount = record.rewardCount
                )
                // 默认降级
                else -> DurationReward(0)
            }

            TaskRewardRecord(
                id = record.recordId,
                taskId = record.taskId,
                taskTitle = record.taskTitle,
                category = category,
                reward = reward,
                timestampMillis = record.timestampMillis
            )
        }
    }

    /**
     * 重置每日任务
     * 日期变化时清空每日任务进度和每日广告进度
     */
    suspend fun resetDailyIfNeeded() {
        // The day comes from the clock in the device's time zone, so a time-zone change can move
        // the day boundary.
        val key = todayKey()
        // Fast path without the lock once today has been handled in this instance.
        if (currentDailyKey == key) return
        mutex.withLock {
            // Checked again under the lock because another coroutine may have reset while this one
            // was waiting.
            if (currentDailyKey == key) return@withLock
            val stored = repository.readDailyProgress()
            // Stored progress already dated today means the day was reset earlier, e.g. before a
            // restart, so only the in-memory key is updated.
            if (stored?.date == key) {
                currentDailyKey = key
                return@withLock
            }
            // 重置所有每日任务进度
            val tasks = loadDailyTasks()
            // Every task in the current config gets zero progress and an unclaimed flag; saved
            // progress of tasks no longer in the config is left as it is.
            tasks.forEach { task ->
                repository.saveProgress(taskProgressSnapshot { taskId = task.id; currentProgress = 0; claimed = false; lastUpdateMillis = 0 })
            }

            // 重置每日广告进度
            repository.saveDailyProgress(dailyAdProgressSnapshot { date = key; totalWatchedCount = 0 })

            currentDailyKey = key
            Log.i("TaskManager", "每日任务已重置: $key")
        }
    }

    /**
     * 发放奖励
     * 根据奖励类型调用相应的发放逻辑
     *
     * @param reward 奖励类型
     * @return true 表示发放成功，false 表示失败
     */
    suspend fun grantReward(reward: Reward): Boolean {
        // Any exception from either grant path is logged and returned as false, so callers turn it
        // into ClaimStatus.FAILED.
        return try {
            when (reward) {
                is DurationReward -> {
                    // 增加 VIP 试用时长（小时）
                    rewardGranter.extendTrial(
                        reward.hours,
                        System.currentTimeMillis()
                    )
                    DebugLogger.log("✓ 成功发放体验 VIP ${reward.hours}h")
                    true
                }
                is CountReward -> {
                    // 发放次数奖励
                    repository.addRewardCount(
                        reward.featureId,
                        reward.amount
                    )
                    DebugLogger.log("✓ 发放次数奖励 feature=${reward.featureId} +${reward.amount}")
                    true
                }
            }
        } catch (e: Exception) {
            Log.e("TaskManager", "发放奖励失败", e)
            DebugLogger.log("✗ 发放奖励失败 reward=$reward")
            false
        }
    }

    /**
     * 构建成长任务状态
     * 根据当前进度和配置，计算出完整的状态信息
     *
     * @param snapshot 成长任务快照
     * @return 成长任务完整状态
     */
    fun buildGrowthState(snapshot: GrowthTaskSnapshot): GrowthTaskState {
        val curve = getRewardCurve(snapshot)
        val cap = resolveGrowthCapHours(snapshot)
        // Never negative, even if claimedStage ends up above currentStage.
        val pendingStages = (snapshot.currentStage - snapshot.claimedStage).coerceAtLeast(0)

        // 计算当前阶段奖励时长
        val currentRewardHours = if (snapshot.currentStage > 0) {
            // The current stage's own reward, capped; it is 0 before the first stage.
            curve.rewardHoursAt(snapshot.currentStage).coerceAtMost(cap)
        } else 0

        // 计算下一阶段信息
        val nextStage = curve.stages.firstOrNull { it.threshold > snapshot.currentStage }
        // When no configured stage lies above the current one, the next threshold is simply the
        // next stage, and at least 1.
        val nextThreshold = nextStage?.threshold ?: (snapshot.currentStage + 1).coerceAtLeast(1)
        val nextRewardHours = curve.rewardHoursAt(nextThreshold).coerceAtMost(cap)
        // At the cap when both the current and the next stage already pay the cap, e.g. cap 24
        // with both at 24; the display then shows the current stage instead of a further target.
        val isMax = (currentRewardHours >= cap && nextRewardHours >= cap)
        val displayNextThreshold = if (isMax) snapshot.currentStage else nextThreshold
        val displayNextRewardHours = if (isMax) currentRewardHours else nextRewardHours

        // 待发放时长
        val pendingRewardHours = if (pendingStages <= 0) {
            0
        } else {
            // 统一使用累计方式，保证与领取时完全一致
            sumRewardHours(
                from = snapshot.claimedStage + 1,
                to = snapshot.currentStage,
                curve = curve,
                cap = cap
            )
        }

        // 累计广告观看：
        // - lifetimeWatchCount 保存历史累计观看数，衰减时不会被重置。
        // - 老数据没有该字段时，用当前阶段作为兜底。
        val totalWatchCount = if (snapshot.lifetimeWatchCount > 0) {
            // Decay lowers currentStage but not this count, so the lifetime total stays correct.
            snapshot.lifetimeWatchCount
        } else {
            snapshot.currentStage
        }

        // 累计已领取时长：优先使用 DataStore 中保存的历史总时长（包含衰减前已领取进度）。
        // - 仅在老数据（未记录历史时长但已领取过）时，按 1 至 claimedStage 的阶段奖励累计估算。
        val claimedRewardHours = when {
            snapshot.lifetimeClaimedRewardHours > 0 -> {
                snapshot.lifetimeClaimedRewardHours
            }
            snapshot.claimedStage > 0 -> {
                sumRewardHours(1, snapshot.claimedStage, curve, cap)
            }
            else -> 0
        }

        // Calls loadGrowthConfig again, so the rule shown reflects the stored remote config or the
        // defaults.
        return GrowthTaskState(
            rule = loadGrowthConfig(),
            currentStage = snapshot.currentStage,
            claimedStage = snapshot.claimedStage,
            pendingStages = pendingStages,
            currentStageRewardHours = currentRewardHours,
            nextStageRewardHours = displayNextRewardHours,
            nextStageThreshold = displayNextThreshold,
            pendingRewardHours = pendingRewardHours,
            claimedRewardHours = claimedRewardHours,
            maxRewardHours = cap,
            totalWatchCount = totalWatchCount,
            isAtCap = isMax
        )
    }

    /**
     * 应用广告观看到成长任务
     * 更新成长任务的当前阶段和最后观看时间
     *
     * @param count 观看广告数量
     * @param now 当前时间戳
     */
    private suspend fun applyGrowth(count: Int, now: Long) {
        // Loads the snapshot with decay applied first, so new watches are added to the decayed
        // stage, e.g. stage 5 plus 1 watch gives 6.
        val current = loadGrowthSnapshot(now)
        val updated = current.copy {
            currentStage = current.currentStage + count
            // 同时累加历史总观看数，保证衰减不会清零
            lifetimeWatchCount = current.lifetimeWatchCount + count
            lastWatchMillis = now
            // A new watch also restarts the decay timer.
            lastDecayBaseMillis = now
        }
        repository.saveGrowthProgress(updated)
    }

    /**
     * 计算指定阶段范围内的总奖励时长
     * 遍历从起始阶段到结束阶段的所有阶段，累加奖励时长（不超过上限）
     *
     * @param from 起始阶段（包含）
     * @param to 结束阶段（包含）
     * @param curve 奖励曲线
     * @param cap 上限时长
     * @return 总时长（小时）
     */
    private fun sumRewardHours(
        from: Int,
        to: Int,
        curve: RewardCurve,
        cap: Int
    ): Int {
        // Returns 0 when from is greater than to, because the range is then empty.
        var total = 0

        // 遍历从 from 到 to 的所有阶段，累加每个阶段的奖励时长（不超过上限）
        for (stage in from..to) {
            val stageRewardHours = curve.rewardHoursAt(stage)
            // Each stage is capped on its own, e.g. stage rewards of 1, 2 and 4 with cap 3 add up
            // to 6.
            val cappedRewardHours = stageRewardHours.coerceAtMost(cap)
            total += cappedRewardHours
        }

        return total
    }

    /**
     * 解析成长任务的上限时长
     * 优先使用快照中的上限覆盖值，否则使用配置
     *
     * @param snapshot 成长任务快照
     * @return 上限时长（小时）
     */
    private fun resolveGrowthCapHours(snapshot: GrowthTaskSnapshot): Int {
        val override = snapshot.maxRewardHoursOverride
        // A positive override stored in the snapshot wins over the configured maximum; zero or
        // less means the config value is used.
        return if (override > 0) override else loadGrowthConfig().maxRewardHours
    }

    /**
     * 获取奖励曲线
     * 优先使用自定义曲线，否则使用默认曲线
     *
     * @param snapshot 成长任务快照
     * @return 奖励曲线
     */
    fun getRewardCurve(snapshot: GrowthTaskSnapshot): RewardCurve {
        val raw = snapshot.rewardCurveConfig.orEmpty()
        // Blank curve strings use the config's default curve, which is not cached here and is read
        // again on each call.
        if (raw.isBlank()) {
            return loadGrowthConfig().defaultRewardCurve
        }

        // 查找缓存
        val cached = rewardCurveCache[raw]
        if (cached != null) {
            return cached
        }

        // 解析曲线，失败时使用默认
        val curve = RewardCurveParser.parse(raw) ?: loadGrowthConfig().defaultRewardCurve

        // 保存到缓存
        rewardCurveCache[raw] = curve
        return curve
    }

    /**
     * 当天日期键，格式 yyyyMMdd
     */
    fun todayKey(): String {
        // Calendar.getInstance uses the device's default time zone and locale.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = clock.currentTimeMillis()
        // Month is zero-based in Calendar, hence the +1; each part is zero-padded, giving an
        // eight-digit year-month-day key.
        return String.format(
            "%04d%02d%02d",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * 记录奖励发放历史
     * 供所有奖励发放场景使用（成长任务、每日任务等）
     *
     * @param taskId 任务ID
     * @param taskTitle 任务标题
     * @param taskCategory 任务类别
     * @param reward 奖励类型
     * @param claimTime 领取时间戳（毫秒）
     */
    private suspend fun recordRewardHistory(
        taskId: String,
        taskTitle: String,
        taskCategory: TaskCategory,
        reward: Reward,
        claimTime: Long
    ) {
        try {
            // 1. 构建 record
            val record = taskRewardRecordSnapshot {
                recordId = UUID.randomUUID().toString()
                this.taskId = taskId
                this.taskTitle = taskTitle
                // Stored by enum name, which loadRewardRecords reads back with valueOf.
                this.taskCategory = taskCategory.name  // 使用枚举名称
                timestampMillis = claimTime

                when (reward) {
                    is DurationReward -> {
                        rewardHours = reward.hours.toLong()
                        rewardCount = 0
                        // Duration records clear the feature id; loadRewardRecords falls back to
                        // the task id for count records that lack one.
                        clearRewardFeatureId()
                    }
                    is CountReward -> {
                        rewardHours = 0
                        rewardCount = reward.amount
                        rewardFeatureId = reward.featureId
                    }
                }
            }

            // 2. 重试写入（最多3次）
            repository.updateWithRetry(maxRetry = 3) { store ->
                val currentList = store.rewardHistoryList

                // 3. 构建新列表（最新在前，与 RewardHistoryAppender 一致）
                val newList = currentList.toMutableList().apply {
                    // Newest record first; take then drops the oldest entries beyond recordLimit.
                    add(0, record)
                }.take(recordLimit)  // 上限50条

                // 4. 重新构建 wrapper（每次retry都是新实例）
                store.toBuilder()
                    .clearRewardHistory()
                    .addAllRewardHistory(newList)
                    .build()
            }
        } catch (e: Exception) {
            // History failures are only logged, so a reward that was already granted and saved
            // still returns success.
            Log.e("TaskManager", "记录奖励历史失败 taskId=$taskId", e)
            DebugLogger.log("✗ 记录奖励历史失败 taskId=$taskId")
        }
    }

}
