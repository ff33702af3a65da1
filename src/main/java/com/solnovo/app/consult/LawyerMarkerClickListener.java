/*
 * Reads the ContactInfo a marker carries under "lawyergps" and opens the detail screen with that
 * object's getName() value as the lawyer id; the click counts as handled.
 */
package com.solnovo.app.consult;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.solnovo.app.model.ContactInfo;

/**
 * 点击地图上的律师标记: 打开该律师的详情(标记带着LawyerMarkerTask放入的"lawyergps")
 */
class LawyerMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final LawyerMapFragment owner;

	LawyerMarkerClickListener(LawyerMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		owner.openLawyer(((ContactInfo) marker.getExtraInfo().getSerializable("lawyergps")).getName());
		return true;
	}
}
