/*
 * Protobuf-lite builder for the Activity message. Each setter copies the held instance before
 * writing, so messages already built from this builder stay unchanged, and returns this for
 * chaining.
 */
package app.main;

import com.garmerex.creation.carsicknessprevention.Activity;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Activity（活动标题与链接）的构建器。
 */
public final class ActivityBuilder extends GeneratedMessageLite.Builder<Activity, ActivityBuilder> implements MessageLiteOrBuilder {
    public ActivityBuilder(Activity defaultInstance) {
        super(defaultInstance);
    }

    public final ActivityBuilder setTitle(String value) {
        copyOnWrite();
        ((Activity) this.instance).setTitle(value);
        return this;
    }

    public final ActivityBuilder setUrl(String value) {
        copyOnWrite();
        ((Activity) this.instance).setUrl(value);
        return this;
    }
}
