package com.teldeto.vigo.receiver;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.base.util.ThirdPushTokenMgr;

import java.io.FileWriter;
import java.io.IOException;

/**
 * 华为推送接收器
 **/
public class HuaWeiReceiver extends PushReceiver {
    @Override
    public void onToken(Context context, String token) {
        Log.e("ThirdPushTokenMgr", "onToken:" + token);
        super.onToken(context, token);
    }

    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        Log.e("ThirdPushTokenMgr", "onToken:" + token);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return super.onPushMsg(context, msg, bundle);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        super.onPushState(context, pushState);
        Log.e("ThirdPushTokenMgr", "The Push connection status is:" + pushState);
    }

    @Override
    public void onPushMsg(Context context, byte[] msg, String token) {
        super.onPushMsg(context, msg, token);
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);

        try {
            if (Event.NOTIFICATION_OPENED == event) {
                new SharedPreferencesUtil(context).addAttribute("timeTask", null);
            }
        } catch (Exception e) {

        }
    }

    public void showToast(String text, Context context) {

    }

    private void writeToFile(String text) {
        String path = Environment.getExternalStorageDirectory() + "/huawei.txt";
        FileWriter filerWriter = null;
        try {
            filerWriter = new FileWriter(path, true);//后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
            filerWriter.write(text + "\r\n");
            filerWriter.flush();
        } catch (Exception e) {

        } finally {
            if (filerWriter != null) {
                try {
                    filerWriter.close();
                } catch (IOException e) {

                }
            }
        }
    }
}
