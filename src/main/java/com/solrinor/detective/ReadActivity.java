/*
 * Shows one book's questions one at a time, with a side list, an answer panel, a star mark and a
 * comment box that posts to Weibo. onCreate loads the questions for the bookid extra, restores the
 * last viewed index from shared preferences, and wires the buttons to the single onClick by
 * Integer view tags 0 to 7. Moving between questions goes through showQuestion, which rejects
 * out-of-range indexes, and onDestroy saves the index again. Sending a comment disables the input
 * until WeiboRequestListener reports back through ReadHandler, which turns it on again.
 */
package com.solrinor.detective;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrinor.adapter.StarAdapter;
import com.solrinor.data.BookDatabase;
import com.solrinor.data.NetworkUtils;
import com.solrinor.model.Question;
import com.solrinor.view.SlidingView;
import com.solrinor.view.VerticalViewPager;
import com.solrinor.weibo.WeiboManager;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ReadActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Preferences file that holds one saved index per book, under the key "book" plus the book id,
	 * for example book3.
	 */
	private String prefsName = "solrinor_detective";

	// 记住上次点击的位置
	int currentIndex = 0;

	ListView questionList;
	ImageButton backButton;
	SlidingView slidingView;
	VerticalViewPager questionPager;
	VerticalViewPager answerPager;
	CheckBox markCheckBox;
	ImageButton answerToggleButton;
	ImageButton commentToggleButton;
	ImageButton previousButton;
	ImageButton nextButton;

	LinearLayout commentLayout;
	EditText commentInput;
	Button sendButton;

	ImageButton menuButton;
	TextView titleView;

	// 记录错误信息
	String errorMessage;

	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper and
	 * its handleMessage can update views. WeiboRequestListener posts codes 0, 1 and 2 to it.
	 */
	Handler handler = new ReadHandler(this);

	int bookId;

	// 文章数据
	ArrayList<Question> questions;

	/**
	 * Passes activity results to the Weibo single-sign-on handler when one has been set up, which
	 * completes an authorization flow.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (WeiboManager.ssoHandler != null) {
			WeiboManager.ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Each back press undoes one layer only, so closing the menu and then the answer panel takes
	 * separate presses before the activity exits.
	 */
	@Override
	public void onBackPressed() {

		// 先关闭slidemenu 再处理答案，再退出
		if (slidingView.isOpen) {
			slidingView.toggle();
		} else if (answerPager.getVisibility() != View.GONE) {
			// 关闭答案面板
			answerPager.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// Every view registered with this listener must carry an Integer tag; the tags are set in
		// onCreate.
		switch ((Integer) v.getTag()) {
		case 0:
			// 返回按钮
			finish();
			break;

		case 1:
			slidingView.toggle();
			break;
		case 2:
			// previous
			showQuestion(currentIndex - 1);
			break;
		case 3:
			// next
			showQuestion(currentIndex + 1);
			break;
		case 4:
			// mark
			if (questions.size() == 0) {
				// With no questions there is nothing to mark, so the box is put back to unchecked.
				markCheckBox.setChecked(false);
				break;
			}
			Question currentQuestion = questions.get(currentIndex);
			int flag = markCheckBox.isChecked() ? 1 : 0;
			// The mark is stored as 1 or 0 on the current question and written through
			// BookDatabase with false as the second argument, unlike the true that showQuestion
			// passes when the text is missing.
			currentQuestion.setStar(flag);
			BookDatabase.syncQuestion(currentQuestion, false);
			break;
		case 5:
			// answer toggle
			if (NetworkUtils.isNetworkAvailable(this)) {
				if (answerPager.getVisibility() != View.GONE) {
					answerPager.setVisibility(View.GONE);
				} else {
					answerPager.setVisibility(View.VISIBLE);
				}
			} else {
				Toast.makeText(this, "连接网络可查看答案", Toast.LENGTH_SHORT).show();
			}
			break;
		case 6:
			// comment toggle
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			if (commentLayout.getVisibility() != View.GONE) {
				commentLayout.setVisibility(View.GONE);
			} else {
				commentLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 7:
			// comment submit
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏键盘

			String content = commentInput.getText().toString();
			// Only comments of 1 to 140 characters are posted; for example, a 141-character
			// comment gives just a toast.
			if (content.length() <= 0) {
				Toast.makeText(this, "写点什么再发吧!", Toast.LENGTH_SHORT).show();
			} else if (content.length() > 140) {
				Toast.makeText(this, "微博长度超140个字符了!", Toast.LENGTH_SHORT).show();
			} else {
				// 先判断是否授权
				if (WeiboManager.isAuthorized()) {

					// 先保存图片,然后上传微博
					questionPager.saveImage("/data/data/com.solrinor.detective/weibo.jpg");
					WeiboManager.uploadStatus(content, "/data/data/com.solrinor.detective/weibo.jpg",
							new WeiboRequestListener(this));

					// 发送中。。。
					sendButton.setEnabled(false);
					commentInput.setEnabled(false);
					Toast.makeText(this, "微博发送中...", Toast.LENGTH_SHORT).show();
					MobclickAgent.onEvent(this, "um_send_weibo");

				} else {
					// When the account is not authorized nothing is posted; authorization starts,
					// and the user has to press send again afterwards.
					WeiboManager.authorizeWithContext(this);
				}
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.read_activity);

		// The config value gets "0" appended before parsing, so a value of "1" becomes 10 and
		// selects the alternate ad container; any other number uses the default one.
		int adPosition = Integer.parseInt(MobclickAgent
				.getConfigParams(this, "um_position") + "0");

		RelativeLayout adsLayout;
		if (adPosition == 10) {
			adsLayout = (RelativeLayout) findViewById(R.id.Ads_relative_present);
		} else {
			adsLayout = (RelativeLayout) findViewById(R.id.Ads_relative);
		}

		AdView adView = new AdView(this, AdSize.BANNER,
				"YOUR_ADMOB_PUBLISHER_ID");
		ViewGroup.LayoutParams adsParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		adsLayout.addView(adView, adsParams);
		AdRequest adsRequest = new AdRequest();
		adView.loadAd(adsRequest);

		// bookId is 0 when the intent has no bookid extra. It also forms the preference key for
		// the saved index.
		bookId = getIntent().getIntExtra("bookid", 0);

		// 获取记忆中的上一个index
		SharedPreferences prefs = getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Restores the last viewed index for this book, or 0 the first time the book is opened.
		currentIndex = prefs.getInt("book" + bookId, 0);

		questionList = (ListView) findViewById(R.id.listView_question);
		commentLayout = (LinearLayout) findViewById(R.id.comment_layout);
		sendButton = (Button) findViewById(R.id.button_send);
		commentInput = (EditText) findViewById(R.id.editText_comment);
		slidingView = (SlidingView) findViewById(R.id.slidingView);
		backButton = (ImageButton) findViewById(R.id.imageButton_back);
		menuButton = (ImageButton) findViewById(R.id.imageButton_menu);
		titleView = (TextView) findViewById(R.id.textview_title);
		questionPager = (VerticalViewPager) findViewById(R.id.verticalViewPager_question);
		answerPager = (VerticalViewPager) findViewById(R.id.verticalViewPager_answer);
		markCheckBox = (CheckBox) findViewById(R.id.checkBox_mark);
		answerToggleButton = (ImageButton) findViewById(R.id.imageButton_toggleAnswer);
		commentToggleButton = (ImageButton) findViewById(R.id.imageButton_toggleComment);
		previousButton = (ImageButton) findViewById(R.id.imageButton_previous);
		nextButton = (ImageButton) findViewById(R.id.imageButton_next);

		// 读取文章内容
		questions = BookDatabase.loadQuestions(bookId);

		// The questions must be loaded before the adapter and showQuestion use the list.
		questionList.setAdapter(new StarAdapter(this, questions));
		// Scrolls the side list to the restored question.
		questionList.setSelection(currentIndex);
		questionList
				.setOnItemClickListener(new QuestionItemClickListener(this));

		questionPager.setOnLongClickListener(new QuestionLongClickListener(this));

		sendButton.setTag(7);
		sendButton.setOnClickListener(this);

		backButton.setImageResource(R.drawable.title_bar_back);
		backButton.setTag(0);
		backButton.setOnClickListener(this);

		menuButton.setImageResource(R.drawable.title_bar_menu);
		menuButton.setTag(1);
		menuButton.setOnClickListener(this);

		previousButton.setTag(2);
		previousButton.setOnClickListener(this);

		nextButton.setTag(3);
		nextButton.setOnClickListener(this);

		answerToggleButton.setTag(5);
		answerToggleButton.setOnClickListener(this);

		markCheckBox.setTag(4);
		markCheckBox.setOnClickListener(this);

		commentToggleButton.setTag(6);
		commentToggleButton.setOnClickListener(this);

		// The restored index is clamped to the last question; for example, a saved 12 with 10
		// questions shows index 9. With an empty list this passes -1, and showQuestion answers it
		// with a toast.
		showQuestion(Math.min(currentIndex, questions.size() - 1));

	}

	/**
	 * Saves currentIndex under "book" plus bookId so the next onCreate for the same book resumes
	 * there. commit writes synchronously before destruction goes on.
	 */
	@Override
	protected void onDestroy() {
		// 保存index
		SharedPreferences prefs = getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("book" + bookId, currentIndex);
		editor.commit();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Analytics session tracking, paired with onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Weibo state is set up again on every resume, so it is ready before any send or authorize
		// from onClick.
		WeiboManager.initWeibo(this);
	}

	/**
	 * Shows the question at index when it is in range; otherwise it only shows a toast and leaves
	 * currentIndex as it was. The answer panel is hidden on every switch, so a new question opens
	 * without its answer showing.
	 */
	void showQuestion(int index) {
		if (questions.size() == 0 || (index < 0 || index >= questions.size())) {
			Toast.makeText(this, "没有题目了", Toast.LENGTH_SHORT).show();
		} else {
			currentIndex = index;
			Question question = questions.get(index);
			if (question.getQuestion() == null) {
				// When the question text is null, BookDatabase.syncQuestion is asked to sync it
				// before the text is read below.
				BookDatabase.syncQuestion(question, true);
			}
			answerPager.setVisibility(View.GONE);
			questionPager.setContent(question.getQuestion());
			answerPager.setContent(question.getAnswer());

			titleView.setText(question.getTitle());
			markCheckBox.setChecked(question.isStar());
		}
	}
}
