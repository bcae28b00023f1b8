/*
 * Handles Weibo post results on the main thread. Code 0 is a network failure, code 1 is an API
 * error whose text comes from activity.errorMessage, and code 2 is success, which clears and hides
 * the comment box. Each of these codes also logs an analytics event.
 */
package com.solrinor.detective;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

class ReadHandler extends Handler {
	final ReadActivity activity;
	ReadHandler(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
			MobclickAgent.onEvent(activity, "um_weibo_error");
			break;
		case 1:
			Toast.makeText(activity, "发表失败:" + activity.errorMessage, Toast.LENGTH_SHORT).show();
			MobclickAgent.onEvent(activity, "um_weibo_error");
			break;
		case 2:
			activity.commentInput.setText("");
			activity.commentLayout.setVisibility(View.GONE);
			Toast.makeText(activity, "微博发表成功", Toast.LENGTH_SHORT).show();
			MobclickAgent.onEvent(activity, "um_weibo_ok");
			break;
		default:
			break;
		}
		// Every message, including unknown codes, turns the input back on after it was disabled
		// for sending.
		activity.commentInput.setEnabled(true);
		activity.sendButton.setEnabled(true);
	}
}
