/*
 * Builds four lookup tables that turn an enum constant's ordinal into a 1-based case number for
 * switch statements. The tables cover TimeUnitConfig, PayType, MainState and MainMode. Each table
 * is sized to its enum's values, and any slot not written stays 0. Each write sits in its own
 * catch for NoSuchFieldError, so a referenced constant that is missing at run time leaves its slot
 * 0 without stopping the other writes.
 */
package app.config;

import app.main.MainMode;
import app.main.MainState;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$config$TimeUnitConfig;
    public static final int[] $SwitchMap$app$config$PayType;
    public static final int[] $SwitchMap$app$main$MainState;
    public static final int[] $SwitchMap$app$main$MainMode;

    static{
        int[] ints = new int[TimeUnitConfig.values().length];
        try {
            ints[TimeUnitConfig.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ints[TimeUnitConfig.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ints[TimeUnitConfig.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$config$TimeUnitConfig = ints;
        int[] payTypeInts = new int[PayType.values().length];
        try {
            payTypeInts[PayType.Wechat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: Alipay's ordinal slot gets 2, so a switch on Alipay takes case 2.
            payTypeInts[PayType.Alipay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$config$PayType = payTypeInts;
        // MainState and MainMode slots are written at literal positions, so these enums need at
        // least five and two constants. Otherwise the write throws ArrayIndexOutOfBoundsException,
        // which these catches do not handle.
        int[] stateInts = new int[MainState.values().length];
        try {
            stateInts[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateInts[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateInts[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateInts[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateInts[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$main$MainState = stateInts;
        int[] modeInts = new int[MainMode.values().length];
        try {
            modeInts[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeInts[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$main$MainMode = modeInts;
    }
}
