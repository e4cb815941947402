package com.garmerex.creation.carsicknessprevention.ad.core.storage;

import app.ad.state.AdStateProtoBuilder;
import app.ad.state.TaskProgressSnapshotOrBuilder;
import app.ad.state.TaskRewardCountSnapshotOrBuilder;
import app.ad.state.TaskRewardRecordSnapshotOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * AdStateProto：广告相关的持久化状态，包含任务进度、VIP 试用、每日广告进度、任务奖励计数、成长任务、奖励记录与结构版本号。
 */
public final class AdStateProto extends GeneratedMessageLite<AdStateProto, AdStateProtoBuilder> implements MessageLiteOrBuilder {
    private static final AdStateProto DEFAULT_INSTANCE = new AdStateProto();
    public static final int DAILY_AD_PROGRESS_FIELD_NUMBER = 3;
    public static final int GROWTH_TASK_FIELD_NUMBER = 5;
    private static volatile Parser PARSER = null;
    public static final int REWARD_HISTORY_FIELD_NUMBER = 6;
    public static final int SCHEMA_VERSION_FIELD_NUMBER = 7;
    public static final int TASKS_FIELD_NUMBER = 1;
    public static final int TASK_REWARD_COUNTS_FIELD_NUMBER = 4;
    public static final int VIP_TRIAL_FIELD_NUMBER = 2;
    private int bitField0_;
    private VipTrialSnapshot vipTrial_;
    private DailyAdProgressSnapshot dailyAdProgress_;
    private GrowthTaskSnapshot growthTask_;
    private int schemaVersion_;
    private Internal.ProtobufList tasks_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList taskRewardCounts_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList rewardHistory_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(AdStateProto.class, DEFAULT_INSTANCE);
    }

    private AdStateProto() {
    }

    public final void addAllRewardHistory(Iterable<? extends TaskRewardRecordSnapshot> values) {
        ensureRewardHistoryIsMutable();
        AbstractMessageLite.addAll(values, this.rewardHistory_);
    }

    public final void addAllTaskRewardCounts(Iterable<? extends TaskRewardCountSnapshot> values) {
        ensureTaskRewardCountsIsMutable();
        AbstractMessageLite.addAll(values, this.taskRewardCounts_);
    }

    public final void addAllTasks(Iterable<? extends TaskProgressSnapshot> values) {
        ensureTasksIsMutable();
        AbstractMessageLite.addAll(values, this.tasks_);
    }

    private void addRewardHistory(TaskRewardRecordSnapshot value) {
        value.getClass();
        ensureRewardHistoryIsMutable();
        this.rewardHistory_.add(value);
    }

    private void addTaskRewardCounts(TaskRewardCountSnapshot value) {
        value.getClass();
        ensureTaskRewardCountsIsMutable();
        this.taskRewardCounts_.add(value);
    }

    private void addTasks(TaskProgressSnapshot value) {
        value.getClass();
        ensureTasksIsMutable();
        this.tasks_.add(value);
    }

    private void clearDailyAdProgress() {
        this.dailyAdProgress_ = null;
        this.bitField0_ &= -3;
    }

    private void clearGrowthTask() {
        this.growthTask_ = null;
        this.bitField0_ &= -5;
    }

    public final void clearRewardHistory() {
        this.rewardHistory_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearSchemaVersion() {
        this.schemaVersion_ = 0;
    }

    public final void clearTaskRewardCounts() {
        this.taskRewardCounts_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void clearTasks() {
        this.tasks_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void clearVipTrial() {
        this.vipTrial_ = null;
        this.bitField0_ &= -2;
    }

    // 列表已冻结时先换成可变副本
    private void ensureRewardHistoryIsMutable() {
        Internal.ProtobufList pl = this.rewardHistory_;
        if (!pl.isModifiable()) {
            this.rewardHistory_ = GeneratedMessageLite.mutableCopy(pl);
        }
    }

    private void ensureTaskRewardCountsIsMutable() {
        Internal.ProtobufList pl = this.taskRewardCounts_;
        if (!pl.isModifiable()) {
            this.taskRewardCounts_ = GeneratedMessageLite.mutableCopy(pl);
        }
    }

    private void ensureTasksIsMutable() {
        Internal.ProtobufList pl = this.tasks_;
        if (!pl.isModifiable()) {
            this.tasks_ = GeneratedMessageLite.mutableCopy(pl);
        }
    }

    public static AdStateProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeDailyAdProgress(DailyAdProgressSnapshot value) {
        value.getClass();
        DailyAdProgressSnapshot current = this.dailyAdProgress_;
        if (current == null || current == DailyAdProgressSnapshot.getDefaultInstance()) {
            this.dailyAdProgress_ = value;
        } else {
            this.dailyAdProgress_ = (DailyAdProgressSnapshot) DailyAdProgressSnapshot.newBuilder(this.dailyAdProgress_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void mergeGrowthTask(GrowthTaskSnapshot value) {
        value.getClass();
        GrowthTaskSnapshot current = this.growthTask_;
        if (current == null || current == GrowthTaskSnapshot.getDefaultInstance()) {
            this.growthTask_ = value;
        } else {
            this.growthTask_ = (GrowthTaskSnapshot) GrowthTaskSnapshot.newBuilder(this.growthTask_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void mergeVipTrial(VipTrialSnapshot value) {
        value.getClass();
        VipTrialSnapshot current = this.vipTrial_;
        if (current == null || current == VipTrialSnapshot.getDefaultInstance()) {
            this.vipTrial_ = value;
        } else {
            this.vipTrial_ = (VipTrialSnapshot) VipTrialSnapshot.newBuilder(this.vipTrial_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static AdStateProtoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AdStateProto parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AdStateProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeRewardHistory(int index) {
        ensureRewardHistoryIsMutable();
        this.rewardHistory_.remove(index);
    }

    private void removeTaskRewardCounts(int index) {
        ensureTaskRewardCountsIsMutable();
        this.taskRewardCounts_.remove(index);
    }

    private void removeTasks(int index) {
        ensureTasksIsMutable();
        this.tasks_.remove(index);
    }

    public final void setDailyAdProgress(DailyAdProgressSnapshot value) {
        value.getClass();
        this.dailyAdProgress_ = value;
        this.bitField0_ |= 2;
    }

    public final void setGrowthTask(GrowthTaskSnapshot value) {
        value.getClass();
        this.growthTask_ = value;
        this.bitField0_ |= 4;
    }

    private void setRewardHistory(int index, TaskRewardRecordSnapshot value) {
        value.getClass();
        ensureRewardHistoryIsMutable();
        this.rewardHistory_.set(index, value);
    }

    public final void setSchemaVersion(int value) {
        this.schemaVersion_ = value;
    }

    private void setTaskRewardCounts(int index, TaskRewardCountSnapshot value) {
        value.getClass();
        ensureTaskRewardCountsIsMutable();
        this.taskRewardCounts_.set(index, value);
    }

    private void setTasks(int index, TaskProgressSnapshot value) {
        value.getClass();
        ensureTasksIsMutable();
        this.tasks_.set(index, value);
    }

    public final void setVipTrial(VipTrialSnapshot value) {
        value.getClass();
        this.vipTrial_ = value;
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitField0_", "tasks_", TaskProgressSnapshot.class, "vipTrial_", "dailyAdProgress_", "taskRewardCounts_", TaskRewardCountSnapshot.class, "growthTask_", "rewardHistory_", TaskRewardRecordSnapshot.class, "schemaVersion_"};
                // 字段编号与类型的编码描述，与上面的字段名数组配合使用
                String info = "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0003\u0000\u0001\u001b\u0002\u1009\u0000\u0003\u1009\u0001\u0004\u001b\u0005\u1009\u0002\u0006\u001b\u0007\u000b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new AdStateProto();
            case 4:
                return new AdStateProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AdStateProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public DailyAdProgressSnapshot getDailyAdProgress() {
        DailyAdProgressSnapshot snapshot = this.dailyAdProgress_;
        return snapshot == null ? DailyAdProgressSnapshot.getDefaultInstance() : snapshot;
    }

    public GrowthTaskSnapshot getGrowthTask() {
        GrowthTaskSnapshot snapshot = this.growthTask_;
        return snapshot == null ? GrowthTaskSnapshot.getDefaultInstance() : snapshot;
    }

    public TaskRewardRecordSnapshot getRewardHistory(int index) {
        return (TaskRewardRecordSnapshot) this.rewardHistory_.get(index);
    }

    public int getRewardHistoryCount() {
        return this.rewardHistory_.size();
    }

    public List<TaskRewardRecordSnapshot> getRewardHistoryList() {
        return this.rewardHistory_;
    }

    public TaskRewardRecordSnapshotOrBuilder getRewardHistoryOrBuilder(int i) {
        return (TaskRewardRecordSnapshotOrBuilder) this.rewardHistory_.get(i);
    }

    public List<? extends TaskRewardRecordSnapshotOrBuilder> getRewardHistoryOrBuilderList() {
        return this.rewardHistory_;
    }

    public int getSchemaVersion() {
        return this.schemaVersion_;
    }

    public TaskRewardCountSnapshot getTaskRewardCounts(int index) {
        return (TaskRewardCountSnapshot) this.taskRewardCounts_.get(index);
    }

    public int getTaskRewardCountsCount() {
        return this.taskRewardCounts_.size();
    }

    public List<TaskRewardCountSnapshot> getTaskRewardCountsList() {
        return this.taskRewardCounts_;
    }

    public TaskRewardCountSnapshotOrBuilder getTaskRewardCountsOrBuilder(int i) {
        return (TaskRewardCountSnapshotOrBuilder) this.taskRewardCounts_.get(i);
    }

    public List<? extends TaskRewardCountSnapshotOrBuilder> getTaskRewardCountsOrBuilderList() {
        return this.taskRewardCounts_;
    }

    public TaskProgressSnapshot getTasks(int index) {
        return (TaskProgressSnapshot) this.tasks_.get(index);
    }

    public int getTasksCount() {
        return this.tasks_.size();
    }

    public List<TaskProgressSnapshot> getTasksList() {
        return this.tasks_;
    }

    public TaskProgressSnapshotOrBuilder getTasksOrBuilder(int i) {
        return (TaskProgressSnapshotOrBuilder) this.tasks_.get(i);
    }

    public List<? extends TaskProgressSnapshotOrBuilder> getTasksOrBuilderList() {
        return this.tasks_;
    }

    public VipTrialSnapshot getVipTrial() {
        VipTrialSnapshot snapshot = this.vipTrial_;
        return snapshot == null ? VipTrialSnapshot.getDefaultInstance() : snapshot;
    }

    public boolean hasDailyAdProgress() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasGrowthTask() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasVipTrial() {
        return (this.bitField0_ & 1) != 0;
    }

    public static AdStateProtoBuilder newBuilder(AdStateProto proto) {
        return DEFAULT_INSTANCE.createBuilder(proto);
    }

    public static AdStateProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdStateProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdStateProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addRewardHistory(int index, TaskRewardRecordSnapshot value) {
        value.getClass();
        ensureRewardHistoryIsMutable();
        this.rewardHistory_.add(index, value);
    }

    private void addTaskRewardCounts(int index, TaskRewardCountSnapshot value) {
        value.getClass();
        ensureTaskRewardCountsIsMutable();
        this.taskRewardCounts_.add(index, value);
    }

    private void addTasks(int index, TaskProgressSnapshot value) {
        value.getClass();
        ensureTasksIsMutable();
        this.tasks_.add(index, value);
    }

    public static AdStateProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdStateProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AdStateProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdStateProto parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AdStateProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdStateProto parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AdStateProto parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
