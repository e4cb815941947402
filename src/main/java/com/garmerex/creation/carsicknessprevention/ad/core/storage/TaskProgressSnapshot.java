package com.garmerex.creation.carsicknessprevention.ad.core.storage;

import app.ad.state.TaskProgressSnapshotBuilder;
import app.ad.state.TaskProgressSnapshotOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TaskProgressSnapshot extends GeneratedMessageLite<TaskProgressSnapshot, TaskProgressSnapshotBuilder> implements TaskProgressSnapshotOrBuilder {
    public static final int CLAIMED_FIELD_NUMBER = 3;
    public static final int CLAIM_TIME_MILLIS_FIELD_NUMBER = 5;
    public static final int CURRENT_PROGRESS_FIELD_NUMBER = 2;
    private static final TaskProgressSnapshot DEFAULT_INSTANCE;
    public static final int LAST_UPDATE_MILLIS_FIELD_NUMBER = 4;
    private static volatile Parser PARSER = null;
    public static final int TASK_ID_FIELD_NUMBER = 1;
    private long claimTimeMillis_;
    private boolean claimed_;
    private int currentProgress_;
    private long lastUpdateMillis_;
    private String taskId_ = "";

    private TaskProgressSnapshot() {
    }

    static {
        TaskProgressSnapshot defaultInstance = new TaskProgressSnapshot();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TaskProgressSnapshot.class, defaultInstance);
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$1100(TaskProgressSnapshot snapshot) {
        snapshot.clearClaimTimeMillis();
    }

    public static void access$200(TaskProgressSnapshot snapshot) {
        snapshot.clearTaskId();
    }

    public static void access$300(TaskProgressSnapshot snapshot, ByteString value) {
        snapshot.setTaskIdBytes(value);
    }

    public static void access$500(TaskProgressSnapshot snapshot) {
        snapshot.clearCurrentProgress();
    }

    public static void access$700(TaskProgressSnapshot snapshot) {
        snapshot.clearClaimed();
    }

    public static void access$900(TaskProgressSnapshot snapshot) {
        snapshot.clearLastUpdateMillis();
    }

    public String getTaskId() {
        return this.taskId_;
    }

    public ByteString getTaskIdBytes() {
        return ByteString.copyFromUtf8(this.taskId_);
    }

    public final void setTaskId(String value) {
        value.getClass();
        this.taskId_ = value;
    }

    private void setTaskIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.taskId_ = value.toStringUtf8();
    }

    private void clearTaskId() {
        this.taskId_ = getDefaultInstance().getTaskId();
    }

    public int getCurrentProgress() {
        return this.currentProgress_;
    }

    public final void setCurrentProgress(int value) {
        this.currentProgress_ = value;
    }

    private void clearCurrentProgress() {
        this.currentProgress_ = 0;
    }

    public boolean getClaimed() {
        return this.claimed_;
    }

    public final void setClaimed(boolean value) {
        this.claimed_ = value;
    }

    private void clearClaimed() {
        this.claimed_ = false;
    }

    public long getLastUpdateMillis() {
        return this.lastUpdateMillis_;
    }

    public final void setLastUpdateMillis(long value) {
        this.lastUpdateMillis_ = value;
    }

    private void clearLastUpdateMillis() {
        this.lastUpdateMillis_ = 0;
    }

    public long getClaimTimeMillis() {
        return this.claimTimeMillis_;
    }

    public final void setClaimTimeMillis(long value) {
        this.claimTimeMillis_ = value;
    }

    private void clearClaimTimeMillis() {
        this.claimTimeMillis_ = 0;
    }

    public static TaskProgressSnapshot parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaskProgressSnapshot parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaskProgressSnapshot parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaskProgressSnapshot parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaskProgressSnapshot parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaskProgressSnapshot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaskProgressSnapshot parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaskProgressSnapshot parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaskProgressSnapshot parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TaskProgressSnapshot parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaskProgressSnapshot parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaskProgressSnapshot parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0004\u0003\u0007\u0004\u0002\u0005\u0002", new Object[]{"taskId_", "currentProgress_", "claimed_", "lastUpdateMillis_", "claimTimeMillis_"});
            case 3:
                return new TaskProgressSnapshot();
            case 4:
                return new TaskProgressSnapshotBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TaskProgressSnapshot.class) {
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

    public static TaskProgressSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TaskProgressSnapshotBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static TaskProgressSnapshotBuilder newBuilder(TaskProgressSnapshot prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
