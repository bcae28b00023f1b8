/*
 * Passes a long press to the reading activity's onClick with its answer button, and returns true
 * so the press counts as handled.
 */
package com.solrinor.detective;

import android.view.View;

class QuestionLongClickListener implements View.OnLongClickListener {
	final ReadActivity activity;
	QuestionLongClickListener(ReadActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onLongClick(View v) {
		// 长按题目, 同答案按钮
		activity.onClick(activity.answerToggleButton);
		return true;
	}
}
