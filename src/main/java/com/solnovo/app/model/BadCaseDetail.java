/*
 * Turns one JSON reply into a case record and holds its fields. fromJson reads the msg key: when
 * msg is missing or equals fail, only err is kept and success stays false; otherwise each listed
 * key is copied into its field and success becomes true. BadCaseList also builds instances through
 * the setters, one per list element, so one type serves both the single reply and list entries.
 * Any JSON error, such as text that is not JSON or an absent key, leaves as an ApiException.
 */
package com.solnovo.app.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnovo.app.ApiException;

public class BadCaseDetail extends BaseModel
{
  /**
   * Starts false and becomes true only as the last step of a fully parsed reply.
   */
  private boolean success=false;
  
  private String error;
  
  private String message;

  private String id;  //    ActualCase.id
  
  private String addDate;   //    ActualCase.AddDate
  
  private String userId;  //  ActualCase.UserID
  
  private String userName;  //    ActualCase.UserName
  
  private String title;   //    ActualCase.Title
  
  private String areaName;  //    ActualCase.AreaName
  
  private String kind;   //    ActualCase.Kind
  
  private String tel; //    ActualCase.Tel
  
  private String status;  //  ActualCase.Status
  
  private String fee; //ActualCase.JinE
  
  private String content; //    ActualCase.content
  
  private String photo; //ActualCase.photo
  
  private String viewShu;
  
  /**
   * Example: {"msg":"fail","err":"no record"} gives success false and error "no record";
   * {"msg":"ok",...} with every key present gives success true and message "ok".
   */
  public static BadCaseDetail fromJson(String json) throws ApiException
  { 
    Log.i("ZPH", json);
    BadCaseDetail caseDetail=new BadCaseDetail();
    try
    {
      JSONObject result=new JSONObject(json);
      // optString falls back to fail, so a reply without msg also takes the error branch and must
      // then carry err.
      if("fail".equals(result.optString("msg", "fail")))
      {
        caseDetail.setError(result.getString("err"));
        caseDetail.setSuccess(false);
      }
      else
      {
        // Every key is read with getString, so a single absent key aborts the parse and no
        // BadCaseDetail is returned.
        caseDetail.setMessage(result.getString("msg"));
        caseDetail.setAddDate(result.getString("AddDate"));
        caseDetail.setUserName(result.getString("UserName"));
        caseDetail.setUserId(result.getString("UserID"));
        caseDetail.setTitle(result.getString("Title"));
        caseDetail.setAreaName(result.getString("AreaName"));
        caseDetail.setKind(result.getString("Kind"));
        caseDetail.setTel(result.getString("Tel"));
        caseDetail.setStatus(result.getString("Status"));
        caseDetail.setContent(result.getString("Content"));
        caseDetail.setViewShu(result.getString("ViewShu"));
        caseDetail.setFee(result.getString("JinE"));
        caseDetail.setSuccess(true);
      }
    }
    catch (JSONException e)
    {
      // Wraps the JSONException so callers deal only with ApiException.
      throw ApiException.encodingError(e);
    }
    return caseDetail;
  }

  public String getViewShu()
  {
    return viewShu;
  }

  public void setViewShu(String viewShu)
  {
    this.viewShu = viewShu;
  }

  public void setSuccess(boolean success)
  {
    this.success = success;
  }

  public String getId()
  {
    return id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public String getError()
  {
    return error;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public String getAddDate()
  {
    return addDate;
  }

  public void setError(String error)
  {
    this.error = error;
  }

  public String getUserId()
  {
    return userId;
  }

  public void setAddDate(String addDate)
  {
    this.addDate = addDate;
  }

  public String getTitle()
  {
    return title;
  }

  public void setUserId(String userId)
  {
    this.userId = userId;
  }

  public String getContent()
  {
    return content;
  }

  public void setUserName(String userName)
  {
    this.userName = userName;
  }

  public boolean isSuccess()
  {
    return success;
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

  public void setKind(String kind)
  {
    this.kind = kind;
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
