/*
 * Parses reply list replies into a count, a list of ReplyItem objects and a success flag through
 * two static parsers that differ only in which keys feed each item. parseGoodReplyList reads the
 * title from fTitle and also sets goodAsk from IsGoodAsk, while parseReplyList reads Title and
 * leaves goodAsk unset. Both treat an absent err, or one equal to "success", as success, store any
 * other err in errMsg, log the raw body, and turn JSONException into ApiException.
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
 * 回复列表响应
 * 
 */
public class ReplyListResponse extends BaseModel {
	/**
	 * An int parsed from listcount; it reflects the server's figure, which can differ from
	 * items.size().
	 */
	private int count;
	private boolean success = false;
	private String errMsg;
	/**
	 * Raw List of ReplyItem objects that the parsers append to through getItems; getItems returns
	 * this same list, not a copy.
	 */
	private List items = new ArrayList();

	/**
	 * Only listcount, and listitem when the count is positive, are required; every per-item key
	 * uses optString with "", so a missing item key yields an empty string rather than an error.
	 */
	public static ReplyListResponse parseReplyList(String responseBody)
			throws ApiException {
		Log.i("ZPH", "My reply result is:" + responseBody);
		ReplyListResponse resultBean = new ReplyListResponse();
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			String err = jsonObject.optString("err", "success");
			if ("success".equals(err)) {
				// listcount is parsed twice, once to store and once to test; a non-numeric value
				// throws NumberFormatException, which escapes the JSONException handler unwrapped.
				// Example: listcount "2" with a listitem of three objects gives count 2 and three
				// items, since the loop follows the array length.
				resultBean.setCount(Integer.parseInt(jsonObject
						.getString("listcount")));
				if(Integer.parseInt(jsonObject
						.getString("listcount"))>0){
					JSONArray itemArrays = jsonObject.getJSONArray("listitem");
					for (int i = 0; i < itemArrays.length(); i++) {
						ReplyItem item = new ReplyItem();
						// getJSONObject throws when an element is not an object, which aborts the
						// whole parse as an ApiException.
						JSONObject itemObject = itemArrays.getJSONObject(i);
						item.setId(itemObject.optString("id", ""));
						item.setTitle(itemObject.optString("Title", ""));
						item.setFilePath(itemObject.optString("FilePath", ""));
						item.setAddDate(itemObject.optString("AddDate", ""));
						item.setUserId(itemObject.optString("UserID", ""));
						item.setUserName(itemObject.optString("UserName", ""));
						item.setUserKind(itemObject.optString("UserKind", ""));
						item.setPhoto(itemObject.optString("Photo", ""));
						item.setJiaJi(itemObject.optString("IsJiaJi", ""));
						item.setReward(itemObject.optString("Reward", ""));
						item.setReplyCount(itemObject.optString("ReplyShu", ""));
						item.setViewCount(itemObject.optString("ViewShu", ""));
						item.setContent(itemObject.optString("Content", ""));
						item.setShen(itemObject.optString("IsShen", ""));
						item.setOver(itemObject.optString("IsOver", ""));
						item.setClose(itemObject.optString("IsClose", ""));
						item.setAreaName(itemObject.optString("AreaName", ""));
						item.setKClassName(itemObject
								.optString("KClassName", ""));
						item.setBaoMi(itemObject.optString("IsBaoMi", ""));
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
	
	/**
	 * Repeats parseReplyList step for step, so a change to the count or error handling in one
	 * parser has to be made in both to keep them alike.
	 */
	public static ReplyListResponse parseGoodReplyList(String responseBody)
			throws ApiException {
		Log.i("ZPH", "Reply result is" + responseBody);
		ReplyListResponse resultBean = new ReplyListResponse();
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			String err = jsonObject.optString("err", "success");
			if ("success".equals(err)) {
				resultBean.setCount(Integer.parseInt(jsonObject
						.getString("listcount")));
				if(Integer.parseInt(jsonObject
						.getString("listcount"))>0){
					JSONArray itemArrays = jsonObject.getJSONArray("listitem");
					for (int i = 0; i < itemArrays.length(); i++) {
						ReplyItem item = new ReplyItem();
						JSONObject itemObject = itemArrays.getJSONObject(i);
						item.setId(itemObject.optString("id", ""));
						// The title comes from fTitle here; a reply that only carries Title leaves
						// the title empty.
						item.setTitle(itemObject.optString("fTitle", ""));
						item.setFilePath(itemObject.optString("FilePath", ""));
						item.setAddDate(itemObject.optString("AddDate", ""));
						item.setUserId(itemObject.optString("UserID", ""));
						item.setUserName(itemObject.optString("UserName", ""));
						item.setUserKind(itemObject.optString("UserKind", ""));
						item.setPhoto(itemObject.optString("Photo", ""));
						item.setJiaJi(itemObject.optString("IsJiaJi", ""));
						item.setReward(itemObject.optString("Reward", ""));
						item.setReplyCount(itemObject.optString("ReplyShu", ""));
						item.setViewCount(itemObject.optString("ViewShu", ""));
						item.setContent(itemObject.optString("Content", ""));
						item.setShen(itemObject.optString("IsShen", ""));
						item.setOver(itemObject.optString("IsOver", ""));
						item.setClose(itemObject.optString("IsClose", ""));
						item.setBaoMi(itemObject.optString("IsBaoMi", ""));
						item.setGoodAsk(itemObject.optString("IsGoodAsk", ""));
						item.setAreaName(itemObject.optString("AreaName", ""));
						item.setKClassName(itemObject
								.optString("KClassName", ""));
						resultBean.getItems().add(item);
					}
				}
				resultBean.setSuccess(true);
			} else {
				resultBean.setSuccess(false);
				resultBean.setErrMsg(jsonObject.getString("err"));
			}

		} catch (JSONException e) {
			throw ApiException.encodingError(e);
		}
		return resultBean;
	}

	/**
	 * Returns the server's listcount, not the number of parsed items; that number is
	 * getItems().size().
	 */
	public int getCount() {
		return count;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public List getItems() {
		return items;
	}
}
