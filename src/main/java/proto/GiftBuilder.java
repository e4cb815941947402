/*
 * Builds Gift messages through chained setters. Each setter first calls copyOnWrite, so a message
 * already returned by build keeps its values. It then writes to the wrapped instance and returns
 * the builder.
 */
package proto;

import com.garmerex.creation.carsicknessprevention.Gift;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Gift 的构建器。
 */
public final class GiftBuilder extends GeneratedMessageLite.Builder<Gift, GiftBuilder> implements MessageLiteOrBuilder {
    public GiftBuilder(Gift defaultInstance) {
        super(defaultInstance);
    }

    public final GiftBuilder setMessage(String value) {
        copyOnWrite();
        this.instance.setMessage(value);
        return this;
    }

    public final GiftBuilder setTime(int value) {
        copyOnWrite();
        this.instance.setTime(value);
        return this;
    }
}
