/*
 * Dialog key listener for BaseActivity whose onKey always returns false, so no key, Back included,
 * is consumed and the dialog keeps its default key handling.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BaseKeyListener implements DialogInterface.OnKeyListener
{

    final BaseActivity activity;

    BaseKeyListener(BaseActivity baseActivity)
    {
        activity = baseActivity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN)
        {

        }

        return false;
    }
}
