package stub.server.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: zichan.html, the asset lists, newest first. act=gself: the assets of the user
 * whose Token is sent. Otherwise (glist) every asset, filtered by AreaID and Kind, searched by skey
 * in title and content, ordered by price (JinE) when order is asc or desc, paged by page and psize
 * (10) when page is sent. Assets live here, in memory; zichanadd adds them, zichaninfo counts views.
 */
public class Zichan implements Endpoint {

	/** The assets, oldest first; each holds the keys of zichaninfo's answer. */
	public static final List<Map<String, String>> ASSETS = new ArrayList<Map<String, String>>();

	public Object answer(Request request) {
		List<Map<String, String>> found = Reply.select(ASSETS, request, "AreaID", "AreaID", "Kind", "Kind");
		if (found == null)
			return Reply.expired();
		final String order = request.get("order");
		if (order.equals("asc") || order.equals("desc"))
			found.sort((a, b) -> (order.equals("asc") ? 1 : -1)
					* Double.compare(Double.parseDouble(a.get("JinE")), Double.parseDouble(b.get("JinE"))));
		return Reply.list(found, request);
	}
}
