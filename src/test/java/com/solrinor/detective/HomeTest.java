/*
 * Drives the home screen through Robolectric: the book list shows the database's books, the menu
 * button opens and shuts the sliding menu, and taps on the book and menu lists start the expected
 * screens. Menu rows are checked by position: row 1 opens the favourites reading screen, row 2 the
 * more screen and row 3 a feedback screen.
 */
package com.solrinor.detective;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTestCase {

	@Test
	public void listsTheBooksOfTheDatabase() {
		ListView books = (ListView) startHome().findViewById(R.id.listView_book);
		assertEquals(2, books.getCount());
		// Row 1 holds cover number 1, which BookItem maps to R.drawable.cover1 through COVERS.
		View row = books.getAdapter().getView(1, null, books);
		assertEquals("推理小故事 第二卷", ((TextView) row.findViewById(R.id.book_title)).getText().toString());
		assertEquals("谎言总会露出破绽", ((TextView) row.findViewById(R.id.book_subtitle)).getText().toString());
		assertEquals(R.drawable.cover1, shadowOf(((ImageView) row.findViewById(R.id.book_icon)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void menuButtonSlidesTheMenuOpenAndShut() {
		HomeActivity home = startHome();
		View menu = home.findViewById(R.id.listView_menu);
		// SlidingView hides its first child, the menu list, once it is inflated, so the menu
		// starts INVISIBLE.
		assertEquals(View.INVISIBLE, menu.getVisibility());

		home.findViewById(R.id.imageButton_menu).performClick();
		assertTrue(home.slidingView.isOpen);
		assertEquals(View.VISIBLE, menu.getVisibility());

		home.findViewById(R.id.imageButton_menu).performClick();
		assertFalse(home.slidingView.isOpen);
		assertEquals(View.INVISIBLE, menu.getVisibility());
	}

	@Test
	public void tappingABookOpensItsReadingScreen() {
		HomeActivity home = startHome();
		clickItem(home, R.id.listView_book, 1);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());
		// Since 0 is the default, a missing extra fails here instead of passing.
		assertEquals(2, intent.getIntExtra("bookid", 0));
	}

	@Test
	public void favouritesOpenBook100() {
		HomeActivity home = startHome();
		clickItem(home, R.id.listView_menu, 1);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());
		// Favourites open as a reading screen with bookid 100 rather than a book's own id.
		assertEquals(100, intent.getIntExtra("bookid", 0));
	}

	@Test
	public void moreAppsOpensAndItsBackButtonCloses() {
		HomeActivity home = startHome();
		clickItem(home, R.id.listView_menu, 2);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());

		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
		more.findViewById(R.id.imageButton_back).performClick();
		// The back listener must have called finish for isFinishing to be true.
		assertTrue(more.isFinishing());
	}

	@Test
	public void feedbackOpensUmengsScreen() {
		HomeActivity home = startHome();
		clickItem(home, R.id.listView_menu, 3);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertNotNull(intent);
		// Only the package prefix is checked, so any screen class under com.umeng.fb passes.
		assertTrue(intent.getComponent().getClassName().startsWith("com.umeng.fb."));
	}
}
