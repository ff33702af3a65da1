/*
 * Builds a dropdown menu in a PopupWindow that shows one, two or three side-by-side lists, chosen
 * by the PopupMode given at construction, with a second full-screen translucent window beneath it
 * to dim the screen. The constructor stores the top-level data and inflates one layout holding all
 * three list layouts, showing only the container for the mode. show or showWithOffset builds a
 * fresh SelectableAdapter for the first list and, in two- and three-list modes, clicks its first
 * row so the caller's item listener can fill the next list through setData or
 * setDataWithSelection. Closing runs through PopupDismissListener, which also closes the dimming
 * window and restores the title and arrow.
 */
package com.solnovo.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnovo.app.R;
import com.solnovo.app.adapter.SelectableAdapter;
import com.solnovo.app.adapter.TextListAdapter;

public class DropdownPopup {
	/**
	 * Package-private, like mainPopup, titleView and arrowView, so the listener classes in this
	 * package can read it.
	 */
	Context context;
	PopupWindow mainPopup;
	private ListView singleListView;
	private ListView bothLeftListView;
	private ListView bothRightListView;
	private ListView threeLeftListView;
	private ListView threeMiddleListView;
	private ListView threeRightListView;
	private PopupWindow dimPopup;
	private View contentView;
	private SelectableAdapter bothAdapter;
	private SelectableAdapter threeMiddleAdapter;
	private SelectableAdapter singleAdapter;
	private SelectableAdapter threeAdapter;
	private TextListAdapter simpleAdapter;
	private int textColor;
	private int highlightColor;
	/**
	 * Decides which lists, adapters and data every switch in this class uses; the constructor
	 * overwrites this default.
	 */
	private PopupMode mode = PopupMode.SINGLE;
	private LinearLayout singleContainer;
	private LinearLayout bothContainer;
	private LinearLayout threeContainer;
	/**
	 * Each mode's top-level entries start as an empty array, and only the one matching the mode is
	 * replaced by the constructor's data.
	 */
	private SparseArray singleData = new SparseArray<String>();
	private SparseArray bothData = new SparseArray<String>();
	private SparseArray threeData = new SparseArray();
	TextView titleView;
	ImageView arrowView;
	private View anchorView;

	public DropdownPopup(Context context, PopupMode mode, SparseArray data, int height, TextView title, ImageView arrow) {
		super();
		this.context = context;
		this.mode = mode;
		dimPopup = createDimPopup();
		highlightColor = context.getResources().getColor(R.color.sx_item_selected_color);
		textColor = context.getResources().getColor(R.color.sx_item_normal_color);
		titleView = title;
		arrowView = arrow;

		switch (mode) {
		case BOTH:
			// The field still holds its empty initial array here, so the caller's array reference
			// is taken as is.
			if (bothData == null || bothData.size() == 0) {
				bothData = data;
			}
			break;
		case THREE:
			if (threeData == null || threeData.size() == 0)
				threeData = data;
			break;
		case SINGLE:
			if (singleData == null || singleData.size() == 0)
				singleData = data;
			break;
		default:
			break;
		}

		initPopup(mode, height);

	}

	private void initPopup(PopupMode mode, int height) {
		// Inflated with a null parent; the lists for every mode live in this one view, and the
		// mode only decides which container is visible.
		contentView = LayoutInflater.from(context).inflate(R.layout.sx_dropdown_popup2, null);
		threeLeftListView = (ListView) contentView.findViewById(R.id.three_menu_left);
		threeMiddleListView = (ListView) contentView.findViewById(R.id.three_menu_middle);
		threeRightListView = (ListView) contentView.findViewById(R.id.three_menu_right);
		singleListView = (ListView) contentView.findViewById(R.id.single_menu);
		bothLeftListView = (ListView) contentView.findViewById(R.id.two_menu_left);
		bothRightListView = (ListView) contentView.findViewById(R.id.two_menu_right);
		threeContainer = (LinearLayout) contentView.findViewById(R.id.three_menu_container);
		bothContainer = (LinearLayout) contentView.findViewById(R.id.two_menu_container);
		singleContainer = (LinearLayout) contentView.findViewById(R.id.single_menu_container);
		// Full width, the caller's height and focusable, so the window takes key events such as
		// Back to close itself.
		mainPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, height, true);
		mainPopup.setOutsideTouchable(true);
		// A non-null background drawable, here an empty one, is what lets outside touches close
		// the window on older platform versions.
		mainPopup.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
		// Closing the menu by any path also closes the dim window and resets the title and arrow
		// through this listener.
		mainPopup.setOnDismissListener(new PopupDismissListener(this, dimPopup));
		// Taps on a container outside its lists close the menu.
		threeContainer.setOnClickListener(new PopupClickListener(this));
		bothContainer.setOnClickListener(new PopupClickListener(this));
		singleContainer.setOnClickListener(new PopupClickListener(this));
		switch (mode) {
		case BOTH:
			threeContainer.setVisibility(View.GONE);
			bothContainer.setVisibility(View.VISIBLE);
			singleContainer.setVisibility(View.GONE);
			break;
		case THREE:
			threeContainer.setVisibility(View.VISIBLE);
			bothContainer.setVisibility(View.GONE);
			singleContainer.setVisibility(View.GONE);
			break;
		case SINGLE:
			threeContainer.setVisibility(View.GONE);
			bothContainer.setVisibility(View.GONE);
			singleContainer.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}

	/**
	 * Creates a full-screen focusable window holding a single translucent-coloured view, shown
	 * under the menu to darken the rest of the screen.
	 */
	private PopupWindow createDimPopup() {
		View v = new View(context);
		v.setBackgroundColor(context.getResources().getColor(R.color.sx_popup_window_translucent_bg));
		return new PopupWindow(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
	}

	/**
	 * Returns the first-level adapter for the current mode; it is null until show or
	 * showWithOffset has created it.
	 */
	public SelectableAdapter getCurrentAdapter() {
		SelectableAdapter adapter = null;
		switch (mode) {
		case BOTH:
			adapter = bothAdapter;
			break;
		case THREE:
			adapter = threeAdapter;
			break;
		case SINGLE:
			adapter = singleAdapter;
			break;
		default:
			break;
		}
		return adapter;
	}

	/**
	 * Fills the second-level list, typically from the first-level item listener. SINGLE mode has
	 * no second list, so nothing happens. In THREE mode the first middle row is also clicked so
	 * its listener can fill the right list, which needs at least one entry.
	 */
	public void setData(SparseArray data) {
		switch (mode) {
		case SINGLE:
			break;
		case BOTH:
			// The right list gets a TextListAdapter, built without the text and highlight colours
			// the other lists receive.
			simpleAdapter = new TextListAdapter(data, context);
			bothRightListView.setAdapter(simpleAdapter);
			break;
		case THREE:
			threeMiddleAdapter = new SelectableAdapter(data, context, textColor, highlightColor);
			threeMiddleListView.setAdapter(threeMiddleAdapter);
			threeMiddleListView.performItemClick(threeMiddleListView.getAdapter().getView(0, null, null), 0, threeMiddleListView
					.getItemIdAtPosition(0));
			break;
		default:
			break;
		}
	}

	/**
	 * Like setData, but in THREE mode the caller decides the right list's state: true clicks the
	 * first middle row and shows the right list, false only hides the right list.
	 */
	public void setDataWithSelection(SparseArray data, boolean isSelect) {
		switch (mode) {
		case SINGLE:
			break;
		case BOTH:
			simpleAdapter = new TextListAdapter(data, context);
			bothRightListView.setAdapter(simpleAdapter);
			break;
		case THREE:
			threeMiddleAdapter = new SelectableAdapter(data, context, textColor, highlightColor);
			threeMiddleListView.setAdapter(threeMiddleAdapter);
			if (isSelect) {
				threeMiddleListView.performItemClick(threeMiddleListView.getAdapter().getView(0, null, null), 0,
						threeMiddleListView.getItemIdAtPosition(0));
				threeRightListView.setVisibility(View.VISIBLE);
			} else {
				threeRightListView.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * @param anchor
	 *            view where the popup appears
	 */
	public void show(View anchor) {
		// Kept as the last anchor passed to show.
		anchorView = anchor;
		switch (mode) {
		case BOTH:
			// A new adapter on every show resets the highlight; clicking row 0 then selects the
			// first entry and, through performItemClick, calls the listener set by
			// setOnItemClickListener, which must already be set for the second list to fill.
			bothAdapter = new SelectableAdapter(bothData, context, textColor, highlightColor);
			bothLeftListView.setAdapter(bothAdapter);
			bothLeftListView.performItemClick(bothLeftListView.getAdapter().getView(0, null, null), 0, bothLeftListView
					.getItemIdAtPosition(0));
			break;
		case THREE:
			threeAdapter = new SelectableAdapter(threeData, context, textColor, highlightColor);
			threeLeftListView.setAdapter(threeAdapter);
			threeLeftListView.performItemClick(threeLeftListView.getAdapter().getView(0, null, null), 0, threeLeftListView
					.getItemIdAtPosition(0));
			break;
		case SINGLE:
			// SINGLE mode selects no row at first.
			singleAdapter = new SelectableAdapter(singleData, context, textColor, highlightColor);
			singleListView.setAdapter(singleAdapter);
			break;
		default:
			break;
		}
		// The dim window is shown first so the menu, shown next at the same anchor, stacks above
		// it.
		dimPopup.showAsDropDown(anchorView, 0, 0);
		mainPopup.showAsDropDown(anchorView, 0, 0);
		// The title turns red and the arrow points up while open; PopupDismissListener reverses
		// both.
		if (titleView != null) {
			titleView.setTextColor(context.getResources().getColor(R.color.sx_red));
		}
		if (arrowView != null) {
			arrowView.setImageResource(R.drawable.sx_popup_arrow_up);
		}
	}

	/**
	 * Same list setup as show, but only the menu window is moved down by height pixels: for height
	 * 20 its top sits 20 pixels below the anchor's bottom while the dim window stays at the
	 * anchor. It neither stores the anchor nor changes the title and arrow.
	 */
	public void showWithOffset(View anchor, int height) {
		switch (mode) {
		case BOTH:
			bothAdapter = new SelectableAdapter(bothData, context, textColor, highlightColor);
			bothLeftListView.setAdapter(bothAdapter);
			bothLeftListView.performItemClick(bothLeftListView.getAdapter().getView(0, null, null), 0, bothLeftListView
					.getItemIdAtPosition(0));
			break;
		case THREE:
			threeAdapter = new SelectableAdapter(threeData, context, textColor, highlightColor);
			threeLeftListView.setAdapter(threeAdapter);
			threeLeftListView.performItemClick(threeLeftListView.getAdapter().getView(0, null, null), 0, threeLeftListView
					.getItemIdAtPosition(0));
			break;
		case SINGLE:
			singleAdapter = new SelectableAdapter(singleData, context, textColor, highlightColor);
			singleListView.setAdapter(singleAdapter);
			break;
		default:
			break;
		}
		dimPopup.showAsDropDown(anchor, 0, 0);
		mainPopup.showAsDropDown(anchor, 0, height);

	}

	/**
	 * Targets the first-level list of the current mode; set it before show, since show clicks row
	 * 0 at once.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		switch (mode) {
		case BOTH:
			bothLeftListView.setOnItemClickListener(listener);
			break;
		case THREE:
			threeLeftListView.setOnItemClickListener(listener);
			break;
		case SINGLE:
			singleListView.setOnItemClickListener(listener);
			break;
		default:
			break;
		}
	}

	/**
	 * Only the menu is closed here; its dismiss listener closes the dim window.
	 */
	public void dismiss() {
		mainPopup.dismiss();
	}

	/**
	 * Targets the second-level list: the right list in BOTH mode, the middle list in THREE mode;
	 * SINGLE sets nothing.
	 */
	public void setSecondaryItemClickListener(AdapterView.OnItemClickListener listener) {
		switch (mode) {
		case THREE:
			threeMiddleListView.setOnItemClickListener(listener);
		case BOTH:
			bothRightListView.setOnItemClickListener(listener);
			break;
		default:
			break;
		}
	}

}
