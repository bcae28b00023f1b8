/*
 * Closes MoreActivity when its back view is clicked, so the previous screen on the back stack
 * resumes.
 */
package com.solrinor.detective;

import android.view.View;

class MoreBackClickListener implements View.OnClickListener {
	final MoreActivity activity;
	MoreBackClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
