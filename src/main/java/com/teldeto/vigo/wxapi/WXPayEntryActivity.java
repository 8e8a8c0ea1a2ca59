/*
 * Receives WeChat's callback after a payment and rebroadcasts its result code. handleIntent
 * dispatches to onReq or onResp, and both finish the screen, so it stays open only while handling
 * one callback.
 */
package com.teldeto.vigo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teldeto.vigo.base.DataDictionary;

/**
 * 微信支付回调页面：支付结果以广播 com.teldeto.vigo.wechat.payback(errCode) 发出
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, DataDictionary.getAPPID(), false);
        // Not a WeChat callback: close at once, since no callback would finish the screen.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every pay response is broadcast, failures and cancellations included; receivers decide
        // by the code.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("com.teldeto.vigo.wechat.payback");
            // The int code is sent as text, e.g. -2 becomes "-2"; in the WeChat SDK 0 means
            // success, -1 error and -2 user cancel, so receivers compare strings.
            intent.putExtra("errCode", resp.errCode + "");
            sendBroadcast(intent, "com.teldeto.vigo.permissions.my_broadcast");
        }
        finish();
    }
}
