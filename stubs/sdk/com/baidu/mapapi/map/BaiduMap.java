// Stand-in for the Baidu map SDK map (com.baidu.mapapi.map.BaiduMap). It draws nothing; it keeps the
// overlays, the map status (zoom, centre) and the marker-click listener the app gives it.
// getOverlays and performMarkerClick are the stand-in's own: what a user would see and tap.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private MapStatus status = new MapStatus(12, null);
	private OnMarkerClickListener markerClickListener;

	BaiduMap() {
	}

	public void clear() {
		overlays.clear();
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay();
		overlays.add(overlay);
		return overlay;
	}

	/** Nothing is animated: the update takes effect at once, the zoom staying within 3 to 21. */
	public void animateMapStatus(MapStatusUpdate update) {
		float zoom = Math.max(3, Math.min(21, status.zoom + update.zoomBy));
		status = new MapStatus(zoom, update.target != null ? update.target : status.target);
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** The overlays on the map, oldest first. */
	public List<Overlay> getOverlays() {
		return overlays;
	}

	/** A tap on the marker: the listener's answer, or false when there is none. */
	public boolean performMarkerClick(Marker marker) {
		return markerClickListener != null && markerClickListener.onMarkerClick(marker);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}
}
