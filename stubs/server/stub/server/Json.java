package stub.server;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: writes maps, lists, strings and numbers as JSON. Numbers are written
 * as strings, as the app's parsers read every scalar with getString.
 */
public class Json {

	public static String write(Object value) {
		StringBuilder out = new StringBuilder();
		write(out, value);
		return out.toString();
	}

	private static void write(StringBuilder out, Object value) {
		if (value instanceof Map) {
			out.append('{');
			Iterator<Map.Entry<?, ?>> entries = ((Map) value).entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<?, ?> entry = entries.next();
				string(out, String.valueOf(entry.getKey()));
				out.append(':');
				write(out, entry.getValue());
				if (entries.hasNext())
					out.append(',');
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			for (int i = 0; i < ((List) value).size(); i++) {
				if (i > 0)
					out.append(',');
				write(out, ((List) value).get(i));
			}
			out.append(']');
		} else {
			string(out, value == null ? "" : String.valueOf(value));
		}
	}

	private static void string(StringBuilder out, String text) {
		out.append('"');
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\')
				out.append('\\').append(c);
			else if (c < 0x20)
				out.append(String.format("\\u%04x", (int) c));
			else
				out.append(c);
		}
		out.append('"');
	}
}
