/*
 * Receives WeChat's callback for a login request and forwards the authorization code. onCreate and
 * onNewIntent both hand the intent to IWXAPI.handleIntent, which calls back onReq or onResp. Both
 * callbacks finish the screen, so it stays open only while a callback is handled.
 */
package com.teldeto.vigo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teldeto.vigo.base.DataDictionary;

/**
 * 微信回调页面：微信授权登录的结果以广播 com.teldeto.vigo.wechat.loginback(wx_code) 发出
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent is no WeChat callback; then nothing would
        // call finish, so the screen closes here.
        api = WXAPIFactory.createWXAPI(this, DataDictionary.getAPPID(), false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // 只有授权成功才把code交给登录/绑定页面
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent("com.teldeto.vigo.wechat.loginback");
            // The cast relies on the COMMAND_SENDAUTH check above.
            intent.putExtra("wx_code", ((SendAuth.Resp) resp).code);
            // Only receivers holding the my_broadcast permission get the code.
            sendBroadcast(intent, "com.teldeto.vigo.permissions.my_broadcast");
        }
        finish();
    }
}
