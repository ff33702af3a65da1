/*
 * Watcher for the description editor that enables the save button for any non-empty text and shows
 * how many of 2000 characters remain.
 */
package com.solnovo.app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.solnovo.app.R;

class ShuoMingCounterWatcher implements TextWatcher
{

    final UserShuoMingActivity activity;

    ShuoMingCounterWatcher(UserShuoMingActivity userShuoMingActivity)
    {
        activity = userShuoMingActivity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

        if (s.length() > 0)
        {
            activity.saveText.setTextColor(activity.getResources().getColor(
                    R.color.login_font_style));
            activity.saveLayout.setClickable(true);

            // remaining characters out of 2000
            int wordNum = 2000 - s.length();

            // Example: 150 characters show 1850; the empty branch resets the counter to 2000.
            activity.countView.setText(wordNum + "");
        }
        else
        {
            activity.saveText.setTextColor(activity.getResources().getColor(
                    R.color.login_input_default));
            // An empty field makes the save area unclickable and greys the label with the default
            // input colour.
            activity.saveLayout.setClickable(false);
            activity.countView.setText("2000");
        }
    }
}
