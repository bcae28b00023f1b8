package com.weibo.sdk.android.api;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the Weibo SDK's status upload. Weibo's server is not here: the picture is read, a missing
 * token is refused as the server would refuse it, and otherwise the posted status is answered as JSON.
 */
public class StatusesAPI {

    private final String accessToken;

    public StatusesAPI(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * The listener is called on the caller's thread before this returns, whereas the SDK runs the
     * request on a background thread.
     */
    public void upload(String content, String file, RequestListener listener) {
        long pictureSize = 0;
        InputStream in = null;
        try {
            in = new FileInputStream(new File(file));
            byte[] buf = new byte[8192];
            int count;
            while ((count = in.read(buf)) > 0) {
                pictureSize += count;
            }
        } catch (IOException e) {
            listener.onIOException(e);
            return;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            if (accessToken == null || accessToken.length() == 0) {
                JSONObject error = new JSONObject().put("error", "invalid_access_token");
                listener.onError(new WeiboException(error.toString()));
                return;
            }
            JSONObject status = new JSONObject().put("text", content).put("pic_size", pictureSize);
            listener.onComplete(status.toString());
        } catch (JSONException e) {
            listener.onError(new WeiboException(e.getMessage()));
        }
    }

}
