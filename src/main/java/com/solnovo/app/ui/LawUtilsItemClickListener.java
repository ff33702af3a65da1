/*
 * Opens the tool page for a tapped row of the LawUtils list. The row's hidden type text chooses a
 * fixed URL, and that URL is passed with the row's name to LawUtilsDetailActivity. Each of the
 * sixteen cases builds the same Bundle with keys url and data and starts the same activity; only
 * the URL differs.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.solnovo.app.R;

class LawUtilsItemClickListener implements OnItemClickListener{
	final LawUtils lawUtils;

	LawUtilsItemClickListener(LawUtils activity){
		lawUtils = activity;
	}

	/**
	 * The id argument is not used; the target is chosen from the row's own views.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long ids) {
		// One Intent per tap; only the matching case fills it. If no case matches, it is dropped
		// unused.
		Intent intent = new Intent();
		// The name comes from the position index, while the case comes from the row's view. data
		// carries this name so the detail screen can show it.
		String name = lawUtils.getItemName(position);
		TextView text = (TextView)view.findViewById(R.id.law_utils_item_type);
		// The type TextView must hold an integer, or parseInt throws NumberFormatException. A
		// value outside 0 to 15 matches no case, so the tap does nothing. For example, text 4 runs
		// case 4 and opens its URL with this row's name.
		switch(Integer.parseInt(text.getText().toString())){
		case 0:
			Bundle bd = new Bundle();
			bd.putString("url", "http://www.lawservice.example/android/service/weather.php");
			bd.putString("data", name);
			// putExtras copies the bundle's entries into the intent, so the detail activity reads
			// url and data from its extras.
			intent.putExtras(bd);
			// setClass names the detail activity explicitly, so the intent goes to that screen and
			// is never resolved to another app.
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			// Started from the LawUtils activity, so the detail screen opens above the list and
			// its close listener's finish returns here.
			lawUtils.startActivity(intent);
			break;
		case 1:
			Bundle bd1 = new Bundle();
			bd1.putString("url", "http://ws.hncourt.org/m/");
			bd1.putString("data", name);
			intent.putExtras(bd1);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 2:
			Bundle bd2 = new Bundle();
			bd2.putString("url", "http://www.lawservice.example/android/service/phone.php");
			bd2.putString("data", name);
			intent.putExtras(bd2);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 3:
			Bundle bd3 = new Bundle();
			bd3.putString("url", "http://www.lawservice.example/android/service/airplane.php");
			bd3.putString("data", name);
			intent.putExtras(bd3);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 4:
			Bundle bd4 = new Bundle();
			bd4.putString("url", "http://www.lawservice.example/android/service/train.php");
			bd4.putString("data", name);
			intent.putExtras(bd4);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 5:
			Bundle bd5 = new Bundle();
			bd5.putString("url", "http://www.lawservice.example/android/service/lawsuit.php");
			bd5.putString("data", name);
			intent.putExtras(bd5);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 6:
			Bundle bd6 = new Bundle();
			bd6.putString("url", "http://wz.ranhou.com");
			bd6.putString("data", name);
			intent.putExtras(bd6);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 7:
			Bundle bd7 = new Bundle();
			bd7.putString("url", "http://www.lawservice.example/ask/wap/");
			bd7.putString("data", name);
			intent.putExtras(bd7);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 8:
			Bundle bd8 = new Bundle();
			bd8.putString("url", "http://map.baidu.com/mobile/webapp/zuche/panel/c=131&da_src=indexnearbypg.nearby");
			bd8.putString("data", name);
			intent.putExtras(bd8);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 9:
			Bundle bd9 = new Bundle();
			bd9.putString("url", "http://map.baidu.com/mobile/webapp/third/transit/index/index/?third_party=hao123");
			bd9.putString("data", name);
			intent.putExtras(bd9);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 10:
			Bundle bd10 = new Bundle();
			bd10.putString("url", "http://map.baidu.com/mobile/webapp/subway/show/city=&da_src=indexnearbypg.nearby/ref=index");
			bd10.putString("data", name);
			intent.putExtras(bd10);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 11:
			Bundle bd11 = new Bundle();
			bd11.putString("url", "http://m.dianping.com/movie");
			bd11.putString("data", name);
			intent.putExtras(bd11);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 12:
			Bundle bd12 = new Bundle();
			bd12.putString("url", "http://map.baidu.com/mobile/webapp/place/hotelzt/da_src=indexnearbypg.nearby");
			bd12.putString("data", name);
			intent.putExtras(bd12);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 13:
			Bundle bd13 = new Bundle();
			bd13.putString("url", "http://m.dianping.com/shoplist/2/d/1/c/10/s/s_-1");
			bd13.putString("data", name);
			intent.putExtras(bd13);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 14:
			Bundle bd14 = new Bundle();
			bd14.putString("url", "http://epay.uc.cn/index.php?do=mobile_index&uc_param_str=nidnbifrvepfipsicp");
			bd14.putString("data", name);
			intent.putExtras(bd14);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		case 15:
			Bundle bd15 = new Bundle();
			bd15.putString("url", "http://m.dianping.com/tuan/");
			bd15.putString("data", name);
			intent.putExtras(bd15);
			intent.setClass(lawUtils, LawUtilsDetailActivity.class);
			lawUtils.startActivity(intent);
			break;
		}
	}
}
