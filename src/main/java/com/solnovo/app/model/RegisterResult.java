/*
 * Reads a registration reply into a success flag, message, token and error. Unlike the list
 * parsers it throws nothing: any exception inside fromJson is caught and the object built so far
 * is returned.
 */
package com.solnovo.app.model;

import android.util.Log;

import org.json.JSONObject;

public class RegisterResult extends BaseModel
{
  private Boolean success=false;
  
  private String message;

  private String token; 
  
  private String error;
  
  public static RegisterResult fromJson(String json)
  { 
    // the response carries the token, so its body is not logged
    Log.i("ZPH", "The result of register is received");
    RegisterResult registerResult=new RegisterResult();
    try
    {
      JSONObject result=new JSONObject(json);
      // trim lets " fail " with spaces count as failure; a missing msg defaults to fail and then
      // needs err.
      String temp=result.optString("msg", "fail");
      Log.i("ZPH",temp);
      if(temp.trim().equals("fail"))
      {
        registerResult.setSuccess(false);
        registerResult.setError(result.getString("err"));
      }
      else
      {
        registerResult.setMessage(result.getString("msg"));
        // Token is optional and becomes an empty string when absent.
        registerResult.setToken(result.optString("Token", ""));
        registerResult.setSuccess(true);
      }
    }
    catch (Exception e)
    {
    }
    // After a caught exception success stays false, since setSuccess(true) is the last step of the
    // success branch.
    return registerResult;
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

  public void setToken(String token)
  {
    this.token = token;
  }

  public void setError(String error)
  {
    this.error = error;
  }

}
