/*
 * Builds User messages through chained setters, one per profile field. Each setter writes to the
 * wrapped instance after copyOnWrite, so a message already produced by build keeps its values. The
 * builder has no getters, so reads go through the built message.
 */
package proto;

import com.garmerex.creation.carsicknessprevention.User;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * User 的构建器。
 */
public final class UserBuilder extends GeneratedMessageLite.Builder<User, UserBuilder> implements MessageLiteOrBuilder {
    public UserBuilder(User defaultInstance) {
        super(defaultInstance);
    }

    public final UserBuilder setNickname(String value) {
        copyOnWrite();
        this.instance.setNickname(value);
        return this;
    }

    public final UserBuilder setAvatar(String value) {
        copyOnWrite();
        this.instance.setAvatar(value);
        return this;
    }

    public final UserBuilder setUserId(long value) {
        copyOnWrite();
        this.instance.setUserId(value);
        return this;
    }

    /**
     * The VIP dates pass through as strings; nothing here parses them or checks their format.
     */
    public final UserBuilder setVipStartDate(String value) {
        copyOnWrite();
        this.instance.setVipStartDate(value);
        return this;
    }

    public final UserBuilder setVipEndDate(String value) {
        copyOnWrite();
        this.instance.setVipEndDate(value);
        return this;
    }

    public final UserBuilder setGroup(int value) {
        copyOnWrite();
        this.instance.setGroup(value);
        return this;
    }
}
