package com.garmerex.creation.carsicknessprevention;

import app.main.ActivityBuilder;
import app.main.ConfigBuilder;
import app.main.ConfigOrBuilder;
import app.main.PayType;
import app.main.TimeUnit;
import proto.GiftBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Config extends GeneratedMessageLite<Config, ConfigBuilder> implements ConfigOrBuilder {
    public static final int ACTIVITY_FIELD_NUMBER = 5;
    public static final int GIFT_FIELD_NUMBER = 4;
    private static final Config DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int PAYTYPE_FIELD_NUMBER = 3;
    public static final int TIME_FIELD_NUMBER = 1;
    public static final int UNIT_FIELD_NUMBER = 2;
    private static final Internal.ListAdapter.Converter payType_converter_;
    private Activity activity_;
    private int bitField0_;
    private Gift gift_;
    private int payTypeMemoizedSerializedSize;
    private int time_;
    private int unit_;
    private Internal.IntList payType_ = GeneratedMessageLite.emptyIntList();

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Config parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Config parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private Config() {
    }

    public static void access$1000(Config config, int index, int value) {
        config.setPayTypeValue(index, value);
    }

    public static void access$1100(Config config, int value) {
        config.addPayTypeValue(value);
    }

    public static void access$1200(Config config, Iterable values) {
        config.addAllPayTypeValue(values);
    }

    public static void access$1400(Config config, Gift gift) {
        config.mergeGift(gift);
    }

    public static void access$1500(Config config) {
        config.clearGift();
    }

    public static void access$1700(Config config, Activity activity) {
        config.mergeActivity(activity);
    }

    public static void access$1800(Config config) {
        config.clearActivity();
    }

    public static void access$200(Config config) {
        config.clearTime();
    }

    public static void access$300(Config config, int value) {
        config.setUnitValue(value);
    }

    public static void access$500(Config config) {
        config.clearUnit();
    }

    public static void access$600(Config config, int index, PayType payType) {
        config.setPayType(index, payType);
    }

    public static void access$700(Config config, PayType payType) {
        config.addPayType(payType);
    }

    public static void access$900(Config config) {
        config.clearPayType();
    }

    public final void addAllPayType(Iterable<? extends PayType> values) {
        this.ensurePayTypeIsMutable();
        for(PayType payType: values) {
            this.payType_.addInt(payType.getNumber());
        }
    }

    private void addAllPayTypeValue(Iterable<Integer> values) {
        this.ensurePayTypeIsMutable();
        for(Integer value: values) {
            this.payType_.addInt(value.intValue());
        }
    }

    private void addPayType(PayType payType) {
        payType.getClass();
        this.ensurePayTypeIsMutable();
        this.payType_.addInt(payType.getNumber());
    }

    private void addPayTypeValue(int value) {
        this.ensurePayTypeIsMutable();
        this.payType_.addInt(value);
    }

    private void clearActivity() {
        this.activity_ = null;
        this.bitField0_ &= -3;
    }

    private void clearGift() {
        this.gift_ = null;
        this.bitField0_ &= -2;
    }

    private void clearPayType() {
        this.payType_ = GeneratedMessageLite.emptyIntList();
    }

    private void clearTime() {
        this.time_ = 0;
    }

    private void clearUnit() {
        this.unit_ = 0;
    }

    private void ensurePayTypeIsMutable() {
        Internal.IntList list = this.payType_;
        if(!list.isModifiable()) {
            this.payType_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void mergeActivity(Activity activity) {
        activity.getClass();
        if(this.activity_ == null || this.activity_ == Activity.getDefaultInstance()) {
            this.activity_ = activity;
        }
        else {
            ActivityBuilder builder = Activity.newBuilder(this.activity_);
            builder.mergeFrom(activity);
            this.activity_ = (Activity)builder.buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void mergeGift(Gift gift) {
        gift.getClass();
        if(this.gift_ == null || this.gift_ == Gift.getDefaultInstance()) {
            this.gift_ = gift;
        }
        else {
            GiftBuilder builder = Gift.newBuilder(this.gift_);
            builder.mergeFrom(gift);
            this.gift_ = (Gift)builder.buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public final void setActivity(Activity activity) {
        activity.getClass();
        this.activity_ = activity;
        this.bitField0_ |= 2;
    }

    public final void setGift(Gift gift) {
        gift.getClass();
        this.gift_ = gift;
        this.bitField0_ |= 1;
    }

    private void setPayType(int index, PayType payType) {
        payType.getClass();
        this.ensurePayTypeIsMutable();
        int number = payType.getNumber();
        this.payType_.setInt(index, number);
    }

    private void setPayTypeValue(int index, int value) {
        this.ensurePayTypeIsMutable();
        this.payType_.setInt(index, value);
    }

    public final void setTime(int value) {
        this.time_ = value;
    }

    public final void setUnit(TimeUnit timeUnit) {
        this.unit_ = timeUnit.getNumber();
    }

    private void setUnitValue(int value) {
        this.unit_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch(methodToInvoke.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return GeneratedMessageLite.newMessageInfo(Config.DEFAULT_INSTANCE, "\0\u0005\0\u0001\u0001\u0005\u0005\0\u0001\0\u0001\u0004\u0002\f\u0003,\u0004\u1009\0\u0005\u1009\u0001", new Object[]{"bitField0_", "time_", "unit_", "payType_", "gift_", "activity_"});
            }
            case 3: {
                return new Config();
            }
            case 4: {
                return new ConfigBuilder(Config.DEFAULT_INSTANCE);
            }
            case 5: {
                return Config.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = Config.PARSER;
                if(parser == null) {
                    synchronized(Config.class) {
                        parser = Config.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(Config.DEFAULT_INSTANCE);
                            Config.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this.activity_ == null ? Activity.getDefaultInstance() : this.activity_;
    }

    public Gift getGift() {
        return this.gift_ == null ? Gift.getDefaultInstance() : this.gift_;
    }

    public PayType getPayType(int index) {
        int number = this.payType_.getInt(index);
        PayType payType;
        if(number == 0) {
            payType = PayType.PAY_TYPE_WECHAT;
        }
        else if(number == 1) {
            payType = PayType.PAY_TYPE_ALIPAY;
        }
        else {
            payType = null;
        }
        return payType == null ? PayType.UNRECOGNIZED : payType;
    }

    public int getPayTypeCount() {
        return this.payType_.size();
    }

    public List<PayType> getPayTypeList() {
        return new Internal.ListAdapter(this.payType_, payType_converter_);
    }

    public int getPayTypeValue(int index) {
        return this.payType_.getInt(index);
    }

    public List<Integer> getPayTypeValueList() {
        return this.payType_;
    }

    public int getTime() {
        return this.time_;
    }

    public TimeUnit getUnit() {
        TimeUnit timeUnit;
        switch(this.unit_) {
            case 0:
                timeUnit = TimeUnit.TIME_UNIT_NONE;
                break;
            case 1:
                timeUnit = TimeUnit.TIME_UNIT_DAY;
                break;
            case 2:
                timeUnit = TimeUnit.TIME_UNIT_WEEK;
                break;
            case 3:
                timeUnit = TimeUnit.TIME_UNIT_MONTH;
                break;
            default:
                timeUnit = null;
                break;
        }
        return timeUnit == null ? TimeUnit.UNRECOGNIZED : timeUnit;
    }

    public int getUnitValue() {
        return this.unit_;
    }

    public boolean hasActivity() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasGift() {
        return (this.bitField0_ & 1) != 0;
    }

    public static ConfigBuilder newBuilder(Config config) {
        return DEFAULT_INSTANCE.createBuilder(config);
    }

    public static Config parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Config parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static Config parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Config parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Config parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Config parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Config parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Config parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Config parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Config parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        payType_converter_ = (Internal.ListAdapter.Converter<Integer, PayType>) number -> {
            PayType payType = PayType.forNumber(number);
            return payType == null ? PayType.UNRECOGNIZED : payType;
        };
        Config defaultInstance;
        DEFAULT_INSTANCE = defaultInstance = new Config();
        GeneratedMessageLite.registerDefaultInstance(Config.class, defaultInstance);
    }
}
