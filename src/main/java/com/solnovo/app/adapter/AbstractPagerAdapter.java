/*
 * Empty PagerAdapter base class, extended by GuidePagerAdapter.
 */
package com.solnovo.app.adapter;

import android.support.v4.view.PagerAdapter;

public abstract class AbstractPagerAdapter extends PagerAdapter {
}
