/*
 * Requests a verification code in the background while the registration screen's countdown runs.
 * The countdown starts in onPreExecute, before the request is sent. An ApiException goes to
 * countdownHandler with what 0 and leaves the result null; a rejected request shows the server's
 * error, clears codeSent and resets the countdown text.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.VerifyCodeResult;
import com.solnovo.app.net.ApiClient;

class SendCodeTask extends AsyncTask<ParamNames, Integer, VerifyCodeResult> {
    final RegisterActivity activity;

    SendCodeTask(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    protected VerifyCodeResult doSendCode(ParamNames[] aparamnames) {
        VerifyCodeResult verifycoderesult = null;
        try {
            String s = ApiClient.post(activity, "https://www.legal-portal.example/api/sendcode.html", aparamnames[0].getParams());
            verifycoderesult = VerifyCodeResult.fromJson(s);
        } catch (ApiException apiexception) {
             Message message = activity.countdownHandler.obtainMessage();
             message.obj = apiexception;
             message.what = 0;
             activity.countdownHandler.sendMessage(message);
        }
        return verifycoderesult;
    }

    protected void onSendCodeResult(VerifyCodeResult verifycoderesult) {
        super.onPostExecute(verifycoderesult);
        // A null result leaves codeSent and the countdown as they are.
        if(verifycoderesult != null) {
            if(verifycoderesult.isSuccess()) {
                // On success only the server's message is shown, and the countdown keeps going.
                activity.showToast(verifycoderesult.getMessage());
            } else {
                activity.showToast(verifycoderesult.getError());
                // Clearing codeSent ends CountdownRunnable's loop, which checks the flag before
                // each one-second wait.
                activity.codeSent = false;
                activity.countdownView.setText(activity.getResources().getString(R.string.please_send_again));
            }
        }
    }

    @Override
    protected VerifyCodeResult doInBackground(ParamNames[] aparamnames) {
        return this.doSendCode(aparamnames);
    }

    @Override
    protected void onPostExecute(VerifyCodeResult result) {
        this.onSendCodeResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.startCountdown();
    }
}
