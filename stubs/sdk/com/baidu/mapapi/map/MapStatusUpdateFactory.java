// Stand-in for the Baidu map SDK com.baidu.mapapi.map.MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
	public static MapStatusUpdate zoomIn() {
		return new MapStatusUpdate(1, null);
	}

	public static MapStatusUpdate zoomOut() {
		return new MapStatusUpdate(-1, null);
	}

	public static MapStatusUpdate newLatLng(LatLng latLng) {
		return new MapStatusUpdate(0, latLng);
	}
}
