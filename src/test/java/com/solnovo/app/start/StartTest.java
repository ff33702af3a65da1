/*
 * Checks where the launch screen leads, depending on the isFirstLogin flag kept in shared
 * preferences named after the app's channel. AppHost.endSplash takes the AppStart activity and
 * returns the activity that follows its splash. On a first start that is the guide, whose finish
 * button must start the main screen and store the flag as false; with the flag already false, the
 * splash leads straight to the main screen.
 */
package com.solnovo.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppHost;
import com.solnovo.app.AppStart;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.R;
import com.solnovo.app.ui.GuideActivity;
import com.solnovo.app.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class StartTest {

	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

	@Test
	public void firstStartShowsTheGuideWhoseEndOpensTheMainScreen() throws Exception {
		Activity guide = AppHost.endSplash(Robolectric.setupActivity(AppStart.class));
		assertTrue(guide instanceof GuideActivity);

		guide.findViewById(R.id.btn_finish).performClick();

		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		// Read with a default of true, so only a stored false passes.
		assertFalse(app.getSharedPreferences(app.getChannel(), 0).getBoolean("isFirstLogin", true));
	}

	@Test
	public void laterStartGoesStraightToTheMainScreen() throws Exception {
		// commit writes synchronously, so the flag is stored before AppStart is built and reads
		// it.
		app.getSharedPreferences(app.getChannel(), 0).edit().putBoolean("isFirstLogin", false).commit();

		assertTrue(AppHost.endSplash(Robolectric.setupActivity(AppStart.class)) instanceof MainActivity);
	}
}
