/*
 * Toggles the home activity's sliding menu open or closed each time the attached view is clicked.
 */
package com.solrinor.detective;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
	final HomeActivity activity;
	HomeClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.slidingView.toggle();
	}
}
