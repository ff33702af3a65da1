/*
 * Groups the text, image and layout views of one list row in package-visible fields; it only holds
 * references and has no behavior of its own.
 */
package com.solnovo.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 咨询详情行的视图: 第0行是问题, 其后是回复
 */
class ConsultationHolder {
	TextView nameView;
	TextView companyView;
	TextView profileEmailView;
	TextView introView;
	TextView websiteView;
	LinearLayout activeLayout;
	LinearLayout premiumLayout;
	LinearLayout normalLayout;
	LinearLayout replyLayout;
	ImageView avatarView;
	ImageView checkView;
	TextView contactPhoneView;
	TextView contactEmailView;
	TextView areaView;
}
