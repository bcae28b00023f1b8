package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

/**
 * Stand-in for the Weibo SDK's request callback.
 */
public interface RequestListener {

    void onComplete(String response);

    void onError(WeiboException e);

    void onIOException(IOException e);

}
