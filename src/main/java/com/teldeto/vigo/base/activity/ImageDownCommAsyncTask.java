/*
 * Fetches a URL on a background thread and writes the body to a file path. An optional waiting
 * dialog is shown before the download and dismissed after it. The result goes to the callback on
 * the main thread: "1" on success, otherwise a Chinese error text.
 */
package com.teldeto.vigo.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.teldeto.vigo.base.util.DialogUtil;
import com.teldeto.vigo.base.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads url into the file path, with the waiting dialog as NewCommAsyncTask shows it; the
 * callback gets "1" when the file is saved, otherwise a message.
 */
public class ImageDownCommAsyncTask extends AsyncTask<Object, String, String> {
    private Dialog dialog;
    private Context context;
    private String dialogTitle;
    private ImageDownCommAsyncTaskIF imageDownCommAsyncTaskIF;
    private boolean isShowDialog;
    private String url;
    private String path;

    public ImageDownCommAsyncTask(Handler handler, Context context, String dialogTitle,
                                  ImageDownCommAsyncTaskIF imageDownCommAsyncTaskIF, boolean isShowDialog,
                                  String url, String path) {
        this.context = context;
        this.dialogTitle = dialogTitle;
        this.imageDownCommAsyncTaskIF = imageDownCommAsyncTaskIF;
        this.isShowDialog = isShowDialog;
        this.url = url;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        try {
            // Runs on the main thread before the download. Failures in showing the dialog are
            // swallowed, leaving dialog null.
            if (isShowDialog)
                dialog = DialogUtil.show(context, "", dialogTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(Object... params) {
        try {
            // A blocking OkHttp call, made in the background.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            // Only exactly 200 counts as success. The body is closed so the connection is released
            // even though it is not read.
            if (response.code() != 200) {
                response.body().close();
                return "下载失败";
            }
            File file = new File(path);
            // Creates missing parent folders. A bare file name has no parent, so this step is
            // skipped for it.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = response.body().byteStream();
            try {
                OutputStream out = new FileOutputStream(file);
                // The nested finally blocks close the file first and then the network stream, on
                // both success and failure.
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
            return "网络异常,请稍候重试!";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the dialog is closed. The String that result returns is ignored here.
        if (imageDownCommAsyncTaskIF != null)
            imageDownCommAsyncTaskIF.result(result);
    }

    public interface ImageDownCommAsyncTaskIF {
        String result(String str);
    }
}
