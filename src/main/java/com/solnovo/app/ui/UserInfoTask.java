/*
 * Fetches one user's profile in the background and shows it on the lawyer detail screen.
 * requestUserInfo sends the activity's info key and the user id, with the activity's secret key in
 * the query string. showUserInfo runs on the UI thread and parses the reply. It either sets
 * loaded, switches to view state 2 and binds the profile, or falls back to view state 3. Request
 * and parse errors go to the activity's handler as message -1.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.data.UserInfoParser;
import com.solnovo.app.model.ProfileInfo;
import com.solnovo.app.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UserInfoTask extends AsyncTask<String, Void, String> {

    final OnlineLawyerDetailActivity activity;

    /**
     * Sent as the UserID pair; the consult click passes the lawyer id here.
     */
    private String userId;

    public UserInfoTask(OnlineLawyerDetailActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    protected String doInBackground(String... params) {
        return requestUserInfo(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showUserInfo(result);
    }

    protected String requestUserInfo(String... params) {

        String result = null;
        NameValuePair apiVal = new BasicNameValuePair("act",
                activity.infoKey);
        NameValuePair favVal = new BasicNameValuePair("UserID",
                userId);
        try {
            result = ApiClient.getWithPairs(activity,
                    String.format("https://www.lawportal.example/api/userinfo.html?pkey=%s",
                            activity.secretKey), true, apiVal,
                    favVal);
        } catch (ApiException e) {
            // On a request error the exception goes to the handler and null is returned, which
            // showUserInfo treats as a failed load.
            Message message = new Message();
            message.what = -1;
            message.obj = e;
            activity.handler.sendMessage(message);
        }
        return result;
    }

    protected void showUserInfo(String result) {
        // When the activity is finishing, the reply is dropped without touching any view.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Null and empty replies are both treated as a failed load and show view state 3.
        if (result != null && !result.equals("")) {
            ProfileInfo userInfo = null;
            try {
                userInfo = UserInfoParser.parseUserInfo(result);
            } catch (ApiException e) {
                Message message = new Message();
                message.what = -1;
                message.obj = e;
                activity.handler.sendMessage(message);
                // Returns before touching the view state and leaves the error display to the
                // handler.
                return;
            }
            if (userInfo == null) {
                activity
                        .setViewState(3);
            } else {
                // loaded is set and the detail state shown before binding the parsed profile.
                activity.loaded = true;
                activity
                        .setViewState(2);
                activity.bindLawyer(userInfo);
            }
        } else {
            activity.setViewState(3);
        }
        super.onPostExecute(result);
    }
}
