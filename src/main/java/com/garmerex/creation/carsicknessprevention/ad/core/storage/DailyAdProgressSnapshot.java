package com.garmerex.creation.carsicknessprevention.ad.core.storage;

import com.google.protobuf.InvalidProtocolBufferException;

public final class DailyAdProgressSnapshot extends com.google.protobuf.GeneratedMessageLite<com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot, app.ad.state.DailyAdProgressSnapshotBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private String date_ = "";

    private int totalWatchedCount_;

    private DailyAdProgressSnapshot() {
    }

    // Accessors through which the builder reaches the private mutators.
    public static void access$200(com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot snapshot) {
        snapshot.clearDate();
    }

    public static void access$300(com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot snapshot,
            com.google.protobuf.ByteString value) {
        snapshot.setDateBytes(value);
    }

    public static void access$500(com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot snapshot) {
        snapshot.clearTotalWatchedCount();
    }

    public static final int DATE_FIELD_NUMBER = 1;

    public final void setDate(String value) {
        value.getClass();
        date_ = value;
    }

    public String getDate() {
        return date_;
    }

    public com.google.protobuf.ByteString getDateBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(date_);
    }

    private void setDateBytes(com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        date_ = value.toStringUtf8();
    }

    private void clearDate() {
        date_ = getDefaultInstance().getDate();
    }

    public static final int TOTAL_WATCHED_COUNT_FIELD_NUMBER = 2;

    public final void setTotalWatchedCount(int value) {
        totalWatchedCount_ = value;
    }

    public int getTotalWatchedCount() {
        return totalWatchedCount_;
    }

    private void clearTotalWatchedCount() {
        totalWatchedCount_ = 0;
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot parseFrom(
            java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot parseDelimitedFrom(java.io.InputStream input) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static app.ad.state.DailyAdProgressSnapshotBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static app.ad.state.DailyAdProgressSnapshotBuilder newBuilder(com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot();
            }
            case NEW_BUILDER: {
                return new app.ad.state.DailyAdProgressSnapshotBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "date_",
                        "totalWatchedCount_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot> parser = PARSER;
                if (parser == null) {
                    synchronized (com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot>(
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

    private static final com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot DEFAULT_INSTANCE;

    static {
        com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot defaultInstance = new com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot.class, defaultInstance);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot> PARSER;

    public static com.google.protobuf.Parser<com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.garmerex.creation.carsicknessprevention.ad.core.storage.DailyAdProgressSnapshot parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

}
