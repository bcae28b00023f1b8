/*
 * Shows the more screen's layout and gives its back button a listener built with this activity.
 */
package com.solrinor.detective;

import android.app.Activity;
import android.os.Bundle;

public class MoreActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_activity);
		findViewById(R.id.imageButton_back).setOnClickListener(new MoreBackClickListener(this));
	}
}
