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
 * is optional. The class name comes from kclass.html's data, the area name from the app's region data.
 */
public class Weituoadd implements Endpoint {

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
		String[] kind = Kclass.find(request.get("KClassID"));
		JSONObject area = region(request.get("AreaID"));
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
		item.put("KClassName", kind[2]);
		item.put("Tel", user.get("MTel"));
		item.put("Status", "0");
		item.put("JinE", request.get("JinE"));
		item.put("Photo", user.get("Photo"));
		Weituo.CASES.add(item);
		return Reply.ok("发布成功");
	}

	/** The region of the given id at any depth of the app's region data, or null. */
	private static JSONObject region(String id) throws Exception {
		byte[] data = Files.readAllBytes(Paths.get("src/main/res/raw/region.json"));
		return find(new JSONObject(new String(data, "UTF-8")).getJSONArray("listitem"), id);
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
