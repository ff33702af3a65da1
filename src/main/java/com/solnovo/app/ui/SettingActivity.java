/*
 * Settings screen for push notifications, cache size and clearing, the version number, and links
 * to third-party accounts, news, law tools and feedback. The push switch value is kept in pushOn
 * and written to AppContext on every onPause. loadCacheSize sets calculatingCache and hands the
 * result to CacheStatsObserver, which is the route by which CacheSizeHandler receives it. On older
 * systems the package manager is asked through reflection; otherwise, or if that call fails, the
 * cache directory is measured here. clearCache relies on the measured size: it does nothing while
 * a measurement is running and only shows a toast when no size is known or the size is zero.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.widget.SwitchButton;

import java.io.File;

/**
 * 设置: push on/off (saved when the screen is left), the cache size and clearing it, the version, and
 * the entries to third-party accounts, news, law tools and feedback.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	AppContext appContext;
	Handler handler;
	/**
	 * Read from AppContext in onCreate and written back in onPause.
	 */
	boolean pushOn;
	/**
	 * Set true at the start of every measurement. clearCache ignores taps while it is true.
	 */
	boolean calculatingCache;
	boolean cacheSizeLoaded;
	long cacheSize;
	TextView cacheSizeView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		appContext = (AppContext) getApplication();
		handler = new CacheSizeHandler(this);
		pushOn = appContext.isPushEnabled();
		SwitchButton pushSwitch = (SwitchButton) findViewById(R.id.setting_push_switch);
		pushSwitch.setChecked(pushOn);
		pushSwitch.setOnSwitchChangeListener(new SettingSwitchListener(this));
		cacheSizeView = (TextView) findViewById(R.id.setting_cache_size);
		((TextView) findViewById(R.id.setting_version)).setText(getString(R.string.setting_version, AppContext.versionCode));
		// All six rows share this activity as their click listener and are told apart in onClick.
		int[] clickable = { R.id.setting_back, R.id.setting_clearcache_row, R.id.setting_thirdplat_row,
				R.id.setting_paper_row, R.id.setting_lawutil_row, R.id.setting_feedback_row };
		for (int id : clickable) {
			findViewById(id).setOnClickListener(this);
		}
		loadCacheSize();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saved on every pause, not only when the screen closes, so the value survives leaving the
		// screen in any way.
		appContext.savePushSetting(pushOn);
	}

	/**
	 * The size comes to CacheSizeHandler through CacheStatsObserver. From Android 8 the package
	 * manager no longer answers with the sizes, so the cache folder is measured here instead.
	 */
	private void loadCacheSize() {
		calculatingCache = true;
		CacheStatsObserver observer = new CacheStatsObserver(this);
		// Below API 26 the hidden getPackageSizeInfo method is called through reflection, and the
		// answer arrives asynchronously at the observer. If the call throws, execution falls
		// through to the manual measurement.
		if (Build.VERSION.SDK_INT < 26) {
			try {
				PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class)
						.invoke(getPackageManager(), getPackageName(), observer);
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The fallback measures only the cache directory and reports the result through the same
		// observer, with success set to true.
		PackageStats stats = new PackageStats(getPackageName());
		stats.cacheSize = sizeOf(getCacheDir());
		observer.onGetStatsCompleted(stats, true);
	}

	/**
	 * listFiles returns null for a plain file, so the file's own length is counted. A directory
	 * adds up the sizes of its children recursively.
	 */
	private static long sizeOf(File file) {
		File[] files = file.listFiles();
		if (files == null) {
			return file.length();
		}
		long size = 0;
		for (File f : files) {
			size += sizeOf(f);
		}
		return size;
	}

	/**
	 * Deletes depth-first so each directory is empty before its own delete. The top directory
	 * passed in is kept.
	 */
	private static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				deleteContents(f);
				f.delete();
			}
		}
	}

	/**
	 * For example, 500 gives "500B", 2048 gives "2.0KB" and 3145728 gives "3.0MB". The default
	 * locale decides the decimal separator.
	 */
	static String formatSize(long size) {
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return String.format("%.1fKB", size / 1024f);
		}
		return String.format("%.1fMB", size / (1024f * 1024f));
	}

	private void clearCache() {
		if (calculatingCache) {
			return;
		}
		// Shows the nothing-to-clear toast when no size has been reported yet or the reported size
		// is 0.
		if (!cacheSizeLoaded || cacheSize == 0) {
			showToast(getString(R.string.setting_noclearcache));
			return;
		}
		deleteContents(getCacheDir());
		showToast(getString(R.string.setting_hasclearcache));
		// Measures again after deleting so the displayed size is refreshed.
		loadCacheSize();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.setting_back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.setting_clearcache_row:
			clearCache();
			break;
		case R.id.setting_thirdplat_row:
			startActivity(new Intent(this, MyThirdPlatFormActivity.class));
			break;
		case R.id.setting_paper_row:
			startActivity(new Intent(this, MyPaperListActivity.class));
			break;
		case R.id.setting_lawutil_row:
			startActivity(new Intent(this, LawUtils.class));
			break;
		case R.id.setting_feedback_row:
			startActivity(new Intent(this, AdviseAndFeedback.class));
			break;
		}
	}
}
