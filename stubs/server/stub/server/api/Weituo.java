package stub.server.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: weituo.html, the case lists, newest first. act=gself: the cases of the user whose
 * Token is sent. Otherwise (glist) every case, filtered by city (the CityNO of its area) and lingyu
 * (its KClassID), searched by skey in title and content, paged by page and psize (10) when page is
 * sent. Cases live here, in memory; weituoadd adds them, weituoinfo shows one.
 */
public class Weituo implements Endpoint {

	/** The cases, oldest first; each holds the keys of weituoinfo's answer and its area's CityNO. */
	public static final List<Map<String, String>> CASES = new ArrayList<Map<String, String>>();

	public Object answer(Request request) {
		List<Map<String, String>> found = Reply.select(CASES, request, "CityNO", "city", "KClassID", "lingyu");
		if (found == null)
			return Reply.expired();
		return Reply.list(found, request);
	}
}
