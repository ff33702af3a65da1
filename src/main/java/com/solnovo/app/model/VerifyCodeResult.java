/*
 * Reads a verification-code reply into a success flag with a message or error; it is not a
 * BaseModel subclass, and fromJson catches every exception.
 */
package com.solnovo.app.model;

import android.util.Log;

import org.json.JSONObject;

public class VerifyCodeResult
{
  private String message;

  private String error;
  
  private boolean success = false;

  public String getMessage()
  {
    return message;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public void setSuccess(boolean success)
  {
    this.success = success;
  }

  public String getError()
  {
    return error;
  }

  public void setError(String error)
  {
    this.error = error;
  }

  public boolean isSuccess()
  {
    return success;
  }

  public static VerifyCodeResult fromJson(String json)
  {
    Log.i("ZPH","VertifyCode is:"+json);
    VerifyCodeResult result = new VerifyCodeResult();
    try
    {
      JSONObject vertifyCode = new JSONObject(json);

      // Here the failure marker is err rather than fail: a missing msg or msg equal to err reads
      // err, and any other msg counts as success.
      if ("err".equals(vertifyCode.optString("msg", "err")))
      {
        result.setError(vertifyCode.getString("err"));
        result.setSuccess(false);
      }
      else
      {
        result.setMessage(vertifyCode.getString("msg"));
        result.setSuccess(true);
      }

    }
    catch (Exception e)
    {

    }
    // On text that is not JSON the result comes back with success false.
    return result;

  }
}
