/*
 * Drives the login screen: a phone number with either an SMS code or a password, or WeChat
 * authorization, all ending in loginPresenter.login(), which reads its request back through
 * getLoginSendVO. Views are bound and init is called by the LoginActivity_ subclass before any
 * click handler can run. The WeChat path is asynchronous: logoRL registers a receiver and sends an
 * auth request, the receiver hands the returned code to the presenter, and getWechatSuccess sets
 * isWXLogin before calling login. loginSuccess registers push, may send coordinates, unregisters
 * the receiver and finishes with result -1, while closeImg finishes with result 0.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.activity.MyCountDownTimer;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.common.LoginPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.LoginSendVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;
import com.teldeto.vigo.view.common.LoginView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 类功能描述：登录界面
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends NewBaseActivity implements IWXAPIEventHandler,LoginView {
    /**
     * Field names match the view ids; onViewChanged in LoginActivity_ fills them, so they are null
     * until a layout is set.
     */
    @ViewById
    EditText phone,verificCode,password;
    @ViewById
    TextView loginTypeTV,forgetPassword,userAgreementTV,topView;
    @ViewById
    Button verificCodeBtn,loginBtn;
    @ViewById
    ImageView closeImg;
    @ViewById
    LinearLayout loginLL,verificCodeLL;
    @ViewById
    RelativeLayout passwordRL,logoRL;
    /**
     * loginPresenter is created in init and used by every click handler; sp supplies stored values
     * such as user_tel, user_code and the coordinates.
     */
    LoginPresenter loginPresenter;
    SharedPreferencesUtil sp;
    /**
     * Only created when an SMS code is requested; onDestroy cancels it if present.
     */
    MyCountDownTimer myCountDownTimer;
    /**
     * Only getWechatSuccess sets this and loginBtn clears it; while it is true, getLoginSendVO
     * builds the WeChat request.
     */
    private boolean isWXLogin=false;
    /**
     * Set by getWechatSuccess and read only while isWXLogin is true, where getLoginSendVO
     * dereferences it.
     */
    private WechatInfoVO wechatInfoVO;
    /**
     * Non-null exactly while the WeChat receiver is registered; the null checks in logoRL,
     * loginSuccess and onDestroy rely on it being reset to null after each unregister.
     */
    private MyBroadcastReceiver myBroadcastReceiver;

    @Override
    @AfterViews
    protected void init() {
        // Steps run in order inside one try; an exception skips every later step, including
        // creating loginPresenter, which all click handlers use.
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            setStatusBarFullTransparent(R.color.transparent);
            // closeImg is shown only when the launching intent passes type "shopping"; otherwise
            // the screen has no close button.
            if("shopping".equals(replaceStrNULL(getIntent().getStringExtra("type")))){
                closeImg.setVisibility(View.VISIBLE);
            }else{
                closeImg.setVisibility(View.GONE);
            }
            // topView is sized to the status bar height so the content starts below the
            // transparent status bar set just above.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();
            layoutParams.height = getStateBarHight();
            topView.setLayoutParams(layoutParams);
            //初始化各种资源类
            sp=new SharedPreferencesUtil(this);
            // The activity is passed both as context and as LoginView, so the presenter's results
            // come back through the LoginView methods below.
            loginPresenter=new LoginPresenter(this,handler,this);
            phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Only the phone field changes loginBtn's background: empty shows the gray
                    // drawable, any text shows the main one; the button stays clickable either
                    // way, and loginBtn validates by itself.
                    if("".equals(getTextStr(phone))){
                        loginBtn.setBackgroundResource(R.drawable.button_bg_gray);
                    }else{
                        loginBtn.setBackgroundResource(R.drawable.logo_main_button_bg);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            // Prefills the last stored phone number; an empty stored value leaves the field
            // untouched. setText fires the watcher above, so the button colour matches the
            // prefilled text.
            if(!"".equals(sp.getAttribute("user_tel"))){
                phone.setText(sp.getAttribute("user_tel"));
            }
            loginLL.setVisibility(View.VISIBLE);
        }catch (Exception e){
        }
    }

    /**
     * @Title: loginBtn
     * @return: void
     * @Description: 登陆点击事件
     */
    @Click
    void loginBtn(){
        if("".equals(getTextStr(phone))){
            showShortToast("请输入手机号码");
            return;
        }
        if(!checkTelPhoneNo(getTextStr(phone))){
            showShortToast("请输入正确的手机号码");
            return;
        }
        // Tag "1" means SMS-code mode and any other tag means password mode; loginTypeTV toggles
        // it, and the view needs a tag from the layout because getTag() is dereferenced here.
        if("1".equals(loginTypeTV.getTag().toString())){
            if("".equals(getTextStr(verificCode))){
                showShortToast("请输入验证码");
                return ;
            }
        }else{
            if("".equals(getTextStr(password))){
                showShortToast("请输入密码");
                return ;
            }
        }
        //关闭软键盘
        closeInput();
        // Clears a WeChat flag left from an earlier attempt, so getLoginSendVO builds the phone
        // request.
        isWXLogin=false;
        loginPresenter.login();
    }

    /**
     * @Title: closeImg
     * @return: void
     * @Description: 关闭当前页面事件
     */
    @Click
    void closeImg(){
        // 0 is Activity.RESULT_CANCELED, which lets the caller tell closing apart from the -1
        // (RESULT_OK) set in loginSuccess.
        setResult(0);
        closeInput();
        finish();
    }

    /**
     * @Title: userAgreementTV
     * @return: void
     * @Description: 加载用户服务协议
     */
    @Click
    void userAgreementTV(){
        loadH5("示例用户服务协议","http://www.app-site.example/view/help/common/userAgreement.html","Y");
    }

    /**
     * @Title: verificCodeBtn
     * @return: void
     * @Description: 获取短信验证码点击事件
     */
    @Click
    void verificCodeBtn(){
        if("".equals(getTextStr(phone))){
            showShortToast("请输入手机号码");
            return;
        }
        if(!checkTelPhoneNo(getTextStr(phone))){
            showShortToast("请输入正确的手机号码");
            return;
        }
        //关闭软键盘
        closeInput();
        // Message type "1" with the phone number as user code asks the presenter for an SMS code.
        DataVO dataVO=new DataVO();
        dataVO.setMessageType("1");
        dataVO.setUserCode(getTextStr(phone));
        loginPresenter.getVerificationCode(dataVO);
        // A new timer of 60000 ms ticking every 1000 ms starts right after the request is sent,
        // whatever the request's outcome; it is handed the button it counts down on.
        myCountDownTimer=new MyCountDownTimer(60000L, 1000L, verificCodeBtn,this);
        myCountDownTimer.start();
    }

    /**
     * @Title: logoRL
     * @return: void
     * @Description: 微信登陆点击事件
     */
    @Click
    void logoRL(){
        // The WeChat auth code comes back to this screen as a broadcast. The receiver is
        // registered once and stays until loginSuccess or onDestroy unregisters it.
        if(myBroadcastReceiver==null){
            registerMyBroadcastReceiver();
        }
        //获取IWXAPI的实例
        IWXAPI wxapi= WXAPIFactory.createWXAPI(this, DataDictionary.getAPPID(),true);
        //后台服务向微信注册APP
        wxapi.registerApp(DataDictionary.getAPPID());
        // The auth request is sent only when WeChat is installed; scope snsapi_userinfo asks for
        // profile access, and state is returned with the reply, which reaches this screen as the
        // broadcast handled by MyBroadcastReceiver.
        if(wxapi !=null && wxapi.isWXAppInstalled()){
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "teldeto_vigo";
            wxapi.sendReq(req);
        }else{
            showShortToast("您尚未安装微信");
        }
    }

    /**
     * @Title: loginTypeTV
     * @return: void
     * @Description: 手机验证码与账号密码切换登录方式点击事件
     */
    @Click
    void loginTypeTV(){
        // Switching mode clears the field being hidden, so getLoginSendVO, which checks both
        // fields, sees only the active one.
        if("1".equals(loginTypeTV.getTag().toString())){
            loginTypeTV.setTag("2");
            verificCodeLL.setVisibility(View.GONE);
            passwordRL.setVisibility(View.VISIBLE);
            loginTypeTV.setText("短信快捷登录");
            verificCode.setText("");
        }else{
            loginTypeTV.setTag("1");
            verificCodeLL.setVisibility(View.VISIBLE);
            passwordRL.setVisibility(View.GONE);
            loginTypeTV.setText("账号密码登录");
            password.setText("");
        }
    }

    @Override
    public LoginSendVO getLoginSendVO() {
        LoginSendVO loginSendVO=new LoginSendVO();
        loginSendVO.setMobileType("2");
        loginSendVO.setSoftwareVersion(getVersionCode()+"");
        loginSendVO.setSystemVersion(getSystemVersion());
        loginSendVO.setModelType(getSystemModel());
        // For phone login the type follows the filled fields: a code such as "1234" alone gives
        // type "1", a password alone gives "3"; if both were non-empty, the password check runs
        // last and "3" wins. Empty fields are left unset on the request.
        if(!isWXLogin){
            //输入手机号登录
            if(!"".equals(getTextStr(phone))){
                loginSendVO.setUserCode(getTextStr(phone));
            }
            //设置验证码
            if(!"".equals(getTextStr(verificCode))){
                loginSendVO.setVerificationCode(getTextStr(verificCode));
                //验证码登录
                loginSendVO.setType("1");
            }
            //设置密码
            if(!"".equals(getTextStr(password))){
                loginSendVO.setPassWord(getTextStr(password));
                //密码登录
                loginSendVO.setType("3");
            }
        }else{
            // WeChat login uses type "2" and sends the openId as both user code and openid, plus
            // nickname, avatar URL and sex; getWechatSuccess only sets isWXLogin after checking
            // that wechatInfoVO is non-null.
            loginSendVO.setType("2");
            loginSendVO.setUserCode(replaceStrNULL(wechatInfoVO.getOpenId()));
            loginSendVO.setOpenid(replaceStrNULL(wechatInfoVO.getOpenId()));
            loginSendVO.setUserName(replaceStrNULL(wechatInfoVO.getNickname()));
            loginSendVO.setUserImage(replaceStrNULL(wechatInfoVO.getHeadimgUrl()));
            loginSendVO.setSex(replaceStrNULL(wechatInfoVO.getSex()));
        }
        return loginSendVO;
    }

    /**
     * Both IWXAPIEventHandler callbacks are empty; the WeChat result arrives through the broadcast
     * receiver instead.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }

    @Override
    public void getWechatSuccess(WechatInfoVO wechatInfoVO) {
        this.wechatInfoVO=wechatInfoVO;
        // Only a non-null info with a non-empty openId switches to WeChat login; otherwise
        // isWXLogin keeps its previous value and a toast is shown.
        if(this.wechatInfoVO!=null&&!"".equals(replaceStrNULL(this.wechatInfoVO.getOpenId()))){
            isWXLogin=true;
            //登录
            loginPresenter.login();
        }else{
            showShortToast("微信登录失败,请稍候重试！");
        }
    }

    @UiThread
    @Override
    public void loginSuccess(boolean isChangeUser) {
        //注册信鸽推送
        XGPushManager.registerPush(this, sp.getAttribute("user_code"));
        // Coordinates are sent when no insert time is stored or more than 3000 ms have passed
        // since it: stored 10000 and now 14000 gives 4000 > 3000, so they are sent. The empty
        // check comes first so that || stops before parseLong sees an empty value.
        if("".equals(sp.getAttribute("insert_latitude_time"))||System.currentTimeMillis()-Long.parseLong(sp.getAttribute("insert_latitude_time"))>3000){
            //发送用户坐标
            SendVO send=new SendVO();
            DataVO data=new DataVO();
            data.setLongitude(sp.getAttribute("longitude"));
            data.setLatitude(sp.getAttribute("latitude"));
            send.setData(data);
            loginPresenter.insertLatitude(send);
        }
        //销毁当前接收广播
        if(myBroadcastReceiver!=null){
            //取消broadcast注册
            unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver=null;
        }
        // -1 is RESULT_OK, telling the caller that login completed.
        setResult(-1);
        finish();
    }

    @Override
    public void requestFailed(String reason) {
        // Reason "-100" is not shown; any other reason string appears as a toast.
        if(!"-100".equals(reason)){
            showShortToast(reason);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver if loginSuccess has not already done so, and cancels a running
        // countdown so it does not outlive the activity.
        if(myBroadcastReceiver!=null){
            unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver=null;
        }
        if(myCountDownTimer!=null){
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 类功能描述：消息接收类
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        private String action = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                action = intent.getAction();
                //微信登录广播接收器
                if("com.teldeto.vigo.wechat.loginback".equals(action)){
                    try{
                        String wx_code=intent.getStringExtra("wx_code");
                        //获取微信授权之后的用户基本信息
                        loginPresenter.getWechatInfo(wx_code);
                    }catch (Exception e){
                        e.printStackTrace();
                        showLongToast("获取微信信息失败");
                    }
                }
            }
        }
    }

    /**
     * @Title: registerMyBroadcastReceiver
     * @return: void
     * @Description: 注册Broadcast消息处理器
     */
    private void registerMyBroadcastReceiver(){
        try{
            myBroadcastReceiver = new MyBroadcastReceiver();
            IntentFilter myIntentFilter = new IntentFilter();
            //自己定义的Action
            myIntentFilter.addAction("com.teldeto.vigo.wechat.loginback");
            //注册广播(广播要发送给哪一个活动)
            //具有权限访问广播的权限
            registerReceiver(myBroadcastReceiver, myIntentFilter, "com.teldeto.vigo.permissions.my_broadcast",null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Click
    void forgetPassword(){
        // Opens the password screen in "retrieve" mode with the current phone text, empty or not.
        Intent intent=new Intent(this,ModifyPassWordActivity_.class);
        intent.putExtra("type","retrieve");
        intent.putExtra("phone", getTextStr(phone));
        startActivity(intent);
    }
}
