/*
 * Sends a web-page link card to WeChat through the open SDK, with an optional thumbnail, after
 * checking that WeChat is installed. If WeChat is missing, the user gets a toast and nothing is
 * sent.
 */
package com.teldeto.vigo.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.teldeto.vigo.base.DataDictionary;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat: type 1 to a friend, 2 to the moments (timeline).
 */
public class WxShareUtils {

    public static void shareWeb(Context context, String webUrl, String title, String description, Bitmap bitmap, int type) {
        // The API object is created and registered with the app ID on every call, and true turns
        // on signature checking.
        IWXAPI api = WXAPIFactory.createWXAPI(context, DataDictionary.getAPPID(), true);
        api.registerApp(DataDictionary.getAPPID());
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // createScaledBitmap forces 120×120, so non-square images are stretched. The caller's
        // bitmap itself is left as it is.
        if (bitmap != null) {
            // WeChat takes a small thumbnail only.
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix makes the transaction string differ between requests sent in
        // different milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any type other than 2, including 1, goes to a chat session.
        req.scene = type == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
