/*
 * Builds the home screen: it opens the book database, loads the books into the book list, and
 * gives this activity to the listeners of the menu button, the menu list and the book list. It
 * also passes activity results to the Weibo sign-on handler and refreshes the Weibo state on every
 * resume.
 */
package com.solrinor.detective;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.solrinor.adapter.ImageTextAdapter;
import com.solrinor.adapter.MenuAdapter;
import com.solrinor.data.BookDatabase;
import com.solrinor.model.BookItem;
import com.solrinor.view.SlidingView;
import com.solrinor.weibo.WeiboManager;

import java.util.ArrayList;

public class HomeActivity extends Activity {

	// 书目
	ArrayList<BookItem> books;

	SlidingView slidingView;

	Intent launchIntent;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The handler exists only once a sign-in has been started, so results that arrive before
		// then are not passed on.
		if (WeiboManager.ssoHandler != null) {
			WeiboManager.ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);

		BookDatabase.open(this);
		books = BookDatabase.loadBookInfo();

		slidingView = (SlidingView) findViewById(R.id.slidingView);
		findViewById(R.id.imageButton_menu).setOnClickListener(new HomeClickListener(this));

		ListView menuList = (ListView) findViewById(R.id.listView_menu);
		menuList.setAdapter(new MenuAdapter(this));
		menuList.setOnItemClickListener(new HomeMenuItemClickListener(this));

		ListView bookList = (ListView) findViewById(R.id.listView_book);
		bookList.setAdapter(new ImageTextAdapter(this, books));
		bookList.setOnItemClickListener(new BookItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Closes the database that onCreate opened before the activity goes away.
		BookDatabase.close();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		WeiboManager.initWeibo(this);
	}
}
