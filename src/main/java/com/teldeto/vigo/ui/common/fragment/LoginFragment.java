/*
 * Drives a login screen that signs a user in with a phone number plus either a verification code
 * or a password, or through WeChat authorization, and passes the actual requests to
 * LoginPresenter. The button handlers check the phone field and then call the presenter, which
 * receives this fragment as its LoginView; getLoginSendVO builds the request body from the form
 * fields or from the stored WeChat profile, depending on isWXLogin. On the WeChat path, logoRL
 * registers a receiver and sends an auth request, the receiver hands the returned code to the
 * presenter, and getWechatSuccess starts the login. loginSuccess registers for push, may upload
 * the stored location, unregisters the receiver and notifies MainActivity_.
 */
package com.teldeto.vigo.ui.common.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.activity.MyCountDownTimer;
import com.teldeto.vigo.base.activity.NewBaseFragment;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.common.LoginPresenter;
import com.teldeto.vigo.ui.common.activity.ApplyStoreActivity_;
import com.teldeto.vigo.ui.common.activity.MainActivity_;
import com.teldeto.vigo.ui.common.activity.ModifyPassWordActivity_;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.LoginSendVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;
import com.teldeto.vigo.view.common.LoginView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Inflates activity_login; the view fields below are filled by id in LoginFragment_ before init
 * runs.
 */
@EFragment(R.layout.activity_login)
public class LoginFragment extends NewBaseFragment implements LoginView {

    @ViewById
    EditText phone;//手机号
    @ViewById
    EditText verificCode;//验证码
    @ViewById
    EditText password;//密码
    @ViewById
    Button verificCodeBtn;//获取验证码按钮
    @ViewById
    Button loginBtn;//登录
    @ViewById
    ImageView closeImg;//关闭图标
    @ViewById
    TextView loginTypeTV;//登录方式
    @ViewById
    TextView forgetPassword;//忘记密码
    @ViewById
    TextView userAgreementTV;//用户协议

    @ViewById
    TextView topView;
    @ViewById
    LinearLayout loginLL;
    @ViewById
    LinearLayout verificCodeLL;
    @ViewById
    RelativeLayout passwordRL;
    @ViewById
    RelativeLayout logoRL;

    /**
     * Non-null only while registered; logoRL, loginSuccess and onDestroy treat null as not
     * registered, so it is registered once and unregistered once.
     */
    private MyBroadcastReceiver myBroadcastReceiver;//微信返回广播

    SharedPreferencesUtil sp;

    LoginPresenter loginPresenter;

    /**
     * A new timer is created on every code request, and onDestroy cancels only the most recent
     * one.
     */
    MyCountDownTimer myCountDownTimer;//计时器

    /**
     * Set to true only in getWechatSuccess, after a profile with a non-empty openId has arrived.
     */
    private boolean isWXLogin = false;//是否是微信登录  false(账号登录或验证码登录) true(微信登录)

    /**
     * Holds the last profile passed to getWechatSuccess, even one that failed the openId check
     * there.
     */
    private WechatInfoVO wechatInfoVO;

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparenNotColor(R.color.transparent);

        //动态修改top高度（适配状态栏）
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();
        layoutParams.height = getStateBarHight();
        topView.setLayoutParams(layoutParams);

        sp = new SharedPreferencesUtil(getActivity());

        // The presenter gets this fragment as its LoginView, which is how it reaches
        // getLoginSendVO and the success and failure callbacks.
        loginPresenter = new LoginPresenter(getActivity(), handler, this);

        //登录按钮监听
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Only the phone field drives the button style; an empty code or password leaves
                // it active.
                if ("".equals(getTextStr(phone)))//手机号是否为空
                {
                    loginBtn.setBackgroundResource(R.drawable.button_bg_gray);
                } else {
                    loginBtn.setBackgroundResource(R.drawable.logo_main_button_bg);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //填充手机号码
        if (!"".equals(sp.getAttribute("user_tel")))
            phone.setText(sp.getAttribute("user_tel"));

        loginLL.setVisibility(View.VISIBLE);
    }


    //登录
    @Click
    void loginBtn() {
        if ("".equals(getTextStr(phone))) {
            showShortToast("请输入手机号码");
            return;
        }

        if (!checkTelPhoneNo(getTextStr(phone))) {
            showShortToast("请输入正确的手机号码");
            return;
        }

        // Tag "1" means verification-code mode and any other value means password mode; the tag
        // must be non-null because toString is called on it.
        if ("1".equals(loginTypeTV.getTag().toString()))//登录类型
        {
            if ("".equals(getTextStr(verificCode))) {
                showShortToast("请输入验证码");
                return;
            }
        } else {
            if ("".equals(getTextStr(password))) {
                showShortToast("请输入密码");
                return;
            }
        }

        closeInput();

        // The number is saved before the request is sent, so it is remembered even if the login
        // fails.
        sp.addAttribute("user_tel", getTextStr(phone));

        // Clears any WeChat mode left from an earlier attempt, so that getLoginSendVO reads the
        // form fields.
        isWXLogin = false;
        loginPresenter.login();//登录
    }


    //用户服务协议
    @Click
    void userAgreementTV() {
        loadH5("兔11用户服务协议", "http://www.shop-app.example/view/help/common/userAgreement.html", "Y");
    }


    //获取验证码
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

        closeInput();


        DataVO dataVO = new DataVO();
        dataVO.setMessageType("1");
        dataVO.setUserCode(getTextStr(phone));

        loginPresenter.getVerificationCode(dataVO);//获取验证码

        // The countdown starts as soon as the request is issued, runs 60000 ms in steps of 1000
        // ms, and is given the button it drives.
        myCountDownTimer = new MyCountDownTimer(60000, 1000, verificCodeBtn, getActivity());
        myCountDownTimer.start();
    }


    //关闭
    @Click
    void closeImg() {
    }


    //微信登录
    @Click
    void logoRL() {
        //注册微信广播
        if (myBroadcastReceiver == null) {
            registerMyBroadcastReceiver();
        }

        IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(),
                DataDictionary.getAPPID(), true);
        wxapi.registerApp(DataDictionary.getAPPID());
        if (wxapi != null && wxapi.isWXAppInstalled()) {
            clearUserInfo();

            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "teldeto_vigo";
            // Nothing waits for the reply here; the code comes back later as the broadcast that
            // MyBroadcastReceiver handles.
            wxapi.sendReq(req);
        } else {
            showShortToast("您尚未安装微信");
        }
    }


    //登录方式切换
    @Click
    void loginTypeTV() {
        // Clearing the hidden field matters, because getLoginSendVO sends any non-empty code or
        // password whichever row is visible.
        if ("1".equals(loginTypeTV.getTag().toString())) {//验证码登录 -》 切换到 》 账号密码登录
            loginTypeTV.setTag("2");
            verificCodeLL.setVisibility(View.GONE);
            passwordRL.setVisibility(View.VISIBLE);
            loginTypeTV.setText("短信快捷登录");
            verificCode.setText("");
        } else {//账号密码登录 -》 切换到 》 验证码登录
            loginTypeTV.setTag("1");
            verificCodeLL.setVisibility(View.VISIBLE);
            passwordRL.setVisibility(View.GONE);
            loginTypeTV.setText("账号密码登录");
            password.setText("");
        }
    }


    //获取登录信息
    @Override
    public LoginSendVO getLoginSendVO() {
        // The device fields are set for every login type; everything else depends on isWXLogin.
        LoginSendVO loginSendVO = new LoginSendVO();

        loginSendVO.setMobileType("2");
        loginSendVO.setSoftwareVersion(getVersionCode() + "");
        loginSendVO.setSystemVersion(getSystemVersion());
        loginSendVO.setModelType(getSystemModel());

        // If both fields hold text, the password check runs last and sets the type to "3": code
        // "1234" with password "abc" sends both values with type "3". If both fields are empty, no
        // type is set.
        if (!isWXLogin)//验证码登录或密码登录
        {
            if (!"".equals(getTextStr(phone))) {
                loginSendVO.setUserCode(getTextStr(phone));//账号
            }

            if (!"".equals(getTextStr(verificCode))) {
                loginSendVO.setVerificationCode(getTextStr(verificCode));//验证码
                loginSendVO.setType("1");
            }

            if (!"".equals(getTextStr(password))) {
                loginSendVO.setPassWord(getTextStr(password));//密码
                loginSendVO.setType("3");
            }
        } else//微信登录
        {
            loginSendVO.setType("2");

            // The openId serves as both user code and openid, and every profile field goes through
            // replaceStrNULL before it is copied.
            loginSendVO.setUserCode(replaceStrNULL(wechatInfoVO.getOpenId()));//微信openid作为账号
            loginSendVO.setOpenid(replaceStrNULL(wechatInfoVO.getOpenId()));

            loginSendVO.setUserName(replaceStrNULL(wechatInfoVO.getNickname()));//设置用户昵称为微信账号昵称
            loginSendVO.setUserImage(replaceStrNULL(wechatInfoVO.getHeadimgUrl()));//用户头像
            loginSendVO.setSex(replaceStrNULL(wechatInfoVO.getSex()));//用户性别
            loginSendVO.setUnionid(replaceStrNULL(wechatInfoVO.getUnionId()));
        }

        return loginSendVO;
    }


    //获取微信信息成功
    @Override
    public void getWechatSuccess(WechatInfoVO wechatInfoVO) {
        // The profile is stored before it is checked, so a rejected profile still replaces the
        // previous one.
        this.wechatInfoVO = wechatInfoVO;

        // A null profile, or an openId that is null or empty, ends here without a login.
        if (this.wechatInfoVO == null || "".equals(replaceStrNULL(this.wechatInfoVO.getOpenId()))) {
            showShortToast("微信登录失败,请稍候重试！");
            return;
        }

        // Nothing here sets this back to false. loginBtn() clears it before a phone or password
        // login.
        isWXLogin = true;

        loginPresenter.login();//通过微信信息登录
    }


    //登录成功
    @UiThread
    @Override
    public void loginSuccess(boolean isChangeUser) {
        //信鸽注册账号
        String USER_CODE = sp.getAttribute("user_code");
        // Push registration uses the user_code stored in preferences, not the phone number typed
        // on this screen.
        XGPushManager.registerPush(getContext(), USER_CODE);

        //添加位置信息
        if ("".equals(sp.getAttribute("insert_latitude_time")) || System.currentTimeMillis() - Long.parseLong(sp.getAttribute("insert_latitude_time")) > 3000) {
            // The upload runs when no time is stored or the stored millisecond time is more than
            // 3000 ms old; for example, stored 10000 and now 14000 gives a difference of 4000, so
            // it uploads.
            SendVO sendVO = new SendVO();
            DataVO dataVO = new DataVO();

            dataVO.setLongitude(sp.getAttribute("longitude"));
            dataVO.setLatitude(sp.getAttribute("latitude"));

            sendVO.setData(dataVO);

            loginPresenter.insertLatitude(sendVO);
        }

        //注销微信广播
        if (myBroadcastReceiver != null) {
            // Setting the field to null stops onDestroy from unregistering the same receiver a
            // second time.
            getActivity().unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }

        ((MainActivity_)getActivity()).loginSuccessful();

        //跳转到申请开店页
        if ("1".equals(replaceStrNULL(sp.getAttribute("user_type"))))//开店
        {
            // Only a user_type of "1" opens ApplyStoreActivity_, with request code 150 for the
            // result.
            Intent it = new Intent();
            it.setClass(getActivity(), ApplyStoreActivity_.class);
            startActivityForResult(it, 150);
        }
    }


    //请求错误
    @Override
    public void requestFailed(String msg) {
        // A message of exactly "-100" is dropped; any other text, including an empty one, is
        // shown.
        if (!"-100".equals(msg))
        {
            showShortToast(msg);
        }
    }


    //注册微信广播
    private void registerMyBroadcastReceiver() {
        // The permission argument means only senders that hold it reach this receiver; any
        // exception is printed and not rethrown.
        try {
            myBroadcastReceiver = new MyBroadcastReceiver();

            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction("com.teldeto.vigo.wechat.loginback");// 注册广播
            getActivity().registerReceiver(myBroadcastReceiver, myIntentFilter,
                    "com.teldeto.vigo.permissions.my_broadcast", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 广播接受者（微信登录）
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        /**
         * Overwritten on every broadcast received.
         */
        private String action = null;// 广播

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            action = intent.getAction();
            if ("com.teldeto.vigo.wechat.loginback".equals(action)) {
                try {
                    // If the extra is missing, getStringExtra returns null and that null is passed
                    // to the presenter as it is.
                    String wx_code = intent.getStringExtra("wx_code");
                    loginPresenter.getWechatInfo(wx_code);//获取微信信息
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only exceptions thrown by the presenter call end here; a failed request
                    // inside the presenter is reported through its own callbacks.
                    showLongToast("获取微信信息失败");
                }
            }
        }
    }


    //忘记密码
    @Click
    void forgetPassword() {
        // Opens ModifyPassWordActivity_ in "retrieve" mode with the current phone text, which may
        // be empty.
        Intent it = new Intent();
        it.setClass(getActivity(), ModifyPassWordActivity_.class);
        it.putExtra("type", "retrieve");
        it.putExtra("phone", getTextStr(phone));
        startActivity(it);
    }

    @Override
    public void onDestroy() {
        // Unregisters only if loginSuccess has not already done so.
        if (myBroadcastReceiver != null) {
            getActivity().unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Intentionally empty override; logging out does nothing on this screen.
     */
    @Override
    protected void loginout() {
    }

}
