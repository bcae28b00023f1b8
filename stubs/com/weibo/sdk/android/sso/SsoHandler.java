/*
 * Gets a Weibo token from an installed Weibo client, first through its sign-on service and
 * otherwise through its sign-in screen, and passes the token to the listener; where no client is
 * installed this stub reports an exception, unlike the Weibo SDK, which then falls back to signing
 * in through a web page.
 */
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.sina.sso.RemoteSso;
import com.sina.sso.RemoteSsoStub;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;

/**
 * Stand-in for the Weibo SDK's single sign-on handler. It asks the Weibo client's sign-on service for the
 * signed-in account; where no client answers, it opens the client's sign-in screen for a result.
 * The Weibo client is another program and is not part of this one.
 */
public class SsoHandler {

    public static final int REQUEST_CODE = 32973;

    private static final String CLIENT_PACKAGE = "com.sina.weibo";

    private final Activity activity;
    private WeiboAuthListener listener;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            activity.unbindService(this);
            RemoteSso remoteSso = RemoteSsoStub.asInterface(service);
            String token = null;
            String account = null;
            try {
                if (remoteSso != null) {
                    token = remoteSso.getToken();
                    account = remoteSso.getAccount();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (token != null) {
                complete(token, account);
            } else {
                startSignIn();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        Intent intent = new Intent().setClassName(CLIENT_PACKAGE, "com.sina.sso.RemoteSSOService");
        if (!activity.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            startSignIn();
        }
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_OK && token != null) {
            complete(token, data.getStringExtra("account"));
        } else {
            listener.onCancel();
        }
    }

    private void startSignIn() {
        Intent intent = new Intent().setClassName(CLIENT_PACKAGE, "com.sina.sso.SSOActivity");
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            listener.onWeiboException(new WeiboException("no Weibo client"));
        }
    }

    private void complete(String token, String account) {
        Bundle values = new Bundle();
        values.putString("access_token", token);
        values.putString("account", account);
        listener.onComplete(values);
    }

}
