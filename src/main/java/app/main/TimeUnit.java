/*
 * Protobuf-lite enum for the time unit of a Config; each constant maps to its wire number.
 */
package app.main;

import com.google.protobuf.Internal;

/**
 * Config.unit：额度时长的单位；TIME_UNIT_NONE 表示未配置。
 */
public enum TimeUnit implements Internal.EnumLite {
    TIME_UNIT_NONE(0),
    TIME_UNIT_DAY(1),
    TIME_UNIT_WEEK(2),
    TIME_UNIT_MONTH(3),
    UNRECOGNIZED(-1);

    private final int value;

    TimeUnit(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so this throws instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Numbers outside 0 to 3 give null, not UNRECOGNIZED; 0 yields TIME_UNIT_NONE, which is a real
     * value.
     */
    public static TimeUnit forNumber(int value) {
        switch (value) {
            case 0:
                return TIME_UNIT_NONE;
            case 1:
                return TIME_UNIT_DAY;
            case 2:
                return TIME_UNIT_WEEK;
            case 3:
                return TIME_UNIT_MONTH;
            default:
                return null;
        }
    }
}
