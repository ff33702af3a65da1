/*
 * Background loader for one asset record: doInBackground calls runRequest off the main thread, and
 * onPostExecute passes its result to showDetail, which fills the detail views of
 * BusinessMarketAssestsDetail. A request failure is reported two ways: as a what -1 message to the
 * activity's handler, and as a null result that showDetail turns into view state 3. The task reads
 * detailId, app, handler and the text views straight from the activity.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.BadCaseDetail;
import com.solnovo.app.model.ParamNames;

import java.util.HashMap;

class AssetsDetailLoadTask extends AsyncTask
{

    final BusinessMarketAssestsDetail activity;

    AssetsDetailLoadTask(
            BusinessMarketAssestsDetail businessMarketAssestsDetail)
    {
        activity = businessMarketAssestsDetail;
    }

    protected BadCaseDetail runRequest(String... input)
    {
        ParamNames params = new ParamNames();
        HashMap<String, Object> trueParams = new HashMap<String, Object>();
        // detailId must hold a decimal integer here; for example "42" is sent as the int 42 under
        // key "id".
        trueParams.put("id", Integer.parseInt(activity.detailId));
        params.setParams(trueParams);
        BadCaseDetail stock = null;

        try
        {
            // fetchAssetInfo runs on the worker thread; on ApiException stock stays null and the
            // error goes to the handler instead.
            stock = activity.app.fetchAssetInfo(params);
        }
        catch (ApiException e)
        {
            // what -1 is the code AssetsDetailErrorHandler acts on.
            Message msg = new Message();
            msg.what = -1;
            msg.obj = e;
            activity.handler.sendMessage(msg);
        }
        return stock;
    }

    protected void showDetail(BadCaseDetail detail)
    {
        // The finishing check keeps this callback from touching views once the activity is
        // closing; past it, the progress dialog is dismissed on every path.
        if (activity != null && !activity.isFinishing())
        {
            activity.dismissProgressDialog();

            if (detail != null)
            {
                if (detail.isSuccess())
                {
                    activity.dataLoaded = true;
                    activity.setViewState(2);

                    activity.nameText.setText(detail.getTitle().toString());
                    activity.typeText.setText("发布时间： "
                            + detail.getAddDate().toString());

                    activity.areaText.setText("浏览次数： " + detail.getViewShu());

                    // A fee of "0" or empty shows the fixed 面议 label; any other value follows ￥,
                    // so "5000" becomes 资产估值：￥5000.
                    if (detail.getFee().equals("0")
                            || detail.getFee().equals(""))
                    {
                        activity.statusText.setText("资产估值：面议");
                    }
                    else
                    {
                        activity.statusText.setText("资产估值：￥"
                                + detail.getFee());
                    }
                    activity.priceText.setText(detail.getContent());

                    // the owner of the post gets the edit action
                    if (activity.app.isLoggedIn()
                            && activity.app.getUserInfo().getUserId()
                                    .equals(detail.getUserId()))
                    {
                        // Reached only when a logged-in user's id equals the post's user id;
                        // otherwise dateText keeps its earlier text.
                        activity.dateText.setText(activity.getString(R.string.edit));
                    }
                }
                else
                {
                    // A response that reports failure shows its own error text under the error_tip
                    // title.
                    activity.setViewState(3);
                    activity.showStatus(2, activity.getResources()
                            .getString(R.string.error_tip),
                            detail.getError().toString());
                }
            }
            else
            {
                activity.setViewState(3);
            }
            super.onPostExecute(detail);
        }
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        return runRequest((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showDetail((BadCaseDetail) result);
    }
}
