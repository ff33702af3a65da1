package stub.server.api;

import java.util.Map;

import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: zichaninfo.html. One asset by id; each answer counts as one more view (ViewShu).
 */
public class Zichaninfo implements Endpoint {

	public Object answer(Request request) {
		for (Map<String, String> asset : Zichan.ASSETS) {
			if (asset.get("id").equals(request.get("id"))) {
				asset.put("ViewShu", String.valueOf(Integer.parseInt(asset.get("ViewShu")) + 1));
				Map<String, Object> answer = Reply.ok("ok");
				answer.putAll(asset);
				return answer;
			}
		}
		return Reply.fail("资产不存在");
	}
}
