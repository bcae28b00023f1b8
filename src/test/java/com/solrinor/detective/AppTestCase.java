package com.solrinor.detective;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sina.sso.RemoteSsoStub;
import com.solrinor.view.VerticalViewPager;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Shared setup: the app's data dir, which Android makes at install, and no database left by an earlier test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	static final String DATA_DIR = "/data/data/com.solrinor.detective";
	static final String PICTURE = DATA_DIR + "/weibo.jpg";

	@Before
	public void freshInstall() {
		File databases = new File(DATA_DIR, "databases");
		// mkdirs first, so listFiles returns an array rather than null on the first run.
		databases.mkdirs();
		for (File file : databases.listFiles()) {
			file.delete();
		}
		// Tests check whether the picture was written, so it is cleared each time.
		new File(PICTURE).delete();
		// a phone used by touch: only views focusable in touch mode take focus
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	static void idle() {
		// Runs every task already posted to the main looper, without advancing the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static HomeActivity startHome() {
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	static void clickItem(android.app.Activity activity, int listId, int position) {
		shadowOf((ListView) activity.findViewById(listId)).performItemClick(position);
	}

	/** Taps a book on the home screen and runs the ReadActivity it starts. */
	static ReadActivity openBook(HomeActivity home, int position) {
		clickItem(home, R.id.listView_book, position);
		// getNextStartedActivity also removes the intent, so each call sees the next start.
		return read(shadowOf(home).getNextStartedActivity());
	}

	static ReadActivity read(Intent intent) {
		return Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
	}

	static String text(VerticalViewPager pager) {
		return ((TextView) pager.getChildAt(0)).getText().toString();
	}

	/** The Weibo client's sign-on service, signed in with the given token. */
	static void weiboClientSignedIn(final String token) {
		// Binding to the Weibo client's sign-on service now reaches this stub.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.sina.weibo", "com.sina.sso.RemoteSSOService"), new RemoteSsoStub() {
					@Override
					public String getToken() {
						return token;
					}

					@Override
					public String getAccount() {
						// The account is fixed; tests vary only the token.
						return "reader";
					}

					@Override
					public IBinder asBinder() {
						// The stub is itself the Binder.
						return this;
					}
				});
	}
}
