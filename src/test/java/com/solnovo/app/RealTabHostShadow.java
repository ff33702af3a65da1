package com.solnovo.app;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps the tabs in a list of its own (no indicator views) and
 * reports every setCurrentTab, even of the current tab, to the listener; MainActivity's listener
 * selects the current tab again, so that never ends. These shadows replace it and its TabSpec shadow
 * and let TabHost's own code run (registered in robolectric.properties).
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

	/**
	 * Has no methods, so nothing of TabSpec is replaced and its own code runs.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpecShadow {
	}
}
