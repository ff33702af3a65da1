/*
 * Pages through a fixed list of prebuilt guide views, adding and removing each view in the
 * ViewPager as it is instantiated and destroyed. The last page's finish button gets a
 * GuideFinishListener. That listener writes isFirstLogin false to the named preferences and then
 * replaces the guide activity with MainActivity.
 */
package com.solnovo.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.solnovo.app.R;
import com.solnovo.app.ui.MainActivity;

import java.util.List;

public class GuidePagerAdapter extends AbstractPagerAdapter {
    private List pages = null;
    private Activity activity = null;
    private String prefsName = null;

    public GuidePagerAdapter(List pages, Activity activity, String prefsName) {
        this.pages = pages;
        this.activity = activity;
        this.prefsName = prefsName;
    }

    /**
     * Uses the older View-based callbacks, where the container is the ViewPager itself.
     */
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) pages.get(position));
    }

    public int getCount() {
        return pages != null ? pages.size() : 0;
    }

    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView((View) pages.get(position), 0);
        // Only the last page is wired, and again each time it is instantiated.
        if (position == pages.size() - 1) {
            // The lookup runs on the pager, so it finds btn_finish in any attached page, including
            // the one just added.
            ImageButton btnFinish = (ImageButton) view.findViewById(R.id.btn_finish);
            btnFinish.setOnClickListener(new GuideFinishListener(this));
        }
        // Returning the page view itself lets isViewFromObject match by identity.
        return pages.get(position);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    void markFirstLoginDone() {
        SharedPreferences preferences = activity.getSharedPreferences(
                prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirstLogin", false);
        // commit writes synchronously, so the flag is saved before the activity finishes.
        editor.commit();
    }

    void enterMainActivity() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
