/*
 * Lists the law tools from the law_utils_names array, one row per name. Taps go to
 * LawUtilsItemClickListener, which is given this activity and can look up names with getItemName.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solnovo.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 法律工具: the list of web tools. Each row carries its tool number (0 to 15) in a hidden text view;
 * LawUtilsItemClickListener opens the tool's page.
 */
public class LawUtils extends BaseActivity {
	private String[] itemNames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.law_utils);
		((TextView) findViewById(R.id.law_utils_title)).setText(R.string.setting_law_util);
		findViewById(R.id.law_utils_back).setOnClickListener(new LawUtilsCloseListener(this));
		itemNames = getResources().getStringArray(R.array.law_utils_names);
		List rows = new ArrayList();
		for (int i = 0; i < itemNames.length; i++) {
			HashMap row = new HashMap();
			row.put("name", itemNames[i]);
			// The row's position is stored as text and bound to the hidden type view, so position
			// 3 stores "3".
			row.put("type", String.valueOf(i));
			rows.add(row);
		}
		ListView listView = (ListView) findViewById(R.id.law_utils_list);
		listView.setAdapter(new SimpleAdapter(this, rows, R.layout.law_utils_item, new String[] { "name", "type" },
				new int[] { R.id.law_utils_item_name, R.id.law_utils_item_type }));
		listView.setOnItemClickListener(new LawUtilsItemClickListener(this));
	}

	/**
	 * position must be within law_utils_names.
	 */
	String getItemName(int position) {
		return itemNames[position];
	}
}
