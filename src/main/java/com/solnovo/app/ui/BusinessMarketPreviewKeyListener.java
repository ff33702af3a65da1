/*
 * Dismisses the preview screen's progress dialog when Back is pressed while that dialog has focus.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;

class BusinessMarketPreviewKeyListener implements OnKeyListener{
	final BusinessMarketAssignAssestsPreview preview;

	BusinessMarketPreviewKeyListener(BusinessMarketAssignAssestsPreview activity){
		preview = activity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// onKey fires for both ACTION_DOWN and ACTION_UP, so filtering on DOWN reacts once per
		// press. Returning false leaves the key unconsumed, so the dialog's own Back handling
		// still runs.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
			preview.dismissProgressDialog();			
		}
		return false;
	}
}
