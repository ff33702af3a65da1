/*
 * Shows online lawyers as a paged pull-to-refresh list with area and lawyer-class filters, and
 * flips in 3D to a Baidu map of nearby lawyers. Package-visible fields hold the request
 * parameters, page and loading flags that the helper classes of this package share, so all of them
 * act on one state. A filter change or pull-down starts UserListTask for the first page and a
 * pull-up for the next. The filter popups are built in initFilterPopups when LawyerMapHandler
 * receives message 111, and the map view follows the fragment's resume, pause and destroy.
 */
package com.solnovo.app.consult;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solnovo.app.AppContext;
import com.solnovo.app.R;
import com.solnovo.app.adapter.LawyerAdapter;
import com.solnovo.app.data.Flip3dAnimation;
import com.solnovo.app.data.KClassData;
import com.solnovo.app.data.RegionData;
import com.solnovo.app.ui.OnlineLawyerDetailActivity;
import com.solnovo.app.widget.DropdownPopup;
import com.solnovo.app.widget.PopupMode;

import java.util.ArrayList;

/**
 * 在线律师: 律师列表(地区和律师类别两个筛选), 可翻转到附近律师的地图
 */
public class LawyerMapFragment extends StatusViewFragment implements View.OnClickListener {

	private View rootView;
	private TextView titleView;
	private TextView flipButton;

	// 翻转的容器, 正面是列表, 背面是地图
	View flipContainer;
	View frontView;
	View backView;
	/**
	 * True while the list side faces the user; onClick reads it to pick the rotation range and
	 * whether to locate.
	 */
	boolean frontShown = true;

	PullToRefreshListView pullToRefreshView;
	ArrayList items = new ArrayList();
	LawyerAdapter adapter;

	private MapView mapView;
	BaiduMap baiduMap;

	// 左边的地区筛选和右边的律师类别筛选, 弹窗显示在各自的按钮下
	DropdownPopup leftPanel;
	DropdownPopup rightPanel;
	View leftPanelAnchor;
	View rightPanelAnchor;
	TextView areaText;
	TextView fieldText;
	private ImageView areaArrow;
	private ImageView fieldArrow;
	RegionData areaData;
	KClassData fieldData;

	AppContext appContext;

	// 请求参数, 筛选值为空表示不筛选
	String pkey = "YOUR_API_KEY";
	String action = "getlwlist";
	String gfdParam = "3";
	String filterKey1 = "AreaID";
	String filterValue1 = "";
	String filterKey2 = "KClassID";
	String filterValue2 = "";
	int page = 1;

	boolean loaded = false;
	/**
	 * Together these keep onResume from starting a second first-page load.
	 */
	boolean refreshing = false;

	/**
	 * The implicit Handler() constructor of LawyerMapHandler binds it to the looper of the thread
	 * that constructs this fragment.
	 */
	Handler handler = new LawyerMapHandler(this);

	/**
	 * Only looks views up; it must run before initViews, which uses mapView, flipButton and the
	 * list.
	 */
	private void bindViews() {
		titleView = (TextView) rootView.findViewById(R.id.lawyer_map_title);
		flipButton = (TextView) rootView.findViewById(R.id.lawyer_map_flip);
		flipContainer = rootView.findViewById(R.id.lawyer_flip_container);
		frontView = rootView.findViewById(R.id.lawyer_front);
		backView = rootView.findViewById(R.id.lawyer_back);
		pullToRefreshView = (PullToRefreshListView) rootView.findViewById(R.id.lawyer_list);
		mapView = (MapView) rootView.findViewById(R.id.lawyer_map_view);
		leftPanelAnchor = rootView.findViewById(R.id.map_list);
		rightPanelAnchor = rootView.findViewById(R.id.map_filter);
		areaText = (TextView) rootView.findViewById(R.id.lawyer_area_text);
		fieldText = (TextView) rootView.findViewById(R.id.lawyer_field_text);
		areaArrow = (ImageView) rootView.findViewById(R.id.lawyer_area_arrow);
		fieldArrow = (ImageView) rootView.findViewById(R.id.lawyer_field_arrow);
	}

	private void initViews() {
		appContext = (AppContext) getActivity().getApplicationContext();
		baiduMap = mapView.getMap();
		baiduMap.setOnMarkerClickListener(new LawyerMarkerClickListener(this));

		adapter = new LawyerAdapter(getActivity(), items, appContext.imageLoader, appContext.displayOptions);
		pullToRefreshView.setAdapter(adapter);
		pullToRefreshView.setMode(Mode.BOTH);
		pullToRefreshView.setOnRefreshListener(new LawyerRefreshListener(this));
		pullToRefreshView.setOnItemClickListener(new LawyerRowClickListener(this));

		flipButton.setOnClickListener(this);
		MapControlListener control = new MapControlListener(this);
		// One MapControlListener serves all five map buttons; leftPanelAnchor and rightPanelAnchor
		// are two of these same views.
		for (int id : new int[] { R.id.map_list, R.id.map_filter, R.id.map_zoom_in, R.id.map_zoom_out, R.id.map_locate }) {
			rootView.findViewById(id).setOnClickListener(control);
		}
		attachViews(rootView.findViewById(R.id.lawyer_loading), rootView.findViewById(R.id.lawyer_status),
				new RefreshClickListener(this));
	}

	/**
	 * 由handler的111消息调用: 建立两个筛选弹窗
	 */
	final void initFilterPopups() {
		areaData = new RegionData(getActivity(), true);
		leftPanel = new DropdownPopup(getActivity(), PopupMode.BOTH, areaData.getProvinces(),
				ViewGroup.LayoutParams.WRAP_CONTENT, areaText, areaArrow);
		leftPanel.setOnItemClickListener(new LawyerFilterGroupListener(this, true));
		leftPanel.setSecondaryItemClickListener(new LawyerFilterChildListener(this, true));

		fieldData = new KClassData(getActivity(), pkey, true);
		rightPanel = new DropdownPopup(getActivity(), PopupMode.BOTH, fieldData.getClasses(),
				ViewGroup.LayoutParams.WRAP_CONTENT, fieldText, fieldArrow);
		rightPanel.setOnItemClickListener(new LawyerFilterGroupListener(this, false));
		rightPanel.setSecondaryItemClickListener(new LawyerFilterChildListener(this, false));
	}

	/**
	 * 选定筛选项(行: id, 编号, 名称): 按地区或律师类别的id筛选("全部"的id为空), 重新加载第一页
	 */
	final void applyFilter(boolean area, ArrayList row) {
		if (area) {
			leftPanel.dismiss();
			// Example: a row (id, code, name) puts its id in filterValue1 and its name on the
			// label, while filterValue2 is kept, so both filters combine in the reload.
			filterValue1 = (String) row.get(0);
			areaText.setText((String) row.get(2));
		} else {
			rightPanel.dismiss();
			filterValue2 = (String) row.get(0);
			fieldText.setText((String) row.get(2));
		}
		showState(1);
		// true requests the first page, and the loading view is shown before the request starts.
		new UserListTask(this, true).execute("");
	}

	final void openLawyer(String lawyerId) {
		Intent intent = new Intent(getActivity(), OnlineLawyerDetailActivity.class);
		intent.putExtra("Id", lawyerId);
		startActivity(intent);
	}

	/**
	 * 取当前位置, 地图移到这里并加载附近的律师
	 */
	final void locateMe() {
		LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		// The first enabled provider with a last known fix wins; once location is set, later
		// providers are not queried. With no fix at all, a toast appears and the map and markers
		// stay as they are.
		for (String provider : manager.getProviders(true)) {
			if (location == null) {
				location = manager.getLastKnownLocation(provider);
			}
		}
		if (location == null) {
			Toast.makeText(getActivity(), R.string.lawyers_no_location, Toast.LENGTH_SHORT).show();
			return;
		}
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location
				.getLongitude())));
		// LawyerMarkerTask takes longitude before latitude, the opposite order to LatLng above.
		new LawyerMarkerTask(this, location.getLongitude(), location.getLatitude()).execute("");
	}

	/**
	 * 翻转的前半程; 转到一半时FlipEndListener换面并转完后半程
	 */
	@Override
	public void onClick(View view) {
		// The pivot is the container's centre; for example, a 720 by 1000 pixel container gives
		// (360, 500).
		float centerX = flipContainer.getWidth() / 2.0f;
		float centerY = flipContainer.getHeight() / 2.0f;
		// From the list the turn runs 0 to 90 degrees and from the map 360 to 270, so each
		// half-turn ends edge-on; fillAfter holds that pose until FlipEndListener posts the second
		// half.
		Flip3dAnimation rotation = frontShown ? new Flip3dAnimation(0, 90, centerX, centerY, centerX, true)
				: new Flip3dAnimation(360, 270, centerX, centerY, centerX, true);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new FlipEndListener(this, frontShown ? 1 : 2));
		flipContainer.startAnimation(rotation);

		// Title and button text switch now to the side being turned to, and only the turn towards
		// the map calls locateMe.
		titleView.setText(frontShown ? R.string.onlinelawyer_map_txt_title : R.string.onlinelawyer_txt_title);
		flipButton.setText(frontShown ? R.string.onlinelawyer_map_txt_right : R.string.onlinelawyer_txt_right);
		if (frontShown) {
			locateMe();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// NotifyThread starts only with this first inflation, not each time the view is requested
		// again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_lawyer_map, null);
			bindViews();
			initViews();
			new NotifyThread(this).start();
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		// Example: on the first resume both flags are false, so refreshing is set and page 1
		// loads; a resume while that load runs sees refreshing true and starts nothing.
		if (!loaded && !refreshing) {
			refreshing = true;
			showState(1);
			new UserListTask(this, true).execute("");
		}
	}

	@Override
	public void onPause() {
		// The map view receives the fragment's pause and destroy before the fragment's own super
		// calls.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}
}
