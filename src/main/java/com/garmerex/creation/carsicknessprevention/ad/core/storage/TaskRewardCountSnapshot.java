package com.garmerex.creation.carsicknessprevention.ad.core.storage;

import app.ad.state.TaskRewardCountSnapshotBuilder;
import app.ad.state.TaskRewardCountSnapshotOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TaskRewardCountSnapshot extends GeneratedMessageLite<TaskRewardCountSnapshot, TaskRewardCountSnapshotBuilder> implements TaskRewardCountSnapshotOrBuilder {
    public static final int COUNT_FIELD_NUMBER = 2;
    public static final int DATE_FIELD_NUMBER = 3;
    private static final TaskRewardCountSnapshot DEFAULT_INSTANCE;
    public static final int FEATURE_ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    private int count_;
    private String featureId_ = "";
    private String date_ = "";

    private TaskRewardCountSnapshot() {
    }

    static {
        TaskRewardCountSnapshot defaultInstance = new TaskRewardCountSnapshot();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TaskRewardCountSnapshot.class, defaultInstance);
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$200(TaskRewardCountSnapshot snapshot) {
        snapshot.clearFeatureId();
    }

    public static void access$300(TaskRewardCountSnapshot snapshot, ByteString value) {
        snapshot.setFeatureIdBytes(value);
    }

    public static void access$500(TaskRewardCountSnapshot snapshot) {
        snapshot.clearCount();
    }

    public static void access$700(TaskRewardCountSnapshot snapshot) {
        snapshot.clearDate();
    }

    public static void access$800(TaskRewardCountSnapshot snapshot, ByteString value) {
        snapshot.setDateBytes(value);
    }

    public String getFeatureId() {
        return this.featureId_;
    }

    public ByteString getFeatureIdBytes() {
        return ByteString.copyFromUtf8(this.featureId_);
    }

    public final void setFeatureId(String value) {
        value.getClass();
        this.featureId_ = value;
    }

    private void setFeatureIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.featureId_ = value.toStringUtf8();
    }

    private void clearFeatureId() {
        this.featureId_ = getDefaultInstance().getFeatureId();
    }

    public int getCount() {
        return this.count_;
    }

    public final void setCount(int value) {
        this.count_ = value;
    }

    private void clearCount() {
        this.count_ = 0;
    }

    public String getDate() {
        return this.date_;
    }

    public ByteString getDateBytes() {
        return ByteString.copyFromUtf8(this.date_);
    }

    public final void setDate(String value) {
        value.getClass();
        this.date_ = value;
    }

    private void setDateBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.date_ = value.toStringUtf8();
    }

    private void clearDate() {
        this.date_ = getDefaultInstance().getDate();
    }

    public static TaskRewardCountSnapshot parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaskRewardCountSnapshot parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaskRewardCountSnapshot parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaskRewardCountSnapshot parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaskRewardCountSnapshot parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaskRewardCountSnapshot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TaskRewardCountSnapshot parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaskRewardCountSnapshot parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaskRewardCountSnapshot parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TaskRewardCountSnapshot parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaskRewardCountSnapshot parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaskRewardCountSnapshot parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0004\u0003\u0208", new Object[]{"featureId_", "count_", "date_"});
            case 3:
                return new TaskRewardCountSnapshot();
            case 4:
                return new TaskRewardCountSnapshotBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TaskRewardCountSnapshot.class) {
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

    public static TaskRewardCountSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TaskRewardCountSnapshotBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static TaskRewardCountSnapshotBuilder newBuilder(TaskRewardCountSnapshot prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
