package com.garmerex.creation.carsicknessprevention;

import proto.UsageBuilder;
import proto.UsageOrBuilder;
import proto.UsageType;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Usage extends GeneratedMessageLite<Usage, UsageBuilder>
        implements UsageOrBuilder {
    private static final Usage DEFAULT_INSTANCE;
    public static final int COST_FIELD_NUMBER = 3;
    public static final int INDEX_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int cost_;
    private int index_;
    private int type_;

    static {
        Usage arena = new Usage();
        DEFAULT_INSTANCE = arena;
        GeneratedMessageLite.registerDefaultInstance(Usage.class, arena);
    }

    private Usage() {
    }

    // Accessors for the private mutators, called by the builder.
    public static void access$100(Usage usage, int value) {
        usage.setTypeValue(value);
    }

    public static void access$300(Usage usage) {
        usage.clearType();
    }

    public static void access$500(Usage usage) {
        usage.clearIndex();
    }

    public static void access$700(Usage usage) {
        usage.clearCost();
    }

    private void clearCost() {
        this.cost_ = 0;
    }

    private void clearIndex() {
        this.index_ = 0;
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static Usage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UsageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Usage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return getDefaultInstance().getParserForType();
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Usage usage = DEFAULT_INSTANCE;
                return GeneratedMessageLite.newMessageInfo(usage, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0004\u0003\u0004", new Object[]{"type_", "index_", "cost_"});
            case 3:
                return new Usage();
            case 4:
                return new UsageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (Usage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getCost() {
        return this.cost_;
    }

    public int getIndex() {
        return this.index_;
    }

    @Override
    public UsageType getType() {
        UsageType result;
        switch (this.type_) {
            case 0:
                result = UsageType.USAGE_TYPE_DAILY;
                break;
            case 1:
                result = UsageType.USAGE_TYPE_WEEKLY;
                break;
            case 2:
                result = UsageType.USAGE_TYPE_MONTHLY;
                break;
            case 3:
                result = UsageType.USAGE_TYPE_TOTAL;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? UsageType.UNRECOGNIZED : result;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public static UsageBuilder newBuilder(Usage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Usage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Usage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Usage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Usage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Usage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Usage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Usage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Usage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Usage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Usage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Usage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public final void setCost(int value) {
        this.cost_ = value;
    }

    public final void setIndex(int value) {
        this.index_ = value;
    }

    public final void setType(UsageType value) {
        this.type_ = value.getNumber();
    }
}
