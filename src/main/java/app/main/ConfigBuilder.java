/*
 * Protobuf-lite builder for Config. Every setter calls copyOnWrite before changing the held
 * instance, so Config values built earlier are not altered, and returns the builder for chaining.
 * getActivity reads the current instance without copying, which is how the builder meets
 * ConfigOrBuilder.
 */
package app.main;

import com.garmerex.creation.carsicknessprevention.Activity;
import com.garmerex.creation.carsicknessprevention.Config;
import com.garmerex.creation.carsicknessprevention.Gift;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Config 的构建器。
 */
public final class ConfigBuilder extends GeneratedMessageLite.Builder<Config, ConfigBuilder> implements ConfigOrBuilder {
    public ConfigBuilder(Config defaultInstance) {
        super(defaultInstance);
    }

    public final ConfigBuilder setTime(int value) {
        copyOnWrite();
        ((Config) this.instance).setTime(value);
        return this;
    }

    public final ConfigBuilder setUnit(TimeUnit value) {
        copyOnWrite();
        ((Config) this.instance).setUnit(value);
        return this;
    }

    public final ConfigBuilder addAllPayType(Iterable<? extends PayType> value) {
        copyOnWrite();
        ((Config) this.instance).addAllPayType(value);
        return this;
    }

    public final ConfigBuilder setGift(Gift value) {
        copyOnWrite();
        ((Config) this.instance).setGift(value);
        return this;
    }

    /**
     * A read needs no copy; it sees every setActivity made on this builder so far.
     */
    @Override
    public Activity getActivity() {
        return ((Config) this.instance).getActivity();
    }

    public final ConfigBuilder setActivity(Activity value) {
        copyOnWrite();
        ((Config) this.instance).setActivity(value);
        return this;
    }
}
