/*
 * Shows one commodity handed over in the launching intent, lets the user pick a quantity and enter
 * shipper and receiver details, and submits a single-item order through BuyPresenter. The activity
 * is the BuyView: click handlers check input and call the presenter, the presenter answers through
 * selectRecordSuccess, addressResolutionSucess, selectBuyerSuccess, saveOrderSuccess or
 * requestFailed, and it reads the order body back through getSendVO. The receiver region is held
 * in the area TextView as space-separated names, with the matching codes as a space-separated
 * string in its tag. init must run first, because every later handler reads scdVO, sp and
 * buyPresenter without null checks.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.activity.TwoEditTextDialog;
import com.teldeto.vigo.base.citySelect.CityPickerPopWindos;
import com.teldeto.vigo.base.util.Des3;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.base.view.AmountView;
import com.teldeto.vigo.presenter.microbusiness.BuyPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.AddressResolutionVO;
import com.teldeto.vigo.ui.microbusiness.vo.BuyCommodityDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.BuyDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.BuyerInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderManageResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderVO;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityDataVO;
import com.teldeto.vigo.view.microbusiness.BuyView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 类描述：购买
 */
@EActivity(R.layout.activity_buy)
public class BuyActivity extends NewBaseActivity implements BuyView {

    @ViewById  ImageButton headLeft;//返回键
    @ViewById  ImageButton recordImg;//历史购买记录

    @ViewById  ImageView commodityImg;//商品图片
    @ViewById  TextView  supplierName;//供应商
    @ViewById  TextView  supplierInfo;//供应商信息
    @ViewById  TextView  commodityName;//商品名
    @ViewById  TextView  commodityPrice;//商品单价
    @ViewById  TextView  commodityRule;//商品规格
    @ViewById  TextView  numTV;//商品数量
    @ViewById  TextView  totalPrice;//总价格

    @ViewById  TextView  shipperInfoTV;//发货人信息
    @ViewById  EditText  receiverName;//收货人姓名
    @ViewById  EditText  receiverTel;//收货人电话
    @ViewById  TextView  area;//收货人所属地区
    @ViewById  ImageView chooseAreaImg;//点击选择地区
    @ViewById  EditText  receiverAddress;//收货人具体地址
    @ViewById  EditText  receiverRemarks;//收货人附注

    @ViewById  EditText addressET;//复制地址内容
    @ViewById  Button   analysisBtn;//解析按钮
    @ViewById  Button   pasteBtn;//粘贴按钮

    @ViewById RelativeLayout saveOrderRL;//保存订单
    @ViewById AmountView mAmountView;//商品数量加减
    @ViewById TextView price;//合计的价格

    /**
     * Created in init; every request goes through it, and saveOrder reads the order body back from
     * this activity via getSendVO.
     */
    BuyPresenter buyPresenter;//P层

    /**
     * Created on the first history tap and kept afterwards, so it holds the same recordList object
     * that selectRecordSuccess fills.
     */
    OrderRecordPopWindows ordPW;

    /**
     * Commodity from the launching intent; init closes the activity when it is null or has an
     * empty commodity code, so later methods use it directly.
     */
    SetCommodityDataVO scdVO;
    DisplayImageOptions options;
    /**
     * Filled by selectRecordSuccess; recordImg opens the popup only when this list has entries.
     */
    List<OrderVO> recordList = new ArrayList<OrderVO>();//购买历史记录的列表

    SharedPreferencesUtil sp;

    //发货人信息
    private String shopName = "";
    /**
     * Seeded from SharedPreferences in initInfo and replaceable through the shipper dialog;
     * getSendVO sends these two fields as supplier name and phone, not the shipperInfoTV text.
     */
    private String shopTel = "";


    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);

        // getExtras() is dereferenced at once, so the activity must be started with an extras
        // bundle.
        scdVO = (SetCommodityDataVO)getIntent().getExtras().getSerializable("SetCommodityDataVO");

        //判断数据是否正常
        if (scdVO == null || "".equals(replaceStrNULL(scdVO.getCommodityCode()))) {
            showShortToast("获取商品信息失败,请稍候重试！");
            finish();
            return;
        }

        sp = new SharedPreferencesUtil(this);
        buyPresenter = new BuyPresenter(this,handler,this);
        // The history request goes out at start-up so recordList can be filled before the user
        // taps the history button.
        buyPresenter.selectRecord();

        initInfo();
    }

    //初始化内容
    private void initInfo() {

        //缓存图片的的参数
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this).threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();
        // Initialises the ImageLoader singleton with this disk cache each time the screen opens.
        ImageLoader.getInstance().init(config);

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null).showImageOnFail(null).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        //发货人信息
        shopName = replaceStrNULL(sp.getAttribute("user_name"));
        shopTel = replaceStrNULL(sp.getAttribute("shop_tel"));

        //商品图片
        String homeUrl = replaceStrNULL(scdVO.getHomeUrl());
        // The suffix is added only to a non-empty base URL; an empty URL goes to displayImage as
        // is, and the empty-URI image in options is null.
        if (!"".equals(homeUrl)) {
            homeUrl += ImageConstant.getInstance(this).getCommodity();
        }
        //加载图片
        ImageLoader.getInstance().displayImage(homeUrl, commodityImg, options);

        //供应商
        supplierName.setText(replaceStrNULL(scdVO.getMicroName()));

        //商品信息
        String banner = "";
        supplierInfo.setText("");

        //商品名称
        banner = replaceStrNULL(scdVO.getCommodityName());
        // Name and optional notes are joined with single spaces, e.g. name "Apple", remarks "5kg",
        // promotion "Sale" gives "Apple 5kg Sale"; an empty note adds nothing.
        if (!"".equals(replaceStrNULL(scdVO.getStandardRemarks()))) {//商品名称 + 商品规格备注
            banner += " " + scdVO.getStandardRemarks();
        }
        if (!"".equals(replaceStrNULL(scdVO.getPromotionNote()))) {//商品名称 + 商品规格备注 + 促销备注
            banner += " " + scdVO.getPromotionNote();
        }
        commodityName.setText(banner);
        //商品单价
        commodityPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(replaceStrNULL(scdVO.getUserAgencyPrice()))));//代理商价格
        //商品规格
        commodityRule.setText(replaceStrNULL(scdVO.getCommodityRule()) +"/"+ replaceStrNULL(scdVO.getCommodityWeight()) + "斤");

        //发货人信息
        shipperInfoTV.setText(shopName + "(" + shopTel + ")");

        //商品数量
        numTV.setText("1");
        //总价格
        totalPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(replaceStrNULL(scdVO.getUserAgencyPrice()))));
        // The stepper is capped at 50; onActivityResult sets the same cap again through
        // setInitAmount.
        mAmountView.setGoods_storage(50);
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {  // 监听数量增减
            @Override
            public void onAmountChange(View view, int amount) {
                // numTV is the quantity that saveOrderRL checks and getSendVO sends, so it must
                // follow every stepper change.
                numTV.setText("" + amount);
                // An empty price falls back to "0" so BigDecimal always gets a parseable string.
                String unitPrice = "0";
                if (!"".equals(replaceStrNULL(scdVO.getUserAgencyPrice()))) {
                    unitPrice = replaceStrNULL(scdVO.getUserAgencyPrice());
                }
                try {
                    // Exact decimal product of price and amount, e.g. "12.50" × 3 gives "37.50"
                    // before changePrice formats it.
                    String totalPriceStr = "" + new BigDecimal(unitPrice).multiply(new BigDecimal(""+amount));
                    totalPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(totalPriceStr)));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A non-numeric price makes BigDecimal throw, and the total then shows a plain
                    // "0" without the currency sign.
                    totalPrice.setText("0");
                }
            }
        });

    }

    /**
     * 发货人信息
     */
    @Click void shipperInfoTV() {
        showByInfoDialog();
    }

    /**
     * 发货人信息
     */
    @Click void editInfoImg() {
        showByInfoDialog();
    }

    /**
     * 显示发货人信息对话框
     */
    private void showByInfoDialog() {
        // The dialog opens prefilled with the current values; its result replaces both fields and
        // the label together, so the label matches what getSendVO sends.
        new TwoEditTextDialog().showDialog(this,shopName,shopTel,new TwoEditTextDialog.TwoEditTextResultImpl() {
            @Override
            public void result(String name, String tel) {
                shopName = name;
                shopTel = tel;
                shipperInfoTV.setText(shopName + "(" + shopTel + ")");
            }
        });
    }


    /**
     * 返回
     */
    @Click void headLeft(){
        finish();
    }

    /**
     * 历史购买记录
     */
    @Click void recordImg(){
        // The toast shows both when the server returned no orders and when the history reply has
        // not arrived yet.
        if (recordList != null && recordList.size() != 0) {

            if(ordPW == null){
                ordPW = new OrderRecordPopWindows(this, recordList);
            }
            // The listener is attached again on every tap, replacing the earlier one on the reused
            // popup.
            ordPW.setOnClickListener(new OrderRecordPopWindows.OnClickListener() {
                @Override
                public void orderInfo(String orderNo) {
                    //显示某个订单的收货人信息
                    SendVO sendVO = new SendVO();
                    DataVO dataVO = new DataVO();
                    try {
                        // The order number goes through Des3.encode; if that throws, the request
                        // is still sent, with no order number set.
                        dataVO.setOrderNo(Des3.encode(orderNo));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendVO.setData(dataVO);
                    // The reply comes back in selectBuyerSuccess, which closes this popup and
                    // fills the receiver fields.
                    buyPresenter.selsctBuyerInfo(sendVO);
                }
            });
            ordPW.showAtLocation((View) findViewById(R.id.body),
                    Gravity.BOTTOM, 0, 0);

        } else {
            showShortToast("您还没有购买记录");
        }
    }

    /**
     * 解析
     */
    @Click void analysisBtn(){
        // Only an empty field is refused here; what the pasted text means is left to the server's
        // address parser.
        if ("".equals(getTextStr(addressET)) ) {
            showShortToast("请输入需要解析的地址");
            return;
        }

        SendVO sendVO = new SendVO();
        DataVO dataVO = new DataVO();
        dataVO.setAddress(getTextStr(addressET));
        sendVO.setData(dataVO);
        // The parsed result comes back in addressResolutionSucess, which overwrites only the
        // fields it has values for.
        buyPresenter.addressResolution(sendVO);
    }

    /**
     * 粘贴
     */
    @Click void pasteBtn(){
        closeInput();
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 判断剪切板中是否有数据，如果没有直接返回
        if (!cm.hasPrimaryClip()) {
            return;
        }
        // 剪切板中有内容，获取ClipData，并获取内容
        ClipData mClipData = cm.getPrimaryClip();
        ClipDescription mClipDataDsp = cm.getPrimaryClipDescription();
        // Only the first clip item is read; an item with no text form yields null and leaves
        // addressET unchanged.
        CharSequence clipText = mClipData.getItemAt(0).getText();
        if (clipText == null) {
            return;
        }
        String text = clipText.toString();
        addressET.setText(text);
    }

    /**
     * 地址选择
     */
    @Click void area() {
        closeInput();
        // The picker is given the area TextView, whose text and tag getSendVO later splits into
        // region names and codes.
        CityPickerPopWindos pickerPopWindos = new CityPickerPopWindos(BuyActivity.this, area, 2);
        pickerPopWindos.showAtLocation((View) findViewById(R.id.body),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * 地址选择
     */
    @Click void chooseAreaImg() {
        closeInput();
        // Same picker as area(), so the label and the icon behave the same.
        CityPickerPopWindos pickerPopWindos = new CityPickerPopWindos(BuyActivity.this, area, 2);
        pickerPopWindos.showAtLocation((View) findViewById(R.id.body),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * 保存订单
     */
    @Click void saveOrderRL(){
        // Checks run top to bottom and stop at the first failure, so only one toast is shown per
        // tap.
        if ("".equals(getTextStr(shipperInfoTV)) ) {
            showShortToast("请输入发货人信息");
            return;
        }

        if ("".equals(getTextStr(receiverName)) ) {
            showShortToast("请输入收货人姓名");
            return;
        }
        // The limit counts Java string length, so each Chinese character counts as one.
        if (getTextStr(receiverName).length() > 10) {
            showShortToast("收货人姓名长度不能大于10位");
            return;
        }

        if ("".equals(getTextStr(receiverTel)) ) {
            showShortToast("请输入收货人电话");
            return;
        }
        if (!checkTelPhoneNo(getTextStr(receiverTel)) ) {
            showShortToast("请输入正确的手机号码");
            return;
        }

        if ("".equals(getTextStr(area)) ) {
            showShortToast("请输入收货人所属地区");
            return;
        }
        // Codes in the tag are checked apart from the visible names; onActivityResult clears both
        // to "", which this check and the one above then catch.
        if ("".equals(area.getTag().toString().trim())) {
            showShortToast("收货人所属地区有误，请重新选择");
            return;
        }
        if ("".equals(getTextStr(receiverAddress)) ) {
            showShortToast("请输入收货人详细地址");
            return;
        }

        // Quantity is read from numTV, the text the stepper listener keeps in step.
        if ("0".equals(getTextStr(numTV)) || "".equals(getTextStr(numTV)) ) {
            showShortToast("请输入您要购买的商品数量");
            return;
        }

        // The presenter builds the request by calling getSendVO, so all checks above must pass
        // before this call.
        buyPresenter.saveOrder();
    }

    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();
        BuyDataVO buyDataVO = new BuyDataVO();
        // A fixed attribute value of "3" is sent with every order from this screen.
        buyDataVO.setAttribute("3");
        buyDataVO.setReceiverName(getTextStr(receiverName));
        buyDataVO.setReceiverTel(getTextStr(receiverTel));
        // The area text and its tag hold space-separated parts, names and codes in the same
        // province, city, district order; a missing city or district is sent empty. The
        // resolution and buyer-info callbacks build them that way.
        String[] areaStr = getTextStr(area).split(" ");
        String[] areaCode = area.getTag().toString().trim().split(" ");
        // Province index 0 always exists because split returns at least one element; e.g. text "P
        // C" with tag "p1 c1" sends city "C"/"c1" and an empty district.
        buyDataVO.setProvinceName(areaStr[0]);
        buyDataVO.setProvinceCode(areaCode[0]);
        buyDataVO.setCityName(areaPart(areaStr, 1));
        buyDataVO.setCityCode(areaPart(areaCode, 1));
        buyDataVO.setAreaName(areaPart(areaStr, 2));
        buyDataVO.setAreaCode(areaPart(areaCode, 2));
        buyDataVO.setReceiverAddress(getTextStr(receiverAddress));
        buyDataVO.setReceiverRemarks(getTextStr(receiverRemarks));
        buyDataVO.setSupplierName(shopName);//发货人姓名
        buyDataVO.setSupplierTel(shopTel);//发货人号码

        List<BuyCommodityDataVO> commodityList = new ArrayList<BuyCommodityDataVO>();
        BuyCommodityDataVO buyCommodityDataVO = new BuyCommodityDataVO();
        buyCommodityDataVO.setSellerUserName(replaceStrNULL(scdVO.getBelowUserName()));//销售商用户名
        buyCommodityDataVO.setSellerUserCode(replaceStrNULL(scdVO.getBelowUserCode()));//销售商用户编码
        buyCommodityDataVO.setCommodityCode(replaceStrNULL(scdVO.getCommodityCode()));//商品编码
        buyCommodityDataVO.setCommodityName(replaceStrNULL(scdVO.getCommodityName()));//商品名称
        // The count is sent as the displayed text, the same string saveOrderRL checked.
        buyCommodityDataVO.setCount(getTextStr(numTV));//购买数量
        commodityList.add(buyCommodityDataVO);

        buyDataVO.setCommodityList(commodityList);
        sendVO.setData(buyDataVO);
        return sendVO;
    }

    /**
     * Returns "" when the index is past the array end, e.g. length 2 and index 2.
     */
    private String areaPart(String[] arr, int i) {
        return i < arr.length ? arr[i] : "";
    }

    @Override
    public void saveOrderSuccess(String orderNo) {
        //跳转到订单详情
        Intent intent = new Intent(this, MicroOrderDetailActivity_.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("type","1");
        // Request code 10 is matched in onActivityResult to handle the return from the detail
        // screen.
        startActivityForResult(intent,10);
    }

    @Override
    public void selectRecordSuccess(OrderManageResultVO orderManageResultVO) {
        if (orderManageResultVO != null && orderManageResultVO.getList() != null &&
                orderManageResultVO.getList().size() > 0) {
            List<OrderVO> list = orderManageResultVO.getList();
            // Entries are added to the list object the history popup already holds, so a popup
            // built earlier sees them too.
            recordList.addAll(list);
        }
    }

    @Override
    public void addressResolutionSucess(AddressResolutionVO addressResolutionVO) {
        if (addressResolutionVO == null) {
            return;
        }

        // Each field is overwritten only when the parser returned a non-empty value, so text the
        // user already typed stays for fields it missed.
        if (!"".equals(replaceStrNULL(addressResolutionVO.getName()))) {
            receiverName.setText(addressResolutionVO.getName());
        }
        if (!"".equals(replaceStrNULL(addressResolutionVO.getPhones()))) {
            // Several numbers in one comma-separated string end up separated by spaces in the
            // phone field.
            String phone = addressResolutionVO.getPhones().replace(",", " ");
            receiverTel.setText(phone);
        }
        if (!"".equals(replaceStrNULL(addressResolutionVO.getProvinceName())) &&
                !"".equals(replaceStrNULL(addressResolutionVO.getProvinceCode()))) {
            // An empty city keeps its place, e.g. "P  D" splits to "P", "", "D"; trailing empties
            // such as "P  " split to just "P", and areaPart fills the rest with "".
            area.setText(addressResolutionVO.getProvinceName() + " " +
                    replaceStrNULL(addressResolutionVO.getCityName()) + " " + replaceStrNULL(addressResolutionVO.getAreaName()));
            area.setTag(addressResolutionVO.getProvinceCode() + " " +
                    replaceStrNULL(addressResolutionVO.getCityCode()) + " " + replaceStrNULL(addressResolutionVO.getAreaCode()));
        }
        if (!"".equals(replaceStrNULL(addressResolutionVO.getDetailedAddress()))) {
            receiverAddress.setText(addressResolutionVO.getDetailedAddress());
        }
        if (!"".equals(replaceStrNULL(addressResolutionVO.getRemarks()))) {
            receiverRemarks.setText(addressResolutionVO.getRemarks());
        }
    }

    @Override
    public void selectBuyerSuccess(BuyerInfoVO buyerInfoVO) {
        // The popup is closed before the null check, so it closes even when no buyer info came
        // back.
        if (ordPW != null && ordPW.isShowing()) {
            ordPW.dismiss();
        }

        if (buyerInfoVO == null) {
            return;
        }

        if (!"".equals(replaceStrNULL(buyerInfoVO.getReceiverName()))) {
            try {
                // Name and phone arrive encoded and go through Des3.decode; if that throws, the
                // field keeps its earlier text.
                receiverName.setText(Des3.decode(buyerInfoVO.getReceiverName()));//收货人姓名
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!"".equals(replaceStrNULL(buyerInfoVO.getReceiverTel()))) {
            try {
                receiverTel.setText(Des3.decode(buyerInfoVO.getReceiverTel()));//收货人电话
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!"".equals(replaceStrNULL(buyerInfoVO.getProvinceName())) &&
                    !"".equals(replaceStrNULL(buyerInfoVO.getProvinceCode()))) {
            // Region names, codes, address and remarks are used as returned, without decoding.
            area.setText(buyerInfoVO.getProvinceName() + " " +
                    replaceStrNULL(buyerInfoVO.getCityName()) + " " + replaceStrNULL(buyerInfoVO.getAreaName()));
            area.setTag(buyerInfoVO.getProvinceCode() + " " +
                    replaceStrNULL(buyerInfoVO.getCityCode()) + " " + replaceStrNULL(buyerInfoVO.getAreaCode()));
        }
        if (!"".equals(replaceStrNULL(buyerInfoVO.getReceiverAddress()))) {
            receiverAddress.setText(buyerInfoVO.getReceiverAddress());
        }
        if (!"".equals(replaceStrNULL(buyerInfoVO.getReceiverRemarks()))) {
            receiverRemarks.setText(buyerInfoVO.getReceiverRemarks());
        }
    }

    @Override
    public void requestFailed(String description) {
        // A description of "-100" gives no toast; any other text is shown to the user as is.
        if (!"-100".equals(description)) {
            showShortToast(description);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        //从订单详情返回
        if (requestCode == 10) {
            // A RESULT_OK return from the order detail screen closes this screen; any other result
            // keeps it open for a new order.
            if (resultCode == RESULT_OK) {
                finish();
            } else {
                //购买详情界面的信息全部置空
                receiverName.setText("");//收货人姓名
                receiverTel.setText("");//收货人电话
                area.setText("");//收货人所属地区
                area.setTag("");//收货人所属地区
                receiverAddress.setText("");//收货人详细地址
                receiverRemarks.setText("");//收货人附注
                numTV.setText("1");//商品数量
                // The stepper is reset too, so its own amount matches numTV and the next tap
                // counts from 1.
                mAmountView.setInitAmount("1",50);//商品数量
                totalPrice.setText(getTextViewSize("￥" + DataDictionary.changePrice(replaceStrNULL(scdVO.getUserAgencyPrice()))));//总价格
                addressET.setText("");//解析的地址
            }
        }
    }

}
