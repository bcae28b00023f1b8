package com.solrinor.detective;

import android.view.View;
import android.widget.AdapterView;

class QuestionItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final ReadActivity activity;
	QuestionItemClickListener(ReadActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View arg1, int index,
			long arg3) {
		activity.showQuestion(index);
		activity.slidingView.toggle();
	}
}
