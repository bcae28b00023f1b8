package com.weibo.sdk.android;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's sign-on callback: onComplete gets the token as "access_token".
 */
public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onCancel();

    void onWeiboException(WeiboException e);

}
