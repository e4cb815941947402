/*
 * Builds a table indexed by PayType ordinal: Wechat maps to 1, Alipay to 2, and any other constant
 * to 0.
 */
package app.payment;

import app.config.PayType;

// Maps PayType constants to switch case numbers.
public abstract class PaymentTypeMapping {
    public static final int[] $SwitchMap$app$config$PayType;

    static {
        int[] values = new int[PayType.values().length];
        // Catching NoSuchFieldError means a PayType lacking this constant leaves the slot at 0
        // instead of failing class loading.
        try {
            values[PayType.Wechat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[PayType.Alipay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$config$PayType = values;
    }
}
