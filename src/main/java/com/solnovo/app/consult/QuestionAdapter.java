/*
 * Adapter that draws each question row with title, category, date and an optional check box. Row
 * count and displayed items come from the fragment's questions list, while the ids recorded for
 * selection come from the items list given to the constructor. Check state and check-box
 * visibility live in two maps keyed by row position, which the fragment, the receivers and
 * DeleteTask reset together with selectedIds.
 */
package com.solnovo.app.consult;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solnovo.app.R;
import com.solnovo.app.model.ReplyItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

class QuestionAdapter extends BaseAdapter {
	
	final QuestionListFragment f;
	
	private List items = new ArrayList();
	
	/**
	 * Row position to a Boolean checked flag; getView unboxes the entry, so every drawn position
	 * needs one.
	 */
	Map checkedMap;
	
	/**
	 * Ids of the checked rows; the delete button joins them into the text sent with the delete
	 * request.
	 */
	HashSet selectedIds;
	
	Map visibilityMap;
	
	public QuestionAdapter(QuestionListFragment f ,List items){
		this.f = f;
		this.items = items;
		checkedMap = new HashMap();
		visibilityMap = new HashMap();
		selectedIds = new HashSet();
		for(int i=0; i<items.size(); i++)
		{
			checkedMap.put(i, false);
			visibilityMap.put(i, View.GONE);
		}
	}

	@Override
	public int getCount() {
		return f.questions.size();
	}

	@Override
	public Object getItem(int position) {
		return f.questions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuestionViewHolder holder;
		// Row views are recycled: a new one is inflated only when convertView is null, and its
		// views are cached in a holder stored as the tag, which onItemClick also reads.
		if (convertView == null) {
			convertView = LayoutInflater.from(f.getActivity().getBaseContext())
					.inflate(R.layout.myconsulation_item, null);
			holder = new QuestionViewHolder(f);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			holder.classText = (TextView) convertView
					.findViewById(R.id.tv_consulation_class_name);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_consulation_addDate);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkbox);
			convertView.setTag(holder);
		} else {
			holder = (QuestionViewHolder) convertView.getTag();	
		}
	
		ReplyItem questionItem = (ReplyItem) f.questions.get(position);	
		Log.i("ZPH", "-->"+position);
		holder.titleText.setText(questionItem.getTitle());
		holder.classText.setText(questionItem.getKClassName());
		holder.timeText.setText(questionItem.getAddDate());
		holder.checkBox.setChecked((Boolean) checkedMap.get(position));		
		holder.checkBox.setVisibility((Integer) visibilityMap.get(position));
		
		// In edit mode each drawn row brings selectedIds in line with checkedMap, adding the row's
		// id when checked and removing it otherwise, so the selection follows taps in onItemClick
		// once the list redraws.
		if(f.editMode)		
		{
			
			holder.checkBox.setOnClickListener(new ChoiceClickListener(this,holder,position));
			
			if((Boolean) checkedMap.get(position))
			{				
				Log.i("ZPH", "id is" +((ReplyItem)items.get(position)).getId());
				holder.checkBox.setChecked(true);
				Log.i("ZPH", " Checked is" +((ReplyItem)items.get(position)).getId());
				selectedIds.add(((ReplyItem)items.get(position)).getId());				
			}else{
				holder.checkBox.setChecked(false);
				Log.i("ZPH", " UnChecked is" +((ReplyItem)items.get(position)).getId());
				selectedIds.remove(((ReplyItem)items.get(position)).getId());
			}
		}		
		return convertView;
	}
}
