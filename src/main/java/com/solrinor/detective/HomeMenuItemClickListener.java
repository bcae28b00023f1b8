/*
 * Routes taps on the home menu by row position. Row 0 starts Weibo authorization, or shows a short
 * toast if the account is already bound. Row 1 opens the reader on a fixed book, row 2 opens
 * MoreActivity, and row 3 opens the feedback screen. Any other row does nothing.
 */
package com.solrinor.detective;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solrinor.weibo.WeiboManager;
import com.umeng.fb.UMFeedbackService;

class HomeMenuItemClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;
	HomeMenuItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
			long id) {
		switch (index) {
		case 0:
			// 微博账号
			if (!WeiboManager.isAuthorized()) {
				WeiboManager.authorize();
			} else {
				Toast.makeText(activity, "您已经绑定微博了", Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			activity.launchIntent = new Intent();
			// Row 1 always opens book id 100, whatever the home list holds.
			activity.launchIntent.putExtra("bookid", 100);
			activity.launchIntent.setClass(activity, ReadActivity.class);
			activity.startActivity(activity.launchIntent);
			break;
		case 2:
			// 更多应用
			activity.launchIntent = new Intent();
			activity.launchIntent.setClass(activity, MoreActivity.class);
			activity.startActivity(activity.launchIntent);
			break;

		case 3:
			// 打开用户反馈
			try {
				// An exception from the feedback SDK is printed instead of being passed on, so the
				// menu tap does not crash the home screen.
				UMFeedbackService.openUmengFeedbackSDK(activity);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		
		default:
			break;
		}
	}
}
