/*
 * Covers binding Weibo from the home screen's first menu row and posting a comment from the
 * reading screen. Binding is tried through the Weibo client's sign-on service, supplied by
 * weiboClientSignedIn, and through the sign-in screen's result; posting is checked for refused
 * text, for an unbound user, for success and for the failure toasts.
 */
package com.solrinor.detective;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solrinor.weibo.WeiboManager;
import com.weibo.sdk.android.WeiboException;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class WeiboTest extends AppTestCase {

	@Test
	public void bindingThroughTheClientsSignOnService() {
		weiboClientSignedIn("token-1");
		HomeActivity home = startHome();
		clickItem(home, R.id.listView_menu, 0);
		// Binding runs through a service connection, so the main looper must idle before the token
		// arrives.
		idle();
		assertTrue(WeiboManager.isAuthorized());
		assertEquals("绑定微博成功", ShadowToast.getTextOfLatestToast());

		// Once bound, a second tap does not sign in again but says the binding already exists.
		clickItem(home, R.id.listView_menu, 0);
		assertEquals("您已经绑定微博了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bindingThroughTheSignInScreensResult() {
		HomeActivity home = startHome();
		clickItem(home, R.id.listView_menu, 0);
		idle();
		// With no client service supplied, sign-on falls back to a screen in the Weibo package,
		// started for a result.
		ShadowActivity.IntentForResult signIn = shadowOf(home).getNextStartedActivityForResult();
		assertEquals("com.sina.weibo", signIn.intent.getComponent().getPackageName());

		// The result reaches HomeActivity.onActivityResult, which hands it to
		// WeiboManager.ssoHandler.
		shadowOf(home).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "token-2"));
		assertTrue(WeiboManager.isAuthorized());
		// A new home screen rereads the token in onResume, so this checks that the token was saved
		// to preferences.
		startHome();
		assertTrue("the binding is kept", WeiboManager.isAuthorized());
	}

	@Test
	public void aCancelledSignInLeavesItUnbound() {
		HomeActivity home = startHome();
		clickItem(home, R.id.listView_menu, 0);
		idle();
		ShadowActivity.IntentForResult signIn = shadowOf(home).getNextStartedActivityForResult();
		shadowOf(home).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
		assertFalse(WeiboManager.isAuthorized());
		assertEquals("绑定微博失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendingEmptyOrOverlongTextIsRefused() {
		ReadActivity read = openBook(startHome(), 0);
		assertNull("no view holds focus, as usual in touch mode", read.getCurrentFocus());
		read.sendButton.performClick();
		assertEquals("写点什么再发吧!", ShadowToast.getTextOfLatestToast());

		// Builds 141 copies of one character, one more than the 140 that the toast names.
		read.commentInput.setText(new String(new char[141]).replace('\0', '推'));
		read.sendButton.performClick();
		assertEquals("微博长度超140个字符了!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendingUnboundStartsBindingAndPostsNothing() {
		ReadActivity read = openBook(startHome(), 0);
		read.commentInput.setText("好题");
		read.sendButton.performClick();
		idle();
		assertEquals(com.weibo.sdk.android.sso.SsoHandler.REQUEST_CODE, shadowOf(read).getNextStartedActivityForResult().requestCode);
		// Nothing is written to the picture path while no token exists.
		assertFalse(new File(PICTURE).exists());
	}

	@Test
	public void sendingBoundPostsTheQuestionWithItsPicture() {
		ReadActivity read = boundReader("token-3");
		read.commentToggleButton.performClick();
		read.commentInput.setText("凶器是冰锥吧");
		read.sendButton.performClick();
		// The picture is saved before the request runs, and the send button stays disabled until
		// the reply.
		assertTrue(new File(PICTURE).length() > 0);
		assertFalse(read.sendButton.isEnabled());

		idle();
		assertEquals("微博发表成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", read.commentInput.getText().toString());
		assertEquals(View.GONE, read.commentLayout.getVisibility());
		assertTrue(read.sendButton.isEnabled());
		assertTrue(read.commentInput.isEnabled());
	}

	@Test
	public void aRefusedPostSaysWhy() {
		// An empty token still counts as bound, so the post is sent and then refused.
		ReadActivity read = boundReader("");
		read.commentInput.setText("好题");
		read.sendButton.performClick();
		idle();
		assertEquals("发表失败:invalid_access_token", ShadowToast.getTextOfLatestToast());
		assertEquals("好题", read.commentInput.getText().toString());
		assertTrue(read.sendButton.isEnabled());

		// a refusal whose text is not JSON
		read.sendButton.setEnabled(false);
		// The send button was disabled just before, so the check below shows onError enabling it
		// again; this message is not JSON and appears as given after the failure prefix.
		new WeiboRequestListener(read).onError(new WeiboException("502 Bad Gateway"));
		idle();
		assertEquals("发表失败:502 Bad Gateway", ShadowToast.getTextOfLatestToast());
		assertTrue(read.sendButton.isEnabled());
	}

	@Test
	public void aPictureThatCannotBeReadIsANetworkFailure() {
		ReadActivity read = boundReader("token-4");
		// A directory in the picture's place makes the upload fail, which the screen reports as a
		// network failure.
		new File(PICTURE).mkdir();
		read.commentInput.setText("好题");
		read.sendButton.performClick();
		idle();
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
		assertTrue(read.sendButton.isEnabled());
	}

	/** Binds Weibo from the home screen through the client's service, then opens the first book. */
	private static ReadActivity boundReader(String token) {
		weiboClientSignedIn(token);
		HomeActivity home = startHome();
		clickItem(home, R.id.listView_menu, 0);
		idle();
		// No sign-in screen was started, which shows that the supplied service did the binding.
		assertNull(shadowOf(home).getNextStartedActivityForResult());
		return openBook(home, 0);
	}
}
