/*
 * Runs one HTTP request through OKHttpUtil off the UI thread, optionally behind a progress dialog,
 * and reduces the JSON reply to a short status string. AsyncTask calls the three overrides in
 * order: onPreExecute shows the dialog on the UI thread, doInBackground sends and parses, and
 * onPostExecute closes the dialog and hands the status plus the raw reply to CommAsyncTaskIF. The
 * resultjson field carries the raw reply from the background step to the callback, and AsyncTask
 * runs doInBackground before onPostExecute.
 */
package com.teldeto.vigo.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.teldeto.vigo.base.util.DialogUtil;
import com.teldeto.vigo.base.util.LogUtils;
import com.teldeto.vigo.base.util.OKHttpUtil;

import org.json.JSONObject;

public class NewCommAsyncTask extends AsyncTask<Object, String, String> {
    private Dialog dialog;
    private Context context;
    private String sendJson = "";
    private String url;
    private boolean isShowDialog = true;
    /**
     * Raw server reply; it stays "" if the request throws before assigning it.
     */
    private String resultjson = "";
    private int timeOut;
    private String dialogTitle = "";
    private boolean isSaveSession;

    private CommAsyncTaskIF commAsyncTaskIF;
    private Handler handler;

    public NewCommAsyncTask(Handler handlerImpl, Context contextImpl, String dialogTitleImpl,
                            CommAsyncTaskIF commAsyncTaskIFImpl, boolean isShowDialogImpl,
                            String sendJsonImpl, int timeOut, String url, boolean isSaveSession) {
        this.context = contextImpl;
        this.dialogTitle = dialogTitleImpl;
        this.commAsyncTaskIF = commAsyncTaskIFImpl;
        this.isShowDialog = isShowDialogImpl;
        this.sendJson = sendJsonImpl;
        this.timeOut = timeOut;
        this.url = url;
        this.handler = handlerImpl;
        this.isSaveSession = isSaveSession;
    }


    @Override
    protected void onPreExecute() {
        // A failure to show the dialog is only printed, so the request still runs, just without a
        // dialog.
        try {
            if (isShowDialog)
                dialog = DialogUtil.show(context, "", dialogTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected String doInBackground(Object... arg0) {
        String resultValue = "";
        try {
            resultjson = new OKHttpUtil(handler).sendOKHttpRequest(sendJson,timeOut,url,context,isSaveSession);
            // The reply must hold a "result" object with a string "code", or the catch below turns
            // it into the fallback message.
            JSONObject obj = (new JSONObject(resultjson))
                    .getJSONObject("result");
            String code = obj.getString("code");
            // Mapping: code "1" gives "1", code "-100" gives "-100", and any other code gives the
            // server's "message"; for example {"result":{"code":"0","message":"x"}} yields "x".
            if (code.equals("1")) {
                resultValue = "1";
            } else if (code.equals("-100")){
                resultValue = "-100";
            }  else {
                resultValue = obj.getString("message");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.e(ex.getMessage());
            // Any failure (network, non-JSON body, missing keys) ends up as this fixed message, so
            // callers cannot tell one failure from another by the status alone.
            resultValue = "网络异常,请稍候重试!";

        }
        return resultValue;
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            // The dialog is null when isShowDialog was false or showing it failed.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is a separate try, so a failed dismiss, for example after the window has gone,
        // still lets the callback run.
        try {
            if (commAsyncTaskIF != null)
                commAsyncTaskIF.result(result,resultjson);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public interface CommAsyncTaskIF {
        /**
         * Receives the status from doInBackground and the raw reply; the returned String is
         * ignored by this task.
         */
        String result(String resultCode,String resputString);
    }
}
