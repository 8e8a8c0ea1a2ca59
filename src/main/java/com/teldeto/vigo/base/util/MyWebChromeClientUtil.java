/*
 * A WebChromeClient for a host Activity that silences JavaScript alerts, shows suitable page
 * titles in a TextView, and turns page file-upload requests into an image-picker Activity launch.
 * Both kinds of file-chooser entry store the WebView's callback in a static field and start the
 * picker with request code FILECHOOSER_RESULTCODE. The host must later pass the picked Uri array
 * to update(), which delivers it and clears the callback. Because the callbacks are static, all
 * instances share them, and a new request replaces any request still pending.
 */
package com.teldeto.vigo.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;

public class MyWebChromeClientUtil extends WebChromeClient {
    private Activity activity;
    TextView titleTV;
    /**
     * The host Activity's result handler must match this request code before it passes the picked
     * Uri to update().
     */
    public final static int FILECHOOSER_RESULTCODE = 1314;
    /**
     * Pending single-Uri callback set by the openFileChooser overloads; update() sets it back to
     * null once it has delivered a result.
     */
    public static ValueCallback<Uri> uriValueCallback;
    /**
     * Pending Uri-array callback set by onShowFileChooser; update() sets it back to null once it
     * has delivered a result.
     */
    public static ValueCallback<Uri[]> valueCallbacks;
    public static Uri myImageUri;

    public MyWebChromeClientUtil(Activity activity, TextView titleTV) {
        this.activity = activity;
        this.titleTV = titleTV;
    }

    /**
     * Cancelling the result and returning true makes the page's alert() return at once, and
     * WebView shows no dialog.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        result.cancel();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        boolean isHaveNum = false;

        // A digit anywhere in the title skips the update: in "404 Not Found" the loop stops at the
        // first '4', and titleTV keeps its previous text.
        for (int i = 0; i < title.length(); i++) {

            if (Character.isDigit(title.charAt(i))) {

                isHaveNum = true;
                break;
            }
        }
        if (isHaveNum) {
            return;
        }
        // A title with no digits is still skipped when it contains the case-sensitive word Error.
        if (!title.contains("Error")) {
            titleTV.setText(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true below tells WebView that this client will answer the callback, so it must
        // stay stored until update() delivers a result.
        valueCallbacks = filePathCallback;

        Intent intent = createDefaultOpenableIntent();
        activity.startActivityForResult(intent, FILECHOOSER_RESULTCODE);

        return true;
    }

    /**
     * All three overloads store the single-Uri callback and launch the same image picker;
     * acceptType and capture are not used.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        uriValueCallback = uploadMsg;

        Intent intent = createDefaultOpenableIntent();
        activity.startActivityForResult(intent, FILECHOOSER_RESULTCODE);

    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        uriValueCallback = uploadMsg;

        Intent intent = createDefaultOpenableIntent();
        activity.startActivityForResult(intent, FILECHOOSER_RESULTCODE);

    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uriValueCallback = uploadMsg;

        Intent intent = createDefaultOpenableIntent();
        activity.startActivityForResult(intent, FILECHOOSER_RESULTCODE);

    }

    /**
     * Builds a GET_CONTENT request limited to openable image content, whatever accept types the
     * page asked for.
     */
    private Intent createDefaultOpenableIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");
        return chooser;
    }

    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        myImageUri = getFileUri();
        cameraIntent.putExtra("orientation", 0);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, myImageUri);
        return cameraIntent;
    }

    private String getFilePath() {
        String fileDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "UPUPUP";
        File file = new File(fileDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        String filePath = new StringBuilder()
                .append(fileDir)
                .append(File.separator)
                .append("send_new_image")
                .append(".jpg")
                .toString();
        return filePath;
    }

    //Android 7.0 使用 FileProvider
    private Uri getFileUri() {
        Uri fileUri = null;
        String filePath = getFilePath();
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                fileUri = FileProvider.getUriForFile(activity,
                        "com.zhs.fileprovider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * Each pending callback gets the result once and is then set to null. When value[0] is null,
     * neither callback is called and both stay pending.
     */
    public static void update(Uri[] value) {
        if (valueCallbacks != null && value[0] != null) {
            valueCallbacks.onReceiveValue(value);
            valueCallbacks = null;
        }
        if (uriValueCallback != null && value[0] != null) {
            uriValueCallback.onReceiveValue(value[0]);
            uriValueCallback = null;
        }
    }

}
