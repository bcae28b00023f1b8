/*
 * Opens the reader for a tapped book: the row index picks a book from the home activity's books
 * list, and that book's id goes to ReadActivity as the bookid extra.
 */
package com.solrinor.detective;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solrinor.model.BookItem;

class BookItemClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;
	BookItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int index,
			long id) {
		// The row index maps straight into activity.books, so the list must show the books in the
		// same order.
		BookItem book = activity.books.get(index);
		Intent intent = new Intent();
		intent.putExtra("bookid", book.getBookId());
		intent.setClass(activity, ReadActivity.class);
		activity.startActivity(intent);
	}
}
