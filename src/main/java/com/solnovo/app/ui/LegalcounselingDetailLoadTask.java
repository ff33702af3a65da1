/*
 * Loads a counseling question and its replies for the detail screen and fills the activity's
 * lists. doInBackground sends a GET with the activity's showAction and counselingId, and adds the
 * current token when withToken is set. Request failures are posted to the activity's handler as
 * message -1 and give a null result. showResult then parses the question into shownReplies and the
 * replies into allReplies, syncs replyCount, marks the screen loaded and calls takeNextBatch.
 * Callers clear both lists first, since this task only appends to them.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.data.QuestionParser;
import com.solnovo.app.model.UserProfile;
import com.solnovo.app.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.List;

public class LegalcounselingDetailLoadTask extends AsyncTask<String, Integer, String> {
    final LegalcounselingDetailActivity activity;
    /**
     * When true, the token is read again from app.getToken() and stored on the activity before the
     * request, so later tasks that read activity.userToken also see it.
     */
    private boolean withToken;

    public LegalcounselingDetailLoadTask(LegalcounselingDetailActivity activity, final boolean withToken) {
        this.activity = activity;
        this.withToken = withToken;
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        NameValuePair actionParam = new BasicNameValuePair("act", activity.showAction);
        NameValuePair counselingIdParam = new BasicNameValuePair("id", activity.counselingId);
        NameValuePair tokenParam = null;
        if (withToken) {
            activity.userToken = activity.app.getToken();
            tokenParam = new BasicNameValuePair("Token", activity.userToken);
        }

        try {
            String urlTemplate = "https://www.advice-portal.example/api/askshow.html?pkey=%s";
            String urlString = String.format(urlTemplate, activity.appKey);

            result = ApiClient.getWithPairs(activity, urlString, true, new NameValuePair[]{
                    actionParam, counselingIdParam, tokenParam});
        } catch (ApiException apiException) {
            Message message = new Message();
            message.what = -1;
            message.obj = apiException;

            activity.handler.sendMessage(message);
        }

        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }

    protected void showResult(String result) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Log.i("WLT", "The first come in load data is-->" + result);

        activity.dismissProgressDialog();
        // A null result, as left when the request threw, sets view state 3 without any parsing.
        if (result == null) {
            activity.setViewState(3);
        } else {
            Log.i("reslut", "" + result);
            QuestionParser questionParser = new QuestionParser(result);
            UserProfile question = null;

            try {
                question = questionParser.parseQuestionDetail();
            } catch (ApiException e) {
                Message message = new Message();
                message.what = -1;
                message.obj = e;

                activity.handler.sendMessage(message);
            }
            if (question != null) { // 检测question是否加载成功
                // The question item carries the reply count through setWebsite. It starts with the
                // activity's stored count and is updated below if the parsed count differs.
                question.setWebsite(activity.replyCount);
                activity.updateActionBar(question);
                activity.shownReplies.add(question);

                try {
                    List<UserProfile> replies = questionParser.parseReplies();
                    activity.allReplies.addAll(replies);
                } catch (ApiException e) {
                    Message message = new Message();
                    message.what = -1;
                    message.obj = e;

                    activity.handler.sendMessage(message);
                }

                if (activity.allReplies == null) { // 检测回复是否加载成功
                    activity.setViewState(3);
                } else {
                    int replyCount = questionParser.getReplyCount();
                    // The counts are compared as strings. For example, a parsed count of 5 against
                    // a stored "3" stores "5" and sets it on the question item.
                    if (!String.valueOf(replyCount).equals(activity.replyCount)) {
                        activity.replyCount = String.valueOf(replyCount);
                        question.setWebsite(activity.replyCount);
                    }

                    activity.loaded = true;
                    // Here takeNextBatch is called with true and no delay, while
                    // LegalcounselingReplyLoadTask passes false and a random delay of 200 to 599.
                    activity.takeNextBatch(true, 0);
                    activity.setViewState(2);
                }
            } else {
                activity.setViewState(3);
            }
        }
        activity.replyAdapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
        if (activity.allReplies.size() <= 0) {
            activity.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
        }
        super.onPostExecute(result);
    }

}
