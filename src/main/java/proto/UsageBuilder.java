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
        return ((Usage) this.instance).getType();
    }

    public final UsageBuilder setType(UsageType value) {
        copyOnWrite();
        ((Usage) this.instance).setType(value);
        return this;
    }

    public int getIndex() {
        return ((Usage) this.instance).getIndex();
    }

    public final UsageBuilder setIndex(int value) {
        copyOnWrite();
        ((Usage) this.instance).setIndex(value);
        return this;
    }

    public int getCost() {
        return ((Usage) this.instance).getCost();
    }

    public final UsageBuilder setCost(int value) {
        copyOnWrite();
        ((Usage) this.instance).setCost(value);
        return this;
    }
}
