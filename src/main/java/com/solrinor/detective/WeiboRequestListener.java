/*
 * Turns Weibo upload callbacks into ReadHandler messages: 2 on success, 0 on an I/O failure, and 1
 * on an API error after its text is stored in activity.errorMessage.
 */
package com.solrinor.detective;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class WeiboRequestListener implements RequestListener {
	
	final ReadActivity activity;
	WeiboRequestListener(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String response) {
		activity.handler.sendEmptyMessage(2);
	}

	@Override
	public void onError(WeiboException e) {
		try {
			// The exception message is parsed as JSON to take its error field; if it is not JSON,
			// the raw message is used instead.
			JSONObject json = new JSONObject(e.getMessage());
			activity.errorMessage = json.getString("error");
			activity.handler.sendEmptyMessage(1);
		} catch (JSONException e1) {
			e1.printStackTrace();
			activity.errorMessage = e.getMessage();
			activity.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onIOException(IOException e) {
		activity.handler.sendEmptyMessage(0);
	}
}
