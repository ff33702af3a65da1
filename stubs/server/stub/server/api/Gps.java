package stub.server.api;

import java.util.ArrayList;
import java.util.List;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Request;

/**
 * Server stand-in: gps.html, the lawyers near a position (Lon, Lat): those whose profile holds a
 * position (Lon, Lat) within 20 km of it, with their coordinates.
 */
public class Gps implements Endpoint {

	static final double RADIUS_KM = 20;

	public Object answer(Request request) {
		double lon = Double.parseDouble(request.get("Lon"));
		double lat = Double.parseDouble(request.get("Lat"));
		List<Account> near = new ArrayList<Account>();
		for (Account account : Accounts.all()) {
			if (account.get("UserKind").equals("2") && account.get("Lon").length() > 0
					&& distanceKm(lat, lon, Double.parseDouble(account.get("Lat")),
							Double.parseDouble(account.get("Lon"))) <= RADIUS_KM)
				near.add(account);
		}
		return User.page(near, request, new String[] { "UserID", "UserName", "MTel", "Lon", "Lat" });
	}

	/** The great-circle distance between two points, in km. */
	static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
