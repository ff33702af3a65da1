package stub.server.api;

import java.util.Map;

import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: weituoinfo.html, one case by its id.
 */
public class Weituoinfo implements Endpoint {

	public Object answer(Request request) {
		for (Map<String, String> item : Weituo.CASES) {
			if (item.get("id").equals(request.get("id"))) {
				Map<String, Object> answer = Reply.ok("ok");
				answer.putAll(item);
				return answer;
			}
		}
		return Reply.fail("案源不存在");
	}
}
