package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.solnovo.app.R;

class PhotoPopupHandler extends Handler {
	final UserPhotoAlterActivity activity;

    PhotoPopupHandler(final UserPhotoAlterActivity userphotoalteractivity)
    {
        super();
        activity=userphotoalteractivity;
    }


	public void handleMessage(Message msg) {

		switch (msg.what) {
		// Shows the popup menu at the bottom centre of photo_root; update() applies the new
		// placement.
		case 0:
			activity.popupMenu.showAtLocation((android.view.View) activity.findViewById(R.id.photo_root),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			activity.popupMenu.update();
			break;

		}
	}

}
