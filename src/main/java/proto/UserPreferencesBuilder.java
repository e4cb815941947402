/*
 * Assembles UserPreferences messages, the stored record of the session token, user profile, usage
 * counter, config, privacy consent, display settings, trial usage, install time and guide flag.
 * Only the token and the first install time can be cleared. getUsage is the one getter and reads
 * the current instance, so an update can read the usage, change it and set it back.
 */
package proto;

import com.garmerex.creation.carsicknessprevention.Config;
import com.garmerex.creation.carsicknessprevention.Usage;
import com.garmerex.creation.carsicknessprevention.User;
import com.garmerex.creation.carsicknessprevention.UserPreferences;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * UserPreferences 的构建器（protobuf-lite 风格：先 copyOnWrite，再调用消息的写方法）。
 */
public final class UserPreferencesBuilder extends GeneratedMessageLite.Builder<UserPreferences, UserPreferencesBuilder> implements MessageLiteOrBuilder {
    public UserPreferencesBuilder(UserPreferences defaultInstance) {
        super(defaultInstance);
    }

    public final UserPreferencesBuilder setToken(String value) {
        copyOnWrite();
        this.instance.setToken(value);
        return this;
    }

    public final UserPreferencesBuilder clearToken() {
        copyOnWrite();
        this.instance.clearToken();
        return this;
    }

    public final UserPreferencesBuilder setUser(User value) {
        copyOnWrite();
        this.instance.setUser(value);
        return this;
    }

    /**
     * This read skips copyOnWrite because reading needs no private copy. setUsage replaces the
     * whole Usage, so changing one counter means reading this value, rebuilding it and setting it
     * back.
     */
    public Usage getUsage() {
        return this.instance.getUsage();
    }

    public final UserPreferencesBuilder setUsage(Usage value) {
        copyOnWrite();
        this.instance.setUsage(value);
        return this;
    }

    public final UserPreferencesBuilder setConfig(Config value) {
        copyOnWrite();
        this.instance.setConfig(value);
        return this;
    }

    public final UserPreferencesBuilder setHasAgreedToPrivacyPolicy(boolean value) {
        copyOnWrite();
        this.instance.setHasAgreedToPrivacyPolicy(value);
        return this;
    }

    /**
     * Transparency and sensitivity are stored as given; nothing here keeps them within the 0 to 1
     * range of the settings sliders.
     */
    public final UserPreferencesBuilder setThemeTransparency(float value) {
        copyOnWrite();
        this.instance.setThemeTransparency(value);
        return this;
    }

    public final UserPreferencesBuilder setSensitivity(float value) {
        copyOnWrite();
        this.instance.setSensitivity(value);
        return this;
    }

    public final UserPreferencesBuilder setTotalTrialUsage(int value) {
        copyOnWrite();
        this.instance.setTotalTrialUsage(value);
        return this;
    }

    public final UserPreferencesBuilder setFirstInstallTime(long value) {
        copyOnWrite();
        this.instance.setFirstInstallTime(value);
        return this;
    }

    public final UserPreferencesBuilder clearFirstInstallTime() {
        copyOnWrite();
        this.instance.clearFirstInstallTime();
        return this;
    }

    public final UserPreferencesBuilder setHasShowGuide(boolean value) {
        copyOnWrite();
        this.instance.setHasShowGuide(value);
        return this;
    }
}
