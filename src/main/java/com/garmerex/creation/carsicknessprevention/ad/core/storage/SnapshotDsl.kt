package com.garmerex.creation.carsicknessprevention.ad.core.storage

import app.ad.state.GrowthTaskWrapper
import app.ad.state.ProtoWrapperExtra
import app.ad.state.ProtoWrapperLite
import app.ad.state.ProtoWrapperLiteThird

// Kotlin DSL of the ad_state messages: the block runs on the message's builder.

inline fun dailyAdProgressSnapshot(block: ProtoWrapperExtra.() -> Unit): DailyAdProgressSnapshot =
    DailyAdProgressSnapshot.newBuilder().apply(block).build()

inline fun DailyAdProgressSnapshot.copy(block: ProtoWrapperExtra.() -> Unit): DailyAdProgressSnapshot =
    toBuilder().apply(block).build()

inline fun taskProgressSnapshot(block: ProtoWrapperLite.() -> Unit): TaskProgressSnapshot =
    TaskProgressSnapshot.newBuilder().apply(block).build()

inline fun TaskProgressSnapshot.copy(block: ProtoWrapperLite.() -> Unit): TaskProgressSnapshot =
    toBuilder().apply(block).build()

inline fun growthTaskSnapshot(block: GrowthTaskWrapper.() -> Unit): GrowthTaskSnapshot =
    GrowthTaskSnapshot.newBuilder().apply(block).build()

inline fun GrowthTaskSnapshot.copy(block: GrowthTaskWrapper.() -> Unit): GrowthTaskSnapshot =
    toBuilder().apply(block).build()

inline fun taskRewardRecordSnapshot(block: ProtoWrapperLiteThird.() -> Unit): TaskRewardRecordSnapshot =
    TaskRewardRecordSnapshot.newBuilder().apply(block).build()
