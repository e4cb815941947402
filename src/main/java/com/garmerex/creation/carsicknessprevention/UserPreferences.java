package com.garmerex.creation.carsicknessprevention;

import proto.UserPreferencesBuilder;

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

public final class UserPreferences extends
        GeneratedMessageLite<UserPreferences, UserPreferencesBuilder> implements MessageLiteOrBuilder {

    public static final int CONFIG_FIELD_NUMBER = 4;
    private static final UserPreferences DEFAULT_INSTANCE;
    public static final int FIRSTINSTALLTIME_FIELD_NUMBER = 9;
    public static final int HASAGREEDTOPRIVACYPOLICY_FIELD_NUMBER = 5;
    public static final int HASSHOWGUIDE_FIELD_NUMBER = 11;
    private static volatile Parser PARSER = null;
    public static final int SENSITIVITY_FIELD_NUMBER = 8;
    public static final int THEMETRANSPARENCY_FIELD_NUMBER = 7;
    public static final int TOKEN_FIELD_NUMBER = 1;
    public static final int TOTALTRIALUSAGE_FIELD_NUMBER = 10;
    public static final int USAGE_FIELD_NUMBER = 3;
    public static final int USER_FIELD_NUMBER = 2;
    private int bitField0_;
    private Config config_;
    private long firstInstallTime_;
    private boolean hasAgreedToPrivacyPolicy_;
    private boolean hasShowGuide_;
    private float sensitivity_;
    private float themeTransparency_;
    private int totalTrialUsage_;
    private Usage usage_;
    private User user_;
    private String token_ = "";

    public static void access$1100(UserPreferences preferences, Config config) {
        preferences.mergeConfig(config);
    }

    public static void access$1200(UserPreferences preferences) {
        preferences.clearConfig();
    }

    public static void access$1400(UserPreferences preferences) {
        preferences.clearHasAgreedToPrivacyPolicy();
    }

    public static void access$1600(UserPreferences preferences) {
        preferences.clearThemeTransparency();
    }

    public static void access$1800(UserPreferences preferences) {
        preferences.clearSensitivity();
    }

    public static void access$200(UserPreferences preferences) {
        preferences.clearToken();
    }

    public static void access$2400(UserPreferences preferences) {
        preferences.clearHasShowGuide();
    }

    public static void access$300(UserPreferences preferences, ByteString byteString) {
        preferences.setTokenBytes(byteString);
    }

    public static void access$500(UserPreferences preferences, User user) {
        preferences.mergeUser(user);
    }

    public static void access$600(UserPreferences preferences) {
        preferences.clearUser();
    }

    public static void access$800(UserPreferences preferences, Usage usage) {
        preferences.mergeUsage(usage);
    }

    public static void access$900(UserPreferences preferences) {
        preferences.clearUsage();
    }

    private void clearConfig() {
        this.config_ = null;
        this.bitField0_ &= -5;
    }

    public final void clearFirstInstallTime() {
        this.bitField0_ &= -33;
        this.firstInstallTime_ = 0L;
    }

    private void clearHasAgreedToPrivacyPolicy() {
        this.hasAgreedToPrivacyPolicy_ = false;
    }

    private void clearHasShowGuide() {
        this.hasShowGuide_ = false;
    }

    private void clearSensitivity() {
        this.bitField0_ &= -17;
        this.sensitivity_ = 0.0f;
    }

    private void clearThemeTransparency() {
        this.bitField0_ &= -9;
        this.themeTransparency_ = 0.0f;
    }

    public final void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    public final void clearTotalTrialUsage() {
        this.bitField0_ &= -65;
        this.totalTrialUsage_ = 0;
    }

    private void clearUsage() {
        this.usage_ = null;
        this.bitField0_ &= -3;
    }

    private void clearUser() {
        this.user_ = null;
        this.bitField0_ &= -2;
    }

    public static UserPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeConfig(Config config) {
        config.getClass();
        Config currentConfig = this.config_;
        if (currentConfig == null || currentConfig == Config.getDefaultInstance()) {
            this.config_ = config;
        } else {
            GeneratedMessageLite.Builder builder = Config.newBuilder(this.config_);
            builder.mergeFrom(config);
            this.config_ = (Config) builder.buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void mergeUsage(Usage usage) {
        usage.getClass();
        Usage currentUsage = this.usage_;
        if (currentUsage == null || currentUsage == Usage.getDefaultInstance()) {
            this.usage_ = usage;
        } else {
            GeneratedMessageLite.Builder builder = Usage.newBuilder(this.usage_);
            builder.mergeFrom(usage);
            this.usage_ = (Usage) builder.buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void mergeUser(User user) {
        user.getClass();
        User currentUser = this.user_;
        if (currentUser == null || currentUser == User.getDefaultInstance()) {
            this.user_ = user;
        } else {
            GeneratedMessageLite.Builder builder = User.newBuilder(this.user_);
            builder.mergeFrom(user);
            this.user_ = (User) builder.buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static UserPreferencesBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static UserPreferences parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserPreferences parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setConfig(Config config) {
        config.getClass();
        this.config_ = config;
        this.bitField0_ |= 4;
    }

    public final void setFirstInstallTime(long firstInstallTime) {
        this.bitField0_ |= 32;
        this.firstInstallTime_ = firstInstallTime;
    }

    public final void setHasAgreedToPrivacyPolicy(boolean hasAgreedToPrivacyPolicy) {
        this.hasAgreedToPrivacyPolicy_ = hasAgreedToPrivacyPolicy;
    }

    public final void setHasShowGuide(boolean hasShowGuide) {
        this.hasShowGuide_ = hasShowGuide;
    }

    public final void setSensitivity(float sensitivity) {
        this.bitField0_ |= 16;
        this.sensitivity_ = sensitivity;
    }

    public final void setThemeTransparency(float themeTransparency) {
        this.bitField0_ |= 8;
        this.themeTransparency_ = themeTransparency;
    }

    public final void setToken(String token) {
        token.getClass();
        this.token_ = token;
    }

    private void setTokenBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.token_ = byteString.toStringUtf8();
    }

    public final void setTotalTrialUsage(int totalTrialUsage) {
        this.bitField0_ |= 64;
        this.totalTrialUsage_ = totalTrialUsage;
    }

    public final void setUsage(Usage usage) {
        usage.getClass();
        this.usage_ = usage;
        this.bitField0_ |= 2;
    }

    public final void setUser(User user) {
        user.getClass();
        this.user_ = user;
        this.bitField0_ |= 1;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke kind, Object arg0, Object arg1) {
        int ordinal = kind.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            // Schema description of the fields, in the order of the names that follow
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\u0001\u0001\u000b\n\0\0\0\u0001\u0208\u0002\u1009\0\u0003\u1009\u0001\u0004\u1009\u0002\u0005\u0007\u0007\u1001\u0003\b\u1001\u0004\t\u1002\u0005\n\u1004\u0006\u000b\u0007", new Object[]{"bitField0_", "token_", "user_", "usage_", "config_", "hasAgreedToPrivacyPolicy_", "themeTransparency_", "sensitivity_", "firstInstallTime_", "totalTrialUsage_", "hasShowGuide_"});
        }
        if (ordinal == 3) {
            return new UserPreferences();
        }
        if (ordinal == 4) {
            return new UserPreferencesBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw new UnsupportedOperationException();
        }
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (UserPreferences.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public final Config getConfig() {
        Config config = this.config_;
        return config == null ? Config.getDefaultInstance() : config;
    }

    public final long getFirstInstallTime() {
        return this.firstInstallTime_;
    }

    public final boolean getHasAgreedToPrivacyPolicy() {
        return this.hasAgreedToPrivacyPolicy_;
    }

    public final boolean getHasShowGuide() {
        return this.hasShowGuide_;
    }

    public final float getSensitivity() {
        return this.sensitivity_;
    }

    public final float getThemeTransparency() {
        return this.themeTransparency_;
    }

    public final String getToken() {
        return this.token_;
    }

    public final ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    public final int getTotalTrialUsage() {
        return this.totalTrialUsage_;
    }

    public final Usage getUsage() {
        Usage usage = this.usage_;
        return usage == null ? Usage.getDefaultInstance() : usage;
    }

    public final User getUser() {
        User user = this.user_;
        return user == null ? User.getDefaultInstance() : user;
    }

    public final boolean hasConfig() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasFirstInstallTime() {
        return (this.bitField0_ & 32) != 0;
    }

    public final boolean hasSensitivity() {
        return (this.bitField0_ & 16) != 0;
    }

    public final boolean hasThemeTransparency() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasTotalTrialUsage() {
        return (this.bitField0_ & 64) != 0;
    }

    public final boolean hasUsage() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasUser() {
        return (this.bitField0_ & 1) != 0;
    }

    private UserPreferences() {
    }

    static {
        UserPreferences userPreferences = new UserPreferences();
        DEFAULT_INSTANCE = userPreferences;
        GeneratedMessageLite.registerDefaultInstance(UserPreferences.class, userPreferences);
    }

    public static UserPreferencesBuilder newBuilder(UserPreferences userPreferences) {
        return DEFAULT_INSTANCE.createBuilder(userPreferences);
    }

    public static UserPreferences parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserPreferences parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static UserPreferences parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static UserPreferences parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static UserPreferences parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static UserPreferences parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static UserPreferences parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserPreferences parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserPreferences parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static UserPreferences parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }
}
