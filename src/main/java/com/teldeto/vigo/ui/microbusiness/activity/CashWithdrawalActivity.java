/*
 * Screen where the user sets how withdrawals are paid out, either to a WeChat account or to a bank
 * card. init creates CashWithdrawalPresenter and calls selectInfo, and selectSuccess receives the
 * saved withdrawal data to fill the identity, phone, WeChat and bank fields and tick the saved
 * method. The user picks a method, requests an SMS code and optionally authorizes WeChat through a
 * broadcast receiver. submitBtn validates the form before calling updateInfo, and getSendVO turns
 * the form into the request payload. Results come back through the CashWithdrawalView callbacks,
 * and onDestroy releases the receiver and the countdown timer.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.activity.MyCountDownTimer;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.citySelect.CityPickerPopWindos;
import com.teldeto.vigo.base.util.BankCardUtils;
import com.teldeto.vigo.base.util.BaseSpinner;
import com.teldeto.vigo.base.util.CommomDialog;
import com.teldeto.vigo.presenter.microbusiness.CashWithdrawalPresenter;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.WithdrawalDataVO;
import com.teldeto.vigo.view.microbusiness.CashWithdrawalView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

/**
 * FileName: CashWithdrawalActivity.class
 * Description: 提现界面
 */
@EActivity(R.layout.activity_cash_withdrawal)
public class CashWithdrawalActivity extends NewBaseActivity implements CashWithdrawalView {

    @ViewById
    Button submitBtn;//提交

    @ViewById
    LinearLayout bankLL;

    @ViewById
    LinearLayout bankCardWithdrawal;

    @ViewById
    Spinner bankNameSp;//银行名称

    @ViewById
    TextView shopArea;//所属省市

    @ViewById
    EditText bankCardNo;//银行卡号

    @ViewById
    EditText verificationCode;//短信验证码

    @ViewById
    Button verificCodeBtn;//获取短信验证码

    @ViewById
    Button weChatVerificationCodeBtn;//获取短信验证码（微信）

    @ViewById
    EditText weChatVerificationCode;//短信验证码（微信）

    @ViewById
    TextView phoneNumber;//手机号码

    @ViewById
    TextView weChatPhoneNumber;//手机号码（微信）

    /**
     * checkBox1 marks WeChat withdrawal and checkBox2 bank-card withdrawal; submitBtn and
     * getSendVO read them to pick the method.
     */
    @ViewById
    CheckBox checkBox1;

    @ViewById
    CheckBox checkBox2;

    @ViewById
    LinearLayout chooseWechatLL;

    @ViewById
    LinearLayout chooseBankLL;

    @ViewById
    LinearLayout wechatLL;

    @ViewById
    TextView wxNickName;//微信昵称

    @ViewById
    TextView loginAuthorization;//微信授权

    @ViewById
    RelativeLayout loginAuthorizationRL;//微信授权

    @ViewById
    EditText accountName;//开户姓名

    @ViewById
    TextView actualName1;//实名认证里的真实姓名

    @ViewById
    TextView actualName2;//实名认证里的真实姓名

    @ViewById
    TextView idCard1;//实名认证里的真实身份证号

    @ViewById
    TextView idCard2;//实名认证里的真实身份证号

    @ViewById
    ImageButton headLeft;

    /** 银行 */
    BaseSpinner bs;

    /**
     * Created on the first WeChat authorization request and unregistered in onDestroy; null means
     * no receiver is registered.
     */
    private MyBroadcastReceiver myBroadcastReceiver;

    /**
     * WeChat identity used for WeChat withdrawal; it is set from saved data in selectSuccess or
     * from a new authorization in getWechatSuccess, and stays null until then.
     */
    private WechatInfoVO wechatInfoVO;

    /**
     * Countdown for the most recent SMS code request; it is cancelled in onDestroy.
     */
    MyCountDownTimer myCountDownTimer;

    CashWithdrawalPresenter cashWithdrawalPresenter;

    /** 进入银行卡提现前银行卡号 */
    String oldBankCardNo = "";

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        // The presenter is given this activity as its view, so results reach the overridden
        // callbacks below.
        cashWithdrawalPresenter = new CashWithdrawalPresenter(this, handler, this);
        cashWithdrawalPresenter.selectInfo();
        bs = new BaseSpinner(this);
        // Fills the bank spinner from the parallel bankValue and bankCode arrays with nothing
        // preselected.
        bs.initSprinnerByKey(bankNameSp, R.array.bankValue, R.array.bankCode, "");
        // The WeChat checkbox cannot be toggled directly; it is set only through chooseWechatLL or
        // selectSuccess.
        checkBox1.setEnabled(false);
    }

    @Click
    void headLeft() {
        finish();
    }

    /**
     * 选择微信提现
     */
    @Click
    void chooseWechatLL() {
        // Checks WeChat, unchecks bank and hides the bank-card form; selectSuccess reuses this for
        // saved WeChat settings.
        checkBox1.setChecked(true);
        checkBox2.setChecked(false);
        bankCardWithdrawal.setVisibility(View.GONE);
    }

    /** 获取短信验证码 */
    @Click
    void verificCodeBtn() {
        // Type 1 requests the code for the bank-card form and type 2 for the WeChat form;
        // getVerificationCodeSuccess uses the same numbers to pick which button counts down.
        cashWithdrawalPresenter.getVerificationCode(1);
    }

    /** 获取短信验证码 */
    @Click
    void weChatVerificationCodeBtn() {
        cashWithdrawalPresenter.getVerificationCode(2);
    }

    /** 提交 */
    @Click
    void submitBtn() {
        // 判断提现方式是否选择
        if (!checkBox1.isChecked() && !checkBox2.isChecked()) {
            showShortToast("请选择提现方式");
            return;
        }
        // Both identity fields must be filled; selectSuccess leaves them empty when the user has
        // no real-name data.
        if ("".equals(getTextStr(actualName2)) || "".equals(getTextStr(idCard2))) {
            showShortToast("请先完成实名认证");
            return;
        }
        // 银行卡提现
        if (checkBox2.isChecked()) {
            // 银行名称
            if ("".equals(bs.getSpinnerKey(bankNameSp))) {
                showShortToast("请选择银行名称");
                return;
            }
            // 银行所属地区
            if ("".equals(getTextStr(shopArea))) {
                showShortToast("请选择银行所属省市");
                return;
            }
            // 银行卡号
            if ("".equals(getTextStr(bankCardNo))) {
                showShortToast("请输入银行卡号");
                return;
            }else if(!oldBankCardNo.equals(getTextStr(bankCardNo)) && !checkBankCard(getTextStr(bankCardNo))){   // 与原来的银行卡号不一致才判断正确性
                showShortToast("请输入正确的银行卡号");
                return;
            }
            // 校验验证码
            if ("".equals(getTextStr(verificationCode))) {
                showShortToast("请输入短信验证码");
                return;
            }
        }
        // 微信提现
        else if (checkBox1.isChecked()) {
            // In the WeChat branch the code field is checked before the authorization, so a user
            // missing both sees the code message first.
            if ("".equals(getTextStr(weChatVerificationCode))) {
                showShortToast("请输入短信验证码");
                return;
            }

            if (wechatInfoVO == null || "".equals(replaceStrNULL(wechatInfoVO.getNickname()))) {
                showShortToast("请登录微信授权");
                return;
            }
        }
        // Reached only when every check for the chosen method has passed.
        cashWithdrawalPresenter.updateInfo();
    }

    /**
     * 根据银行卡号识别银行名称
     */
    @TextChange
    public void bankCardNo() {
        String cardNo = getTextStr(bankCardNo);
        // Recognition starts at 15 digits. The first 8 digits are looked up; if no name comes
        // back, the first 6 are tried, and the split on "·" keeps only the text before it. For
        // example, a 16-digit number whose 8-digit prefix is unknown falls back to its 6-digit
        // prefix. Clearing the field resets the spinner, while lengths 1 to 14 leave it unchanged.
        if (cardNo.length() >= 15) {
            String bankName = BankCardUtils.getNameOfBank(cardNo.substring(0, 8)).split("·")[0];
            if ("".equals(bankName)) {
                bankName = BankCardUtils.getNameOfBank(cardNo.substring(0, 6)).split("·")[0];
            }
            bs.initSprinnerByValue(bankNameSp, R.array.bankValue, R.array.bankCode, bankName);
        }else if("".equals(cardNo)){
            bs.initSprinnerByValue(bankNameSp, R.array.bankValue, R.array.bankCode, "");
        }
    }

    @Override
    public SendVO getSendVO() {
        SendVO SendVO = new SendVO();
        WithdrawalDataVO withdrawalVO = new WithdrawalDataVO();
        // 微信提现
        if (!checkBox2.isChecked()) {
            withdrawalVO.setIsWxChange("Y");
            withdrawalVO.setVerificationCode(getTextStr(weChatVerificationCode));
            withdrawalVO.setWithdrawWxName(wechatInfoVO.getNickname());
            withdrawalVO.setWithdrawWxOpenid(wechatInfoVO.getOpenId());
        }
        // 银行卡提现
        else {
            withdrawalVO.setIsWxBank("Y");
            withdrawalVO.setBankName(bs.getSpinnerValue(bankNameSp));
            withdrawalVO.setBankCardNumber(getTextStr(bankCardNo));
            withdrawalVO.setVerificationCode(getTextStr(verificationCode));
            // 省市名称
            String[] valueStrings = getTextStr(shopArea).split(" ");
            // 省市code
            String[] keyStrings = shopArea.getTag().toString().trim().split(" ");
            // shopArea holds "province city" as its text and the matching "provinceCode cityCode"
            // as its tag, both space-separated, so index 0 is the province and index 1 the city;
            // for example, tag "11 1101" gives province code 11 and city code 1101. Both strings
            // need at least two tokens.
            withdrawalVO.setBankProvinceName(valueStrings[0]);
            withdrawalVO.setBankProvinceCode(keyStrings[0]);
            withdrawalVO.setBankCityName(valueStrings[1]);
            withdrawalVO.setBankCityCode(keyStrings[1]);
        }
        SendVO.setData(withdrawalVO);
        return SendVO;
    }

    /**
     * 所属省市
     */
    @Click
    void shopArea() {
        // Hides the keyboard before the city picker opens at the bottom of the body view.
        closeInput();
        // 创建一个PopupWindow
        CityPickerPopWindos cityPickerPopWindos = new CityPickerPopWindos(this, shopArea, 1);
        cityPickerPopWindos.showAtLocation((View) findViewById(R.id.body), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void selectSuccess(WithdrawalDataVO withdrawalVO) {
        // Both copies of the real name and the ID number are filled, one for each form.
        actualName1.setText(replaceStrNULL(withdrawalVO.getActualName()));
        actualName2.setText(replaceStrNULL(withdrawalVO.getActualName()));
        idCard1.setText(replaceStrNULL(withdrawalVO.getIdCard()));
        idCard2.setText(replaceStrNULL(withdrawalVO.getIdCard()));
        // Without real-name data the method stops here and leaves the phone, WeChat and bank
        // fields unset; submitBtn later refuses for the same reason.
        if ("".equals(replaceStrNULL(withdrawalVO.getIdCard())) || "".equals(replaceStrNULL(withdrawalVO.getActualName()))) {
            showShortToast("请先完成实名认证");
            return;
        }
        phoneNumber.setText(replaceStrNULL(withdrawalVO.getPhoneNumber()));
        weChatPhoneNumber.setText(replaceStrNULL(withdrawalVO.getPhoneNumber()));
        wxNickName.setText(replaceStrNULL(withdrawalVO.getWithdrawWxName()));
        // An empty saved WeChat name leaves wechatInfoVO as it is and offers a first login;
        // otherwise the saved openid and nickname become the WeChat identity and the label offers
        // a change.
        if ("".equals(replaceStrNULL(withdrawalVO.getWithdrawWxName()))) {
            loginAuthorization.setText("登录授权");
        } else {
            wechatInfoVO = new WechatInfoVO();
            wechatInfoVO.setOpenId(withdrawalVO.getWithdrawWxOpenid());
            wechatInfoVO.setNickname(withdrawalVO.getWithdrawWxName());
            loginAuthorization.setText("更改授权");
        }
        // The saved method decides the checkboxes: IsWxChange "Y" selects WeChat, IsWxBank "Y"
        // selects bank and shows its form, and anything else defaults to WeChat. In both "Y" cases
        // the bank fields are still prefilled, and oldBankCardNo records the saved card so
        // submitBtn can skip validating it again.
        if ("Y".equals(replaceStrNULL(withdrawalVO.getIsWxChange()))) {
            chooseWechatLL();
            accountName.setText(replaceStrNULL(withdrawalVO.getAccountName()));
            oldBankCardNo = replaceStrNULL(withdrawalVO.getBankCardNumber());
            // setText fires the bankCardNo text-change handler, which may reselect the spinner
            // from the card prefix; the saved bank name applied next overrides that choice when it
            // is not empty.
            bankCardNo.setText(replaceStrNULL(withdrawalVO.getBankCardNumber()));
            if (!"".equals(replaceStrNULL(withdrawalVO.getBankName()))) {
                bs.initSprinnerByValue(bankNameSp, R.array.bankValue, R.array.bankCode,
                        withdrawalVO.getBankName());
            }
            if (!"".equals(replaceStrNULL(withdrawalVO.getBankProvinceName()))) {
                String shopAreaStr = replaceStrNULL(withdrawalVO.getBankProvinceName()) + " "
                        + replaceStrNULL(withdrawalVO.getBankCityName());
                String shopAreaCodeStr = replaceStrNULL(withdrawalVO.getBankProvinceCode()) + " "
                        + replaceStrNULL(withdrawalVO.getBankCityCode());
                shopArea.setText(replaceStrNULL(shopAreaStr));
                shopArea.setTag(replaceStrNULL(shopAreaCodeStr));
            }
        }else if ("Y".equals(replaceStrNULL(withdrawalVO.getIsWxBank()))) {
            checkBox1.setChecked(false);
            checkBox2.setChecked(true);
            bankCardWithdrawal.setVisibility(View.VISIBLE);
            accountName.setText(replaceStrNULL(withdrawalVO.getAccountName()));
            oldBankCardNo = replaceStrNULL(withdrawalVO.getBankCardNumber());
            bankCardNo.setText(replaceStrNULL(withdrawalVO.getBankCardNumber()));
            if (!"".equals(replaceStrNULL(withdrawalVO.getBankName()))) {
                bs.initSprinnerByValue(bankNameSp, R.array.bankValue, R.array.bankCode,
                        withdrawalVO.getBankName());
            }
            if (!"".equals(replaceStrNULL(withdrawalVO.getBankProvinceName()))) {
                String shopAreaStr = replaceStrNULL(withdrawalVO.getBankProvinceName()) + " "
                        + replaceStrNULL(withdrawalVO.getBankCityName());
                String shopAreaCodeStr = replaceStrNULL(withdrawalVO.getBankProvinceCode()) + " "
                        + replaceStrNULL(withdrawalVO.getBankCityCode());
                shopArea.setText(replaceStrNULL(shopAreaStr));
                shopArea.setTag(replaceStrNULL(shopAreaCodeStr));
            }
        }else {
            checkBox1.setChecked(true);
            checkBox2.setChecked(false);
            bankCardWithdrawal.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSuccess() {
        showShortToast("提现方式设置成功");
        // RESULT_OK tells the caller the method was saved before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getVerificationCodeSuccess(int type) {
        // 银行卡
        if (type == 1) {
            // 60 * 1000 ms in total with 1000 ms ticks gives a 60-second countdown on the button
            // that requested the code.
            myCountDownTimer = new MyCountDownTimer(60 * 1000L, 1000L, verificCodeBtn, this);
        } else if (type == 2) {
            myCountDownTimer = new MyCountDownTimer(60 * 1000L, 1000L, weChatVerificationCodeBtn, this);
        }
        myCountDownTimer.start();
    }

    @Override
    public void requestFailed(String msg) {
        // A message of exactly "-100" closes the screen instead of showing a toast.
        if ("-100".equals(msg)) {
            finish();
        } else {
            showShortToast(msg);
        }
    }

    @Override
    public void response(String msg) {
        showShortToast(msg);
    }

    /**
     * 微信授权结果
     */
    @Override
    public void getWechatSuccess(WechatInfoVO infoVO) {
        // A null result or an empty openid counts as failure and keeps the previous identity.
        if (infoVO == null || "".equals(replaceStrNULL(infoVO.getOpenId()))) {
            showLongToast("微信授权失败");
        } else {
            wechatInfoVO = infoVO;
            wxNickName.setText(replaceStrNULL(infoVO.getNickname()));
            loginAuthorization.setText("更改授权");
            showLongToast("微信授权成功");
        }
    }

    /**
     * 微信登录授权
     */
    @Click
    void loginAuthorizationRL() {
        new CommomDialog(this, "请绑定实名认证的微信号，并且要与店主信息中真实姓名一致，是否继续？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    //注册微信广播
                    if (myBroadcastReceiver == null) {
                        registerMyBroadcastReceiver();
                    }
                    // The WeChat SDK API is created and registered with the app id before checking
                    // that WeChat is installed.
                    IWXAPI api = WXAPIFactory.createWXAPI(CashWithdrawalActivity.this, DataDictionary.getAPPID(), true);
                    api.registerApp(DataDictionary.getAPPID());
                    if (api != null && api.isWXAppInstalled()) {
                        SendAuth.Req req = new SendAuth.Req();
                        // Asks for an authorization code with user-info scope; the receiver below
                        // handles a loginback broadcast carrying wx_code.
                        req.scope = "snsapi_userinfo";
                        req.state = "teldeto_vigo";
                        api.sendReq(req);
                    } else {
                        showShortToast("您尚未安装微信");
                    }
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").show();
    }

    private void registerMyBroadcastReceiver() {
        try {
            myBroadcastReceiver = new MyBroadcastReceiver();
            IntentFilter myIntentFilter = new IntentFilter();
            // Only the loginback action is accepted, and the permission argument limits delivery
            // to senders holding that permission; registration errors are printed.
            myIntentFilter.addAction("com.teldeto.vigo.wechat.loginback");
            //注册广播
            registerReceiver(myBroadcastReceiver, myIntentFilter, "com.teldeto.vigo.permissions.my_broadcast", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver only if one was registered, and stops a running SMS countdown
        // so it no longer updates its button.
        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    /**
     * Receives the WeChat login result and passes its wx_code extra to the presenter's
     * getWechatInfo; any exception while handling it is printed and shown as a failure toast.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                try {
                    action = intent.getAction();
                    if (action != null) {
                        if ("com.teldeto.vigo.wechat.loginback".equals(action)) {
                            String wx_code = intent.getStringExtra("wx_code");
                            cashWithdrawalPresenter.getWechatInfo(wx_code);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLongToast("获取微信信息失败");
                }
            }
        }
    }

}
