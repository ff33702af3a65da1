/*
 * Fragment pager adapter that pairs each fragment with a tab title by index.
 */
package com.solnovo.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList fragments;
    private String[] titles;
    private int count;

    public TabPagerAdapter(FragmentManager fm, String[] titles, ArrayList fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
        // The count is the smaller of the two sizes. For example, 3 titles and 2 fragments give 2
        // pages, which keeps getItem and getPageTitle in bounds.
        if (titles.length != fragments.size()) {
            count = titles.length > fragments.size() ? fragments.size()
                    : titles.length;
        } else {
            count = titles.length;
        }
    }

    public int getCount() {
        return count;
    }

    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
