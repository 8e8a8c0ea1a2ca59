/*
 * Blocking HTTP POST helpers built on OkHttp that attach the stored session cookie and a printable
 * User-Agent, and tell a Handler when the session has expired. When isLoginBol is true,
 * sendOKHttpRequest sends no cookie and saves the response's Set-Cookie under "sessionId" through
 * SharedPreferencesUtil. Later calls, and every uploadImg call, read that value back into the
 * Cookie header. Both methods return the body on status 200 and an empty string otherwise, and
 * both send message 0 to the handler when the JSON field result.code is "-100". Each call blocks
 * the calling thread until a response arrives or a timeout passes.
 */
package com.teldeto.vigo.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebSettings;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class OKHttpUtil {

    /**
     * Receives what=0 when a response carries result.code "-100"; when it is null, the expiry is
     * only written to LogTools.
     */
    private Handler handler;

    public OKHttpUtil(Handler handler){
        this.handler= handler;
    }
    /**
     * countdown is in seconds and applies to both the connect and the read timeout; for example,
     * 15 allows 15 s to connect and 15 s between reads. Any exception is logged to LogTools and
     * LogUtils and then rethrown, so the caller still sees the failure.
     */
    public String sendOKHttpRequest(String strBody, int countdown, final String url,
                                    Context context, boolean isLoginBol) throws Exception {
        String sessionId = "";
        try {
            SharedPreferencesUtil spu = new SharedPreferencesUtil(context);
            // A login request sends an empty Cookie header; other requests send the stored session
            // value when it is non-empty.
            if (!isLoginBol && !"".equals(spu.getAttribute(
                    "sessionId", ""))) {
                sessionId = spu.getAttribute("sessionId", "");
            }

            OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(countdown, TimeUnit.SECONDS);
            client.setReadTimeout(countdown, TimeUnit.SECONDS);
            final MediaType JSON = MediaType.parse("text/plain;charset=utf-8");
            RequestBody body = RequestBody.create(JSON,strBody);

            Request request = new Request.Builder().addHeader("Content-Type", "application/json;charset=UTF-8").addHeader("Cookie", sessionId).url(url).removeHeader("User-Agent").addHeader("User-Agent", getUserAgent(context)).post(body).build();
            Call call = client.newCall(request);
            Response response = call.execute();
            String requestResultString = "";
            // Only status 200 counts as success. Any other status, including other 2xx codes,
            // closes the body and returns "".
            if (response.code() == 200) {
                requestResultString = response.body().string();
                if (isLoginBol) {
                    // The value of the Set-Cookie response header is saved as the session when it
                    // is non-empty.
                    sessionId = response.header("Set-Cookie", "");
                    if (!"".equals(sessionId)) {
                        spu.addAttribute("sessionId", sessionId);
                        Log.e("--登录返回session---", "session saved");
                    }
                }
                // handler处理
                try {
                    // A body that is not JSON, or has no result.code, is caught below, so the raw
                    // string is still returned.
                    JSONObject jsonObject = new JSONObject(requestResultString);
                    JSONObject result = jsonObject.getJSONObject("result");
                    String code = result.getString("code");
                    // The server reports an expired session as "-100". The message goes through
                    // the handler rather than being acted on inline.
                    if ("-100".equals(code)) {
                        LogTools.writeTextDetail("SESSION 失效");
                        if (handler != null) {
                            Message message = handler.obtainMessage(0);
                            handler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                response.body().close();
            }
            return requestResultString;
        }catch (Exception e){
            e.printStackTrace();
            LogTools.writeTextDetail("请求失败:"+e.getMessage());
            LogUtils.saveLogToSD("10000","请求失败:"+e.getMessage());
            throw e;
        }
    }

    /**
     * 获取 User-Agent，非可打印 ASCII 字符会被转义，为空时使用 "Android"
     */
    private static String getUserAgent(Context context) {
        StringBuffer userAgent = new StringBuffer();
        try {
            String defaultUserAgent = null;
            // On API 17 and above this uses the WebView default agent and falls back to the
            // http.agent system property if that call throws; older versions read the property
            // directly.
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                try {
                    defaultUserAgent = WebSettings.getDefaultUserAgent(context);
                } catch (Exception e) {
                    defaultUserAgent = System.getProperty("http.agent");
                }
            } else {
                defaultUserAgent = System.getProperty("http.agent");
            }
            int length = defaultUserAgent.length();
            for (int i = 0; i < length; i++) {
                char c = defaultUserAgent.charAt(i);
                if (c > 31 && c < 127) {
                    userAgent.append(c);
                } else {
                    userAgent.append(String.format("\\u%04x", (int) c));
                }
            }
            if (userAgent.length() == 0) {
                userAgent.append("Android");
            }
        } catch (Exception e) {
            // Any failure, such as a null agent string, appends "Android" to whatever was built
            // before it.
            userAgent.append("Android");
        }
        return userAgent.toString();
    }

    /**
     * Sends imgPath as one multipart form part named "file" with the given fileName. Unlike
     * sendOKHttpRequest, it always sends the stored cookie, and exceptions propagate without being
     * logged.
     */
    public String uploadImg(Context context, String url, String imgPath, String fileName, int countdown) throws Exception {


        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(countdown, TimeUnit.SECONDS);
        client.setReadTimeout(countdown, TimeUnit.SECONDS);

        MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
        multipartBuilder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), new File(imgPath)));
        RequestBody requestBody = multipartBuilder.build();
        SharedPreferencesUtil spu = new SharedPreferencesUtil(context);
        String sessionId = "";
        if (!"".equals(spu.getAttribute("sessionId", ""))) {
            sessionId = spu.getAttribute("sessionId", "");
        }
        Request request = new Request.Builder().addHeader("Content-Type",
                "application/json;charset=UTF-8").addHeader("Cookie", sessionId).url(url).removeHeader("User-Agent").addHeader("User-Agent", getUserAgent(context)).post(requestBody).build();
        Call call = client.newCall(request);
        Response response = call.execute();
        String requestResultString = "";
        // Status and result.code are handled as in sendOKHttpRequest, but no Set-Cookie is saved.
        if (response.code() == 200) {
            requestResultString = response.body().string();
            // handler处理
            try {
                JSONObject jsonObject = new JSONObject(requestResultString);
                JSONObject result = jsonObject.getJSONObject("result");
                String code = result.getString("code");
                if ("-100".equals(code)) {
                    LogTools.writeTextDetail("SESSION 失效");
                    if (this.handler != null) {
                        Message message = this.handler.obtainMessage(0);
                        this.handler.sendMessage(message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            response.body().close();
        }
        return requestResultString;
    }

}
