package com.garmerex.creation.carsicknessprevention.ad.core.storage;

import app.ad.state.ProtoWrapperBase;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VipTrialSnapshot extends GeneratedMessageLite<VipTrialSnapshot, ProtoWrapperBase> implements MessageLiteOrBuilder {
    private static final VipTrialSnapshot DEFAULT_INSTANCE;
    public static final int EXPIRE_TIME_MILLIS_FIELD_NUMBER = 1;
    public static final int LAST_CHECK_TIME_MILLIS_FIELD_NUMBER = 2;
    private static volatile Parser<VipTrialSnapshot> PARSER = null;
    private long expireTimeMillis_;
    private long lastCheckTimeMillis_;

    private VipTrialSnapshot() {}

    public static void access$200(VipTrialSnapshot snapshot) {
        snapshot.clearExpireTimeMillis();
    }

    public static void access$400(VipTrialSnapshot snapshot) {
        snapshot.clearLastCheckTimeMillis();
    }

    private void clearExpireTimeMillis() {
        this.expireTimeMillis_ = 0;
    }

    private void clearLastCheckTimeMillis() {
        this.lastCheckTimeMillis_ = 0;
    }

    public static VipTrialSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoWrapperBase newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static VipTrialSnapshot parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VipTrialSnapshot parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (VipTrialSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<VipTrialSnapshot> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setExpireTimeMillis(long value) {
        this.expireTimeMillis_ = value;
    }

    public final void setLastCheckTimeMillis(long value) {
        this.lastCheckTimeMillis_ = value;
    }

    // Dispatches protobuf runtime requests by the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<VipTrialSnapshot> parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0002\u0002\u0002", new Object[]{"expireTimeMillis_", "lastCheckTimeMillis_"});
            case 3:
                return new VipTrialSnapshot();
            case 4:
                return new ProtoWrapperBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (VipTrialSnapshot.class) {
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

    public long getExpireTimeMillis() {
        return this.expireTimeMillis_;
    }

    public long getLastCheckTimeMillis() {
        return this.lastCheckTimeMillis_;
    }

    public static ProtoWrapperBase newBuilder(VipTrialSnapshot prototype) {
        return (ProtoWrapperBase) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static VipTrialSnapshot parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VipTrialSnapshot) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VipTrialSnapshot parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VipTrialSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VipTrialSnapshot parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (VipTrialSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VipTrialSnapshot parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VipTrialSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VipTrialSnapshot parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (VipTrialSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VipTrialSnapshot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VipTrialSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VipTrialSnapshot parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (VipTrialSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VipTrialSnapshot parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VipTrialSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VipTrialSnapshot parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (VipTrialSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VipTrialSnapshot parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VipTrialSnapshot) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        VipTrialSnapshot defaultInstance = new VipTrialSnapshot();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VipTrialSnapshot.class, defaultInstance);
    }
}
