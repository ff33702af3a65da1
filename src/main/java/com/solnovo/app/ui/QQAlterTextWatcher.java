/*
 * Input watcher for the QQ number editor. onTextChanged enables saving from five characters on and
 * keeps the counter and clear button in step with the length. afterTextChanged strips leading
 * zeros.
 */
package com.solnovo.app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solnovo.app.R;

class QQAlterTextWatcher implements TextWatcher
{

    final UserQQAlterActivity activity;

    QQAlterTextWatcher(UserQQAlterActivity userQQAlterActivity)
    {
        activity = userQQAlterActivity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        String content = s.toString().trim();

        if (content.length() > 1)
        {
            // strip a leading zero from the number
            if (content.startsWith("0"))
            {
                // setText fires this watcher again, so zeros go one per pass: "007" becomes "07"
                // and then "7", while a lone "0" stays because the length must exceed 1.
                content = content.replaceFirst("^0", "");
                activity.qqEdit.setText(content);
                // Putting the cursor at the end keeps typing at the end after the text is
                // replaced.
                activity.qqEdit.setSelection(content.length());
            }
        }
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

            if (5 <= s.length())
            {
                activity.saveText.setTextColor(activity.getResources().getColor(
                        R.color.login_font_style));
                activity.saveLayout.setClickable(true);
            }
            else if (s.length() < 5)
            {
                activity.saveText.setTextColor(activity.getResources().getColor(
                        R.color.login_input_default));
                activity.saveLayout.setClickable(false);
            }

            activity.clearButton.setVisibility(View.VISIBLE);

            // The counter shows the raw length, so "12345" shows 5.
            activity.countView.setText(s.length() + "");

        }
        else
        {

            activity.clearButton.setVisibility(View.INVISIBLE);
            // defaultCount replaces the number when the field is empty.
            activity.countView.setText(activity.defaultCount);

        }
    }
}
