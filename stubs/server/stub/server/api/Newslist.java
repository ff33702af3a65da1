package stub.server.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: newslist.html, the news, newest first; page and psize (10) cut one page. The news is
 * seed data read from stubs/server/news.txt.
 */
public class Newslist implements Endpoint {

	/** The news in file order: NewsID, Kind, AddDate, Title and Text. */
	private static List<String[]> news;

	public Object answer(Request request) throws Exception {
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (String[] row : news()) {
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("id", row[0]);
			item.put("NewsID", row[0]);
			item.put("Kind", row[1]);
			item.put("AddDate", row[2]);
			item.put("Title", row[3]);
			items.add(item);
		}
		return Reply.list(items, request);
	}

	/** The news item with the given NewsID, or null. */
	static String[] find(String newsId) throws Exception {
		for (String[] row : news()) {
			if (row[0].equals(newsId))
				return row;
		}
		return null;
	}

	private static synchronized List<String[]> news() throws Exception {
		if (news == null)
			news = Kclass.read("stubs/server/news.txt");
		return news;
	}
}
