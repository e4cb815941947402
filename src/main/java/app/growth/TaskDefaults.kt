package app.growth

/**
 * 本地任务模板：未下发远程配置（或配置无效）时使用
 */
object TaskDefaults {
    /**
     * All daily tasks share the day's watch counter, so they are steps of one ladder.
     */
    val defaultDailyTasks: List<Task> = listOf(
        Task("daily_watch_1", "看 1 次广告", "观看 1 次激励视频，领取 1 小时体验会员", 1, DurationReward(1)),
        Task("daily_watch_3", "看 3 次广告", "今日累计观看 3 次激励视频，领取 2 小时体验会员", 3, DurationReward(2)),
        Task("daily_watch_5", "看 5 次广告", "今日累计观看 5 次激励视频，领取 4 小时体验会员", 5, DurationReward(4)),
    )

    /**
     * Per-watch hours rise with the stage: stages 1-2 give 1 h, 3-6 give 2 h, 7-14 give 3 h and
     * 15 or more give 4 h, which is also the cap.
     */
    val defaultGrowthConfig: GrowthTaskRule = GrowthTaskRule(
        id = "growth_watch",
        title = "成长任务",
        description = "每看 1 次广告升 1 级，等级越高每级奖励越多；超过 24 小时未观看会降 1 档",
        maxRewardHours = 4,
        defaultRewardCurve = RewardCurve(
            listOf(RewardStage(1, 1), RewardStage(3, 2), RewardStage(7, 3), RewardStage(15, 4)),
            IntConverter.ZERO,
        ),
    )
}
