/*
 * Reads a reply carrying msg or err into a success flag with a message or error; fromJson catches
 * every exception and returns whatever it had set by then.
 */
package com.solnovo.app.model;

import android.util.Log;

import org.json.JSONObject;

public class SimpleResult extends BaseModel
{
  private Boolean success=false;
  
  private String message;

  private String error;
  
  public static SimpleResult fromJson(String json)
  { 
    Log.i("ZPH", "The result is"+json);
    SimpleResult simpleResult=new SimpleResult();
    try
    {
      JSONObject result=new JSONObject(json);
      // A missing msg falls back to fail; the comparison does not trim, so " fail " with spaces
      // takes the success branch.
      String temp=result.optString("msg", "fail");
      if(temp.equals("fail"))
      {
        simpleResult.setSuccess(false);
        simpleResult.setError(result.getString("err"));
      }
      else
      {
        simpleResult.setMessage(result.getString("msg"));
        simpleResult.setSuccess(true);
      }
    }
    catch (Exception e)
    {
    }
    // Text that is not JSON returns an object with success false and null message and error.
    return simpleResult;
  }
  
  public Boolean getSuccess()
  {
    return success;
  }

  public void setSuccess(Boolean success)
  {
    this.success = success;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public String getError()
  {
    return error;
  }

  public void setError(String error)
  {
    this.error = error;
  }
}
