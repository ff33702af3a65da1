/*
 * Fetches lawyers near a location for LawyerMapFragment and draws each one as a marker on its
 * Baidu map. doInBackground sends a gps request with the coordinates. onPostExecute parses the
 * reply and replaces the map overlays with one marker per contact. Request and parse failures are
 * posted to the fragment's handler as what -2.
 */
package com.solnovo.app.consult;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.data.NearbyUserParser;
import com.solnovo.app.model.ContactInfo;
import com.solnovo.app.net.ApiClient;

class LawyerMarkerTask extends AsyncTask<String, Void, String> {
	final LawyerMapFragment owner;
	private double longitude;
	private double latitude;

	public LawyerMarkerTask(LawyerMapFragment owner, double longitude,
							double latitude) {
		this.owner = owner;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	/**
	 * Returns null when the request throws, and showLawyerMarkers then has nothing to draw.
	 */
	protected String requestNearbyLawyers(String... params) {
		String responder = null;

		BasicNameValuePair action = new BasicNameValuePair("act", "gps");
		BasicNameValuePair lontitude = new BasicNameValuePair("Lon",
				String.valueOf(longitude));
		BasicNameValuePair latitue = new BasicNameValuePair("Lat",
				String.valueOf(latitude));

		try {
			responder = ApiClient
					.getWithPairs(owner.getActivity(),
							String.format("https://www.lawservice.example/api/gps.html?pkey=%s", owner.pkey),
							true, new NameValuePair[] { action, lontitude, latitue });
		} catch (ApiException e) {
			Message msg = new Message();
			msg.what = -2;
			msg.obj = e;
			owner.handler.sendMessage(msg);
		}

		return responder;
	}

	protected void showLawyerMarkers(String result) {
		// The fragment may have left its activity while the request ran; nothing is drawn in that
		// case.
		if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
			return;
		}

		if (result != null) {
			ArrayList items = null;

			try {
				// A parse failure leaves items null, so the existing markers are kept and only the
				// -2 message reports the failure.
				items = NearbyUserParser.parseNearbyUsers(result);
			} catch (ApiException e) {
				Message msg = new Message();
				msg.what = -2;
				msg.obj = e;
				owner.handler.sendMessage(msg);
			}

			if (items != null) {
				// Clearing first makes each result replace, rather than add to, the markers
				// already on the map.
				owner.baiduMap.clear();

				BitmapDescriptor bd = BitmapDescriptorFactory
						.fromResource(R.drawable.icon_geo);
				for (int i = 0; i < items.size(); i++) {
					ContactInfo info = (ContactInfo) items.get(i);

					// A logged-in user's own entry is skipped when its name field matches their
					// user id.
					if (owner.appContext.isLoggedIn()
							&& info.getName().equals(
							owner.appContext.getUserInfo().getUserId())) {
						continue;
					} else {
						// Latitude comes from the contact's postal code field and longitude from
						// its city field.
						LatLng point = new LatLng(Double.valueOf(info
								.getPostalCode()), Double.valueOf(info
								.getCity()));
						// 构建MarkerOption，用于在地图上添加Marker
						MarkerOptions option = new MarkerOptions()
								.position(point).icon(bd).zIndex(5);
						// 在地图上添加Marker，并显示
						Marker marker = (Marker) owner.baiduMap
								.addOverlay(option);
						// The contact is stored under "lawyergps" on the marker so code holding
						// the marker can read it back.
						Bundle bundle = new Bundle();
						bundle.putSerializable("lawyergps", info);
						marker.setExtraInfo(bundle);
					}
				}
			}
		}

		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(String... params) {
		return requestNearbyLawyers(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showLawyerMarkers(result);
	}
}
