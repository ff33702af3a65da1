/*
 * Hosts a tabbed pager whose pages depend on the signed-in user's role, with a header that
 * switches between a publish bar and a two-step send bar. onCreate finds the views, setupPager
 * picks the tab set and wires the pager, tab strip and click handlers, and the receiver is
 * registered last. applyState shows or hides the send bar, sets the submitted flag and resets the
 * step counter. onClick on the send bar advances that counter and broadcasts a commit action,
 * which the activity's own registered filter also matches.
 */
package com.solnovo.app.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.solnovo.app.AppContext;
import com.solnovo.app.R;
import com.solnovo.app.adapter.TabPagerAdapter;
import com.solnovo.app.model.BroadcastActions;
import com.solnovo.app.model.UserRoles;
import com.solnovo.app.consult.ConsultListFragment;
import com.solnovo.app.consult.CounselingFragment;
import com.solnovo.app.consult.LawQuestionFragment;
import com.solnovo.app.consult.MyLawQuestionFragment;
import com.solnovo.app.consult.QuestionListFragment;

import java.util.ArrayList;

public class MyConsultAskActivity extends FragmentActivity implements View.OnClickListener {

	private TextView titleView, subtitleView, backButton;
	private ImageView iconView;
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private String[] pageTitles;
	private TabPagerAdapter pagerAdapter;

	/**
	 * Raw list handed to the pager adapter in page order; it is null until one of the two tab
	 * loaders runs.
	 */
	ArrayList pageFragments;

	private LinearLayout publishLayout;
	private LinearLayout sendLayout;

	/**
	 * Set by applyState: true only while the send bar is shown. onClick ignores send taps while it
	 * is false.
	 */
	private boolean submitted = false;

	/**
	 * Values compared with the stage argument of applyState.
	 */
	private final int consultType = 2, adviceType = 3;
	/**
	 * Values compared with the state argument of applyState. For consultType the send bar appears
	 * on idleState, and for adviceType it appears on sentState.
	 */
	private final int idleState = 1, sentState = 2;

	/**
	 * Send step: 1 before a commit and 2 after the first ready commit tap. applyState always
	 * resets it to 1.
	 */
	int stage = 1;

	private BroadcastReceiver receiver;

	TextView actionText;

	AppContext appContext;
	
	/**
	 * Only one tab set is built per screen, so the fields of the other set stay null.
	 */
	MyLawQuestionFragment myQuestionFragment;
	LawQuestionFragment askFragment;
	CounselingFragment counselFragment;
	QuestionListFragment answerFragment;
	ConsultListFragment consultListFragment;

	/**
	 * The receiver is created at construction, so it already exists when onCreate registers it and
	 * when onDestroy unregisters it.
	 */
	public MyConsultAskActivity() {
		receiver = new ConsultAskReceiver(this);
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		subtitleView = (TextView) findViewById(R.id.publishText);
		iconView = (ImageView) findViewById(R.id.publishIcon);
		publishLayout = (LinearLayout) findViewById(R.id.publishLayout);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.pager);
		backButton = (TextView) findViewById(R.id.backButton);
		actionText = (TextView) findViewById(R.id.actionText);
		sendLayout = (LinearLayout) findViewById(R.id.sendLayout);
	}

	/**
	 * The stage parameter hides the stage field, so the tests read the argument and this.stage is
	 * the field being reset. Every branch that runs leaves the label on label_send and this.stage
	 * at 1. A stage argument other than 2 or 3 changes nothing. Example: applyState(3, 2) shows
	 * the send bar, sets submitted and broadcasts the change; applyState(3, 1) shows the publish
	 * bar and clears submitted.
	 */
	final void applyState(int stage, int state) {
		if (consultType == stage) {
			if (idleState == state) {
				submitted = true;
				publishLayout.setVisibility(View.GONE);
				sendLayout.setVisibility(View.VISIBLE);

				// Announce the state change to the pages.
				Intent changeIntent = new Intent(
						BroadcastActions.broadcastChangeAction);
				changeIntent.putExtra(
						BroadcastActions.broadcastKeyChangeAction,
						BroadcastActions.broadcastValueChangeAction);
				sendBroadcast(changeIntent);

				actionText.setText(getResources().getString(
						R.string.label_send));
				this.stage = 1;
			} else {
				submitted = false;
				publishLayout.setVisibility(View.VISIBLE);
				sendLayout.setVisibility(View.GONE);

				actionText.setText(getResources()
						.getString(R.string.label_send));
				this.stage = 1;
			}
		} else if (adviceType == stage) {
			if (sentState == state) {
				submitted = true;
				publishLayout.setVisibility(View.GONE);
				sendLayout.setVisibility(View.VISIBLE);

				// Announce the state change to the pages.
				Intent changeIntent = new Intent(
						BroadcastActions.broadcastChangeAction);
				changeIntent.putExtra(
						BroadcastActions.broadcastKeyChangeAction,
						BroadcastActions.broadcastValueChangeAction);
				sendBroadcast(changeIntent);

				actionText.setText(getResources().getString(
						R.string.label_send));
				this.stage = 1;
			} else {
				submitted = false;
				publishLayout.setVisibility(View.VISIBLE);
				sendLayout.setVisibility(View.GONE);

				actionText.setText(getResources()
						.getString(R.string.label_send));
				this.stage = 1;
			}
		}
	}

	/**
	 * Needs initViews to have run, because it writes to every header view. The send bar starts
	 * hidden, so only the publish bar shows until applyState changes it. appContext is stored here
	 * and later read by onClick, so a send tap depends on this method having run.
	 */
	private void setupPager() {
		titleView.setText(getResources().getString(R.string.consultask_title));
		subtitleView.setText(getResources().getString(R.string.ask_consult));
		iconView.setImageResource(R.drawable.writing);
		actionText.setText(getResources().getString(R.string.label_send));
		sendLayout.setVisibility(View.GONE);

		appContext = (AppContext) this.getApplicationContext();
		boolean logined = appContext.isLoggedIn();
		if (logined) {
			String userRole = appContext.getUserInfo().getUserKind();
			// Only roleLawyer gets the three consultation tabs; every other role gets the two
			// question tabs.
			if (userRole.equals(UserRoles.roleLawyer)) {
				loadConsultTabs();
			} else {
				loadLawyerTabs();
			}
		}

		// Titles and fragments must already be built, because the adapter takes both in matching
		// order.
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
				pageTitles, pageFragments);
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);

		tabStrip.setOnPageChangeListener(new ConsultAskPageListener(this));

		tabStrip.setTextColorResource(R.color.white);
		// getDimensionPixelOffset gives a whole pixel count, which is passed on as the tab text
		// size.
		tabStrip.setTextSize(getResources().getDimensionPixelOffset(
				R.dimen.default_tab_text_size));
		tabStrip.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

		backButton.setOnClickListener(this);
		publishLayout.setOnClickListener(this);
		sendLayout.setOnClickListener(this);
	}

	/**
	 * Builds three titles and three fragments at matching indices, so title i labels fragment i.
	 */
	private void loadConsultTabs() {
		pageTitles = new String[3];
		pageTitles[0] = getResources().getString(R.string.counsel_tab1);
		pageTitles[1] = getResources().getString(R.string.counsel_tab2);
		pageTitles[2] = getResources().getString(R.string.counsel_tab3);

		this.pageFragments = new ArrayList();
		myQuestionFragment = new MyLawQuestionFragment();
		counselFragment = new CounselingFragment();
		consultListFragment = new ConsultListFragment();
		pageFragments.add(myQuestionFragment);
		pageFragments.add(this.counselFragment);
		pageFragments.add(this.consultListFragment);

	}

	/**
	 * Two titles and two fragments, again paired by index.
	 */
	private void loadLawyerTabs() {
		pageTitles = new String[2];
		pageTitles[0] = getResources().getString(R.string.label_qtab);
		pageTitles[1] = getResources().getString(R.string.label_qtab2);

		this.pageFragments = new ArrayList();
		askFragment = new LawQuestionFragment();
		answerFragment = new QuestionListFragment();
		pageFragments.add(askFragment);
		pageFragments.add(answerFragment);
	}

	/**
	 * Listen for the change of status
	 */
	private void listenForStatus() {
		// Called once from onCreate; onDestroy unregisters.
		IntentFilter msgFilter = new IntentFilter();
		msgFilter.addAction(BroadcastActions.broadcastAction);
		this.registerReceiver(receiver, msgFilter);
	}

	@Override
	public void onClick(View view) {
		// Send-bar taps walk a two-step cycle. Example: with submitted true and stage 1, a tap
		// while the app is ready broadcasts the commit action, moves stage to 2 and shows
		// label_done. The next ready tap sets stage back to 1, shows label_send and sends the same
		// broadcast again. If isAppReady is false at either step, stage stays unchanged and a
		// short toast appears.
		int id = view.getId();
		switch (id) {
		case R.id.backButton:
			this.finish();
			break;
		case R.id.publishLayout:
			// Opens the publish screen; no result is read back.
			Intent newIntent = new Intent(this,
					LegalcounselingPublishcounselingActivity.class);
			startActivity(newIntent);
			break;
		case R.id.sendLayout:
			// While submitted is false, the tap does nothing.
			if (submitted) {
				if (1 == stage) {
					boolean ready = appContext.isAppReady();
					if (ready == true) {
						Intent commitIntent = new Intent(
								BroadcastActions.broadcastAction);
						commitIntent.putExtra(
								BroadcastActions.broadcastKeyAction,
								BroadcastActions.broadcastValueAction);
						// The receiver registered in listenForStatus filters on this same action,
						// so it receives this broadcast too.
						sendBroadcast(commitIntent);
						stage++;
						actionText.setText(getResources().getString(
								R.string.label_done));
					} else {
						Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
					}
				} else if (2 == stage) {
					boolean ready = appContext.isAppReady();
					if (ready == true) {
						stage = 1;
						actionText.setText(getResources().getString(
								R.string.label_send));

						Intent commitIntent = new Intent(
								BroadcastActions.broadcastAction);
						commitIntent.putExtra(
								BroadcastActions.broadcastKeyAction,
								BroadcastActions.broadcastValueAction);
						sendBroadcast(commitIntent);
					} else {
						Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
					}
				}
			}

			break;
		default:
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: views must be found before setupPager uses them.
		super.setContentView(R.layout.main_pager);
		initViews();
		setupPager();
		this.listenForStatus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.appContext != null) {
			this.appContext = null;
		}
		if (this.receiver != null) {
			// receiver is set in the constructor and never cleared, so this check always passes
			// and the registration made in onCreate is always undone.
			unregisterReceiver(receiver);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.g.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.g.b(this);
	}
}
