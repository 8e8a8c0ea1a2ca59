/*
 * Confirms a scan-code login: when loginBtn is pressed, the token handed in by the launching
 * intent is sent through ScanCodeLoginPresenter. The screen closes on success, on back, or on
 * cancel.
 */
package com.teldeto.vigo.ui.common.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.presenter.common.ScanCodeLoginPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.view.common.ScanCodeLoginView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 扫码登录：确认用扫到的token登录网页端
 */
@EActivity(R.layout.activity_scan_code_login)
public class ScanCodeLoginActivity extends NewBaseActivity implements ScanCodeLoginView {

    @ViewById
    ImageButton headLeft;
    @ViewById
    Button loginBtn;
    @ViewById
    TextView cancelTV;

    ScanCodeLoginPresenter scanCodeLoginPresenter;

    @Override
    @AfterViews
    protected void init() {
        // The presenter gets this activity as its ScanCodeLoginView, whose loginSuccess and
        // requestFailed are implemented below, plus the base class handler.
        scanCodeLoginPresenter = new ScanCodeLoginPresenter(this, handler, this);
    }

    @Click
    void loginBtn() {
        DataVO dataVO = new DataVO();
        dataVO.setToken(replaceStrNULL(getIntent().getStringExtra("token")));
        scanCodeLoginPresenter.scanLogin(dataVO);
    }

    @Click
    void headLeft() {
        finish();
    }

    @Click
    void cancelTV() {
        finish();
    }

    @Override
    public void loginSuccess() {
        showShortToast("登录成功");
        finish();
    }

    @Override
    public void requestFailed(String msg) {
        // A message of "-100" is not shown as a toast; every other failure message is, and the
        // screen stays open so the user can try again.
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }
    }
}
