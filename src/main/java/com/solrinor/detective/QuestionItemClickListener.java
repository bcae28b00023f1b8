/*
 * Jumps the reader to the question tapped in the side list. showQuestion checks and shows that
 * index, and then the sliding menu is toggled.
 */
package com.solrinor.detective;

import android.view.View;
import android.widget.AdapterView;

class QuestionItemClickListener implements
		AdapterView.OnItemClickListener {
	final ReadActivity activity;
	QuestionItemClickListener(ReadActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
			long id) {
		activity.showQuestion(index);
		activity.slidingView.toggle();
	}
}
