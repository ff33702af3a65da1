/*
 * Shows API errors on the address screen's main thread for messages with what 0, closing the
 * progress indicator first; every other code falls to the default branch and is ignored.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class AddressErrorHandler extends Handler {
    final UserAddressActivity activity;

    AddressErrorHandler(UserAddressActivity useraddressactivity) {
        activity = useraddressactivity;
    }

    public void handleMessage(Message message) {
        switch(message.what) {
        default:
            break;
          case 0:
            // Nothing happens once the activity is finishing, so no error is shown on a closing
            // screen.
            if(activity != null && !activity.isFinishing()) {
                activity.dismissProgress();
                ((ApiException)message.obj).showError(activity);
            }
            break;
        }
    }
}
