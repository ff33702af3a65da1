/*
 * Main screen of the app: a FragmentTabHost with five tabs, each showing one fragment class under
 * a custom icon-and-title indicator. onCreate sets the layout, then prepares the tab host and
 * inflater, and then builds the tabs, so initTabs must run before initData. The tabClasses array,
 * the tabIcons array and the title string array from resources are matched by index. A
 * KClassLoader is run when its KClassData holds no classes. The back key needs two presses within
 * two seconds to leave, and destruction stops the online service and clears the guide flag.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.data.KClassData;
import com.solnovo.app.data.KClassLoader;
import com.solnovo.app.consult.CounselingHomeFragment;
import com.solnovo.app.consult.LatestCaseFragment;
import com.solnovo.app.consult.LawyerConsultFragment;
import com.solnovo.app.consult.MarketListFragment;
import com.solnovo.app.fragment.UserCenterFragment;
import com.solnovo.app.service.OnlineService;

public class MainActivity extends FragmentActivity {

	/**
	 * Time in milliseconds of the last back press that showed the exit hint; 0 means no press yet.
	 */
	private long lastBackPressTime = 0;
	
	/**
	 * Fragment class for each tab. Index i here matches tabIcons[i] and tabTitles[i].
	 */
	private Class[] tabClasses = {
			LawyerConsultFragment.class,
			CounselingHomeFragment.class,
			LatestCaseFragment.class,
			MarketListFragment.class,
			UserCenterFragment.class
			};

	private int[] tabIcons;
	private String[] tabTitles;
	private LayoutInflater inflater;

	FragmentTabHost tabHost;

	private AppContext appContext;

	/**
	 * Title and icon are picked by the same position. The icon is sized to the tabicon_size
	 * dimension and placed above the text.
	 */
	private View createTabView(int position) {
		View view = inflater.inflate(R.layout.custom_tab_host, null);
		view.setBackgroundResource(R.drawable.tabbg_item_active);
		TextView text = (TextView) view.findViewById(R.id.tab_item_text);
		text.setText(tabTitles[position]);
		Drawable tabIcon = getResources().getDrawable(tabIcons[position]);
		int iconSize = (int) getResources().getDimension(R.dimen.tabicon_size);
		tabIcon.setBounds(0, 0, iconSize, iconSize);
		text.setCompoundDrawables(null, tabIcon, null, null);
		return view;
	}

	private void initTabs() {
		inflater = LayoutInflater.from(this);
		tabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this)); 
	}
	
	private void initData() {
		appContext = (AppContext) getApplicationContext();	
		tabTitles = getResources().getStringArray(R.array.main_tabnames);
		
		tabIcons = new int[]{
				R.drawable.tab_icon_home,
				R.drawable.tab_icon_consult,
				R.drawable.tab_icon_case,
				R.drawable.tab_icon_market,
				R.drawable.tab_icon_mine
				};
		
		// The loop runs over tabClasses, so the title array from resources needs at least five
		// entries or the index goes out of range. Each title also serves as the tab's tag string.
		int count = tabClasses.length;
		TabHost.TabSpec tabSpec;
		for(int i=0; i < count; i++){
			// 给每个Tab按钮设置图标、文字和内容
			tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
			// 将Tab按钮添加进Tab选项卡中
			tabHost.addTab(tabSpec, tabClasses[i], null);
			// The tag is overwritten on each pass, so after the loop it holds the last index, 4.
			tabHost.setTag(i);
		}	
		
		KClassData kclassData = new KClassData(this, "xU6Fl2qidcmELFfHLeaX", false);
		// The loader runs only when the data has no classes, whether the list is null or empty.
		if(kclassData.getClasses() == null || kclassData.getClasses().size() == 0){
			KClassLoader loader = new KClassLoader(kclassData);
			loader.execute("");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.tab_main);
		initTabs();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Stops the online service by its action name, and resets the guide flag in the
		// application object.
		stopService(new Intent(OnlineService.CLASS_NAME));
		if (appContext != null) {
			appContext.setGuideShown(false);
		}
		super.onDestroy();
	}

	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
				// More than 2000 ms since the last hint shows the hint again and restarts the
				// window. For example, presses at 0 ms and 1500 ms leave the app, while presses at
				// 0 ms and 2500 ms only show the hint twice.
				if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
					Toast.makeText(getApplicationContext(), "再按一次退出示例应用",
							Toast.LENGTH_SHORT).show();
					//第一次点击
					lastBackPressTime = System.currentTimeMillis();
				} else {
					//第二次点击
					finish();
					AppManager.getInstance().exitApp(getApplicationContext());
				}
				// Consumes the key, so the default back handling never runs for this press.
				return true;
			}
		}
		//默认返回值
		return super.onKeyDown(keyCode, event);
	}

}
