package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics (the 6.x that a registry serves has no getConfigParams): nothing is sent,
 * and no online parameter is ever fetched, so each one reads as "".
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static String getConfigParams(Context context, String key) {
        return "";
    }

}
