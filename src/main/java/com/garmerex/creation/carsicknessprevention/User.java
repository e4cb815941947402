package com.garmerex.creation.carsicknessprevention;

import proto.UserBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class User extends GeneratedMessageLite<User, UserBuilder>
        implements MessageLiteOrBuilder {
    public static final int AVATAR_FIELD_NUMBER = 2;
    private static final User DEFAULT_INSTANCE;
    public static final int GROUP_FIELD_NUMBER = 6;
    public static final int NICKNAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int USERID_FIELD_NUMBER = 3;
    public static final int VIPENDDATE_FIELD_NUMBER = 5;
    public static final int VIPSTARTDATE_FIELD_NUMBER = 4;
    private String avatar_ = "";
    private int group_;
    private String nickname_ = "";
    private long userId_;
    private String vipEndDate_ = "";
    private String vipStartDate_ = "";

    static {
        User arena = new User();
        DEFAULT_INSTANCE = arena;
        GeneratedMessageLite.registerDefaultInstance(User.class, arena);
    }

    private User() {
    }

    // Accessors for the private mutators, called by the builder.
    public static void access$1000(User user) {
        user.clearVipStartDate();
    }

    public static void access$1100(User user, ByteString value) {
        user.setVipStartDateBytes(value);
    }

    public static void access$1300(User user) {
        user.clearVipEndDate();
    }

    public static void access$1400(User user, ByteString value) {
        user.setVipEndDateBytes(value);
    }

    public static void access$1600(User user) {
        user.clearGroup();
    }

    public static void access$200(User user) {
        user.clearNickname();
    }

    public static void access$300(User user, ByteString value) {
        user.setNicknameBytes(value);
    }

    public static void access$500(User user) {
        user.clearAvatar();
    }

    public static void access$600(User user, ByteString value) {
        user.setAvatarBytes(value);
    }

    public static void access$800(User user) {
        user.clearUserId();
    }

    private void clearAvatar() {
        this.avatar_ = getDefaultInstance().getAvatar();
    }

    private void setAvatarBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.avatar_ = value.toStringUtf8();
    }

    private void clearNickname() {
        this.nickname_ = getDefaultInstance().getNickname();
    }

    private void setNicknameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.nickname_ = value.toStringUtf8();
    }

    public static User getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static User parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return getDefaultInstance().getParserForType();
    }

    private void clearVipEndDate() {
        this.vipEndDate_ = getDefaultInstance().getVipEndDate();
    }

    private void setVipEndDateBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.vipEndDate_ = value.toStringUtf8();
    }

    private void clearVipStartDate() {
        this.vipStartDate_ = getDefaultInstance().getVipStartDate();
    }

    private void setVipStartDateBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.vipStartDate_ = value.toStringUtf8();
    }

    private void clearUserId() {
        this.userId_ = 0;
    }

    private void clearGroup() {
        this.group_ = 0;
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
                User user = DEFAULT_INSTANCE;
                return GeneratedMessageLite.newMessageInfo(user, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u0004", new Object[]{"nickname_", "avatar_", "userId_", "vipStartDate_", "vipEndDate_", "group_"});
            case 3:
                return new User();
            case 4:
                return new UserBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (User.class) {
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

    public String getAvatar() {
        return this.avatar_;
    }

    public ByteString getAvatarBytes() {
        return ByteString.copyFromUtf8(this.avatar_);
    }

    public int getGroup() {
        return this.group_;
    }

    public String getNickname() {
        return this.nickname_;
    }

    public ByteString getNicknameBytes() {
        return ByteString.copyFromUtf8(this.nickname_);
    }

    public long getUserId() {
        return this.userId_;
    }

    public String getVipEndDate() {
        return this.vipEndDate_;
    }

    public ByteString getVipEndDateBytes() {
        return ByteString.copyFromUtf8(this.vipEndDate_);
    }

    public String getVipStartDate() {
        return this.vipStartDate_;
    }

    public ByteString getVipStartDateBytes() {
        return ByteString.copyFromUtf8(this.vipStartDate_);
    }

    public static UserBuilder newBuilder(User prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static User parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static User parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static User parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static User parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static User parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static User parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static User parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static User parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static User parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static User parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static User parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public final void setAvatar(String value) {
        value.getClass();
        this.avatar_ = value;
    }

    public final void setNickname(String value) {
        value.getClass();
        this.nickname_ = value;
    }

    public final void setUserId(long value) {
        this.userId_ = value;
    }

    public final void setVipEndDate(String value) {
        value.getClass();
        this.vipEndDate_ = value;
    }

    public final void setVipStartDate(String value) {
        value.getClass();
        this.vipStartDate_ = value;
    }

    public final void setGroup(int value) {
        this.group_ = value;
    }
}
