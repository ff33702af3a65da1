/*
 * Checks the main screen's tab bar and provides openTab, which other tests use to reach a tab's
 * content. openTab clicks the indicator at an index, idles the main looper so the fragment change
 * completes, and returns the view of the fragment tagged with the current tab. showsText searches
 * a view tree depth-first for a visible TextView with exactly the given text.
 */
package com.solnovo.app.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnovo.app.AppTestRunner;
import com.solnovo.app.R;
import com.solnovo.app.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class TabsTest {

	/** The main screen with the tab of the index chosen by a tap on its indicator; the tab's view. */
	public static View openTab(MainActivity main, int index) {
		FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
		tabs.getTabWidget().getChildTabViewAt(index).performClick();
		// The fragment change from the click is posted to the main looper; idling it commits the
		// change before the fragment is looked up by tag.
		shadowOf(Looper.getMainLooper()).idle();
		return main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).getView();
	}

	private static boolean showsText(View view, String text) {
		// A matching TextView counts only if it is shown on screen; a hidden match returns false
		// and the caller's loop goes on with the next sibling.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view.isShown();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (showsText(((ViewGroup) view).getChildAt(i), text))
				return true;
		return false;
	}

	@Test
	public void fiveTabsEachShowTheirTitle() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		String[] names = main.getResources().getStringArray(R.array.main_tabnames);

		// Tabs are visited from the last index down, so the first tab is also reached through a
		// switch from another tab.
		for (int i = names.length - 1; i >= 0; i--)
			assertTrue(names[i], showsText(openTab(main, i), names[i]));
	}
}
