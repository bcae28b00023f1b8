/*
 * Leaves the splash screen: starts HomeActivity with a slide transition, then finishes the splash
 * so back does not return to it.
 */
package com.solrinor.detective;

import android.content.Intent;

class SplashJumpRunnable implements Runnable {
	final SplashActivity activity;
	SplashJumpRunnable(SplashActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		Intent intent = new Intent(activity, HomeActivity.class);
		activity.startActivity(intent);
		// The transition has to be set right after startActivity to apply to this switch.
		activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
		activity.finish();
	}
}
