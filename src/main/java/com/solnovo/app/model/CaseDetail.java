/*
 * Turns one JSON reply into a case record with area and class identifiers and names, and holds the
 * result. fromJson checks msg first: a missing msg or the value fail keeps only err; any other
 * value copies each listed key into its field and marks success. CaseList also creates these
 * objects and fills a smaller set of fields per list item, so which fields are set depends on
 * which path built the object. Text that is not JSON or an absent key surfaces as ApiException.
 */
package com.solnovo.app.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnovo.app.ApiException;

public class CaseDetail extends BaseModel
{
  private boolean success=false;  //是否成功取回
  
  private String error;
  
  private String message;

  private String id;  //    ActualCase.id
  
  private String addDate;   //    ActualCase.AddDate
  
  private String userId;  //  ActualCase.UserID
  
  private String userName;  //    ActualCase.UserName
  
  private String title;   //    ActualCase.Title
  
  private String areaId;  //  ActualCase.AreaID

  private String areaName;  //    ActualCase.AreaName
  
  private String classId;   //    ActualCase.KClassID
  
  private String className; //    ActualCase.KClassName
  
  private String tel; //    ActualCase.Tel
  
  private String status;  //  ActualCase.Status
  
  private String fee; //ActualCase.JinE
  
  private String content; //    ActualCase.content
  
  private String photo; //ActualCase.photo
  
  /**
   * Example: {"msg":"ok",...,"JinE":"100"} with all thirteen keys present gives success true,
   * message ok and fee 100.
   */
  public static CaseDetail fromJson(String json) throws ApiException
  { 
    Log.i("ZPH", "The case detail is"+json);
    CaseDetail caseDetail=new CaseDetail();
    try
    {
      JSONObject result=new JSONObject(json);
      // The fallback value fail makes a reply without msg take this branch, which then requires
      // err.
      if("fail".equals(result.optString("msg", "fail")))
      {
        // If err is also absent, getString throws and the caller gets ApiException instead of a
        // failed result.
        caseDetail.setError(result.getString("err"));
        caseDetail.setSuccess(false);
      }
      else
      {
        // Each getString throws on an absent key, so a reply missing any one of these keys yields
        // no CaseDetail at all.
        caseDetail.setMessage(result.getString("msg"));
        caseDetail.setAddDate(result.getString("AddDate"));
        caseDetail.setUserId(result.getString("UserID"));
        caseDetail.setUserName(result.getString("UserName"));
        caseDetail.setTitle(result.getString("Title"));
        caseDetail.setContent(result.getString("Content"));
        caseDetail.setAreaId(result.getString("AreaID"));
        caseDetail.setAreaName(result.getString("AreaName"));
        caseDetail.setClassId(result.getString("KClassID"));
        caseDetail.setClassName(result.getString("KClassName"));
        caseDetail.setTel(result.getString("Tel"));
        caseDetail.setStatus(result.getString("Status"));
        caseDetail.setFee(result.getString("JinE"));
        caseDetail.setSuccess(true);
      }
    }
    catch (JSONException e)
    {
      // Both unparsable text and absent keys arrive here and leave as ApiException.encodingError.
      throw ApiException.encodingError(e);
    }
    return caseDetail;
  }
  
  /**
   * CaseList does not call setAreaId or setClassId, so its items keep both null.
   */
  public void setAreaId(String areaId)
  {
    this.areaId = areaId;
  }

  public void setSuccess(boolean success)
  {
    this.success = success;
  }

  public boolean isSuccess()
  {
    return success;
  }

  public String getId()
  {
    return id;
  }

  public void setClassId(String classId)
  {
    this.classId = classId;
  }

  public String getAddDate()
  {
    return addDate;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public String getUserId()
  {
    return userId;
  }

  public void setError(String error)
  {
    this.error = error;
  }

  public String getTitle()
  {
    return title;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public String getAreaName()
  {
    return areaName;
  }

  public void setAddDate(String addDate)
  {
    this.addDate = addDate;
  }

  public String getClassName()
  {
    return className;
  }

  public void setUserName(String userName)
  {
    this.userName = userName;
  }

  public String getTel()
  {
    return tel;
  }

  public void setUserId(String userId)
  {
    this.userId = userId;
  }

  public String getContent()
  {
    return content;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public String getFee()
  {
    return fee;
  }

  public void setAreaName(String areaName)
  {
    this.areaName = areaName;
  }

  public void setClassName(String className)
  {
    this.className = className;
  }

  public void setTel(String tel)
  {
    this.tel = tel;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }

  public void setContent(String content)
  {
    this.content = content;
  }

  public void setPhoto(String photo)
  {
    this.photo = photo;
  }

  public void setFee(String fee)
  {
    this.fee = fee;
  }
}
