/*
 * Lays out a consultation thread where item 0 is the lawyer's UserProfile and every later item is
 * a ConsultInfo reply. Each getView call inflates a fresh row. The layout is chosen from the
 * lawyer's premium flag, the row's position and whether item 1 is closed, and the row is then
 * filled. Selection is shared state: ToggleSelectListener writes selectedPosition, selectedView
 * and selectedId and enables consultButton. ConsultButtonListener, attached in the constructor,
 * reads selectedId to submit. Avatar taps on lawyer replies go through LawyerDetailClickListener.
 */
package com.solnovo.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnovo.app.AppContext;
import com.solnovo.app.R;
import com.solnovo.app.model.ClientGroups;
import com.solnovo.app.model.ConsultInfo;
import com.solnovo.app.model.UserProfile;

import java.util.ArrayList;

public class ConsultationAdapter extends AbstractListAdapter {
	private AppContext appContext;
	/**
	 * Package-private so the click listeners can start activities and reach the hosting activity.
	 */
	Context context;
	private ArrayList items;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	/**
	 * -1 means no reply is selected.
	 */
	int selectedPosition = -1;
	Button consultButton;
	/**
	 * Check image of the currently selected row, kept so that selecting another row can reset its
	 * drawable.
	 */
	ImageView selectedView = null;
	/**
	 * Null before the first toggle, empty after a deselect, otherwise the selected reply's id.
	 */
	String selectedId;
	
	public ConsultationAdapter(Context context, ArrayList items, ImageLoader imageLoader, DisplayImageOptions displayOptions, Button consultButton) {
		this.context = context;
		
		// The application object must be an AppContext, or this cast throws.
		appContext = (AppContext)this.context.getApplicationContext();
		
		this.items = items;
		this.imageLoader = imageLoader;
		this.displayOptions = displayOptions;
		
		this.consultButton = consultButton;
		// The button is wired here once, so the adapter must be built before the button is used.
		this.consultButton.setOnClickListener(new ConsultButtonListener(this));
	}

	@Override
	public int getCount() {
		// A null list shows nothing.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsultationHolder holder;
		
		View rowView;
		// Item 0 is read for every row because its premium flag and phone steer the reply rows'
		// layout, so the list must start with a UserProfile.
		UserProfile lawyer = (UserProfile) items.get(0);
		// convertView is never reused: each call inflates and fills a new row, and the holder
		// lives only for this call.
		if (position == 0) {
			rowView = LayoutInflater.from(context).inflate(R.layout.item_lawyer_info, parent, false);
			ConsultationHolder temp = new ConsultationHolder();
			temp.nameView = (TextView) rowView.findViewById(R.id.lawyer_item_name);
			temp.companyView = (TextView) rowView.findViewById(R.id.lawyer_item_company);
			temp.profileEmailView = (TextView) rowView.findViewById(R.id.lawyer_item_email);
			temp.introView = (TextView) rowView.findViewById(R.id.lawyer_item_intro);
			temp.activeLayout = (LinearLayout) rowView.findViewById(R.id.lawyer_active_layout);
			temp.premiumLayout = (LinearLayout) rowView.findViewById(R.id.lawyer_premium_layout);
			temp.normalLayout = (LinearLayout) rowView.findViewById(R.id.lawyer_normal_layout);
			temp.websiteView = (TextView) rowView.findViewById(R.id.lawyer_item_website_btn);
			
			// Active wins over premium. Active true shows only the active layout, active false
			// with premium true shows the premium layout, and both false show the normal one.
			if (lawyer.getActive()) {
				temp.activeLayout.setVisibility(View.VISIBLE);
				temp.premiumLayout.setVisibility(View.GONE);
				temp.normalLayout.setVisibility(View.GONE);
			} else {
				temp.activeLayout.setVisibility(View.GONE);
				if (lawyer.getPremium()) {
					temp.premiumLayout.setVisibility(View.VISIBLE);
					temp.normalLayout.setVisibility(View.GONE);
				} else {
					temp.premiumLayout.setVisibility(View.GONE);
					temp.normalLayout.setVisibility(View.VISIBLE);
				}
			}
			holder = temp;
		} else {
			if (lawyer.getPremium()) {
				// For a premium lawyer the first reply decides the thread state. When it is closed
				// it gets the contact_closed layout, which has no reply area or check image.
				if (position == 1) {
					ConsultInfo reply = (ConsultInfo) items.get(position);
					if (reply.isClosed()) {
						ConsultationHolder temp = new ConsultationHolder();
						rowView = LayoutInflater.from(context).inflate(R.layout.item_lawyer_contact_closed, parent, false);
						
						temp.avatarView = (ImageView)rowView.findViewById(R.id.contact_item_avatar);
						temp.contactPhoneView = (TextView)rowView.findViewById(R.id.contact_item_phone);
			    		temp.contactEmailView = (TextView)rowView.findViewById(R.id.contact_item_email);
			    		temp.areaView = (TextView)rowView.findViewById(R.id.contact_item_area);
			    		
						holder = temp;
					} else {
						ConsultationHolder temp = new ConsultationHolder();
						rowView = LayoutInflater.from(context).inflate(R.layout.item_lawyer_contact_item, parent, false);
						temp.replyLayout = (LinearLayout)rowView.findViewById(R.id.reply_layout);
						temp.replyLayout.setVisibility(View.GONE);
						temp.avatarView = (ImageView)rowView.findViewById(R.id.contact_item_avatar);
			    		temp.contactPhoneView = (TextView)rowView.findViewById(R.id.contact_item_phone);
			    		temp.contactEmailView = (TextView)rowView.findViewById(R.id.contact_item_email);
			    		temp.areaView = (TextView)rowView.findViewById(R.id.contact_item_area);
			    		temp.checkView = (ImageView)rowView.findViewById(R.id.contact_item_check_img);
			    		// Premium threads never show the check image, so nothing can be selected
			    		// in them.
			    		temp.checkView.setVisibility(View.GONE);
			    		
						holder = temp;
					}
				} else {
					// Later replies check item 1, not themselves: the reply area shows on every
					// later row when the first reply is closed and is hidden otherwise.
					ConsultInfo reply = (ConsultInfo) items.get(1);
					ConsultationHolder temp = new ConsultationHolder();
					rowView = LayoutInflater.from(context).inflate(R.layout.item_lawyer_contact_item, parent, false);
					temp.replyLayout = (LinearLayout)rowView.findViewById(R.id.reply_layout);
					if (reply.isClosed())
						temp.replyLayout.setVisibility(View.VISIBLE);
					else
						temp.replyLayout.setVisibility(View.GONE);
					temp.avatarView = (ImageView)rowView.findViewById(R.id.contact_item_avatar);
		    		temp.contactPhoneView = (TextView)rowView.findViewById(R.id.contact_item_phone);
		    		temp.contactEmailView = (TextView)rowView.findViewById(R.id.contact_item_email);
		    		temp.areaView = (TextView)rowView.findViewById(R.id.contact_item_area);
		    		temp.checkView = (ImageView)rowView.findViewById(R.id.contact_item_check_img);
		    		temp.checkView.setVisibility(View.GONE);
		    		
					holder = temp;
				}
			} else {
				// For a non-premium lawyer every reply uses the contact item layout with the reply
				// area hidden.
				ConsultationHolder temp = new ConsultationHolder();
				rowView = LayoutInflater.from(context).inflate(R.layout.item_lawyer_contact_item, parent, false);
				temp.replyLayout = (LinearLayout)rowView.findViewById(R.id.reply_layout);
				temp.replyLayout.setVisibility(View.GONE);
				temp.avatarView = (ImageView)rowView.findViewById(R.id.contact_item_avatar);
				temp.contactPhoneView = (TextView)rowView.findViewById(R.id.contact_item_phone);
	    		temp.contactEmailView = (TextView)rowView.findViewById(R.id.contact_item_email);
	    		temp.areaView = (TextView)rowView.findViewById(R.id.contact_item_area);
	    		temp.checkView = (ImageView)rowView.findViewById(R.id.contact_item_check_img);
	    		
	    		// Open questions: the check mark shows only for the logged-in asker (the question's
	    		// phone field holds the asker's UserID).
	    		if (appContext.isLoggedIn()) {
	    			if (appContext.getUserInfo().getUserId().equals(lawyer.getPhone())) {
	    				temp.checkView.setVisibility(View.VISIBLE);
	    			} else {
	    				temp.checkView.setVisibility(View.GONE);
	    			}
	    		} else {
	    			temp.checkView.setVisibility(View.GONE);
	    		}
	    		
	    		holder = temp;
			}
		}
		
		// Position 0 fills the lawyer views, which exist only in item_lawyer_info.
		if (position == 0) {
			holder.nameView.setText(Html.fromHtml(lawyer.getName()));
			// Each of these string resources is a format template taking one argument, such as the
			// company name.
			holder.companyView.setText(String.format(context.getResources().getString(R.string.lawyer_company_tag), lawyer.getCompany()));
			holder.profileEmailView.setText(String.format(context.getResources().getString(R.string.lawyer_email_tag), lawyer.getEmail()));
			// The intro is rendered as HTML from getZipCode.
			holder.introView.setText(Html.fromHtml(lawyer.getZipCode()));
			
			holder.websiteView.setText(String.format(context.getResources().getString(R.string.lawyer_website_tag), lawyer.getWebsite()));
		} else {
			// Rows from position 1 on must hold ConsultInfo objects.
			ConsultInfo reply = (ConsultInfo) items.get(position);
			
			holder.contactPhoneView.setText(reply.getPhone());
			holder.contactEmailView.setText(reply.getEmail());
			holder.areaView.setText(Html.fromHtml(reply.getArea()));
			
			// getType supplies the avatar image URI, loaded asynchronously with the shared display
			// options.
			imageLoader.displayImage(reply.getType(), holder.avatarView, displayOptions);
			
			// Only replies whose email equals ClientGroups.groupLawyer get a clickable avatar, which
			// carries the reply name as its tag.
			if (reply.getEmail().equals(ClientGroups.groupLawyer)) {
				holder.avatarView.setTag(reply.getName());
				holder.avatarView.setOnClickListener(new LawyerDetailClickListener(this));
			}
			
			// The premium check keeps this off the closed layout, whose holder has no checkView.
			// Non-premium rows store the reply id and position as tags, which ToggleSelectListener
			// reads back.
			if (!lawyer.getPremium()) {
				holder.checkView.setTag(R.id.tag_reply_id, reply.getId());
				holder.checkView.setTag(R.id.tag_reply_position, position);
				holder.checkView.setOnClickListener(new ToggleSelectListener(this));
			}
		}
		
		return rowView;
	}
}
