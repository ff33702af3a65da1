/*
 * Opens MyPagerListDetailActivity for a tapped row of the paper list, passing the row's news id
 * and kind as the string extras "NewsID" and "Kind".
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.NewsItem;

class PaperListItemClickListener implements AdapterView.OnItemClickListener {
	final MyPaperListActivity activity;
	PaperListItemClickListener(MyPaperListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows must be NewsItem objects; toString on the id or the kind throws if either is null.
		NewsItem news = (NewsItem) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, MyPagerListDetailActivity.class);
		intent.putExtra("NewsID", news.getNewsId().toString());
		intent.putExtra("Kind", news.getKind().toString());
		activity.startActivity(intent);
	}

}
