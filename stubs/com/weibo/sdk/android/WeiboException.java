package com.weibo.sdk.android;

/**
 * Stand-in for the Weibo SDK's exception (the old SDK is not served by any registry).
 */
public class WeiboException extends Exception {

    public WeiboException(String message) {
        super(message);
    }

}
