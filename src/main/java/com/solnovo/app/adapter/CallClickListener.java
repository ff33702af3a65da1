/*
 * Click handler for a lawyer row's call icon: it reads the phone number that LawyerAdapter stored
 * in the clicked view's tag and asks the adapter to confirm the call.
 */
package com.solnovo.app.adapter;

import android.view.View;
import android.widget.Toast;

import com.solnovo.app.R;

class CallClickListener implements View.OnClickListener {
	final LawyerAdapter adapter;

	CallClickListener(LawyerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		String phone = (String) v.getTag();
		// A null or empty tag shows the no-phone toast instead of a dialog.
		if (phone != null && !phone.equals("")) {
			adapter.callLawyer(phone);
		} else {
			Toast.makeText(adapter.context,
					adapter.context.getResources().getString(R.string.noPhone), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
