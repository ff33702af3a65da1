// Stand-in for the Baidu map SDK map state (com.baidu.mapapi.map.MapStatus): zoom level and centre
// (null until the app sets one).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
	public final float zoom;
	public final LatLng target;

	MapStatus(float zoom, LatLng target) {
		this.zoom = zoom;
		this.target = target;
	}
}
