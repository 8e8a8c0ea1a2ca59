/*
 * Drives a micro-shop order from prepay to paid. It logs in as the micro shop, opens the detail of
 * order 201912010001 and starts WeChat pay through the presenter. It then hands a successful
 * PayResp to WXPayEntryActivity in the form the SDK delivers it. The test passes only if the
 * detail title changes to the paid text and the stored order's status becomes "2".
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: WeChat's pay answer, through WXPayEntryActivity, makes the order detail confirm the payment. */
@RunWith(RobolectricTestRunner.class)
public class MicroOrderPaymentTest {

    @Test
    public void paidAnswerShowsTheOrderPaid() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.MICRO_PHONE, StandIn.PASSWORD);
        MicroOrderDetailActivity detail = StandIn.open(MicroOrderDetailActivity_.class, "orderNo", "201912010001");
        StandIn.waitFor(() -> StandIn.shows(detail.findViewById(R.id.orderNoTV), "201912010001"));
        detail.microOrderDetailPresenter.wechatPay(); // what the pay button does where WeChat is installed
        Application app = RuntimeEnvironment.getApplication();
        // the screen listens for WeChat's answer once its prepay request has answered
        StandIn.waitFor(() -> shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(r -> r.getIntentFilter().hasAction("com.teldeto.vigo.wechat.payback")));

        PayResp resp = new PayResp(); // WeChat's answer, sent the way the SDK's handleIntent reads it
        resp.errCode = PayResp.ErrCode.ERR_OK;
        // Read from the stored order after the receiver wait above, so it is the prepay id the
        // prepay request left on this order.
        resp.prepayId = StandIn.order("201912010001").get("prepayid").getAsString();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The SDK's handleIntent looks for this token key and value among the extras before it
        // treats the intent as a WeChat answer.
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = extras;
        MMessageActV2.send(app, args);
        // send only records a started activity on the shadow application. Building that started
        // intent is what actually runs WXPayEntryActivity, which has to pass the answer to the
        // receiver registered above.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        StandIn.waitFor(() -> StandIn.shows(detail.findViewById(R.id.titleTV), "支付成功"));
        assertEquals("支付成功", ((TextView) detail.findViewById(R.id.titleTV)).getText().toString());
        // The stored status is checked as well, so a changed title alone is not enough to pass.
        assertEquals("2", StandIn.order("201912010001").get("status").getAsString());
    }
}
