/*
 * Routes clicks from the map screen's controls to LawyerMapFragment. The list and filter buttons
 * open the left and right panels at their anchors, the zoom buttons animate the map one level in
 * or out, and locate calls locateMe.
 */
package com.solnovo.app.consult;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.solnovo.app.R;

class MapControlListener implements View.OnClickListener {
	final LawyerMapFragment owner;

	MapControlListener(LawyerMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.map_list:
			owner.leftPanel.show(owner.leftPanelAnchor);
			break;
		case R.id.map_filter:
			owner.rightPanel.show(owner.rightPanelAnchor);
			break;
		case R.id.map_zoom_in:
			MapStatusUpdate zoomInup = MapStatusUpdateFactory.zoomIn();
			owner.baiduMap.animateMapStatus(zoomInup);
			break;
		case R.id.map_zoom_out:
			MapStatusUpdate zoomOutup = MapStatusUpdateFactory.zoomOut();
			owner.baiduMap.animateMapStatus(zoomOutup);
			break;
		case R.id.map_locate:
			owner.locateMe();
			break;
		default:
			break;
		}
	}
}
