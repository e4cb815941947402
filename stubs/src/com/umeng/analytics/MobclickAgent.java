// Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.umsdk:common), which no
// registry here serves. Only the members the app calls; nothing is collected or sent.
package com.umeng.analytics;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onProfileSignIn(String id) {
    }

    public static void onProfileSignOff() {
    }

    public static void userProfile(String key, Object value) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
