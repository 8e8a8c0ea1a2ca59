package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.teldeto.vigo.R;
import com.teldeto.vigo.ui.microbusiness.MicroSession;
import com.teldeto.vigo.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: WeChat's pay answer, through WXPayEntryActivity, makes the order detail confirm the payment. */
@RunWith(RobolectricTestRunner.class)
public class MicroOrderPaymentTest {

    private final MicroSession session = new MicroSession();

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void paidAnswerShowsTheOrderPaid() {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, MicroOrderDetailActivity_.class).putExtra("orderNo", "201912010001");
        MicroOrderDetailActivity detail = Robolectric.buildActivity(MicroOrderDetailActivity_.class, open).setup().get();
        MicroSession.await(() -> MicroSession.shows(detail.findViewById(R.id.orderNoTV), "201912010001"));
        detail.microOrderDetailPresenter.wechatPay(); // what the pay button does where WeChat is installed
        MicroSession.await(() -> session.order("201912010001").has("prepayid"));

        PayResp resp = new PayResp(); // WeChat's answer, sent the way the SDK's handleIntent reads it
        resp.errCode = PayResp.ErrCode.ERR_OK;
        resp.prepayId = session.order("201912010001").get("prepayid").getAsString();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = extras;
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        MicroSession.await(() -> MicroSession.shows(detail.findViewById(R.id.titleTV), "支付成功"));
        assertEquals("支付成功", ((TextView) detail.findViewById(R.id.titleTV)).getText().toString());
        assertEquals("2", session.order("201912010001").get("status").getAsString());
    }
}
