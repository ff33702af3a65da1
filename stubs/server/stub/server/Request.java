package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the server stand-in: one request as the app sends it. The query and, for a form POST, the
 * body are merged into one map (body last). GET values are percent-encoded by the app (a space as
 * %20): they are percent-decoded as UTF-8 and a '+' stays a '+'; form bodies use normal form decoding.
 */
public class Request {

	public final String method;
	public final String path;
	/** The query and form fields, body last. */
	public final Map<String, String> params = new LinkedHashMap<String, String>();
	/** The raw body (a multipart upload is left to its endpoint). */
	public final byte[] body;
	public final String contentType;

	Request(HttpExchange exchange) throws Exception {
		method = exchange.getRequestMethod();
		path = exchange.getRequestURI().getRawPath();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		contentType = type == null ? "" : type;
		body = readAll(exchange.getRequestBody());
		parse(exchange.getRequestURI().getRawQuery(), true);
		if (contentType.startsWith("application/x-www-form-urlencoded"))
			parse(new String(body, "UTF-8"), false);
	}

	/** The first non-empty value among the given keys (synonyms), or "" when none is sent. */
	public String get(String... keys) {
		for (String key : keys) {
			String value = params.get(key);
			if (value != null && value.trim().length() > 0)
				return value.trim();
		}
		return "";
	}

	/** The user whose login token is sent as "Token", or null for a missing or unknown token. */
	public Account user() {
		return Accounts.byToken(get("Token"));
	}

	private void parse(String text, boolean plusIsLiteral) throws UnsupportedEncodingException {
		if (text == null)
			return;
		for (String pair : text.split("&")) {
			if (pair.length() == 0)
				continue;
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(decode(key, plusIsLiteral), decode(value, plusIsLiteral));
		}
	}

	private static String decode(String text, boolean plusIsLiteral) throws UnsupportedEncodingException {
		try {
			return URLDecoder.decode(plusIsLiteral ? text.replace("+", "%2B") : text, "UTF-8");
		} catch (IllegalArgumentException e) {
			return text;
		}
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}
}
