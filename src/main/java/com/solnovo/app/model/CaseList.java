/*
 * Parses a JSON list reply into a count and a list of CaseDetail items. The reply counts as
 * successful when err is absent or equals success; listcount is then read, and only a value above
 * zero makes the code walk listitem, building one CaseDetail per element. Any other err value is
 * kept with success false, and JSON errors become ApiException.
 */
package com.solnovo.app.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solnovo.app.ApiException;

public class CaseList extends BaseModel
{
  /**
   * Boxed Boolean that starts false; passing null to setSuccess leaves a value whose unboxing
   * throws NullPointerException.
   */
  private Boolean success=false;
  
  private String error;
  
  private int count;
  
  private List items=new ArrayList();
  
  public static CaseList fromJson(String json) throws ApiException
  {
    Log.i("ZPH", json); 
    CaseList caseList=new CaseList();
    try
    {
      JSONObject result=new JSONObject(json);
      String temp=result.optString("err","success");
      if(temp.equals("success"))
      {
        // Integer.parseInt on a non-numeric listcount throws NumberFormatException, which leaves
        // this method unwrapped.
        caseList.setCount(Integer.parseInt(result.getString("listcount")));
        Log.i("ZPH","ActualCaseListBean---->"+caseList.getCount());
        // listcount为查询出来的数量，若大于0则解析listitem数组
        if(Integer.parseInt(result.getString("listcount"))>0)
        {
          // Each element must carry all eleven keys read below; the first absent one ends the
          // parse with ApiException.
          JSONArray caseListItem=result.getJSONArray("listitem");
          for(int i=0;i<caseListItem.length();i++)
          {
            CaseDetail caseDetail=new CaseDetail();
            JSONObject item=caseListItem.getJSONObject(i);
            caseDetail.setId(item.getString("id"));
            caseDetail.setAddDate(item.getString("AddDate"));
            caseDetail.setUserId(item.getString("UserID"));
            caseDetail.setUserName(item.getString("UserName"));
            caseDetail.setTitle(item.getString("Title"));
            caseDetail.setAreaName(item.getString("AreaName"));
            caseDetail.setClassName(item.getString("KClassName"));
            caseDetail.setTel(item.getString("Tel"));
            caseDetail.setStatus(item.getString("Status"));
            caseDetail.setContent(item.getString("Content"));
            caseDetail.setPhoto(item.getString("Photo"));
            caseList.getItems().add(caseDetail);
          }  
        }
        caseList.setSuccess(true);
      }
      else
      {
        caseList.setSuccess(false);
        caseList.setError(result.getString("err"));
      }
    }
    catch (JSONException e)
    {
      throw ApiException.encodingError(e);
    }
    return caseList;
  }

  /**
   * Mirrors listcount, not items.size(); the two differ when the array length and listcount
   * disagree.
   */
  public int getCount()
  {
    return count;
  }

  public void setCount(int count)
  {
    this.count = count;
  }

  public void setSuccess(Boolean success)
  {
    this.success = success;
  }

  public void setError(String error)
  {
    this.error = error;
  }

  public String getError()
  {
    return error;
  }

  public Boolean getSuccess()
  {
    return success;
  }

  public List getItems()
  {
    return items;
  }

}
