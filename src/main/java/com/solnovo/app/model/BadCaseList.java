/*
 * Parses a JSON list reply into a count plus a list of BadCaseDetail items. The reply counts as
 * successful when err is absent or equals success; listcount is then read and, only when it is
 * above zero, the listitem array is walked and one BadCaseDetail is filled per element through its
 * setters. Any other err value is stored with success false. JSON errors become ApiException.
 */
package com.solnovo.app.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solnovo.app.ApiException;

public class BadCaseList extends BaseModel
{
  private boolean success=false;
  
  private String error;
  
  private int count;
  
  /**
   * Raw List of BadCaseDetail objects; getItems returns this same list, so adding to the returned
   * list changes this object.
   */
  private List items=new ArrayList();
  
  public static BadCaseList fromJson(String json) throws ApiException
  {
    Log.i("ZPH", json); 
    BadCaseList caseList=new BadCaseList();
    try
    {
      JSONObject result=new JSONObject(json);
      String temp=result.optString("err","success");
      if(temp.equals("success"))
      {
        // listcount arrives as a string; a non-numeric value throws NumberFormatException, which
        // the JSONException catch does not handle.
        caseList.setCount(Integer.parseInt(result.getString("listcount")));
        Log.i("ZPH","BadList 's the listcount is"+ caseList.getCount());
        // listcount为查询出来的数量，若大于0则解析listitem数组
        if(Integer.parseInt(result.getString("listcount"))>0)
        {
          JSONArray caseListItem=result.getJSONArray("listitem");
          for(int i=0;i<caseListItem.length();i++)
          {
            BadCaseDetail caseDetail=new BadCaseDetail();
            JSONObject item=caseListItem.getJSONObject(i);
            caseDetail.setId(item.getString("id"));
            caseDetail.setAddDate(item.getString("AddDate"));
            caseDetail.setUserId(item.getString("UserID"));
            caseDetail.setUserName(item.getString("UserName"));
            caseDetail.setTitle(item.getString("Title"));
            caseDetail.setAreaName(item.getString("AreaName"));
            caseDetail.setKind(item.getString("Kind"));
            caseDetail.setTel(item.getString("Tel"));
            caseDetail.setStatus(item.getString("Status"));
            caseDetail.setContent(item.getString("Content"));
            caseDetail.setPhoto(item.getString("Photo"));
            caseDetail.setViewShu(item.getString("ViewShu"));
            caseList.getItems().add(caseDetail);
          }  
        }
        caseList.setSuccess(true);
      }
      else
      {
        caseList.setError(result.getString("err"));
        caseList.setSuccess(false);
      }
    }
    catch (JSONException e)
    {
      throw ApiException.encodingError(e);
    }
    return caseList;
  }

  public String getError()
  {
    return error;
  }

  public void setError(String error)
  {
    this.error = error;
  }

  public void setSuccess(boolean success)
  {
    this.success = success;
  }

  public void setCount(int count)
  {
    this.count = count;
  }

  public boolean isSuccess()
  {
    return success;
  }

  public List getItems()
  {
    return items;
  }

  public int getCount()
  {
    return count;
  }
  
}
