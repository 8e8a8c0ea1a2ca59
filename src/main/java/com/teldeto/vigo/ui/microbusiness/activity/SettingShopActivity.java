/*
 * Lets the user edit either the store profile (type "1") or the owner profile (type "2"), chosen
 * by intent extras, and loads the current values through the presenter when the screen opens. init
 * shows one of two panels, asks the presenter for the saved record and sets up the shared
 * ImageLoader; selectSuccess then fills the fields and records the old URLs and ID number for
 * later comparison. A picked image goes gallery → crop (request 11) → compression above 512000
 * bytes → upload, and the upload callbacks store the returned URLs. submitBtn validates the active
 * panel and calls updateInfo, which reads the payload back through getSendVO; updateSuccess and
 * requestFailed close the screen.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.Constant;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.MyCountDownTimer;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.citySelect.CityPickerPopWindos;
import com.teldeto.vigo.base.util.BaseSpinner;
import com.teldeto.vigo.base.util.CustomToast;
import com.teldeto.vigo.base.util.Des3;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.presenter.microbusiness.SettingShopPresenter;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.microbusiness.SettingShopView;

import id.zelory.compressor.Compressor;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 类描述：店铺信息Activity
 */

@EActivity(R.layout.activity_setting_shop)
public class SettingShopActivity extends NewBaseActivity implements SettingShopView {

    @ViewById
    TextView titleTV;
    @ViewById
    View addressView;
    @ViewById
    LinearLayout addressLL;
    @ViewById
    TextView verifiedStatusTV;
    //已认证RL
    @ViewById
    RelativeLayout verifiedRL;
    @ViewById
    ImageButton headLeft;
    @ViewById
    LinearLayout storeInfoLL;
    @ViewById
    LinearLayout ownerInfoLL;
    @ViewById
    EditText shopName;
    //编码
    @ViewById
    TextView shopCode;
    //上传图片
    @ViewById
    ImageView uploadImg;
    //更换图片
    @ViewById
    TextView changeImgTV;
    //简介
    @ViewById
    EditText shopIntroduce;
    //地址
    @ViewById
    TextView shopArea;
    //详细地址
    @ViewById
    EditText address;
    //主营类型
    @ViewById
    TextView mainType;
    @ViewById
    EditText actualName;
    //性别
    @ViewById
    LinearLayout genderLL;
    @ViewById
    CheckBox check1;
    @ViewById
    CheckBox check2;
    @ViewById
    TextView phoneNumber;
    //修改手机号码
    @ViewById
    EditText phoneNumberET;
    //邀请码
    @ViewById
    LinearLayout invitationCodeLL;
    @ViewById
    View invitationCodeView;
    @ViewById
    LinearLayout myInvitationCodeLL;
    @ViewById
    View myInvitationCodeView;
    @ViewById
    EditText invitationCode;
    @ViewById
    TextView myInvitationCode;
    @ViewById
    Button getInvitationCodePromptBtn;
    @ViewById
    Button copyMyInvitationCodeBtn;
    //身份证
    @ViewById
    EditText idCard;
    //身份证正面
    @ViewById
    ImageView positiveImg;
    //身份证反面
    @ViewById
    ImageView negativeImg;
    //提交按钮
    @ViewById
    Button submitBtn;
    //验证码
    @ViewById
    Button verifficationCodeBtn;
    //短信验证码
    @ViewById
    EditText verifficationCode;
    @ViewById
    Button verificCodeBtn;
    @ViewById
    EditText verificCode;
    BaseSpinner spinner;
    //微商业务
    String microType = "2";
    //更改类型 默认为店铺信息
    String type = "1";
    /**
     * Store avatar URL, set by selectSuccess or uploadSuccess; submitBtn refuses a store update
     * while it is empty.
     */
    private String microHeadUrl = "";
    /**
     * Image prefix from the loaded record, joined to the old ID-photo paths for display.
     */
    private String urlHead = "";
    /**
     * Old ID-photo paths are the loaded values after slash normalisation and Des3.decode;
     * getSendVO falls back to them when no new photo was uploaded.
     */
    private String oldIdCardFrontUrl = "";
    private String oldIdCardRevUrl = "";
    /**
     * New ID-photo paths are filled by uploadServerSuccess or by the request-10 result; an empty
     * value means no replacement.
     */
    private String newIdCardFrontUrl = "";
    private String newIdCardRevUrl = "";
    /**
     * ID number as loaded; submitBtn skips the format check while the field still equals it.
     */
    private String oldIdCard = "";
    SettingShopPresenter settingShopPresenter;
    DisplayImageOptions options;
    MyCountDownTimer myCountDownTimer;
    /**
     * Stays 1 until the loaded record carries a phone number, then becomes 2; verifficationCodeBtn
     * checks the number's format only while it is 1.
     */
    int phoneFlag = 1;
    int invitationCodeFlag = 1;
    /**
     * Remembers which gallery request (1 avatar, 2 ID front, 3 ID back) started the pick, because
     * the crop result comes back under request 11 and cannot tell them apart.
     */
    private int chooseCode = 1;

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        // An empty extra falls back to microType "2" and type "1", so a bare launch opens the
        // store panel.
        microType = getIntent().getStringExtra("microType");
        DataVO dataVO = new DataVO();
        if ("".equals(replaceStrNULL(microType))) {
            microType = "2";
        }
        type = getIntent().getStringExtra("type");
        if ("".equals(replaceStrNULL(type))) {
            type = "1";
        }
        if ("2".equals(type)) {
            storeInfoLL.setVisibility(View.GONE);
            ownerInfoLL.setVisibility(View.VISIBLE);
            titleTV.setText("店主信息");
        } else {
            storeInfoLL.setVisibility(View.VISIBLE);
            ownerInfoLL.setVisibility(View.GONE);
            titleTV.setText("店铺信息");
            // Only the store panel marks the query with isQueryOperate "0"; the owner query leaves
            // it unset.
            dataVO.setIsQueryOperate("0");
        }

        spinner = new BaseSpinner(this);
        settingShopPresenter = new SettingShopPresenter(this, handler, SettingShopActivity.this);
        SendVO sendVO = new SendVO();
        dataVO.setUpdateType(type);
        sendVO.setData(dataVO);
        // selectSuccess fills the form from the returned record; if this load fails, requestFailed
        // with failure "select" closes the screen.
        settingShopPresenter.selectInfo(sendVO);
        //初始化加载图片
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        // The global ImageLoader must be set up before any displayImage call in the upload or
        // select callbacks; it caches on disk under FileUtils.getMicreImage with MD5 file names.
        ImageLoader.getInstance().init(config);
        // No placeholder images; memory and disk caching are on, and RGB_565 uses two bytes per
        // pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null).showImageForEmptyUri(null).showImageOnFail(null).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // microType "3" shows the detailed address and hides gender; every other value does the
        // reverse. submitBtn, getSendVO and selectSuccess read these visibilities to decide which
        // fields count.
        if (!"3".equals(microType)) {
            addressLL.setVisibility(View.GONE);
            genderLL.setVisibility(View.VISIBLE);
        } else {
            addressLL.setVisibility(View.VISIBLE);
            addressView.setVisibility(View.VISIBLE);
            genderLL.setVisibility(View.GONE);
        }
    }

    /**
     * 方法描述：返回
     */
    @Click
    void headLeft() {
        finish();
    }

    /**
     * 方法描述：复制我的邀请码
     */
    @Click
    void copyMyInvitationCodeBtn() {
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies a line built from the shop name and the user's own invitation code.
        ClipData clip = ClipData.newPlainText("text", "\u515411 " + getTextStr(shopName) + "的邀请码" + getTextStr(myInvitationCode));
        clipboard.setPrimaryClip(clip);
        showShortToast("复制成功");
    }

    /**
     * 方法名：getInvitationCodePromptBtn
     * 方法描述：获取邀请码提示
     */
    @Click
    void getInvitationCodePromptBtn() {
        CustomToast.INSTANCE.showToast(this, "邀请码请线下联系您的供货商索取？");
    }

    /**
     * 方法名：verificCodeBtn
     * 方法描述：获取验证码
     */
    @Click
    void verificCodeBtn() {
        // Owner-panel code request; its countdown starts only in getVerificationCodeSuccess,
        // unlike the store button, which starts counting at once.
        settingShopPresenter.getVerificationCode();
    }

    /**
     * 方法名：verifficationCodeBtn
     * 方法描述：发送验证码
     */
    @Click
    void verifficationCodeBtn() {
        // Checks only for an empty field once phoneFlag is 2, i.e. after the server supplied the
        // number.
        if ("".equals(getTextStr(phoneNumberET))) {
            showShortToast("请输入手机号码");
            return;
        } else if (phoneFlag == 1) {
            if (!checkTelPhoneNo(getTextStr(phoneNumberET))) {
                showShortToast("请输入正确的手机号码");
                return;
            }
        }
        DataVO dataVO = new DataVO();
        dataVO.setUserCode(getTextStr(phoneNumberET));
        // Store-panel SMS requests use message type "7"; the owner payload uses "5".
        dataVO.setMessageType("7");
        settingShopPresenter.getVerificationCode(dataVO);
        // 60-second countdown with 1-second ticks on the button, kept in a field so onDestroy can
        // cancel it.
        myCountDownTimer = new MyCountDownTimer(60 * 1000L, 1000L, verifficationCodeBtn, this);
        myCountDownTimer.start();
    }

    /**
     * 方法名：changeImgTV
     * 方法描述：更换图片
     */
    @Click
    void changeImgTV() {
        //打开相册
        startAlbum(1);
    }

    /**
     * 方法名：uploadImg
     * 方法描述：上传图片
     */
    @Click
    void uploadImg() {
        //打开相册
        startAlbum(1);
    }

    /**
     * 方法描述：上传身份证正面
     */
    @Click
    void positiveImg() {
        //打开相册
        startAlbum(2);
    }

    /**
     * 方法描述：上传身份证反面
     */
    @Click
    void negativeImg() {
        //打开相册
        startAlbum(3);
    }

    @Click
    void shopArea() {
        closeInput();
        // The picker writes the chosen area into shopArea; getSendVO expects both its text and its
        // tag to hold three space-separated parts.
        CityPickerPopWindos cityPickerPopWindos = new CityPickerPopWindos(this, shopArea, 2);
        cityPickerPopWindos.showAtLocation((View) findViewById(R.id.body), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 方法描述：男
     */
    @Click
    void check1() {
        // Keeps the two boxes exclusive, but unchecking the ticked box leaves both clear, which
        // submitBtn then rejects.
        if (check1.isChecked()) {
            check2.setChecked(false);
        }
    }

    /**
     * 方法描述：女
     */
    @Click
    void check2() {
        if (check2.isChecked()) {
            check1.setChecked(false);
        }
    }

    /**
     * 方法描述：已认证
     */
    @Click
    void verifiedRL() {
    }

    /**
     * 方法名：submitBtn
     * 方法描述：提交
     */
    @Click
    void submitBtn() {
        //如果是更改店铺信息
        if ("1".equals(type)) {
            // Store checks run in order and stop at the first failure, so only one toast is shown
            // per tap.
            if ("".equals(getTextStr(shopName))) {
                showShortToast("请输入店铺名称");
                return;
            }
            // The avatar is checked by URL, not by image view, so it must come from selectSuccess
            // or a finished upload.
            if ("".equals(microHeadUrl)) {
                showShortToast("请上传店铺头像");
                return;
            }
            if ("".equals(getTextStr(shopIntroduce))) {
                showShortToast("请输入店铺介绍");
                return;
            }
            if ("".equals(getTextStr(shopArea))) {
                showShortToast("请选择经营地址");
                return;
            }
            // The detailed address is required only when its row is visible (microType "3").
            if (addressLL.getVisibility() == View.VISIBLE) {
                if ("".equals(getTextStr(address))) {
                    showShortToast("请输入详细地址");
                    return;
                }
            }
            if ("".equals(getTextStr(mainType))) {
                showShortToast("请输入主营类型");
                return;
            }
            if ("".equals(getTextStr(phoneNumberET))) {
                showShortToast("请输入手机号码");
                return;
            }
            if ("".equals(getTextStr(verifficationCode))) {
                showShortToast("请输入短信验证码");
                return;
            }
        } else {
            if ("".equals(getTextStr(actualName))) {
                showShortToast("请输入真实姓名");
                return;
            }
            if (genderLL.getVisibility() == View.VISIBLE) {
                if (!check1.isChecked() && !check2.isChecked()) {
                    showShortToast("请选择性别");
                    return;
                }
            }
            if ("".equals(getTextStr(idCard))) {
                showShortToast("请输入身份证号码");
                return;
            } else {
                // An unchanged ID number is accepted as loaded; a changed one must make isCheckNo
                // return "1".
                if (!oldIdCard.equals(getTextStr(idCard))) {
                    if (!"1".equals(isCheckNo(getTextStr(idCard)))) {
                        showShortToast("请输入正确身份证号码");
                        return;
                    }
                }
            }
            // Either a newly uploaded photo or the one loaded from the server satisfies each side.
            if ("".equals(newIdCardFrontUrl) && "".equals(oldIdCardFrontUrl)) {
                showShortToast("请上传身份证正面照片");
                return;
            }
            if ("".equals(newIdCardRevUrl) && "".equals(oldIdCardRevUrl)) {
                showShortToast("请上传身份证反面照片");
                return;
            }

            if ("".equals(getTextStr(verificCode))) {
                showShortToast("请输入短信验证码");
                return;
            }
        }
        // Passes nothing; the presenter gets the payload by calling getSendVO, so the fields must
        // still hold the validated values.
        settingShopPresenter.updateInfo();
    }

    /**
     * 方法名：startAlbum
     * 方法描述：开启相册选择图片
     */
    private void startAlbum(int type) {
        // Returns silently when permissions are missing, so the tap has no effect.
        if (!checkSelfPermissions()) {
            return;
        }
        Intent intent;
        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The request code (1, 2 or 3) is how onActivityResult knows which image is being
        // replaced.
        startActivityForResult(intent, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //设置图片资源
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2 || requestCode == 3)) {
            // Saved before cropping so the later request-11 result can route the upload.
            chooseCode = requestCode;
            Uri uri = data.getData();//得到uri，后面就是将uri转化成file的过程。
            String[] proj = {MediaStore.Images.Media.DATA};
            // Avatar crops are square at 640×640; ID photos use a 3:2 frame output at 300×187.
            if (chooseCode == 1) {
                cropImage(uri, 1, 1, 640, 640);
            } else if (chooseCode == 2 || chooseCode == 3) {
                cropImage(uri, 3, 2, 300, 187);
            } else {
                Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
                actualimagecursor.moveToFirst();
                int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
                String img_path = actualimagecursor.getString(actual_image_column_index);
                zipImage(img_path, requestCode);
                actualimagecursor.close();
            }
        } else if ((resultCode == RESULT_OK) && (requestCode == 11)) {
            // 裁剪完成
            String path = Constant.CROP_IMG_URL;
            // The crop writes its output to Constant.CROP_IMG_URL, so the file is read from there
            // rather than from the intent.
            zipImage(path, chooseCode);
        } else if ((resultCode == RESULT_OK) && (requestCode == 10)) {
            // A request-10 result carries both new ID-photo URLs in its extras and replaces the
            // pending values directly.
            newIdCardFrontUrl = data.getStringExtra("idCardFrontUrl");
            newIdCardRevUrl = data.getStringExtra("idCardRevUrl");
        }
    }

    /**
     * 调用系统的裁剪功能
     *
     * @param uri
     */
    public void cropImage(Uri uri, int x, int y, int m, int z) {
        // Starts the system crop action with aspect x:y and output m×z, writing a JPEG to
        // Constant.CROP_IMG_URL instead of returning bitmap data.
        Log.e("uri=====", uri + "");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", x);
//        裁剪框比例
        intent.putExtra("aspectY", y);
//        输出图片大小
        intent.putExtra("outputX", m);
        intent.putExtra("outputY", z);
        Uri uriClipUri = Uri.parse("file://" + Constant.CROP_IMG_URL);
        // Deletes any earlier clip.jpg in the cache image directory before the crop runs.
        if (new File(FileUtils.getCacheImage() + "clip.jpg").exists()) {
            new File(FileUtils.getCacheImage() + "clip.jpg").delete();
        }
        Log.e("uriClipUri=====", uriClipUri + "");
        intent.putExtra("output", uriClipUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // Request 11 is the code onActivityResult treats as crop finished.
        startActivityForResult(intent, 11);
    }

    /**
     * 方法名：zipImage
     * 方法描述：压缩图片
     */
    private void zipImage(String path, int chooseCode) {
        try {
            // Only files over 512000 bytes (500 KiB) are recompressed to JPEG at quality 80 in the
            // cache directory; smaller files upload unchanged. For example, an 800 KB crop is
            // compressed first, while a 300 KB one goes straight to upload.
            if (getFileSize(new File(path)) > 512000) {
                String outputImage = FileUtils.getCacheImage();
                File file = new Compressor.Builder(this)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(outputImage)
                        .build()
                        .compressToFile(new File(path));
                // If no compressed file appears, the user is told, but the upload below still runs
                // with the original path.
                if (new File(file.getPath()).exists()) {
                    path = file.getPath();
                } else {
                    showShortToast("图片压缩失败，请重新选择");
                }
            }
            //上传图片
            if (chooseCode == 1) {
                settingShopPresenter.upload(path);
            } else if (chooseCode == 2) {
                settingShopPresenter.uploadServer(path, "1");
            } else if (chooseCode == 3) {
                settingShopPresenter.uploadServer(path, "2");
            }
        } catch (Exception e) {
            // Any failure in compression or upload start ends in one generic toast; no URL field
            // changes.
            e.printStackTrace();
            showShortToast("图片上传失败，请重新选择");
        }
    }

    @Override
    public SendVO getSendVO() {
        // Builds the update payload for updateInfo from the panel chosen by type.
        SendVO sendVO = new SendVO();
        ApplyStoreSendVO applyStoreSendVO = new ApplyStoreSendVO();
        //店铺信息
        if ("1".equals(type)) {
            applyStoreSendVO.setMicroName(getTextStr(shopName));
            applyStoreSendVO.setMicroHeadUrl(microHeadUrl);
            applyStoreSendVO.setSignature(getTextStr(shopIntroduce));
            sendVO.setData(applyStoreSendVO);
            // Splits display names and codes on spaces by position. For example, text "A B C" with
            // tag "1 2 3" gives province A/1, city B/2, area C/3; both must hold three parts.
            String[] shopAraeStr = getTextStr(shopArea).split(" ");
            String[] shopAraeTag = shopArea.getTag().toString().trim().split(" ");
            applyStoreSendVO.setProvinceName(shopAraeStr[0]);
            applyStoreSendVO.setProvinceCode(shopAraeTag[0]);
            applyStoreSendVO.setCityName(shopAraeStr[1]);
            applyStoreSendVO.setCityCode(shopAraeTag[1]);
            applyStoreSendVO.setAreaName(shopAraeStr[2]);
            applyStoreSendVO.setAreaCode(shopAraeTag[2]);
            applyStoreSendVO.setVerificationCode(getTextStr(verifficationCode));
            applyStoreSendVO.setPhoneNumber(getTextStr(phoneNumberET));
            // The detailed address is sent only when its row is visible, matching the submit
            // check.
            if (addressLL.getVisibility() == View.VISIBLE) {
                applyStoreSendVO.setAddress(getTextStr(address));
            }
            applyStoreSendVO.setOperateName(replaceStrNULL(getTextStr(mainType)));

        } else {
            applyStoreSendVO.setActualName(getTextStr(actualName));
            if (genderLL.getVisibility() == View.VISIBLE) {
                // Defaults to "M" when neither box is ticked, though submitBtn has already
                // required one.
                String sex = "M";
                if (check1.isChecked()) {
                    sex = "M";
                } else if (check2.isChecked()) {
                    sex = "F";
                }
                applyStoreSendVO.setSex(sex);
            }
            // In effect sends the new front URL when one exists and the old one otherwise; both
            // inner branches give the same result.
            if (!"".equals(newIdCardFrontUrl)) {
                if (!oldIdCardFrontUrl.equals(newIdCardFrontUrl)) {
                    applyStoreSendVO.setIdCardFrontUrl(newIdCardFrontUrl);
                } else {
                    applyStoreSendVO.setIdCardFrontUrl(oldIdCardFrontUrl);
                }
            } else {
                applyStoreSendVO.setIdCardFrontUrl(oldIdCardFrontUrl);
            }
            // Same rule for the back photo: the new URL if non-empty, else the loaded one.
            if (!"".equals(newIdCardRevUrl)) {
                if (!oldIdCardRevUrl.equals(newIdCardRevUrl)) {
                    applyStoreSendVO.setIdCardRevUrl(newIdCardRevUrl);
                } else {
                    applyStoreSendVO.setIdCardRevUrl(oldIdCardRevUrl);
                }
            } else {
                applyStoreSendVO.setIdCardRevUrl(oldIdCardRevUrl);
            }
            // Either branch ends up sending the text currently in the field.
            if (!oldIdCard.equals(getTextStr(idCard))) {
                applyStoreSendVO.setIdCard(getTextStr(idCard));
            } else {
                applyStoreSendVO.setIdCard(oldIdCard);
            }
            applyStoreSendVO.setVerificationCode(getTextStr(verificCode));
            applyStoreSendVO.setMessageType("5");
        }
        // Both panels send the update type and business type so the server knows which record and
        // form apply.
        applyStoreSendVO.setUpdateType(type);
        applyStoreSendVO.setMicroType(microType);
        sendVO.setData(applyStoreSendVO);
        return sendVO;
    }

    @Override
    public void uploadSuccess(String userHeadUrl) {
        // The stored URL stays unmodified; only the copy used for display may get a suffix.
        microHeadUrl = userHeadUrl;
        uploadImg.setBackgroundResource(0);
        String uri = userHeadUrl;
        // URLs containing the checked host string get the ImageConstant user-image suffix appended
        // before loading.
        if(userHeadUrl.contains("shop-host.example")){
            uri += ImageConstant.getInstance(this).getUserImage();
        }
        ImageLoader.getInstance().displayImage(uri, uploadImg, options);
    }

    @Override
    public void uploadServerSuccess(String flag, String urlHead, String url) {
        // Backslashes become forward slashes before the path is stored and shown; flag "1" is the
        // front, anything else the back.
        url = url.replace("\\", "/");
        if ("1".equals(flag)) {
            newIdCardFrontUrl = url;
            positiveImg.setBackgroundResource(0);
            // The urlHead parameter used here shadows the field, and the field is not updated.
            ImageLoader.getInstance().displayImage(urlHead + newIdCardFrontUrl, positiveImg, options);
        } else {
            newIdCardRevUrl = url;
            negativeImg.setBackgroundResource(0);
            ImageLoader.getInstance().displayImage(urlHead + newIdCardRevUrl, negativeImg, options);
        }
    }

    @Override
    public void selectSuccess(ApplyStoreSendVO applyStoreSendVO) {
        // The shop name is read-only in both panels once data has loaded.
        shopName.setEnabled(false);
        if ("1".equals(type)) {
            shopCode.setText(replaceStrNULL(applyStoreSendVO.getMicroNo()));
            shopName.setText(replaceStrNULL(applyStoreSendVO.getMicroName()));
            microHeadUrl = replaceStrNULL(applyStoreSendVO.getMicroHeadUrl());
            uploadImg.setBackgroundResource(0);
            String uri = microHeadUrl;
            // Same display-only suffix rule as uploadSuccess.
            if(microHeadUrl.contains("shop-host.example")){
                uri += ImageConstant.getInstance(this).getUserImage();
            }
            ImageLoader.getInstance().displayImage(uri, uploadImg, options);
            shopIntroduce.setText(replaceStrNULL(applyStoreSendVO.getSignature()));
            // The area is filled only when a province name exists; the tag stores the three codes
            // in the same order as the names, as getSendVO expects.
            if(!"".equals(replaceStrNULL(applyStoreSendVO.getProvinceName()))){
                String address = applyStoreSendVO.getProvinceName() + " " + applyStoreSendVO.getCityName() + " " + applyStoreSendVO.getAreaName();
                String addressCode = applyStoreSendVO.getProvinceCode() + " " + applyStoreSendVO.getCityCode() + " " + applyStoreSendVO.getAreaCode();
                shopArea.setText(address);
                shopArea.setTag(addressCode);
            }
            if(!"".equals(replaceStrNULL(applyStoreSendVO.getPhoneNumber()))){
                phoneNumberET.setText(replaceStrNULL(applyStoreSendVO.getPhoneNumber()));
                // A phone number on record locks the field and sets phoneFlag to 2.
                phoneNumberET.setFocusable(false);
                phoneFlag = 2;
            }
            // The own-invitation-code row and divider are shown only when the record has a code.
            if(!"".equals(replaceStrNULL(applyStoreSendVO.getInvitationCode()))){
                myInvitationCode.setText(replaceStrNULL(applyStoreSendVO.getInvitationCode()));
                myInvitationCodeLL.setVisibility(View.VISIBLE);
                myInvitationCodeView.setVisibility(View.VISIBLE);
                invitationCodeFlag = 2;
            }

            if (addressLL.getVisibility() == View.VISIBLE) {
                address.setText(replaceStrNULL(applyStoreSendVO.getAddress()));
            }
            mainType.setText(replaceStrNULL(applyStoreSendVO.getOperateName()));
        } else {
            actualName.setText(applyStoreSendVO.getActualName());
            if (genderLL.getVisibility() == View.VISIBLE) {
                // Any value other than "M", including empty, ticks the female box.
                if ("M".equals(replaceStrNULL(applyStoreSendVO.getSex()))) {
                    check1.setChecked(true);
                } else {
                    check2.setChecked(true);
                }
            }

            phoneNumber.setText(applyStoreSendVO.getPhoneNumber());
            // This baseline is what submitBtn and getSendVO compare the edited ID number against.
            oldIdCard = replaceStrNULL(applyStoreSendVO.getIdCard());
            idCard.setText(replaceStrNULL(applyStoreSendVO.getIdCard()));

            // Old ID photos load only when the record supplies an image prefix; otherwise the old
            // URL fields stay empty and new uploads are required.
            if (!"".equals(replaceStrNULL(applyStoreSendVO.getUrlHead()))) {
                urlHead = applyStoreSendVO.getUrlHead();
                if (!"".equals(replaceStrNULL(applyStoreSendVO.getIdCardFrontUrl()))) {
                    oldIdCardFrontUrl = applyStoreSendVO.getIdCardFrontUrl();
                    // Slashes are normalised and then Des3.decode is applied; if decoding throws,
                    // the normalised value is kept and used for display and fallback.
                    oldIdCardFrontUrl = oldIdCardFrontUrl.replace("\\", "/");
                    try {
                        oldIdCardFrontUrl = Des3.decode(oldIdCardFrontUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    positiveImg.setBackgroundResource(0);
                    ImageLoader.getInstance().displayImage(urlHead + oldIdCardFrontUrl, positiveImg, options);
                }
                if (!"".equals(replaceStrNULL(applyStoreSendVO.getIdCardRevUrl()))) {
                    oldIdCardRevUrl = applyStoreSendVO.getIdCardRevUrl();
                    // Same normalise-then-decode steps for the back photo, with the same fallback
                    // on failure.
                    oldIdCardRevUrl = oldIdCardRevUrl.replace("\\", "/");
                    try {
                        oldIdCardRevUrl = Des3.decode(oldIdCardRevUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    negativeImg.setBackgroundResource(0);
                    ImageLoader.getInstance().displayImage(urlHead + oldIdCardRevUrl, negativeImg, options);
                }
            }
        }
    }

    @Override
    public void updateSuccess() {
        showShortToast("修改成功");
        // RESULT_OK lets the calling screen know the profile changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown so it does not keep updating a button on a destroyed screen.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void getVerificationCodeSuccess() {
        // Owner-panel countdown, started only after the presenter reports the code was sent.
        myCountDownTimer = new MyCountDownTimer(60 * 1000L, 1000L, verificCodeBtn,this);
        myCountDownTimer.start();
    }

    @Override
    public void requestFailed(String status, String failure) {
        // Status "-100" closes the screen without a message; other statuses are shown, and the
        // screen closes only when the failed call was the initial "select" load.
        if (!"-100".equals(status)) {
            showShortToast(status);
            if ("select".equals(failure)) {
                finish();
            }
        } else {
            finish();
        }
    }

}
