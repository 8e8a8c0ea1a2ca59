/*
 * Shows and edits the signed-in user's profile settings: init() asks SettingPresenter for the
 * profile, and selectSuccess fills the avatar, nickname, gender, phone, WeChat and password rows
 * from the returned UserInfoVO. Edits go out through settingPresenter.updateUserInfo with a DataVO
 * holding only the changed fields, and modifySuccess queries the profile again so the screen shows
 * what the server stored. A new avatar goes through gallery pick (request 1), crop (request 11),
 * an optional compression step in zipImage, then upload, and uploadSuccess writes the new URL to
 * the cached "user_info" preference. WeChat binding registers a broadcast receiver on the first
 * tap, turns the received code into user info through the presenter, and asks the user to confirm
 * before saving the openid.
 */
package com.teldeto.vigo.ui.common.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.Constant;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.ChooseSexPopWindows;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.CommomDialog;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.base.util.TxImUtil;
import com.teldeto.vigo.presenter.common.SettingPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.UserInfoVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;
import com.teldeto.vigo.view.common.SettingView;

import id.zelory.compressor.Compressor;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 设置页面
 */
@EActivity(R.layout.activity_setting)
public class SettingActivity extends NewBaseActivity implements SettingView {
    @ViewById
    ImageButton headLeft; //返回

    @ViewById
    ImageView userImg,img;//上传图片

    @ViewById
    RelativeLayout imageRL,nicknameRL,//昵称
            genderRL,verifiedRL, //性别、实名认证
            addressManageRL, //地址管理
            bandPhoneRL,bandWechatRL, //绑定手机号、微信
            upDatePWRL, //修改密码
            aboutUsRL; //关于我们

    @ViewById
    TextView nicknameTV,//昵称
            genderTV, //性别
            bandPhoneNumber,bandWechatNumber; //绑定手机号、微信

    @ViewById
    Button loginOutBtn; //退出登录
    /**
     * Built once in init() and passed to every avatar display call, so loading, empty and failed
     * images all fall back to R.drawable.head_url.
     */
    DisplayImageOptions options;
    /**
     * Preference store read for "user_code" at logout and for the "user_info" JSON when a new
     * avatar is uploaded.
     */
    SharedPreferencesUtil sp;
    /**
     * Presenter that takes every server request from this screen; it answers through the
     * SettingView callbacks below (selectSuccess, modifySuccess, uploadSuccess, getWechatSuccess,
     * loginOutSuccess, requestFailed).
     */
    SettingPresenter settingPresenter;

    @AfterViews
    @Override
    protected void init() {
        this.setStatusBarFullTransparent(R.color.backgroundMain);
        sp = new SharedPreferencesUtil(this);
        settingPresenter = new SettingPresenter(this, handler, this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ImageLoader.getInstance().clearDiscCache();
        ImageLoader.getInstance().clearMemoryCache();
        options = new DisplayImageOptions.Builder().showImageOnLoading(null)
                .showImageForEmptyUri(R.drawable.head_url)
                .showImageOnFail(R.drawable.head_url).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(2000))
                .build();

        // Loads the profile for display; the answer arrives in selectSuccess, or in requestFailed
        // on error.
        settingPresenter.select();
    }

    @Click
    void headLeft() {
        this.finish();
    }

    /**
     * 上传用户头像
     */
    @Click
    void imageRL() {

        // When checkSelfPermissions reports false, the tap does nothing and no picker opens.
        if (!checkSelfPermissions()) return;

        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 is matched in onActivityResult, which sends the picked image's Uri to
        // cropImage.
        startActivityForResult(intent, 1);
    }

    /**
     * 选择昵称
     */
    @Click
    void nicknameRL() {
        Intent intent = new Intent(this, ModifyNickNameActivity_.class);
        // Request code 10: an OK result re-runs select() so the nickname row shows the new value.
        startActivityForResult(intent, 10);
    }

    /**
     * 选择性别
     */
    @Click
    void genderRL() {
        final ChooseSexPopWindows popWindows = new ChooseSexPopWindows(this);
        View rootView = findViewById(R.id.body);
        popWindows.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        popWindows.setOnClickListener(new ChooseSexPopWindows.OnClickListener() {
            @Override
            public void choosed(String sexName, String sex) {
                //更新性别
                genderTV.setText(sexName);
                // The label has already been changed at this point, but an empty code sends
                // nothing to the server.
                if ("".equals(sex)) {
                    return;
                }
                DataVO dataVO = new DataVO();
                dataVO.setSex(sex);
                // On success, modifySuccess re-queries the profile, and selectSuccess then
                // rewrites genderTV from the stored code.
                settingPresenter.updateUserInfo(dataVO);
            }
        });
    }

    /**
     * 地址管理
     */
    @Click
    void addressManageRL() {
        Intent intent = new Intent(this, AddressManageActivity_.class);
        intent.putExtra("type", "manage");
        startActivity(intent);
    }

    /**
     * 修改密码
     */
    @Click
    void upDatePWRL() {
        Intent intent = new Intent(this, ModifyPassWordActivity_.class);
        intent.putExtra("type", "modify");
        startActivity(intent);
    }

    /**
     * 关于我们
     */
    @Click
    void aboutUsRL() {
        startActivity(new Intent(this, AboutUsActivity_.class));
    }

    /**
     * 退出登录，删除登录信息
     */
    @Click
    void loginOutBtn() {

        // On success the presenter calls loginOutSuccess; on failure it calls requestFailed.
        settingPresenter.loginOut();
    }


    @Override
    public void loginOutSuccess() {
        //删除账号
        XGPushManager.delAccount(this, sp.getAttribute("user_code"));

        // The push account is removed first, using the user_code still held in preferences.
        clearLoginInfo();
        // RESULT_OK lets a caller that opened this screen for a result know the user has logged
        // out.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 上传头像返回
     *
     * @param img_url
     */
    @Override
    public void uploadSuccess(String img_url) {

        // Updates the cached profile JSON in place, so the stored avatar URL matches the new
        // upload.
        UserInfoVO infoVO = new Gson().fromJson(sp.getAttribute("user_info"), UserInfoVO.class);
        infoVO.setUserImage(img_url);
        sp.addAttribute("user_info", new Gson().toJson(infoVO));

        String displayUrl = img_url;
        // Only URLs containing "img.example" get the ImageConstant suffix appended for display.
        // The preference and the server both keep the bare URL.
        if (img_url.contains("img.example")) {
            displayUrl = img_url + ImageConstant.getInstance(this).getUserImage();
        }
        ImageLoader.getInstance().displayImage(displayUrl, userImg, options);

        DataVO dataVO = new DataVO();
        dataVO.setUserImage(img_url);
        // Saves the bare URL on the server; modifySuccess then reloads the profile.
        settingPresenter.updateUserInfo(dataVO);
    }

    @Override
    public void modifySuccess() {
        showShortToast("账号信息更改成功");
        settingPresenter.select();
    }

    /**
     * 查询用户信息
     */
    @Override
    public void selectSuccess(UserInfoVO infoVO) {

        //用户头像
        String image = replaceStrNULL(infoVO.getUserImage());
        // Same display rule as in uploadSuccess: the suffix is added only to URLs containing
        // "img.example".
        if (image.contains("img.example")) {
            image = image + ImageConstant.getInstance(this).getUserImage();
        }
        ImageLoader.getInstance().displayImage(image, userImg, options);
        //昵称
        nicknameTV.setText(replaceStrNULL(infoVO.getUserName()));
        //性别
        String sex = "";
        // Codes M, F and S map to their labels; any other value, including one replaceStrNULL has
        // turned into an empty string, leaves the gender label blank.
        if ("M".equals(replaceStrNULL(infoVO.getSex()))) {
            sex = "男";
        } else if ("F".equals(replaceStrNULL(infoVO.getSex()))) {
            sex = "女";
        } else if("S".equals(replaceStrNULL(infoVO.getSex()))){

            sex = "保密";
        }

        genderTV.setText(sex);
        //绑定手机号
        String tel = "".equals(replaceStrNULL(infoVO.getTel())) ? "未绑定" : infoVO.getTel();
        bandPhoneNumber.setText(tel);
        //绑定微信
        String openid = replaceStrNULL(infoVO.getOpenid());
        // With an openid present the row shows the WeChat nickname followed by 已绑定, and the row is
        // made unclickable so bandWechatNumber cannot start another authorisation.
        if ("".equals(openid)) {
            bandWechatNumber.setText("未绑定");
        } else {
            String wxNickName = replaceStrNULL(infoVO.getWxNickName());
            bandWechatNumber.setText(wxNickName + "(已绑定)");
            bandWechatNumber.setClickable(false);
        }
        //有手机号和密码时才显示修改密码
        String pw = replaceStrNULL(infoVO.getPassWord());
        // The change-password row shows only when the profile has both a phone number and a
        // password; if either is empty it is hidden.
        if ("".equals(replaceStrNULL(infoVO.getTel())) || "".equals(pw)) {
            upDatePWRL.setVisibility(View.GONE);
        } else {
            upDatePWRL.setVisibility(View.VISIBLE);
        }

        TxImUtil.setFaceMethod(infoVO);

    }

    @Override
    public void requestFailed(String msg) {

        // The message "-100" is never shown; every other failure message is shown as a short
        // toast.
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }
    }

    /**
     * 图片剪裁返回
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Non-OK results, such as a cancelled pick or crop, fall through every branch and do
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 1) {

            cropImage(intent.getData());
        } else if (resultCode == RESULT_OK && requestCode == 10) {
            settingPresenter.select();
        } else if (resultCode == RESULT_OK && requestCode == 11) {

            // The crop output is read from Constant.CROP_IMG_URL rather than from the result
            // intent, because cropImage sent that file as EXTRA_OUTPUT with return-data false.
            String outImgPath = Constant.CROP_IMG_URL;
            zipImage(outImgPath);
        }
    }

    /**
     * 打开裁剪界面
     */
    public void cropImage(Uri uri) {

        Log.e("uri=====", uri + "");
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        if (Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("NOKIA")) {

            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);

        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }

        // 图片格式和大小
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);

        // The crop result is written to this file Uri; onActivityResult for request 11 reads the
        // same Constant.CROP_IMG_URL path.
        Uri uriClipUri = Uri.parse("file://" + Constant.CROP_IMG_URL);

        //如果存在删除
        if (new File(FileUtils.getCacheImage() + "clip.jpg").exists()) {

            new File(FileUtils.getCacheImage() + "clip.jpg").delete();
        }

        Log.e("uriClipUri=====", uriClipUri + "");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriClipUri);
        // With return-data false, no bitmap comes back in the result intent; the image is only in
        // the EXTRA_OUTPUT file.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, 11);

    }

    /**
     * Uploads the cropped image, compressing it first if it is large. The limit is 500 * 1024 =
     * 512000 bytes: a 700 KB crop is re-encoded as JPEG at quality 80 into the cache directory,
     * while a 300 KB crop is uploaded unchanged.
     */
    private void zipImage(String path) {
        try {

            long fileSize = getFileSize(new File(path));

            // 如果图片大于500KB进行压缩
            if (fileSize > 500 * 1024) {

                String zipeImgPath = FileUtils.getCacheImage();
                File file = new Compressor.Builder(this)

                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(zipeImgPath)
                        .build().compressToFile(new File(path));
                // If no compressed file exists, path still points to the original crop and the
                // upload below goes ahead with it, after the toast.
                if (new File(file.getPath()).exists()) {

                    path = file.getPath();
                } else {
                    showShortToast("图片压缩失败，请重新选择");
                }

            }

            settingPresenter.upload(path);
        } catch (Exception e) {
            // Any exception here skips the upload; it is logged and the user is told to pick again.
            e.printStackTrace();
            showShortToast("图片压缩失败，请重新选择");
        }
    }

    /**
     * 点击微信绑定
     */
    @Click
    void bandWechatNumber() {


        // The receiver is created and registered on the first tap only; later taps reuse it, and
        // onDestroy unregisters it.
        if (myBroadcastReceiver == null) {
            registerMyBroadcastReceiver();
        }

        IWXAPI api = WXAPIFactory.createWXAPI(this, DataDictionary.getAPPID(), true);
        api.registerApp(DataDictionary.getAPPID());
        if (api != null && api.isWXAppInstalled()) {
            // 发送请求
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The fixed state string is sent with the authorisation request.
            req.state = "teldeto_vigo";

            api.sendReq(req);
        } else {
            showShortToast("您尚未安装微信");
        }
    }

    /**
     * 微信授权返回
     * @param wechatInfoVO
     */
    @Override
    public void getWechatSuccess(WechatInfoVO wechatInfoVO) {

        // Needs a non-empty openId; a null result or a missing openId only shows the failure
        // toast.
        if (wechatInfoVO != null && !"".equals(replaceStrNULL(wechatInfoVO.getOpenId()))) {

            final String nickname = wechatInfoVO.getNickname();
            final String openId = wechatInfoVO.getOpenId();

            new CommomDialog(SettingActivity.this, "确定微信用户" + nickname + "进行绑定操作？", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Only the confirm path saves and dismisses; when confirm is false this
                    // listener does nothing.
                    if (confirm) {
                        DataVO dataVO = new DataVO();
                        dataVO.setWxNickName(nickname);
                        dataVO.setOpenid(openId);
                        settingPresenter.updateUserInfo(dataVO);
                        dialog.dismiss();
                    }
                }
            }).setTitle("提示").show();
        } else {
            showLongToast("微信授权失败");
        }
    }

    /**
     * Listens for the login-back action and passes its "wx_code" extra to the presenter, whose
     * answer comes back in getWechatSuccess.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {

            action = intent.getAction();
            if ("com.teldeto.vigo.wechat.loginback".equals(action)) {
                String wx_code = intent.getStringExtra("wx_code");
                settingPresenter.getWechatInfo(wx_code);
            }
        }
    }

    /**
     * Null until the first WeChat tap; onDestroy uses this null check to decide whether there is
     * anything to unregister.
     */
    private MyBroadcastReceiver myBroadcastReceiver;


    private void registerMyBroadcastReceiver() {
        try {
            myBroadcastReceiver = new MyBroadcastReceiver();
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction("com.teldeto.vigo.wechat.loginback");
            //注册广播
            registerReceiver(myBroadcastReceiver, myIntentFilter, "com.teldeto.vigo.permissions.my_broadcast", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters only when bandWechatNumber has registered the receiver at some point.
        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
        }

    }

    @Click
    void bandPhoneRL() {

    }

    @Click
    void bandWechatRL() {

    }
}
