package stub.server.api;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Endpoint;
import stub.server.Request;

/**
 * Server stand-in: kclass.html, the category tree: every top category with its sub categories
 * (sonitem). The categories are seed data read from stubs/server/kclass.txt.
 */
public class Kclass implements Endpoint {

	/** The categories in file order: id, ClassMulu, ClassName and the parent id ("" for a top one). */
	private static List<String[]> rows;

	public Object answer(Request request) throws Exception {
		List<Map<String, Object>> top = new ArrayList<Map<String, Object>>();
		for (String[] row : rows()) {
			if (row[3].length() == 0) {
				Map<String, Object> item = item(row);
				List<Map<String, Object>> sons = new ArrayList<Map<String, Object>>();
				for (String[] son : rows()) {
					if (son[3].equals(row[0]))
						sons.add(item(son));
				}
				item.put("sonitem", sons);
				top.add(item);
			}
		}
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("listitem", top);
		return answer;
	}

	/** The category's row, or null for an unknown id. */
	static String[] find(String id) throws Exception {
		for (String[] row : rows()) {
			if (row[0].equals(id))
				return row;
		}
		return null;
	}

	private static Map<String, Object> item(String[] row) {
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		item.put("id", row[0]);
		item.put("ClassMulu", row[1]);
		item.put("ClassName", row[2]);
		return item;
	}

	private static synchronized List<String[]> rows() throws Exception {
		if (rows == null)
			rows = read("stubs/server/kclass.txt");
		return rows;
	}

	/**
	 * The rows of a seed data file, its lines but for empty ones and # comments, split at tabs (an
	 * empty last field is kept: each row ends with one more field, " ").
	 */
	static List<String[]> read(String file) throws Exception {
		List<String[]> rows = new ArrayList<String[]>();
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			if (line.length() > 0 && !line.startsWith("#"))
				rows.add((line + "\t ").split("\t"));
		}
		in.close();
		return rows;
	}
}
