/*
 * Live validation for the id field of UserWeiChatActivity. Save is enabled only for text of six or
 * more characters that passes the pattern, and tipView, countView and clearButton follow each
 * change. formatHint covers short or empty input, letterStartHint a failing pattern and
 * formatOkHint a valid value.
 */
package com.solnovo.app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solnovo.app.R;

class WeiChatTextWatcher implements TextWatcher
{

    final UserWeiChatActivity activity;

    WeiChatTextWatcher(UserWeiChatActivity userWeiChatActivity)
    {
        activity = userWeiChatActivity;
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

            activity.clearButton.setVisibility(View.VISIBLE);

            // Examples: "ab_123" passes, "1abcde" fails for its leading digit and "abc de1" fails
            // for the space; \w here covers only ASCII letters, digits and underscore.
            if (6 <= s.length())
            {
                // must start with a letter, then letters, digits, '_' or '-'
                if (s.toString().matches("^[a-zA-Z][\\w-]*$"))
                {
                    activity.saveLayout.setClickable(true);
                    activity.saveText.setTextColor(activity.getResources().getColor(
                            R.color.login_font_style));
                    activity.tipView.setText(activity.formatOkHint);
                }
                else
                {
                    activity.saveLayout.setClickable(false);
                    activity.saveText.setTextColor(activity.getResources().getColor(
                            R.color.login_input_default));
                    activity.tipView.setText(activity.letterStartHint);
                }
            }
            else if (s.length() < 6)
            {
                // Under six characters the format hint is shown whatever the characters are, so
                // "ab1" stays disabled.
                activity.tipView.setText(activity.formatHint);
                activity.saveLayout.setClickable(false);
                activity.saveText.setTextColor(activity.getResources().getColor(
                        R.color.login_input_default));
            }

            // The count is the raw length followed by countSuffix, so 7 characters show 7 and then
            // the suffix.
            activity.countView.setText(s.length() + activity.countSuffix);
        }
        else
        {
            // Empty input resets every control, including tipView and the clear button.
            activity.saveLayout.setClickable(false);
            activity.saveText.setTextColor(activity.getResources().getColor(
                    R.color.login_input_default));
            activity.clearButton.setVisibility(View.INVISIBLE);
            activity.countView.setText(activity.countHint);
            activity.tipView.setText(activity.formatHint);
        }
    }
}
