/*
 * Follows the app's start: the splash screen shows one view and starts nothing at first, then
 * after its delay starts the home screen with the right_in and left_out transitions and finishes;
 * the home screen built from that intent lists two books.
 */
package com.solrinor.detective;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class StartTest extends AppTestCase {

	@Test
	public void splashOpensHomeAfterItsDelay() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(splash);
		assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
		assertNull(shadow.peekNextStartedActivity());
		assertFalse(splash.isFinishing());

		// Advancing the main looper two seconds runs the runnable posted with a 2000 ms delay; a
		// shorter idle would leave it pending.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadow.getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(R.anim.right_in, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.left_out, shadow.getPendingTransitionExitAnimationResourceId());
		assertTrue(splash.isFinishing());

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		assertEquals(2, ((ListView) home.findViewById(R.id.listView_book)).getCount());
	}
}
