/*
 * Runs a store-application flow in which the user accepts the agreement, picks a shop type with
 * microRL or supplierRL, and nextBtn passes that type to OpenShopActivity_; an OK result from that
 * screen closes this one. A shop photo goes through album pick, crop, optional compression and
 * then ApplyStorePresenter.upload, which reports back through uploadSuccess into microHeadUrl.
 * submitBtn checks the form fields in a fixed order and then calls applyStore on the presenter.
 * getSendVO builds the request body from the same views and from the shared microType, messageType
 * and microHeadUrl fields. Whether firstRL or threeRL is visible records the current step, and
 * back navigation reads it.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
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
import com.teldeto.vigo.base.activity.NewMessageDialog;
import com.teldeto.vigo.base.citySelect.CityPickerPopWindos;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.common.ApplyStorePresenter;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.UserInfoVO;
import com.teldeto.vigo.view.common.ApplyStoreView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 申请开店
 */

@EActivity(R.layout.activity_apply_store)
public class ApplyStoreActivity extends NewBaseActivity implements ApplyStoreView {

    @ViewById
    EditText shopName, shopIntroduce, actualName,
            address, phoneNumber, verificCode;
    @ViewById
    TextView shopArea, typeName, changeImgTV, shopAgreementTV;
    @ViewById
    Button beforeStepBtn2, nextBtn, submitBtn, verificCodeBtn;
    @ViewById
    RadioButton step1, step3;
    @ViewById
    ImageButton headLeft;
    @ViewById
    LinearLayout addressLL, genderLL, viewLL1, viewLL2,
            supplierInfoLL, microInfoLL, shopAgreementLL;
    @ViewById
    RelativeLayout firstRL, supplierRL,
            microRL, threeRL;
    @ViewById
    ImageView img1, img2, choosedImg1, choosedImg2, uploadImg;
    @ViewById
    CheckBox check1, check2, checkBox;

    /**
     * Created in init after initData, with this activity as its ApplyStoreView, so its results
     * arrive in uploadSuccess, applySuccess and requestFailed.
     */
    ApplyStorePresenter applyStorePresenter;
    /**
     * microType stays empty until a type tile is tapped ("2" for micro, "3" for supplier);
     * messageType starts at "3" and becomes "4" for supplier, and it is sent both with the code
     * request and with the application.
     */
    String microType = "", microHeadUrl = "", messageType = "3";
    /**
     * Created afresh on each code request and cancelled in onDestroy so it stops ticking once the
     * activity is gone.
     */
    MyCountDownTimer myCountDownTimer;
    DisplayImageOptions options;

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        // initData may call finish when no user info is stored, but the presenter below is still
        // created.
        initData();
        applyStorePresenter = new ApplyStorePresenter(this, handler, this);
        // The step indicators only show progress, so they are disabled to stop taps from changing
        // the step; nextBtn stays off until the agreement is accepted.
        step1.setEnabled(false);
        step3.setEnabled(false);
        nextBtn.setEnabled(false);
    }

    private void initData() {
        //1.配置图片加载
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this).threadPoolSize(3)
                .threadPriority(1000).diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())//将保存的时候的URI名称用MD5 加密
                .build();//开始构建
        // The configuration is global to ImageLoader, so every later displayImage call in the app
        // uses this cache setup.
        ImageLoader.getInstance().init(configuration);//全局初始化此配置
        //2.配置图片加载选项
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null) // resource or drawable
                .showImageForEmptyUri(null) // resource or drawable
                .showImageOnFail(null) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        SharedPreferencesUtil infoSharedPreferences = new SharedPreferencesUtil(this);
        // Gson returns null when the stored string is missing, so a user with no saved profile is
        // sent back to log in.
        UserInfoVO userInfoVO = new Gson().fromJson(infoSharedPreferences.getAttribute("user_info"), UserInfoVO.class);
        if (userInfoVO == null) {
            showLongToast("请重新登录");
            finish();
            return;
        }
        // The user name prefills both the shop name and the real name, and the profile image
        // serves as the first shop photo, so microHeadUrl is already filled before any upload.
        shopName.setText(replaceStrNULL(userInfoVO.getUserName()));
        microHeadUrl = replaceStrNULL(userInfoVO.getUserImage());
        actualName.setText(replaceStrNULL(userInfoVO.getUserName()));
        ImageLoader.getInstance().displayImage(microHeadUrl, uploadImg, options);
    }

    @Click
    void headLeft() {//返回
        myFinish();
    }

    @Click
    void shopAgreementLL() {//同意协议
        // Tapping the agreement row always ticks the box and enables the next button, whereas
        // tapping the box itself can also untick it.
        checkBox.setChecked(true);
        nextBtn.setEnabled(true);
        nextBtn.setBackgroundResource(R.drawable.button_bg_main);
    }

    @Click
    void checkBox() {//点击同意复选框
        if (checkBox.isChecked()) {
            nextBtn.setEnabled(true);
            nextBtn.setBackgroundResource(R.drawable.button_bg_main);
        } else {
            nextBtn.setEnabled(false);
            nextBtn.setBackgroundResource(R.drawable.button_bg_main_enable);
        }
    }

    @Click
    void shopAgreementTV() {//开店协议
        loadH5("开店协议", "http://www.store-help.example/view/help/common/precautions.html", "Y");
    }

    @Click
    void microRL() {//选择微商
        // Selecting micro sets the type codes and then recolours both tiles, using child 0 and
        // child 2 as text and child 1 as a divider in each info row.
        microType = "2";
        messageType = "3";
        choosedImg1.setVisibility(View.VISIBLE);
        choosedImg2.setVisibility(View.INVISIBLE);
        img1.setBackgroundResource(R.drawable.micro_type_on);
        img2.setBackgroundResource(R.drawable.supplier_type);
        microRL.setBackgroundResource(R.drawable.layout_bg_gray_on);
        supplierRL.setBackgroundResource(R.drawable.layout_bg_gray_pre);
        ((TextView) microInfoLL.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorPrimary));
        microInfoLL.getChildAt(1).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        ((TextView) microInfoLL.getChildAt(2)).setTextColor(getResources().getColor(R.color.colorPrimary));
        ((TextView) supplierInfoLL.getChildAt(0)).setTextColor(getResources().getColor(R.color.title_gray));
        supplierInfoLL.getChildAt(1).setBackgroundColor(getResources().getColor(R.color.title_gray));
        ((TextView) supplierInfoLL.getChildAt(2)).setTextColor(getResources().getColor(R.color.title_gray));
    }

    @Click
    void supplierRL() {//选择供货商
        // Mirror of microRL, with supplier codes "3" and "4" and the highlight colours swapped.
        microType = "3";
        messageType = "4";
        choosedImg1.setVisibility(View.INVISIBLE);
        choosedImg2.setVisibility(View.VISIBLE);
        img1.setBackgroundResource(R.drawable.micro_type);
        img2.setBackgroundResource(R.drawable.supplier_type_on);
        microRL.setBackgroundResource(R.drawable.layout_bg_gray_pre);
        supplierRL.setBackgroundResource(R.drawable.layout_bg_gray_on);
        ((TextView) microInfoLL.getChildAt(0)).setTextColor(getResources().getColor(R.color.title_gray));
        microInfoLL.getChildAt(1).setBackgroundColor(getResources().getColor(R.color.title_gray));
        ((TextView) microInfoLL.getChildAt(2)).setTextColor(getResources().getColor(R.color.title_gray));
        ((TextView) supplierInfoLL.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorPrimary));
        supplierInfoLL.getChildAt(1).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        ((TextView) supplierInfoLL.getChildAt(2)).setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Click
    void nextBtn() {//下一步
        if (choosedImg1.getVisibility() == View.GONE && choosedImg2.getVisibility() == View.GONE) {
            showShortToast("请选择店铺类型");
            return;
        }
        // microType is empty until a tile is tapped, so this stops the user moving on without a
        // shop type.
        if ("".equals(microType)) {
            showShortToast("请选择店铺类型");
            return;
        }
        step3Event();
    }

    @Click
    void beforeStepBtn2() {//上一步
        step1Event();
    }

    @Click
    void changeImgTV() {//切换照片
        startAlbum();
    }

    @Click
    void uploadImg() {//开店照片
        startAlbum();
    }

    @Click
    void shopArea() {//选择经营地址
        closeInput();
        CityPickerPopWindos cityPickerPopWindos = new CityPickerPopWindos(this, shopArea, 2);
        cityPickerPopWindos.showAtLocation((View) findViewById(R.id.body), Gravity.BOTTOM, 0, 0);
    }

    @Click
    void verificCodeBtn() {//获取验证码
        if ("".equals(getTextStr(phoneNumber))) {
            showShortToast("请输入手机号码");
            return;
        }
        // The number must be non-empty and pass checkTelPhoneNo before a code is requested; the
        // type-dependent messageType goes along with it.
        if (!"".equals(getTextStr(phoneNumber)) && !checkTelPhoneNo(getTextStr(phoneNumber))) {
            showShortToast("请输入正确的手机号码");
            return;
        }
        DataVO dataVO = new DataVO();
        dataVO.setUserCode(getTextStr(phoneNumber));
        dataVO.setMessageType(messageType);
        applyStorePresenter.getVerificationCode(dataVO);
        // Starts a 60000 ms countdown with 1000 ms ticks, which drives verificCodeBtn for 60 ticks
        // after each request.
        myCountDownTimer = new MyCountDownTimer(60000, 1000, verificCodeBtn, this);
        myCountDownTimer.start();
    }

    @Click
    void check1() {//男性复选框
        // Unticks the other gender box, so at most one stays checked.
        if (check1.isChecked()) {
            check2.setChecked(false);
        }
    }

    @Click
    void check2() {//女性复选框
        if (check2.isChecked()) {
            check1.setChecked(false);
        }
    }

    @Click
    void submitBtn() {//提交申请
        // Matches any character that is not an ASCII letter, ASCII digit or CJK ideograph from
        // U+4E00 to U+9FA5; for example, "Shop 1" is rejected because of its space.
        Pattern p = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]");
        Matcher matcher = p.matcher(getTextStr(shopName));
        if ("".equals(getTextStr(shopName))) {
            showShortToast("请输入店铺名称");
            return;
        }
        if (matcher.find()) {
            showShortToast("店铺名称只能是中文、英文、数字，不能有其它字符");
            return;
        }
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
        // The address is required only for the supplier layout, where initThreeInfo shows
        // addressLL; gender follows the same rule for the micro layout.
        if (addressLL.getVisibility() == View.VISIBLE) {
            if ("".equals(getTextStr(address))) {
                showShortToast("请输入详细地址");
                return;
            }
        }
        if ("".equals(getTextStr(actualName))) {
            showShortToast("请输入详细姓名");
            return;
        }
        if (genderLL.getVisibility() == View.VISIBLE) {
            if (!check1.isChecked() && !check2.isChecked()) {
                showShortToast("请选择性别");
                return;
            }
        }
        if ("".equals(getTextStr(phoneNumber))) {
            showShortToast("请输入电话号码");
            return;
        }
        if (!checkTelPhoneNo(getTextStr(phoneNumber))) {
            showShortToast("请输入正确的手机号码");
            return;
        }
        if ("".equals(getTextStr(verificCode))) {
            showShortToast("请输入短信验证码");
            return;
        }

        // Runs only after every check above has passed, and the first failing check shows its
        // message and stops the chain.
        applyStorePresenter.applyStore();
    }

    /**
     * 开启相册
     */
    private void startAlbum() {
        // Opens the picker only when checkSelfPermissions passes; request code 10 sends the chosen
        // image on to cropImage in onActivityResult.
        if (!checkSelfPermissions()) return;
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, 10);
    }

    /**
     * 组装提交申请的参数
     */
    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();
        ApplyStoreSendVO applyStoreSendVO = new ApplyStoreSendVO();
        applyStoreSendVO.setMicroName(getTextStr(shopName));
        applyStoreSendVO.setMicroHeadUrl(microHeadUrl);
        applyStoreSendVO.setSignature(getTextStr(shopIntroduce));
        sendVO.setData(applyStoreSendVO);
        // The shop area text holds names and its tag holds codes, both split on single spaces in
        // province, city, area order; for example, text "P C A" with tag "p1 c1 a1" gives
        // ProvinceName P with code p1. Each must have at least three parts, or the indexing below
        // throws.
        String[] content = getTextStr(shopArea).split(" ");
        String[] content2 = shopArea.getTag().toString().trim().split(" ");
        applyStoreSendVO.setProvinceName(content[0]);
        applyStoreSendVO.setProvinceCode(content2[0]);
        applyStoreSendVO.setCityName(content[1]);
        applyStoreSendVO.setCityCode(content2[1]);
        applyStoreSendVO.setAreaName(content[2]);
        applyStoreSendVO.setAreaCode(content2[2]);
        if (addressLL.getVisibility() == View.VISIBLE)
            applyStoreSendVO.setAddress(getTextStr(address));
        applyStoreSendVO.setActualName(getTextStr(actualName));
        if (genderLL.getVisibility() == View.VISIBLE) {
            // Starts at "M" so a value is always set; submitBtn has already required one box to be
            // checked when genderLL is visible.
            String gender = "M";
            if (check1.isChecked()) {
                gender = "M";
            } else if (check2.isChecked()) {
                gender = "F";
            }
            applyStoreSendVO.setSex(gender);
        }
        applyStoreSendVO.setPhoneNumber(getTextStr(phoneNumber));
        applyStoreSendVO.setVerificationCode(getTextStr(verificCode));
        applyStoreSendVO.setMicroType(microType);
        applyStoreSendVO.setMessageType(messageType);
        return sendVO;
    }

    /**
     * 上传图片成功
     */
    @Override
    public void uploadSuccess(String headImg) {
        // The raw URL is stored for submission, while only the displayed copy gets the suffix from
        // ImageConstant when it is on the images.store.example host.
        microHeadUrl = headImg;
        // Clears any background resource so that only the loaded image shows.
        uploadImg.setBackgroundResource(0);
        if (!"".equals(headImg) && headImg.contains("images.store.example")) {
            headImg = headImg + ImageConstant.getInstance(this).getUserImage();
        }
        ImageLoader.getInstance().displayImage(headImg, uploadImg, options);
    }

    /**
     * 申请开店成功
     */
    @Override
    public void applySuccess() {
        // The dialog cannot be cancelled, so the only exit is its submit button, which closes the
        // activity.
        NewMessageDialog messageDialog = new NewMessageDialog(this, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                finish();
            }
        }, "提示", "恭喜开店成功", "确定", "取消", 0);
        messageDialog.setCancelable(false);
        messageDialog.show();
    }

    @Override
    public void requestFailed(String result) {
        // A result of "-100" is silenced, and any other failure text is shown to the user as
        // given.
        if (!"-100".equals(result)) {
            showShortToast(result);
        }
    }

    /**
     * 初始化三级页面信息
     */
    private void initThreeInfo() {
        // Micro shops ("2") ask for gender and hide the address; every other type, including an
        // empty microType, gets the supplier layout.
        if ("2".equals(microType)) {
            typeName.setText("微商店铺信息");
            addressLL.setVisibility(View.GONE);
            genderLL.setVisibility(View.VISIBLE);
        } else {
            typeName.setText("供货商店铺信息");
            addressLL.setVisibility(View.VISIBLE);
            genderLL.setVisibility(View.GONE);
        }
    }

    /**
     * 返回上一页
     */
    private void myFinish() {
        // If neither step layout is visible, back does nothing.
        if (firstRL.getVisibility() == View.VISIBLE) {
            finish();
        } else if (threeRL.getVisibility() == View.VISIBLE) {
            step1Event();
        }
    }

    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that it steps back from step three before it closes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes chain the photo flow: 10 (album pick) leads to crop, 11 (crop done) leads
        // to compress and upload, and 15 is the OpenShopActivity_ result, which closes this
        // screen.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            cropImage(data.getData());//开启剪切界面
        } else if (resultCode == RESULT_OK && requestCode == 11) {// 裁剪图片
            zipImage(Constant.CROP_IMG_URL);
        } else if (resultCode == RESULT_OK && requestCode == 15) {//开店或者我的界面更新信息
            finish();
        }
    }

    /**
     * 剪切头像
     */
    public void cropImage(Uri uri) {
        Log.e("uri=====", uri + "");
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        // On these two manufacturers a different aspect pair is passed, and all other devices get
        // a square 1:1 crop box.
        if (Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("NOKIA")) {
            cropIntent.putExtra("aspectX", 9998);
            cropIntent.putExtra("aspectY", 9999);
        } else {
            // 裁剪框比例
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
        }
        cropIntent.putExtra("outputX", 640);
        cropIntent.putExtra("outputY", 640);
        Uri uriClipUri = Uri.parse("file://" + "" + Constant.CROP_IMG_URL);
        // Deletes any leftover clip.jpg in the cache image folder before the crop starts.
        if (new File(FileUtils.getCacheImage() + "clip.jpg").exists()) {
            new File(FileUtils.getCacheImage() + "clip.jpg").delete();
        }
        Log.e("uriClipUri=====", uriClipUri + "");
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriClipUri);
        // With return-data false the crop result is not returned in the intent, so request 11
        // reads the file at Constant.CROP_IMG_URL instead.
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(cropIntent, 11);
    }

    /**
     * 压缩图片
     */
    private void zipImage(String imgPath) {
        try {
            // Only files over 512000 bytes are recompressed, as JPEG at quality 80 into the cache
            // folder; for example, an 800 KB crop is compressed and a 300 KB one is uploaded as it
            // is.
            if (getFileSize(new File(imgPath)) > 500 * 1024) {
                String storageDirectoryPath = FileUtils.getCacheImage();
                File actualImage = new File(imgPath);
                Compressor compressor = new Compressor.Builder(this)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(storageDirectoryPath)
                        .build();
                File compressedImage = compressor.compressToFile(actualImage);
                if (new File(compressedImage.getPath()).exists()) {
                    imgPath = compressedImage.getPath();
                } else {
                    // If the compressed file is missing, the message is shown but the original
                    // path is still uploaded below.
                    showShortToast("图片压缩失败，请重新选择");
                }
            }
            applyStorePresenter.upload(imgPath);
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast("图片上传失败，请重新选择");
        }
    }

    /**
     * 改变步数背景
     */
    private void changeStepBG() {
        // Checks the step radio button that matches whichever step layout is visible.
        if (firstRL.getVisibility() == View.VISIBLE) {
            step1.setChecked(true);
        } else if (threeRL.getVisibility() == View.VISIBLE) {
            step3.setChecked(true);
        }
    }

    /**
     * 第一步点击事件(隐藏后边的页面)
     */
    private void step1Event() {
        firstRL.setVisibility(View.VISIBLE);
        threeRL.setVisibility(View.GONE);
        changeStepBG();
        viewLL1.setVisibility(View.VISIBLE);
        // viewLL1 and viewLL2 mark the current step, and INVISIBLE on the second one keeps its
        // space in the layout.
        viewLL2.setVisibility(View.INVISIBLE);
    }

    /**
     * 第三步点击事件(打开开店页面)
     */
    private void step3Event() {
        Intent intent = new Intent();
        intent.putExtra("microType", microType);
        intent.setClass(this, OpenShopActivity_.class);
        // Request code 15 makes onActivityResult close this screen when the opened activity
        // returns RESULT_OK.
        startActivityForResult(intent, 15);
    }
}
