/*
 * Submits the registration form in the background and reacts to the outcome on the main thread.
 * The first ParamNames supplies the form fields, and the response is parsed into a RegisterResult.
 * An ApiException goes with what -1 to the activity's countdownHandler, the same handler that gets
 * countdown ticks and code errors, and leaves the result null.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.RegisterResult;
import com.solnovo.app.net.ApiClient;

class RegisterTask extends AsyncTask<ParamNames, Integer, RegisterResult> {
    final RegisterActivity activity;

    RegisterTask(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    protected RegisterResult doRegister(ParamNames[] paramnames) {
        RegisterResult registerresult = null;
        try {
            String s = ApiClient.post(activity, "https://www.legal-portal.example/api/reg.html", paramnames[0].getParams());
            registerresult = RegisterResult.fromJson(s);
        } catch (ApiException apiexception) {
            Message message = Message.obtain();
            message.what = -1;
            message.obj = apiexception;
            activity.countdownHandler.sendMessage(message);
        }
        return registerresult;
    }

    protected void onRegisterResult(RegisterResult registerresult) {
        // Nothing is updated once the activity is finishing.
        if(!activity.isFinishing()) {
            activity.dismissLoadingDialog();
            if(registerresult != null) {
                if(registerresult.getSuccess()) {
                    activity.showToast(activity.getResources().getString(R.string.register_success));
                    // With a non-null, non-empty publishExtra the screen only closes through the
                    // app manager; with null or "" the login screen is opened instead.
                    if(activity.publishExtra != null && !activity.publishExtra.equals("")) {
                        AppManager.getAppManager().finishActivity(activity);
                    } else {
                        activity.openActivity(LoginActivity.class);
                    }
                } else {
                    // An unsuccessful result shows a fixed failure text rather than any server
                    // message.
                    activity.showToast("注册失败，请重试！");
                }
            } else {
                super.onPostExecute(registerresult);
            }
        }
    }

    @Override
    protected RegisterResult doInBackground(ParamNames[] aparamnames) {
        return this.doRegister(aparamnames);
    }

    @Override
    protected void onPostExecute(RegisterResult result) {
        this.onRegisterResult(result);
    }

    @Override
    protected void onPreExecute() {
        // The loading dialog is shown before the request starts and is closed in onRegisterResult.
        activity.showLoadingDialog(activity, activity.getResources().getString(R.string.progressdialog_publish_loading));
        super.onPreExecute();
    }
}
