/*
 * Quick shop-opening form: the user enters a shop name and an invitation code, and openShopBtn
 * asks OpenShopPresenter to submit. getSendVO, part of OpenShopView, packages the fields into a
 * SendVO. insertSuccess and requestFailed handle the two outcomes.
 */
package com.teldeto.vigo.ui.common.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.presenter.common.OpenShopPresenter;
import com.teldeto.vigo.ui.common.vo.OpenShopVo;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.OpenShopView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 快速开店
 */
@EActivity(R.layout.activity_open_shop)
public class OpenShopActivity extends NewBaseActivity implements OpenShopView {

    @ViewById
    ImageButton headLeft;
    @ViewById
    EditText microName;// 微店名称
    @ViewById
    EditText invitationCode;// 邀请码
    @ViewById
    Button openShopBtn;

    OpenShopPresenter openShopPresenter;
    /**
     * Read from the "microType" intent extra in init and sent with the form.
     */
    String microType;

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        microType = getIntent().getStringExtra("microType");
        // Built in init, so openShopBtn relies on init having run before any click.
        openShopPresenter = new OpenShopPresenter(this, handler, this);
    }

    @Click
    void headLeft() {
        finish();
    }

    @Click
    void openShopBtn() {
        // Only the name is checked; an empty invitation code is still sent.
        if ("".equals(getTextStr(microName))) {
            showShortToast("请输入微店名称");
            return;
        }
        openShopPresenter.insertFastOpenShop();
    }

    @Override
    public SendVO getSendVO() {
        // Reads the fields each time it is called, so the values sent are whatever is on screen at
        // that moment.
        OpenShopVo openShopVo = new OpenShopVo();
        openShopVo.setMicroName(getTextStr(microName));
        openShopVo.setInvitationCode(getTextStr(invitationCode));
        openShopVo.setMicroType(replaceStrNULL(microType));
        SendVO sendVO = new SendVO();
        sendVO.setData(openShopVo);
        return sendVO;
    }

    @Override
    public void insertSuccess() {
        showShortToast("开店成功");
        // RESULT_OK tells the starting screen that the shop was opened.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void requestFailed(String msg) {
        // A message of exactly "-100" is dropped without a toast; every other message is shown.
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }
    }
}
