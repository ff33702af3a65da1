package stub.server.api;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import stub.server.Account;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: weituoadd.html. Publishes a case of the user whose Token is sent: Title, Content,
 * a known KClassID and a numeric fee JinE are required, AreaID (a region of the app's region data)
 * is optional. The class and area names come from the same data the app's pickers show.
 */
public class Weituoadd implements Endpoint {

	static final String REGIONS = "src/main/res/raw/region.json";
	static final String CLASSES = "stubs/server/kclass.json";

	public Object answer(Request request) throws Exception {
		Account user = request.user();
		if (user == null)
			return Reply.expired();
		String[] required = { "Title", "Content", "KClassID", "JinE" };
		for (String key : required) {
			if (request.get(key).length() == 0)
				return Reply.fail("请填写完整的案源信息");
		}
		if (!request.get("JinE").matches("\\d+(\\.\\d+)?"))
			return Reply.fail("委托费用须为数字");
		JSONObject kind = find(CLASSES, request.get("KClassID"));
		JSONObject area = find(REGIONS, request.get("AreaID"));
		if (kind == null)
			return Reply.fail("案件类型不存在");
		Map<String, String> item = new LinkedHashMap<String, String>();
		item.put("id", String.valueOf(Weituo.CASES.size() + 1));
		item.put("AddDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		item.put("UserID", user.get("UserID"));
		item.put("UserName", user.get("UserName"));
		item.put("Title", request.get("Title"));
		item.put("Content", request.get("Content"));
		item.put("AreaID", area == null ? "" : request.get("AreaID"));
		item.put("AreaName", area == null ? "" : area.getString("CityName"));
		item.put("CityNO", area == null ? "" : area.getString("CityNO"));
		item.put("KClassID", request.get("KClassID"));
		item.put("KClassName", kind.getString("ClassName"));
		item.put("Tel", user.get("MTel"));
		item.put("Status", "0");
		item.put("JinE", request.get("JinE"));
		item.put("Photo", user.get("Photo"));
		Weituo.CASES.add(item);
		return Reply.ok("发布成功");
	}

	/** The entry of the given id at any depth of a {"listitem":[{id, ..., sonitem:[...]}]} file, or null. */
	static JSONObject find(String file, String id) throws Exception {
		return find(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8")).getJSONArray("listitem"), id);
	}

	private static JSONObject find(JSONArray items, String id) {
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			JSONObject found = id.equals(item.optString("id")) ? item : find(item.optJSONArray("sonitem"), id);
			if (found != null)
				return found;
		}
		return null;
	}
}
