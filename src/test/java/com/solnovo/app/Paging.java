package com.solnovo.app;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import stub.server.Server;

/**
 * The user's pull-up at the end of a list (load the next page), and one that the server fails.
 */
public class Paging {

	public static void pullUp(PullToRefreshListView view) {
		// In end mode, setRefreshing starts a pull-up, which loads the next page, not a pull-down.
		view.setMode(Mode.PULL_FROM_END);
		view.setRefreshing();
	}

	/** A pull-up answered 503, waited for until the list ends refreshing. */
	public static void failedPullUp(final PullToRefreshListView view) throws Exception {
		Server.setDown(true);
		try {
			pullUp(view);
			Await.until(() -> !view.isRefreshing());
		} finally {
			// In finally, so a timeout never leaves the server down for the tests after it.
			Server.setDown(false);
		}
	}

	/** The rows of the list's own adapter (the pull-to-refresh header and footer left out; none while the list holds no adapter). */
	public static int rows(ListView list) {
		if (list.getAdapter() == null) return 0;
		// The pull-to-refresh header and footer make ListView wrap the adapter, which this cast
		// relies on.
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		return rows == null ? 0 : rows.getCount();
	}
}
