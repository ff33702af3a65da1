package stub.server.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import stub.server.Account;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: zichanadd.html. Publishes an asset of the user whose Token is sent: Title,
 * Content, Kind and a numeric price JinE are required, AreaID is optional.
 */
public class Zichanadd implements Endpoint {

	public Object answer(Request request) {
		Account user = request.user();
		if (user == null)
			return Reply.expired();
		String[] required = { "Title", "Content", "Kind", "JinE" };
		for (String key : required) {
			if (request.get(key).length() == 0)
				return Reply.fail("请填写完整的资产信息");
		}
		if (!request.get("JinE").matches("\\d+(\\.\\d+)?"))
			return Reply.fail("转让费用须为数字");
		Map<String, String> asset = new LinkedHashMap<String, String>();
		asset.put("id", String.valueOf(Zichan.ASSETS.size() + 1));
		asset.put("AddDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		asset.put("UserID", user.get("UserID"));
		asset.put("UserName", user.get("UserName"));
		asset.put("Tel", user.get("MTel"));
		for (String key : required)
			asset.put(key, request.get(key));
		asset.put("AreaID", request.get("AreaID"));
		asset.put("AreaName", "");
		asset.put("Status", "0");
		asset.put("Photo", "");
		asset.put("ViewShu", "0");
		Zichan.ASSETS.add(asset);
		return Reply.ok("发布成功");
	}
}
