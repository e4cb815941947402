// Stand-in for the Umeng analytics SDK's UMConfigure (com.umeng.umsdk:common), which no registry
// here serves. Only the members the app calls; nothing is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    /** Pre-initialisation, allowed before the user's privacy consent. */
    public static void preInit(Context context, String appKey, String channel) {
    }

    /** Full initialisation, only after the user's privacy consent. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
