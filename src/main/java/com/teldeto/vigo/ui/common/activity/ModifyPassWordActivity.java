/*
 * Shows one of two password forms, chosen by the intent extra "type": changing the password with
 * the old one, or recovering it by phone number and verification code. Each button handler checks
 * its fields in order, stops at the first failure with a toast, and otherwise fills a DataVO for
 * ModifyPassWordPresenter. The presenter answers through the ModifyPassWordView callbacks, which
 * close the screen on success or show the failure text. A countdown timer started with the code
 * request is the only state kept across calls, and onDestroy cancels it.
 */
package com.teldeto.vigo.ui.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.MyCountDownTimer;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.presenter.common.ModifyPassWordPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.view.common.ModifyPassWordView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 修改密码
 */
@EActivity(R.layout.activity_modify_pass_word)
public class ModifyPassWordActivity extends NewBaseActivity implements ModifyPassWordView {

    @ViewById
    ImageButton headLeft;
    @ViewById
    TextView titleTV;

    @ViewById
    LinearLayout modifyLL;
    @ViewById
    LinearLayout retrieveLL;
    @ViewById
    EditText oldPW;
    @ViewById
    EditText newPW;
    @ViewById
    EditText insurePW;
    @ViewById
    EditText phone;
    @ViewById
    EditText verificCode;
    @ViewById
    EditText retrievePW;
    @ViewById
    Button modifyBtn;
    @ViewById
    Button verificCodeBtn;
    @ViewById
    Button retrieveBtn;

    ModifyPassWordPresenter modifyPassWordPresenter;

    /**
     * Replaced in init by the intent extra. A missing extra makes it null, which falls to the
     * change-password branch.
     */
    String type = "modify";
    String phoneStr = "";

    MyCountDownTimer myCountDownTimer;

    @AfterViews
    @Override
    protected void init() {

        setStatusBarFullTransparent(R.color.backgroundMain);

        modifyPassWordPresenter = new ModifyPassWordPresenter(this, handler, this);

        type = getIntent().getStringExtra("type");

        if ("retrieve".equals(type)) {
            // The caller's phone number is only a prefill. retrieveBtn validates the field again
            // because the user can still edit it.
            phoneStr = getIntent().getStringExtra("phone");
            phone.setText(phoneStr);
            titleTV.setText("找回密码");
            modifyLL.setVisibility(View.GONE);
            retrieveLL.setVisibility(View.VISIBLE);
        } else {
            titleTV.setText("修改密码");
            modifyLL.setVisibility(View.VISIBLE);
            retrieveLL.setVisibility(View.GONE);

        }

    }

    @Click
    void headLeft() {
        finish();
    }

    //修改密码
    @Click
    void modifyBtn() {

        // Checks run top to bottom and only the first failure is reported. For example, old "x"
        // and new "abc12" stop at the six-character rule, and the confirmation field is never
        // looked at.
        if ("".equals(getTextStr(oldPW))) {
            showShortToast("请输入旧密码");
        } else if ("".equals(getTextStr(newPW))) {
            showShortToast("请输入新密码");
        } else if (getTextStr(newPW).length() < 6) {
            showShortToast("密码至少6位");
        } else if (!checkPassWord(getTextStr(newPW))) {
            showShortToast("密码必须包含字母和数字");
        } else if ("".equals(getTextStr(insurePW))) {
            showShortToast("请输入确认密码");
        } else if (!getTextStr(newPW).equals(getTextStr(insurePW))) {
            showShortToast("新密码与确认密码不一致");
        } else {
            // Reached only when all six checks pass. No user info is sent with the request.
            DataVO dataVO = new DataVO();
            dataVO.setOldPassword(getTextStr(oldPW));
            dataVO.setNewPassword(getTextStr(newPW));
            dataVO.setUserInfos(null);
            modifyPassWordPresenter.modifyPassWord(dataVO);
        }
    }

    //找回密码
    @Click
    void verificCodeBtn() {
        if ("".equals(getTextStr(phone))) {
            showShortToast("请输入手机号码");
            return;
        }

        if (!checkTelPhoneNo(getTextStr(phone))) {
            showShortToast("请输入正确的手机号码");
            return;
        }

        DataVO dataVO = new DataVO();
        dataVO.setUserCode(getTextStr(phone));
        // The request goes out before the timer starts, so the wait begins at the click whether or
        // not the request later succeeds.
        modifyPassWordPresenter.getVerificationCode(dataVO);//获取验证码

        // 60000 ms in total with a 1000 ms tick gives 60 ticks, and the timer is tied to
        // verificCodeBtn.
        myCountDownTimer = new MyCountDownTimer(60000, 1000, verificCodeBtn, this);
        myCountDownTimer.start();
    }

    @Click
    void retrieveBtn() {
        // Order: phone present, phone format, code present, password present, length of at least
        // 6, letters and digits. This form has no confirmation field.
        if ("".equals(getTextStr(phone))) {
            showShortToast("请输入手机号码");
        } else if (!checkTelPhoneNo(getTextStr(phone))) {
            showShortToast("请输入正确的手机号码");
        } else if ("".equals(getTextStr(verificCode))) {
            showShortToast("请输入验证码");
        } else if ("".equals(getTextStr(retrievePW))) {
            showShortToast("请输入新密码");
        } else if (getTextStr(retrievePW).length() < 6) {
            showShortToast("密码至少6位");
        } else if (!checkPassWord(getTextStr(retrievePW))) {
            showShortToast("密码必须包含字母和数字");
        } else {
            DataVO dataVO = new DataVO();
            dataVO.setTel(getTextStr(phone));
            dataVO.setVerificatioCode(getTextStr(verificCode));
            dataVO.setNewPassword(getTextStr(retrievePW));
            dataVO.setUserInfos(null);
            modifyPassWordPresenter.retrievePassWord(dataVO);
        }
    }

    @Override
    protected void onDestroy() {
        // A timer exists only after a code was requested. Cancelling it keeps it from running on
        // after the screen is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void modifySucess() {
        finish();
    }

    @Override
    public void retrieveSucess() {
        finish();
    }

    @Override
    public void requestFailed(String msg) {
        // A message of "-100" is dropped without a toast. Any other text is shown as given.
        if(!"-100".equals(msg))
        showShortToast(msg);
    }

}
