package com.solnovo.app.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import com.solnovo.app.AppContext;
import com.solnovo.app.R;
import com.solnovo.app.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: its pages are paged through, and the finish button of the last page stores the
 * flag AppStart reads (prefs named by the channel) and opens the main screen.
 */
public class GuideActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		AppContext appContext = (AppContext) getApplicationContext();
		LayoutInflater inflater = LayoutInflater.from(this);
		// Two pages: a plain page and the last page with the finish button.
		List pages = new ArrayList();
		// Inflated with no parent; the pager attaches them as they are shown.
		pages.add(inflater.inflate(R.layout.guide_page, null));
		pages.add(inflater.inflate(R.layout.guide_page_last, null));
		ViewPager viewPager = (ViewPager) findViewById(R.id.guide_pager);
		// The channel is handed to the adapter, which names the prefs holding the first-run flag.
		viewPager.setAdapter(new GuidePagerAdapter(pages, this, appContext.getChannel()));
	}
}
