/*
 * Loads a consultation and its replies with LegalcounselingDetailLoadTask and shows the replies in
 * pages of ten. It can also post an answer or mark a best answer, each through its own task built
 * with this activity. Replies are held in allReplies and copied in batches by takeNextBatch into
 * shownReplies, the list the adapter draws. updateActionBar sets the title, the reply bar and the
 * best-answer button from the question's flags.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.adapter.ConsultationAdapter;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询详情: 问题和回复, 回答问题, 提问人采纳最佳答案
 */
public class LegalcounselingDetailActivity extends BaseActivity implements View.OnClickListener {

	AppContext app;
	String appKey = new ParamNames().getAppKey();
	String showAction = "ginfo";
	String replyAction = "reply";
	String userToken;

	String counselingId;	//问题的FilePath
	String realId;	//问题id
	String replyCount;
	/**
	 * Read from "isBaoMi" and false when absent. It is passed to both the load task and the reply
	 * task.
	 */
	boolean isConfidential;

	Handler handler;
	boolean loaded = false;
	/** 第0项是问题, 其后是已显示的回复 */
	ArrayList shownReplies;
	List allReplies;
	ConsultationAdapter replyAdapter;
	PullToRefreshListView listView;
	EditText replyEdit;
	String replyContent;

	private View replyBar;
	private Button bestAnswerButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_legalcounseling_detail);
		app = (AppContext) getApplicationContext();
		userToken = app.getToken();
		counselingId = getIntent().getStringExtra("id");
		realId = getIntent().getStringExtra("realId");
		replyCount = getIntent().getStringExtra("replaycount");
		isConfidential = getIntent().getBooleanExtra("isBaoMi", false);
		handler = new LegalcounselingDetailHandler(this);
		shownReplies = new ArrayList();
		allReplies = new ArrayList();

		listView = (PullToRefreshListView) findViewById(R.id.detail_list);
		replyEdit = (EditText) findViewById(R.id.detail_reply_edit);
		replyBar = findViewById(R.id.detail_reply_bar);
		bestAnswerButton = (Button) findViewById(R.id.detail_best_answer);
		findViewById(R.id.detail_back).setOnClickListener(this);
		findViewById(R.id.detail_reply_send).setOnClickListener(this);

		// The adapter receives the best-answer button, which updateActionBar always starts out
		// disabled.
		replyAdapter = new ConsultationAdapter(this, shownReplies, ImageLoader.getInstance(), app.displayOptions, bestAnswerButton);
		listView.setAdapter(replyAdapter);
		listView.setOnRefreshListener(new LegalcounselingRefreshListener(this));
		initStatusViews(findViewById(R.id.detail_parent), findViewById(R.id.detail_content),
				new LegalcounselingDetailClickListener(this));
		setViewState(1);
		new LegalcounselingDetailLoadTask(this, isConfidential).execute("");
	}

	/**
	 * 把allReplies中下一批(最多10条)回复加入shownReplies; 没有了返回"no", 否则返回"批:条数"
	 */
	String takeNextBatch(boolean first, int sleepMs) {
		// An optional delay before taking the batch. An interrupt just ends the wait early.
		if (sleepMs > 0) {
			try {
				Thread.sleep(sleepMs);
			} catch (InterruptedException e) {
			}
		}
		// Item 0 is the question, so size minus 1 is the number of replies already shown and the
		// index where the next batch starts in allReplies.
		int start = shownReplies.size() - 1;
		int end = Math.min(allReplies.size(), start + 10);
		if (start < 0 || start >= end) {
			return "no";
		}
		shownReplies.addAll(allReplies.subList(start, end));
		// Example with 23 replies: 0 to 10 gives "1:10", 10 to 20 gives "2:10", 20 to 23 gives
		// "3:3", and after that the result is "no". A start below 0 means the question is not in
		// the list yet.
		return (start / 10 + 1) + ":" + (end - start);
	}

	/**
	 * 按问题的状态显示回答栏和采纳按钮(只有提问人在问题未解决时可采纳)
	 */
	void updateActionBar(UserProfile question) {
		((TextView) findViewById(R.id.detail_title)).setText(getString(question.getPremium()
				? R.string.legalcounseling_counseling_detail_over : R.string.legalcounseling_counseling_detail_noover));
		replyBar.setVisibility(question.getActive() ? View.GONE : View.VISIBLE);
		// The asker is the logged-in user whose id equals the question's getPhone value.
		boolean asker = app.isLoggedIn() && app.getUserInfo().getUserId().equals(question.getPhone());
		bestAnswerButton.setVisibility(asker && !question.getPremium() ? View.VISIBLE : View.GONE);
		// The button always starts disabled here, even when it is visible.
		bestAnswerButton.setEnabled(false);
	}

	/**
	 * 采纳选中的回复为最佳答案
	 */
	public void submitReply(String replyId) {
		showProgressDialog(getString(R.string.legalcounseling_counseling_detail_loading));
		new BestAnswerTask(this).execute(replyId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail_back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.detail_reply_send:
			// The reply text is kept in this field rather than passed to the task, whose only
			// argument is an empty string.
			replyContent = replyEdit.getText().toString().trim();
			if (replyContent.equals("")) {
				showToast(getString(R.string.legalcounseling_counseling_detail_answer_notmessage));
			} else {
				showProgressDialog(getString(R.string.legalcounseling_counseling_detail_loading));
				new LegalcounselingReplyTask(this, isConfidential).execute("");
			}
			break;
		}
	}
}
