/*
 * Parses a news list reply into a count string, a list of NewsItem objects and a success flag, all
 * through the static parseNewsList. An absent err key, or one equal to "success", means the list
 * is read; any other err value is copied into errMsg and the items list stays empty. Malformed
 * JSON or a missing required key comes back as ApiException.
 */
package com.solnovo.app.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solnovo.app.ApiException;

/**
 * 新闻列表返回
 * 
 */
public class NewsListResponse extends BaseModel {
	/**
	 * Kept as the server's listcount string; parseNewsList parses it with Integer.parseInt only to
	 * decide whether to read listitem.
	 */
	private String count;
	private Boolean success = false;
	private String errMsg;
	/**
	 * Raw List holding NewsItem objects; getItems hands out this same list, and parseNewsList
	 * appends to it through that getter.
	 */
	private List items = new ArrayList();

	public static NewsListResponse parseNewsList(String responseBody)
			throws ApiException {

		NewsListResponse resultBean = new NewsListResponse();
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			String err = jsonObject.optString("err", "success");
			if (err.equals("success")) {
				resultBean.setCount(jsonObject.getString("listcount"));
				// listitem is read only when listcount is above zero, so a reply with "0" or a
				// negative count may omit the array. The loop follows the array's own length, not
				// the count: listcount "5" with three entries gives count "5" and three items. A
				// non-numeric listcount makes parseInt throw NumberFormatException, which the
				// JSONException handler does not catch.
				if (Integer.parseInt(resultBean.getCount()) > 0) {
					JSONArray itemArrays = jsonObject.getJSONArray("listitem");
					int length = itemArrays.length();
					Log.i("ZPH", "The length is-->"+length);
					for (int i = 0; i < length; i++) {
						NewsItem item = new NewsItem();
						JSONObject itemObject = itemArrays
								.getJSONObject(i);
						// id, AddDate, Title, Kind and NewsID are required and throw if missing;
						// the four optString reads below fall back to "no" or "" instead.
						item.setId(itemObject.getString("id"));
						item.setAddDate(itemObject.getString("AddDate"));
						item.setTitle(itemObject.getString("Title"));
						item.setKind(itemObject.getString("Kind"));
						item.setNewsId(itemObject.getString("NewsID"));
						item.setPicPath(itemObject.optString("PicPath", "no"));
						item.setJianJie(itemObject.optString("JianJie", ""));
						item.setViewCount(itemObject.optString("ViewShu", ""));
						item.setZanCount(itemObject.optString("ZanShu", ""));
						resultBean.getItems().add(item);
					}
				}
				resultBean.setSuccess(true);
			} else {
				resultBean.setSuccess(false);
				// err is known to exist here because it differed from the "success" fallback, so
				// this getString cannot throw.
				resultBean.setErrMsg(jsonObject.getString("err"));
			}

		} catch (JSONException e) {
			throw ApiException.encodingError(e);
		}
		return resultBean;
	}

	public Boolean getSuccess() {
		return success;
	}
	public void setSuccess(Boolean success) {
		this.success = success;
	}
	public void setCount(String count) {
		this.count = count;
	}

	public List getItems() {
		return items;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public String getCount() {
		return count;
	}

	public String getErrMsg() {
		return errMsg;
	}

}
