package stub.server.api;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import stub.server.Account;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: upfile.html. act=gurl gives the Token user an upload address (Url); the file POSTed
 * there (act=save, a multipart part with a file name, or a raw body) is kept in memory and answered
 * with the FilePath it is served back at (/upfile/&lt;name&gt;).
 */
public class Upfile implements Endpoint {

	private static final String HOST = "https://www.88148.com/";
	private static final Map<String, byte[]> files = new HashMap<String, byte[]>();

	public Object answer(Request request) throws Exception {
		if (request.path.startsWith("/upfile/")) {
			byte[] file = files.get(request.path.substring("/upfile/".length()));
			return file == null ? Reply.fail("文件不存在") : file;
		}
		String act = request.get("act");
		Account account = request.user();
		if (account == null)
			return Reply.expired();
		Map<String, Object> answer = Reply.ok("ok");
		if (act.equals("gurl")) {
			answer.put("Url", HOST + "api/upfile.html?act=save&Token=" + account.token);
			answer.put("FormName", "file1");
			return answer;
		}
		if (!act.equals("save"))
			return Reply.fail("不支持的操作");
		byte[] file = filePart(request);
		if (file.length == 0)
			return Reply.fail("没有上传文件");
		String name = account.get("UserID") + "-" + (files.size() + 1) + ".jpg";
		files.put(name, file);
		String path = HOST + "upfile/" + name;
		answer.put("FilePath", path);
		answer.put("FileName", name);
		answer.put("FileExt", "jpg");
		answer.put("FileSize", file.length);
		answer.put("PathMd5", String.format("%032x",
				new BigInteger(1, MessageDigest.getInstance("MD5").digest(path.getBytes("UTF-8")))));
		return answer;
	}

	/** The first part with a file name of a multipart body, or the whole body when it is not multipart. */
	private static byte[] filePart(Request request) throws Exception {
		int at = request.contentType.indexOf("boundary=");
		if (at < 0)
			return request.body;
		String boundary = "--" + request.contentType.substring(at + 9);
		for (String part : new String(request.body, "ISO-8859-1").split(Pattern.quote(boundary))) {
			int start = part.indexOf("\r\n\r\n");
			if (start > 0 && part.substring(0, start).contains("filename=") && part.endsWith("\r\n"))
				return part.substring(start + 4, part.length() - 2).getBytes("ISO-8859-1");
		}
		return new byte[0];
	}
}
