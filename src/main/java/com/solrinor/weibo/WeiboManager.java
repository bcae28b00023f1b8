/*
 * Keeps the app's Weibo binding in static fields shared by all screens. initWeibo must run first:
 * it records the activity that authorize uses and loads any saved token from private preferences.
 * authorize starts single sign-on, and on success stores the new token both in memory and in
 * preferences, so a later initWeibo finds it again. uploadStatus posts text and a picture with the
 * token held in memory.
 */
package com.solrinor.weibo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.net.RequestListener;
import com.weibo.sdk.android.sso.SsoHandler;

public class WeiboManager {

    private static final String PREFS_NAME = "solrinor_detective";
    private static final String KEY_TOKEN = "weibo_token";

    /**
     * Public so that an activity's onActivityResult can hand a sign-in screen's result to it; each
     * authorize call replaces it with a new handler.
     */
    public static SsoHandler ssoHandler;

    private static Activity activity;
    private static String accessToken;

    public static void initWeibo(Activity context) {
        activity = context;
        accessToken = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }

    public static boolean isAuthorized() {
        // Any non-null token counts, even an empty one.
        return accessToken != null;
    }

    public static void authorize() {
        authorizeWithContext(activity);
    }

    public static void authorizeWithContext(final Activity context) {
        ssoHandler = new SsoHandler(context);
        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                accessToken = values.getString("access_token");
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                        .putString(KEY_TOKEN, accessToken).commit();
                Toast.makeText(context, "绑定微博成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(context, "绑定微博失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWeiboException(WeiboException e) {
                Toast.makeText(context, "绑定微博失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void uploadStatus(String content, String picturePath, RequestListener listener) {
        new StatusesAPI(accessToken).upload(content, picturePath, listener);
    }

}
