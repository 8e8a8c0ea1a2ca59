package com.teldeto.vigo.base.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Count-down on the send-code button: disabled and showing the seconds left until it runs out,
 * then enabled again for a new code.
 */
public class MyCountDownTimer extends CountDownTimer {
    private final TextView button;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView button, Context context) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取验证码");
    }
}
