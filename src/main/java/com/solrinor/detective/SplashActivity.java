/*
 * Shows the splash layout, then posts a SplashJumpRunnable to this thread's looper so that it runs
 * 2000 milliseconds later.
 */
package com.solrinor.detective;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Handler().postDelayed(new SplashJumpRunnable(this), 2000);
	}
}
