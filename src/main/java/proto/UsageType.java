/*
 * Maps the Usage type field to and from the numbers 0 to 3. UNRECOGNIZED has no number: getNumber
 * throws for it. forNumber never returns it and gives null for anything outside 0 to 3, so
 * forNumber(-1) is null and callers must handle null.
 */
package proto;

import com.google.protobuf.Internal;

/**
 * Usage.type：计数周期（每日、每周、每月、累计）。
 */
public enum UsageType implements Internal.EnumLite {
    USAGE_TYPE_DAILY(0),
    USAGE_TYPE_WEEKLY(1),
    USAGE_TYPE_MONTHLY(2),
    USAGE_TYPE_TOTAL(3),
    UNRECOGNIZED(-1);

    private final int value;

    UsageType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static UsageType forNumber(int value) {
        switch (value) {
            case 0:
                return USAGE_TYPE_DAILY;
            case 1:
                return USAGE_TYPE_WEEKLY;
            case 2:
                return USAGE_TYPE_MONTHLY;
            case 3:
                return USAGE_TYPE_TOTAL;
            default:
                return null;
        }
    }
}
