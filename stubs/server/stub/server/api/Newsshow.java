package stub.server.api;

import stub.server.Endpoint;
import stub.server.Request;

/**
 * Server stand-in: newsshow.html, the page of the news item NewsID (an HTML page for the WebView).
 */
public class Newsshow implements Endpoint {

	public Object answer(Request request) throws Exception {
		String[] row = Newslist.find(request.get("NewsID"));
		String body = row == null ? "<p>没有这条新闻</p>"
				: "<h2>" + row[3] + "</h2><p>" + row[2] + "</p><p>" + row[4] + "</p>";
		return "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
	}
}
