/*
 * Shows three privacy switches that decide whether the user can be added across supplier, superior
 * and subordinate links, loads their current values on start and sends each change back. init asks
 * the presenter for the settings, and the answer comes through selectSuccess, which sets the
 * switches while isrunBoolean is false so that those programmatic changes are not sent back. A
 * user toggle then clears the fields of the other two switches, stores "Y" or "N" for its own, and
 * calls updatedCommodity, which reads the request body from getSendVO. Any request failure closes
 * the screen.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.microbusiness.PrivacySettingPresenter;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.PrivacySettingVO;
import com.teldeto.vigo.view.microbusiness.PrivacySettingView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @function 隐私设置
 */
@EActivity(R.layout.activity_privacy_setting)
public class PrivacySettingActivity extends NewBaseActivity implements PrivacySettingView {
    SharedPreferencesUtil sp;
    @ViewById
    LinearLayout supplierLL;
    @ViewById
    RelativeLayout wechatBusinessSubordinateLL;
    @ViewById
    RelativeLayout wechatBusinessSuperiorLL;
    @ViewById
    RelativeLayout wechatBusinesssupplierLL;
    @ViewById
    Switch wechatBusinessSupplier;
    @ViewById
    Switch wechatBusinessSuperior;
    @ViewById
    Switch wechatBusinessSubordinate;
    // 微商加供应商
    String microBusinessAddSupplier;
    // 下级加上级
    String subordinatePlusLevel;
    // 上级加下级
    String superiorPlusSubordinate;
    // 供应商加微商
    String supplierAddsMicroBusiness;
    PrivacySettingPresenter privacySettingPresenter;
    /**
     * Guard for the checked-change handlers: true while the user is in control, false only inside
     * selectSuccess so that filling in the switches from the server does not trigger updates.
     */
    boolean isrunBoolean = true;

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        sp = new SharedPreferencesUtil(this);
        privacySettingPresenter = new PrivacySettingPresenter(this, handler, this);
        // User type "3" hides all three switch rows; any other value, or no stored value, keeps
        // them visible.
        String userType = sp.getAttribute("user_type");
        //用户类型为3时隐藏三个联系开关
        if (userType != null && userType.equals("3")) {
            wechatBusinessSubordinateLL.setVisibility(View.GONE);
            wechatBusinessSuperiorLL.setVisibility(View.GONE);
            wechatBusinesssupplierLL.setVisibility(View.GONE);
        }

        // An empty request is enough for the query; the result arrives in selectSuccess or
        // requestFailed.
        SendVO sendVO = new SendVO();
        privacySettingPresenter.selectCommodity(sendVO);
    }

    @CheckedChange
    void wechatBusinessSupplier(boolean checked) {
        if (!isrunBoolean) {
            return;
        }

        // 只提交当前开关对应的字段，其余置空
        subordinatePlusLevel = null;
        superiorPlusSubordinate = null;

        // 供应商加微商
        if (checked) {
            supplierAddsMicroBusiness = "Y";
        } else {
            supplierAddsMicroBusiness = "N";
        }

        // Example: switching this on leaves the body with supplierAddsMicroBusiness "Y" and the
        // other two switch fields null, so each toggle submits only its own setting.
        privacySettingPresenter.updatedCommodity();

    }

    @CheckedChange
    void wechatBusinessSuperior(boolean checked) {
        if (!isrunBoolean) {
            return;
        }
        // 只提交当前开关对应的字段，其余置空
        supplierAddsMicroBusiness = null;
        superiorPlusSubordinate = null;

        // 下级加上级
        if (checked) {
            subordinatePlusLevel = "Y";
        } else {
            subordinatePlusLevel = "N";
        }

        privacySettingPresenter.updatedCommodity();
    }

    @CheckedChange
    void wechatBusinessSubordinate(boolean checked) {
        if (!isrunBoolean) {
            return;
        }
        // 只提交当前开关对应的字段，其余置空
        supplierAddsMicroBusiness = null;
        subordinatePlusLevel = null;

        // 上级加下级
        if (checked) {
            superiorPlusSubordinate = "Y";
        } else {
            superiorPlusSubordinate = "N";
        }

        privacySettingPresenter.updatedCommodity();

    }

    @Click
    void headLeft() {
        finish();
    }

    /**
     * Builds the update body from the four fields as they stand; null fields are passed as null,
     * which is how a toggle handler limits the update to its own setting, and
     * microBusinessAddSupplier is included as well.
     */
    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();

        PrivacySettingVO requestParams = new PrivacySettingVO();
        requestParams.setMicroBusinessAddSupplier(microBusinessAddSupplier);
        requestParams.setSubordinatePlusLevel(subordinatePlusLevel);
        requestParams.setSupplierAddsMicroBusiness(supplierAddsMicroBusiness);
        requestParams.setSuperiorPlusSubordinate(superiorPlusSubordinate);
        sendVO.setData(requestParams);

        return sendVO;
    }

    @Override
    public void selectSuccess(PrivacySettingVO privacySettingVO) {
        // Turning the guard off first matters because setChecked calls the checked-change listener
        // whenever the state changes, which would otherwise send an update for every switch being
        // restored.
        isrunBoolean = false;
        if ("Y".equals(privacySettingVO.getMicroBusinessAddSupplier())) {
            wechatBusinessSupplier.setChecked(true);
        }

        // This if/else runs after the check above and always sets the supplier switch, so its
        // final state follows supplierAddsMicroBusiness alone.
        if ("Y".equals(privacySettingVO.getSupplierAddsMicroBusiness())) {
            wechatBusinessSupplier.setChecked(true);
        } else {
            wechatBusinessSupplier.setChecked(false);
        }

        if ("Y".equals(privacySettingVO.getSubordinatePlusLevel())) {
            wechatBusinessSuperior.setChecked(true);
        }

        if ("Y".equals(privacySettingVO.getSuperiorPlusSubordinate())) {
            wechatBusinessSubordinate.setChecked(true);
        } else {
            wechatBusinessSubordinate.setChecked(false);
        }
        // From here on, changes to the switches come from the user and are sent to the server.
        isrunBoolean = true;

    }

    @Override
    public void updateSuccess() {

    }

    @Override
    public void requestFailed(String errorMsg) {
        // "-100" closes the screen without a toast; any other message is shown briefly before
        // closing, so a failed load or update never leaves the screen open.
        if ("-100".equals(errorMsg)) {
            finish();
        } else {
            showShortToast(errorMsg);
            finish();
        }
    }
}
