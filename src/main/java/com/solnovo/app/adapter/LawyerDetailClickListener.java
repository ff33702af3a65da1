/*
 * Opens OnlineLawyerDetailActivity for a tapped reply avatar, passing the avatar's tag as the Id
 * extra.
 */
package com.solnovo.app.adapter;

import android.content.Intent;
import android.view.View;

import com.solnovo.app.ui.OnlineLawyerDetailActivity;

class LawyerDetailClickListener implements View.OnClickListener {
    final ConsultationAdapter owner;

    LawyerDetailClickListener(ConsultationAdapter owner) {
        super();
        this.owner = owner;
    }

    public void onClick(View view) {
    	Intent intent = new Intent();
		// ConsultationAdapter sets this tag to the reply's name; a view without a tag would throw
		// here.
		intent.putExtra("Id", view.getTag().toString());
		intent.setClass(owner.context, OnlineLawyerDetailActivity.class);
		owner.context.startActivity(intent);
    }
}
