/*
 * Receives API failures on the address edit screen's main thread: a message with what -1 closes
 * the loading dialog and, if the activity is still alive, lets the carried ApiException show its
 * error.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class AddressEditErrorHandler extends Handler {
    final UserAddressEditActivity activity;

    AddressEditErrorHandler(UserAddressEditActivity useraddresseditactivity) {
        activity = useraddresseditactivity;
    }

    public void handleMessage(Message message) {
        if(message.what == -1) {
            activity.dismissLoadingDialog();
            if(activity != null && !activity.isFinishing())
                ((ApiException)message.obj).showError(activity);
        }
    }
}
