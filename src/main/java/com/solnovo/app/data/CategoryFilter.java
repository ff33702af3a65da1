/*
 * Builds the two-level asset type lists for pickers from a fixed table. getCategories returns the
 * major types, optionally preceded by an all-types row, and getSubCategories takes a row position
 * from that list and returns the subtypes whose codes start with that row's code. Every row is a
 * three-item list [code, code, name].
 */
package com.solnovo.app.data;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * 资产类型: 两级分类, 行与RegionData相同 [id, 编码, 名称]; 子类编码以所属大类编码开头
 */
public class CategoryFilter {
	/**
	 * Major types have one-digit codes and subtypes have two-digit codes, and both methods split
	 * them by code length.
	 */
	private static final String[][] KINDS = {
			{ "1", "债权" }, { "11", "银行债权" }, { "12", "企业债权" }, { "13", "个人债权" },
			{ "2", "股权" }, { "21", "上市公司股权" }, { "22", "非上市公司股权" },
			{ "3", "房产" }, { "31", "住宅" }, { "32", "商铺" }, { "33", "厂房" },
			{ "4", "其他资产" }, { "41", "土地" }, { "42", "设备" }, { "43", "车辆" } };

	private boolean includeAll = false;

	/**
	 * includeAll: 第一行为"全部类型"(编码为空, 即不筛选)
	 */
	public CategoryFilter(boolean includeAll) {
		this.includeAll = includeAll;
	}

	public SparseArray getCategories() {
		SparseArray ret = new SparseArray();
		if (includeAll) {
			ret.append(0, row("", "全部类型"));
		}
		for (String[] kind : KINDS) {
			if (kind[0].length() == 1) {
				// Keys come from ret.size(), so positions run 0, 1, 2 with no gaps. With
				// includeAll, the all-types row is 0 and 债权 lands at 1.
				ret.append(ret.size(), row(kind[0], kind[1]));
			}
		}
		return ret;
	}

	/**
	 * pos为getCategories中的行号; "全部类型"只有一个子行"全部类型"
	 */
	public SparseArray getSubCategories(int pos) {
		SparseArray ret = new SparseArray();
		ArrayList<String> group = (ArrayList<String>) getCategories().get(pos);
		// Index 1 holds the code. The all-types code is empty, and every code starts with "", so
		// that row must be handled before the prefix loop.
		if (group.get(1).equals("")) {
			ret.append(0, row("", "全部类型"));
			return ret;
		}
		for (String[] kind : KINDS) {
			if (kind[0].length() > 1 && kind[0].startsWith(group.get(1))) {
				ret.append(ret.size(), row(kind[0], kind[1]));
			}
		}
		return ret;
	}

	private static ArrayList<String> row(String code, String name) {
		ArrayList<String> item = new ArrayList<String>();
		item.add(code);
		item.add(code);
		item.add(name);
		return item;
	}
}
