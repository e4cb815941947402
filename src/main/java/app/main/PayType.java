/*
 * Protobuf-lite enum for payment types; each constant maps to its wire number.
 */
package app.main;

import com.google.protobuf.Internal;

/**
 * Config.payType：可用的支付方式。
 */
public enum PayType implements Internal.EnumLite {
    PAY_TYPE_WECHAT(0),
    PAY_TYPE_ALIPAY(1),
    UNRECOGNIZED(-1);

    private final int value;

    PayType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED carries no real wire number, so asking for one throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Unknown numbers give null, not UNRECOGNIZED: forNumber(1) is PAY_TYPE_ALIPAY and
     * forNumber(2) is null.
     */
    public static PayType forNumber(int value) {
        switch (value) {
            case 0:
                return PAY_TYPE_WECHAT;
            case 1:
                return PAY_TYPE_ALIPAY;
            default:
                return null;
        }
    }
}
