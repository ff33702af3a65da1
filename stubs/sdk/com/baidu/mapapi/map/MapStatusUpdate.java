// Stand-in for the Baidu map SDK status change (com.baidu.mapapi.map.MapStatusUpdate): a zoom step
// and/or a new centre, applied by BaiduMap.animateMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
	final float zoomBy;
	final LatLng target;

	MapStatusUpdate(float zoomBy, LatLng target) {
		this.zoomBy = zoomBy;
		this.target = target;
	}
}
