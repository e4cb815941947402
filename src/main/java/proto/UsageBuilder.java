/*
 * Builds Usage messages. The getters read the builder's current instance directly and need no
 * copy. Each setter first calls copyOnWrite, so messages already built keep their values, then
 * writes the field and returns the builder for chaining. Through UsageOrBuilder, code can read
 * type, index and cost from either a builder or a message.
 */
package proto;

import com.garmerex.creation.carsicknessprevention.Usage;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Usage 的构建器。
 */
public final class UsageBuilder extends GeneratedMessageLite.Builder<Usage, UsageBuilder> implements UsageOrBuilder {
    public UsageBuilder(Usage defaultInstance) {
        super(defaultInstance);
    }

    public UsageType getType() {
        return this.instance.getType();
    }

    public final UsageBuilder setType(UsageType value) {
        copyOnWrite();
        this.instance.setType(value);
        return this;
    }

    public int getIndex() {
        return this.instance.getIndex();
    }

    public final UsageBuilder setIndex(int value) {
        copyOnWrite();
        this.instance.setIndex(value);
        return this;
    }

    public int getCost() {
        return this.instance.getCost();
    }

    public final UsageBuilder setCost(int value) {
        copyOnWrite();
        this.instance.setCost(value);
        return this;
    }
}
