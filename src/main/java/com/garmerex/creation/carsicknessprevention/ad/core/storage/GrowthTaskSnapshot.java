package com.garmerex.creation.carsicknessprevention.ad.core.storage;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 成长任务持久化快照。按 task_id 维度持有任务进度。
 */
public final class GrowthTaskSnapshot extends com.google.protobuf.GeneratedMessageLite<com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot, app.ad.state.GrowthTaskSnapshotBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private String taskId_ = "";

    private int currentStage_;
    private int claimedStage_;
    private long lastWatchMillis_;
    private long lastClaimMillis_;
    private int maxRewardHoursOverride_;
    private String rewardCurveConfig_ = "";

    private long lastDecayBaseMillis_;

    private int lifetimeWatchCount_;

    private int lifetimeClaimedRewardHours_;

    private GrowthTaskSnapshot() {
    }

    // Accessors through which the builder reaches the private mutators.
    public static void access$1100(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot snapshot) {
        snapshot.clearLastClaimMillis();
    }

    public static void access$1300(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot snapshot) {
        snapshot.clearMaxRewardHoursOverride();
    }

    public static void access$1500(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot snapshot) {
        snapshot.clearRewardCurveConfig();
    }

    public static void access$1600(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot snapshot,
            com.google.protobuf.ByteString value) {
        snapshot.setRewardCurveConfigBytes(value);
    }

    public static void access$1800(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot snapshot) {
        snapshot.clearLastDecayBaseMillis();
    }

    public static void access$200(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot snapshot) {
        snapshot.clearTaskId();
    }

    public static void access$2000(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot snapshot) {
        snapshot.clearLifetimeWatchCount();
    }

    public static void access$2200(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot snapshot) {
        snapshot.clearLifetimeClaimedRewardHours();
    }

    public static void access$300(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot snapshot,
            com.google.protobuf.ByteString value) {
        snapshot.setTaskIdBytes(value);
    }

    public static void access$500(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot snapshot) {
        snapshot.clearCurrentStage();
    }

    public static void access$700(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot snapshot) {
        snapshot.clearClaimedStage();
    }

    public static void access$900(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot snapshot) {
        snapshot.clearLastWatchMillis();
    }

    public static final int TASK_ID_FIELD_NUMBER = 1;

    public final void setTaskId(String value) {
        value.getClass();
        taskId_ = value;
    }

    public String getTaskId() {
        return taskId_;
    }

    public com.google.protobuf.ByteString getTaskIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(taskId_);
    }

    private void setTaskIdBytes(com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        taskId_ = value.toStringUtf8();
    }

    private void clearTaskId() {
        taskId_ = getDefaultInstance().getTaskId();
    }

    public static final int CURRENT_STAGE_FIELD_NUMBER = 2;

    public final void setCurrentStage(int value) {
        currentStage_ = value;
    }

    public int getCurrentStage() {
        return currentStage_;
    }

    private void clearCurrentStage() {
        currentStage_ = 0;
    }

    public static final int CLAIMED_STAGE_FIELD_NUMBER = 3;

    public final void setClaimedStage(int value) {
        claimedStage_ = value;
    }

    public int getClaimedStage() {
        return claimedStage_;
    }

    private void clearClaimedStage() {
        claimedStage_ = 0;
    }

    public static final int LAST_WATCH_MILLIS_FIELD_NUMBER = 4;

    public final void setLastWatchMillis(long value) {
        lastWatchMillis_ = value;
    }

    public long getLastWatchMillis() {
        return lastWatchMillis_;
    }

    private void clearLastWatchMillis() {
        lastWatchMillis_ = 0L;
    }

    public static final int LAST_CLAIM_MILLIS_FIELD_NUMBER = 5;

    public final void setLastClaimMillis(long value) {
        lastClaimMillis_ = value;
    }

    public long getLastClaimMillis() {
        return lastClaimMillis_;
    }

    private void clearLastClaimMillis() {
        lastClaimMillis_ = 0L;
    }

    public static final int MAX_REWARD_HOURS_OVERRIDE_FIELD_NUMBER = 6;

    public final void setMaxRewardHoursOverride(int value) {
        maxRewardHoursOverride_ = value;
    }

    public int getMaxRewardHoursOverride() {
        return maxRewardHoursOverride_;
    }

    private void clearMaxRewardHoursOverride() {
        maxRewardHoursOverride_ = 0;
    }

    public static final int REWARD_CURVE_CONFIG_FIELD_NUMBER = 7;

    public final void setRewardCurveConfig(String value) {
        value.getClass();
        rewardCurveConfig_ = value;
    }

    public String getRewardCurveConfig() {
        return rewardCurveConfig_;
    }

    public com.google.protobuf.ByteString getRewardCurveConfigBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(rewardCurveConfig_);
    }

    private void setRewardCurveConfigBytes(com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        rewardCurveConfig_ = value.toStringUtf8();
    }

    private void clearRewardCurveConfig() {
        rewardCurveConfig_ = getDefaultInstance().getRewardCurveConfig();
    }

    public static final int LAST_DECAY_BASE_MILLIS_FIELD_NUMBER = 8;

    public final void setLastDecayBaseMillis(long value) {
        lastDecayBaseMillis_ = value;
    }

    public long getLastDecayBaseMillis() {
        return lastDecayBaseMillis_;
    }

    private void clearLastDecayBaseMillis() {
        lastDecayBaseMillis_ = 0L;
    }

    public static final int LIFETIME_WATCH_COUNT_FIELD_NUMBER = 9;

    public final void setLifetimeWatchCount(int value) {
        lifetimeWatchCount_ = value;
    }

    public int getLifetimeWatchCount() {
        return lifetimeWatchCount_;
    }

    private void clearLifetimeWatchCount() {
        lifetimeWatchCount_ = 0;
    }

    public static final int LIFETIME_CLAIMED_REWARD_HOURS_FIELD_NUMBER = 10;

    public final void setLifetimeClaimedRewardHours(int value) {
        lifetimeClaimedRewardHours_ = value;
    }

    public int getLifetimeClaimedRewardHours() {
        return lifetimeClaimedRewardHours_;
    }

    private void clearLifetimeClaimedRewardHours() {
        lifetimeClaimedRewardHours_ = 0;
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot parseFrom(
            java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot parseDelimitedFrom(java.io.InputStream input) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static app.ad.state.GrowthTaskSnapshotBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static app.ad.state.GrowthTaskSnapshotBuilder newBuilder(com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot();
            }
            case NEW_BUILDER: {
                return new app.ad.state.GrowthTaskSnapshotBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "taskId_",
                        "currentStage_",
                        "claimedStage_",
                        "lastWatchMillis_",
                        "lastClaimMillis_",
                        "maxRewardHoursOverride_",
                        "rewardCurveConfig_",
                        "lastDecayBaseMillis_",
                        "lifetimeWatchCount_",
                        "lifetimeClaimedRewardHours_",
                };
                java.lang.String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003"
                                + "\u0004\u0004\u0002\u0005\u0002\u0006\u0004\u0007\u0208\b\u0002\t\u0004\n\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot> parser = PARSER;
                if (parser == null) {
                    synchronized (com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot DEFAULT_INSTANCE;

    static {
        com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot defaultInstance = new com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot.class, defaultInstance);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot> PARSER;

    public static com.google.protobuf.Parser<com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.GrowthTaskSnapshot parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

}
