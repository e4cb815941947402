package com.garmerex.creation.carsicknessprevention.ad.core.storage;

import app.ad.state.TaskRewardRecordSnapshotBuilder;
import app.ad.state.TaskRewardRecordSnapshotOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TaskRewardRecordSnapshot extends GeneratedMessageLite<TaskRewardRecordSnapshot, TaskRewardRecordSnapshotBuilder> implements TaskRewardRecordSnapshotOrBuilder {
    private static final TaskRewardRecordSnapshot DEFAULT_INSTANCE;
    private static volatile Parser<TaskRewardRecordSnapshot> PARSER = null;
    public static final int RECORD_ID_FIELD_NUMBER = 1;
    public static final int REWARD_COUNT_FIELD_NUMBER = 6;
    public static final int REWARD_FEATURE_ID_FIELD_NUMBER = 8;
    public static final int REWARD_HOURS_FIELD_NUMBER = 5;
    public static final int TASK_CATEGORY_FIELD_NUMBER = 4;
    public static final int TASK_ID_FIELD_NUMBER = 2;
    public static final int TASK_TITLE_FIELD_NUMBER = 3;
    public static final int TIMESTAMP_MILLIS_FIELD_NUMBER = 7;
    private int rewardCount_;
    private long rewardHours_;
    private long timestampMillis_;
    private String recordId_ = "";
    private String taskId_ = "";
    private String taskTitle_ = "";
    private String taskCategory_ = "";
    private String rewardFeatureId_ = "";

    private TaskRewardRecordSnapshot() {}

    public static void access$1100(TaskRewardRecordSnapshot snapshot) {
        snapshot.clearTaskCategory();
    }

    public static void access$1200(TaskRewardRecordSnapshot snapshot, ByteString value) {
        snapshot.setTaskCategoryBytes(value);
    }

    public static void access$1400(TaskRewardRecordSnapshot snapshot) {
        snapshot.clearRewardHours();
    }

    public static void access$1600(TaskRewardRecordSnapshot snapshot) {
        snapshot.clearRewardCount();
    }

    public static void access$1800(TaskRewardRecordSnapshot snapshot) {
        snapshot.clearTimestampMillis();
    }

    public static void access$200(TaskRewardRecordSnapshot snapshot) {
        snapshot.clearRecordId();
    }

    public static void access$2100(TaskRewardRecordSnapshot snapshot, ByteString value) {
        snapshot.setRewardFeatureIdBytes(value);
    }

    public static void access$300(TaskRewardRecordSnapshot snapshot, ByteString value) {
        snapshot.setRecordIdBytes(value);
    }

    public static void access$500(TaskRewardRecordSnapshot snapshot) {
        snapshot.clearTaskId();
    }

    public static void access$600(TaskRewardRecordSnapshot snapshot, ByteString value) {
        snapshot.setTaskIdBytes(value);
    }

    public static void access$800(TaskRewardRecordSnapshot snapshot) {
        snapshot.clearTaskTitle();
    }

    public static void access$900(TaskRewardRecordSnapshot snapshot, ByteString value) {
        snapshot.setTaskTitleBytes(value);
    }

    private void clearRecordId() {
        this.recordId_ = getDefaultInstance().getRecordId();
    }

    private void clearRewardCount() {
        this.rewardCount_ = 0;
    }

    public final void clearRewardFeatureId() {
        this.rewardFeatureId_ = getDefaultInstance().getRewardFeatureId();
    }

    private void clearRewardHours() {
        this.rewardHours_ = 0;
    }

    private void clearTaskCategory() {
        this.taskCategory_ = getDefaultInstance().getTaskCategory();
    }

    private void clearTaskId() {
        this.taskId_ = getDefaultInstance().getTaskId();
    }

    private void clearTaskTitle() {
        this.taskTitle_ = getDefaultInstance().getTaskTitle();
    }

    private void clearTimestampMillis() {
        this.timestampMillis_ = 0;
    }

    public static TaskRewardRecordSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TaskRewardRecordSnapshotBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static TaskRewardRecordSnapshot parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TaskRewardRecordSnapshot parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (TaskRewardRecordSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<TaskRewardRecordSnapshot> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setRecordId(String value) {
        value.getClass();
        this.recordId_ = value;
    }

    private void setRecordIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.recordId_ = value.toStringUtf8();
    }

    public final void setRewardCount(int value) {
        this.rewardCount_ = value;
    }

    public final void setRewardFeatureId(String value) {
        value.getClass();
        this.rewardFeatureId_ = value;
    }

    private void setRewardFeatureIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.rewardFeatureId_ = value.toStringUtf8();
    }

    public final void setRewardHours(long value) {
        this.rewardHours_ = value;
    }

    public final void setTaskCategory(String value) {
        value.getClass();
        this.taskCategory_ = value;
    }

    private void setTaskCategoryBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.taskCategory_ = value.toStringUtf8();
    }

    public final void setTaskId(String value) {
        value.getClass();
        this.taskId_ = value;
    }

    private void setTaskIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.taskId_ = value.toStringUtf8();
    }

    public final void setTaskTitle(String value) {
        value.getClass();
        this.taskTitle_ = value;
    }

    private void setTaskTitleBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.taskTitle_ = value.toStringUtf8();
    }

    public final void setTimestampMillis(long value) {
        this.timestampMillis_ = value;
    }

    // Dispatches protobuf runtime requests by the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<TaskRewardRecordSnapshot> parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0004\u0007\u0002\b\u0208", new Object[]{"recordId_", "taskId_", "taskTitle_", "taskCategory_", "rewardHours_", "rewardCount_", "timestampMillis_", "rewardFeatureId_"});
            case 3:
                return new TaskRewardRecordSnapshot();
            case 4:
                return new TaskRewardRecordSnapshotBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (TaskRewardRecordSnapshot.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getRecordId() {
        return this.recordId_;
    }

    public ByteString getRecordIdBytes() {
        return ByteString.copyFromUtf8(this.recordId_);
    }

    public int getRewardCount() {
        return this.rewardCount_;
    }

    public String getRewardFeatureId() {
        return this.rewardFeatureId_;
    }

    public ByteString getRewardFeatureIdBytes() {
        return ByteString.copyFromUtf8(this.rewardFeatureId_);
    }

    public long getRewardHours() {
        return this.rewardHours_;
    }

    public String getTaskCategory() {
        return this.taskCategory_;
    }

    public ByteString getTaskCategoryBytes() {
        return ByteString.copyFromUtf8(this.taskCategory_);
    }

    public String getTaskId() {
        return this.taskId_;
    }

    public ByteString getTaskIdBytes() {
        return ByteString.copyFromUtf8(this.taskId_);
    }

    public String getTaskTitle() {
        return this.taskTitle_;
    }

    public ByteString getTaskTitleBytes() {
        return ByteString.copyFromUtf8(this.taskTitle_);
    }

    public long getTimestampMillis() {
        return this.timestampMillis_;
    }

    public static TaskRewardRecordSnapshotBuilder newBuilder(TaskRewardRecordSnapshot prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TaskRewardRecordSnapshot parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TaskRewardRecordSnapshot) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaskRewardRecordSnapshot parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TaskRewardRecordSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaskRewardRecordSnapshot parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TaskRewardRecordSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaskRewardRecordSnapshot parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TaskRewardRecordSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaskRewardRecordSnapshot parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TaskRewardRecordSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaskRewardRecordSnapshot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TaskRewardRecordSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaskRewardRecordSnapshot parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (TaskRewardRecordSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaskRewardRecordSnapshot parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TaskRewardRecordSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaskRewardRecordSnapshot parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (TaskRewardRecordSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaskRewardRecordSnapshot parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TaskRewardRecordSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        TaskRewardRecordSnapshot defaultInstance = new TaskRewardRecordSnapshot();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TaskRewardRecordSnapshot.class, defaultInstance);
    }
}
