/*
 * Checks the reading screen opened from the home screen's lists: which question shows first,
 * moving through the questions by buttons and by the question list, starring questions for
 * favourites, showing the answer and the comment box, the order in which back closes things, the
 * question remembered between visits, and where the banner sits. Questions are known by their
 * titles: the first book's second and third questions are 伪造的日记 and 干燥的雨伞, and the second book
 * holds exactly three.
 */
package com.solrinor.detective;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ReadTest extends AppTestCase {

	@Test
	public void aBookOpensOnItsFirstQuestion() {
		ReadActivity read = openBook(startHome(), 0);
		assertEquals("消失的凶器", read.titleView.getText().toString());
		assertTrue(text(read.questionPager).startsWith("一名男子死在从里面反锁的房间里"));
		assertTrue(text(read.answerPager).startsWith("凶器是一根削尖的冰锥"));
		// GONE, not INVISIBLE, so the hidden answer takes no room.
		assertEquals(View.GONE, read.answerPager.getVisibility());
		assertFalse(read.markCheckBox.isChecked());
	}

	@Test
	public void theListNumbersItsRowsAndATapShowsThatQuestion() {
		ReadActivity read = openBook(startHome(), 0);
		View row = read.questionList.getAdapter().getView(1, null, read.questionList);
		// Rows are numbered from 1 with two digits, so position 1 reads 02.
		assertEquals("02. 伪造的日记", ((TextView) row.findViewById(R.id.question_title)).getText().toString());

		read.menuButton.performClick();
		assertTrue(read.slidingView.isOpen);
		// Position 2 is the third question, and choosing it also shuts the menu.
		clickItem(read, R.id.listView_question, 2);
		assertEquals("干燥的雨伞", read.titleView.getText().toString());
		assertFalse(read.slidingView.isOpen);
	}

	@Test
	public void previousAndNextStopAtEitherEnd() {
		ReadActivity read = openBook(startHome(), 1);
		// The book at list position 1 opens on its first question, so one next shows the second.
		read.nextButton.performClick();
		assertEquals("左撇子", read.titleView.getText().toString());
		read.previousButton.performClick();
		// The second previous is already at the first question, so it stays there and shows the
		// no-more-questions toast.
		read.previousButton.performClick();
		assertEquals("滚烫的茶", read.titleView.getText().toString());
		assertEquals("没有题目了", ShadowToast.getTextOfLatestToast());

		// After the reset, the check below can only see a toast from the nexts that follow.
		ShadowToast.reset();
		read.nextButton.performClick();
		read.nextButton.performClick();
		// Three nexts from the first question reach the third and then pass the end, so the toast
		// and the title show this book has exactly three.
		read.nextButton.performClick();
		assertEquals("没有题目了", ShadowToast.getTextOfLatestToast());
		assertEquals("没烧短的蜡烛", read.titleView.getText().toString());
	}

	@Test
	public void theMarkBoxStarsAQuestionForFavourites() {
		HomeActivity home = startHome();
		// with no favourites yet, the box has no question to star
		ReadActivity none = openFavourites(home);
		none.markCheckBox.performClick();
		assertFalse(none.markCheckBox.isChecked());

		ReadActivity read = openBook(home, 1);
		read.nextButton.performClick();
		read.markCheckBox.performClick();

		ReadActivity favourites = openFavourites(home);
		// Only the starred second question is listed, and it shows as starred.
		assertEquals(1, favourites.questions.size());
		assertEquals("左撇子", favourites.titleView.getText().toString());
		assertTrue(favourites.markCheckBox.isChecked());
	}

	@Test
	public void theListsStarBoxStarsAQuestionForFavourites() {
		HomeActivity home = startHome();
		ReadActivity read = openBook(home, 0);
		read.menuButton.performClick();
		// Idling a second lets the slide animation end, so the locations show the content's final
		// offset.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		CheckBox star = (CheckBox) read.questionList.getChildAt(2).findViewById(R.id.question_star);
		// with the menu open, the star box lies in the part that the slid-aside content uncovers
		int[] starAt = new int[2];
		int[] contentAt = new int[2];
		star.getLocationInWindow(starAt);
		read.slidingView.getChildAt(1).getLocationInWindow(contentAt);
		// The width check keeps a zero-width star from passing trivially; SlidingView moves the
		// content right by 4/5 of its width, 384 px for a 480 px view, and the star must end at or
		// left of that edge.
		assertTrue(star.getWidth() > 0 && starAt[0] + star.getWidth() <= contentAt[0]);
		star.performClick();

		ReadActivity favourites = openFavourites(home);
		assertEquals(1, favourites.questions.size());
		assertEquals("干燥的雨伞", favourites.titleView.getText().toString());
	}

	@Test
	public void theAnswerButtonAndALongPressShowAndHideTheAnswer() {
		ReadActivity read = openBook(startHome(), 0);
		read.answerToggleButton.performClick();
		assertEquals(View.VISIBLE, read.answerPager.getVisibility());
		// A long press on the question acts as the answer button, so each one flips the answer's
		// visibility.
		read.questionPager.performLongClick();
		assertEquals(View.GONE, read.answerPager.getVisibility());
		read.questionPager.performLongClick();
		assertEquals(View.VISIBLE, read.answerPager.getVisibility());
	}

	@Test
	public void withoutANetworkTheAnswerStaysHidden() {
		ReadActivity read = openBook(startHome(), 0);
		// A null active network makes the activity treat the device as offline.
		shadowOf((ConnectivityManager) read.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		read.answerToggleButton.performClick();
		assertEquals(View.GONE, read.answerPager.getVisibility());
		assertEquals("连接网络可查看答案", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backClosesTheMenuThenTheAnswerThenLeaves() {
		ReadActivity read = openBook(startHome(), 0);
		read.menuButton.performClick();
		read.answerToggleButton.performClick();

		// Each back press undoes one thing: first the menu, then the answer, and only then does it
		// finish the activity.
		read.onBackPressed();
		assertFalse(read.slidingView.isOpen);
		assertEquals(View.VISIBLE, read.answerPager.getVisibility());
		read.onBackPressed();
		assertEquals(View.GONE, read.answerPager.getVisibility());
		assertFalse(read.isFinishing());
		read.onBackPressed();
		assertTrue(read.isFinishing());
	}

	@Test
	public void theTitleBarsBackButtonLeaves() {
		ReadActivity read = openBook(startHome(), 0);
		read.backButton.performClick();
		assertTrue(read.isFinishing());
	}

	@Test
	public void reopeningABookShowsTheQuestionLastShown() {
		HomeActivity home = startHome();
		clickItem(home, R.id.listView_book, 0);
		// A controller is kept so the activity can be driven through pause, stop and destroy,
		// after which the last question shown must be remembered.
		ActivityController<ReadActivity> read = Robolectric.buildActivity(ReadActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		read.get().nextButton.performClick();
		read.pause().stop().destroy();

		assertEquals("伪造的日记", openBook(home, 0).titleView.getText().toString());
	}

	@Test
	public void favouritesReopenOnAQuestionWhenTheOneLastShownIsUnstarred() {
		HomeActivity home = startHome();
		ReadActivity book = openBook(home, 1);
		// Stars the second book's first and second questions, so favourites hold two.
		book.markCheckBox.performClick();
		book.nextButton.performClick();
		book.markCheckBox.performClick();
		clickItem(home, R.id.listView_menu, 1);
		ActivityController<ReadActivity> favourites = Robolectric.buildActivity(ReadActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		// In favourites, next moves to the second starred question, and the box, checked there,
		// unstars it.
		favourites.get().nextButton.performClick();
		favourites.get().markCheckBox.performClick();
		favourites.pause().stop().destroy();

		// The question last shown is no longer a favourite, so reopening shows 滚烫的茶, the only one
		// left.
		assertEquals("滚烫的茶", openFavourites(home).titleView.getText().toString());
	}

	@Test
	public void theCommentButtonShowsAndHidesTheBox() {
		ReadActivity read = openBook(startHome(), 0);
		assertNull("no view holds focus, as usual in touch mode", read.getCurrentFocus());
		read.commentToggleButton.performClick();
		assertEquals(View.VISIBLE, read.commentLayout.getVisibility());
		read.commentToggleButton.performClick();
		assertEquals(View.GONE, read.commentLayout.getVisibility());
	}

	@Test
	public void theBannerSitsInItsAdSlot() {
		ReadActivity read = openBook(startHome(), 0);
		RelativeLayout slot = (RelativeLayout) read.findViewById(R.id.Ads_relative);
		assertEquals(1, slot.getChildCount());
		assertTrue(slot.getChildAt(0) instanceof AdView);
		assertEquals(0, ((RelativeLayout) read.findViewById(R.id.Ads_relative_present)).getChildCount());
		// the banner leaves the reading screen room
		assertTrue(read.questionPager.getHeight() > 0);
	}

	/**
	 * Menu row 1 starts the favourites reading screen; the returned activity is built from that
	 * intent and set up.
	 */
	private static ReadActivity openFavourites(HomeActivity home) {
		clickItem(home, R.id.listView_menu, 1);
		return read(shadowOf(home).getNextStartedActivity());
	}
}
