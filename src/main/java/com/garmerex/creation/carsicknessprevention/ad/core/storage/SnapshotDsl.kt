/*
 * Provides shorthand for building the ad-state snapshot messages. Each constructor runs a block on
 * a fresh builder and builds the message. Each copy runs the block on a builder seeded from an
 * existing message.
 */
package com.garmerex.creation.carsicknessprevention.ad.core.storage

import app.ad.state.GrowthTaskSnapshotBuilder
import app.ad.state.DailyAdProgressSnapshotBuilder
import app.ad.state.TaskProgressSnapshotBuilder
import app.ad.state.TaskRewardRecordSnapshotBuilder

// Kotlin DSL of the ad_state messages: the block runs on the message's builder.

inline fun dailyAdProgressSnapshot(block: DailyAdProgressSnapshotBuilder.() -> Unit): DailyAdProgressSnapshot =
    DailyAdProgressSnapshot.newBuilder().apply(block).build()

/**
 * Returns a new message. toBuilder starts with all the current fields, so only the fields the
 * block sets change. Because the function is inline, the block is not allocated as a lambda object
 * and may return from the caller.
 */
inline fun DailyAdProgressSnapshot.copy(block: DailyAdProgressSnapshotBuilder.() -> Unit): DailyAdProgressSnapshot =
    toBuilder().apply(block).build()

inline fun taskProgressSnapshot(block: TaskProgressSnapshotBuilder.() -> Unit): TaskProgressSnapshot =
    TaskProgressSnapshot.newBuilder().apply(block).build()

inline fun TaskProgressSnapshot.copy(block: TaskProgressSnapshotBuilder.() -> Unit): TaskProgressSnapshot =
    toBuilder().apply(block).build()

inline fun growthTaskSnapshot(block: GrowthTaskSnapshotBuilder.() -> Unit): GrowthTaskSnapshot =
    GrowthTaskSnapshot.newBuilder().apply(block).build()

inline fun GrowthTaskSnapshot.copy(block: GrowthTaskSnapshotBuilder.() -> Unit): GrowthTaskSnapshot =
    toBuilder().apply(block).build()

inline fun taskRewardRecordSnapshot(block: TaskRewardRecordSnapshotBuilder.() -> Unit): TaskRewardRecordSnapshot =
    TaskRewardRecordSnapshot.newBuilder().apply(block).build()
