package com.umeng.fb;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Umeng's feedback SDK: opens its feedback screen by an intent. The screen itself is Umeng's
 * and is not part of this app.
 */
public class UMFeedbackService {

    public static void openUmengFeedbackSDK(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "com.umeng.fb.FeedbackActivity"));
    }

}
