/*
 * Shows one micro-business order, loaded by the order number passed in the intent, and lets the
 * user act on it: pay through WeChat, cancel, apply for or withdraw a refund, handle a refund as
 * the seller, edit the receiver, view or copy logistics data, and share the order for receipt
 * confirmation. init reads the intent extras, sets up the image loader and the WeChat API, and
 * asks the presenter for the detail. selectOrderInfoSuccess and initRefundInfo then fill the views
 * and choose which buttons to show. That choice depends on order status, refund status, the print
 * mark, and whether the logged-in user from shared preferences created the order. Actions go
 * through the presenter, whose callbacks below update the screen or reload it. resultCodeStr
 * becomes -1 after a successful change and is handed back as the activity result when the user
 * leaves through the back key, the back button or the back-to-store button.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.activity.NewMessageDialog;
import com.teldeto.vigo.base.util.CommomDialog;
import com.teldeto.vigo.base.util.DateUtils;
import com.teldeto.vigo.base.util.Des3;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.base.util.WxShareUtils;
import com.teldeto.vigo.presenter.microbusiness.MicroOrderDetailPresenter;
import com.teldeto.vigo.ui.common.activity.LogisticsInfoActivity_;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderCommodityDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderSellerVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderVO;
import com.teldeto.vigo.ui.microbusiness.vo.WechatPayVO;
import com.teldeto.vigo.view.microbusiness.MicroOrderDetailView;

import java.io.File;
import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 微商订单详情
 */
@EActivity(R.layout.activity_micro_order_detail)
public class MicroOrderDetailActivity extends NewBaseActivity implements MicroOrderDetailView {

    /**本身界面控件信息**/
    //标题
    @ViewById
    TextView titleTV;
    /**
     * Hidden together with the bottom bar once payment is confirmed, so the success panel replaces
     * the whole detail view.
     */
    @ViewById
    ScrollView scrollView;
    //返回按钮
    @ViewById
    ImageButton headLeft;
    //底部布局
    @ViewById
    LinearLayout bottomLL;
    //付款成功按钮列表
    @ViewById
    LinearLayout paySuccessButtonLL;
    //图片异步加载参数
    DisplayImageOptions options;
    //继续购买按钮
    @ViewById
    Button continueBuyBtn;
    //返回商店按钮
    @ViewById
    Button backStoreBtn;
    //距离支付结束剩余时间
    private int remainderTime = 11 ;
    //sp
    SharedPreferencesUtil sp;
    //是否支付成功
    boolean isPaySuccess = false;

    /**界面跳转或id信息**/
    //订单号
    String orderNo;
    //属性判断是跳转过来
    String attributeStr = "";
    //定时器是否设置
    boolean isStart = false;
    //购买类型
    String buyType = "";
    //返回码
    int resultCodeStr = 0;

    /**参数类信息**/
    //微信api
    IWXAPI api;
    //倒计时
    Timer timer = new Timer();
    //定时器
    TimerTask task = new TimerTask() {
        // The Timer fires on its own background thread, so every tick is posted to the UI thread
        // before the countdown text is touched.
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // One second is removed per tick, and endTimer stops both the timer and the
                    // task when zero is reached. Example: 125 becomes 124, shown as 2分4秒.
                    remainderTime -- ;
                    if(remainderTime == 0){
                        endTimer();
                    }
                    // Splits the remaining seconds into minutes and seconds: 124/60 = 2 and 124%60
                    // = 4.
                    int minutesTime = remainderTime/60;
                    int secondsTime = remainderTime%60;
                    timeRemainingDefray.setText(minutesTime+"分"+secondsTime+"秒");
                }
            });
        }
    };


    /**页面其他控件**/
    @ViewById
    TextView orderStatus; @ViewById
    Button cancelOrderBtn; @ViewById
    Button payImmediatelyBtn; @ViewById //去付款
    TextView timeRemainingDefray;
    /**
     * The background image is picked in selectOrderInfoSuccess from the seller's user type.
     */
    @ViewById
    ImageView sellerShopImg; @ViewById
    TextView sellerShopName; @ViewById
    TextView sellerShopArea;
    /**
     * Refilled with one inflated row per commodity on every load.
     */
    @ViewById
    LinearLayout commodityLL; @ViewById
    Button cancelApplyRefundBtn;//取消申请退款
    @ViewById
    Button applyRefundBtn; @ViewById //申请退款
    Button refundDealWithBtn;
    @ViewById
    Button updateAddressBtn; @ViewById //修改收货信息
    Button logisticsBtn;//查看物流
    /**
     * Shown only for status 2 or 3, when the order is more than two days old and the stored
     * user_type is "2".
     */
    @ViewById
    Button weChatShare;//微信分享
    @ViewById
    RelativeLayout logisticsInfoRL; @ViewById
    Button copyBtn; @ViewById
    TextView orderNoTV; @ViewById
    TextView orderTime; @ViewById
    TextView payTime; @ViewById
    TextView payType;
    @ViewById
    LinearLayout payTypeLL;
    /**
     * Made visible only for the order's creator while the status is "1".
     */
    @ViewById
    LinearLayout timingLL;// 定时器布局

    @ViewById
    ImageView statusImg;
    /**
     * Made visible for statuses 2, 3, 4, 5, B and C.
     */
    @ViewById
    LinearLayout payInfoLL;// 支付信息布局

    /**
     * Shown in place of scrollView once the payment is confirmed, or when the confirmation query
     * fails after WeChat already reported success.
     */
    @ViewById
    LinearLayout paySuccessLL;// 支付成功布局

    /**
     * Hidden when the refund status is empty or "5"; any other value shows it with the refund text
     * and remarks.
     */
    @ViewById
    LinearLayout refundLL;// 退款布局
    @ViewById
    TextView refundStatus;
    @ViewById
    TextView refundReason;

    /**
     * Shown only for refund status "1" or "4" when a denial reason is present.
     */
    @ViewById
    LinearLayout denialLL;//拒绝理由布局
    @ViewById
    TextView denialReason;

    /**
     * Made visible for statuses 3, 4, 5 and C.
     */
    @ViewById
    LinearLayout logisticsInfoLL;// 物流信息布局
    @ViewById
    TextView logisticsName;

    @ViewById
    TextView logisticsNo;

    /**
     * Hidden when the logistics company name is empty.
     */
    @ViewById
    Button copylogisticsInfoBtn;

    @ViewById
    TextView receiverName; @ViewById
    TextView receiverAddress; @ViewById
    TextView receiverRemarks;

    /**
     * totalPrice and actualPrice both show the same summed commodity total, so no discount or fee
     * is applied on this screen.
     */
    @ViewById
    TextView totalPrice; @ViewById
    TextView actualPrice; @ViewById
    TextView needAmount;

    /** presenter **/
    MicroOrderDetailPresenter microOrderDetailPresenter;

    /** 初始化界面信息 **/
    @AfterViews
    @Override
    protected void init() {
        // The intent extras are read before anything else. orderNo keys every request, Attribute
        // is passed to the server through getSendVO, and type decides the share prompt and the
        // buttons shown after payment.
        setStatusBarFullTransparent(R.color.backgroundMain);

        orderNo = getIntent().getStringExtra("orderNo");
        attributeStr = getIntent().getStringExtra("Attribute");
        buyType = getIntent().getStringExtra("type");
        sp = new SharedPreferencesUtil(MicroOrderDetailActivity.this);
        // An empty order number closes the screen before any request goes out; the return keeps
        // the rest of init from running on a finishing activity.
        if("".equals(orderNo)){
            showShortToast("订单号为空");
            finish();
            return;
        }
                // Configures the shared ImageLoader with three threads, a disk cache in the
                // commodity image folder and MD5-hashed file names, so each URL maps to a fixed
                // cache file.
                ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                        .threadPoolSize(3)
                        .threadPriority(1000)
                        .diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
                        .diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();
                ImageLoader.getInstance().init(config);
                // No placeholder images are shown. Images are cached in memory and on disk, and
                // decoded as RGB_565, which takes two bytes per pixel instead of four.
                options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(null) // resource or drawable
                        .showImageForEmptyUri(null) // resource or drawable
                        .showImageOnFail(null) // resource or drawable
                        .cacheInMemory(true).cacheOnDisk(true)
                        .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        // The presenter gets this activity as context and as the MicroOrderDetailView, so the
        // outcome of each request arrives through the view methods below.
        microOrderDetailPresenter = new MicroOrderDetailPresenter(MicroOrderDetailActivity.this, handler, MicroOrderDetailActivity.this);
        microOrderDetailPresenter.selectDetail();
        // Registers the app id with the WeChat API; wechatPaySuccess later relies on this to send
        // the payment request through api.
        api = WXAPIFactory.createWXAPI(this, DataDictionary.getAPPID(),true);
        api.registerApp(DataDictionary.getAPPID());
    }

    /** 返回**/
    @Click
    void headLeft(){
        // resultCodeStr is 0 until an action succeeds and is then -1, the value of RESULT_OK,
        // which tells the caller that the order changed.
        setResult(resultCodeStr);
        finish();
    }

    /** 去付款 调用后台接口获取数据**/
    @Click
    void payImmediatelyBtn(){
        // Checks that WeChat is installed before asking the server for payment data, so no prepay
        // order is created that could not be paid.
        if(api != null && api.isWXAppInstalled()){
            microOrderDetailPresenter.wechatPay();
        } else {
            showShortToast("您尚未安装微信");
        }
    }

    /** 取消订单 **/
    @Click
    void cancelOrderBtn(){
        // The order is cancelled only after the user confirms in the dialog; cancelSuccess handles
        // the reply.
        new NewMessageDialog(MicroOrderDetailActivity.this,R.style.dialog,new NewMessageDialog.SubmitOnClick(){
            @Override
            public void onSubmitOnClick() {
                microOrderDetailPresenter.cancelOrder();
            }
        },"提示","您确定取消订单吗？","确定","取消").show();
    }

    /** 申请退款 点击跳转到申请退款界面**/
    @Click
    void applyRefundBtn(){
        // Request code 10 is matched in onActivityResult, which reloads the detail after a
        // successful refund application.
        Intent intent = new Intent(MicroOrderDetailActivity.this,ApplyRefundActivity_.class);
        intent.putExtra("orderNo",orderNo);
        startActivityForResult(intent,10);
    }

    /** 取消申请退款 将退款状态改为5 取消申请 **/
    @Click
    void cancelApplyRefundBtn(){
        new NewMessageDialog(MicroOrderDetailActivity.this,R.style.dialog,new NewMessageDialog.SubmitOnClick(){
            @Override
            public void onSubmitOnClick() {
                // Sends the encrypted order number with refund status "5". initRefundInfo treats
                // "5" the same as no refund, so after reloading the buyer sees the apply-refund
                // button again.
                SendVO sendVO = new SendVO();
                DataVO dataVO = new DataVO();
                try {
                    dataVO.setOrderNo(Des3.encode(orderNo));
                    dataVO.setRefundStatus("5");
                } catch (Exception e){
                    e.printStackTrace();
                }
                sendVO.setData(dataVO);
                microOrderDetailPresenter.refundOrder(sendVO);
            }
        },"提示","您确定取消申请退款吗？","确定","取消").show();
    }

    /** 弹出商家处理申请退款的弹框 **/
    @Click
    void refundDealWithBtn(){
        // Built from the order info of the last load. The button that opens it only becomes
        // visible inside initRefundInfo, which runs after a load.
        RefundDealWithPopWindows refundDealWithPopWindows = new RefundDealWithPopWindows(
                MicroOrderDetailActivity.this,orderVO.getOrderInfo());
        refundDealWithPopWindows.showAtLocation((View) findViewById(R.id.body), Gravity.CENTER, 0, 0);
        refundDealWithPopWindows.setOutsideTouchable(false);
        // The popup builds the DataVO itself; it is wrapped unchanged and sent through the same
        // refundOrder call that the buyer's cancel uses.
        refundDealWithPopWindows.setOnClickListener(new RefundDealWithPopWindows.OnClickListener() {
            @Override
            public void dealWith(DataVO dataVO) {
                SendVO sendVO = new SendVO();
                sendVO.setData(dataVO);
                microOrderDetailPresenter.refundOrder(sendVO);
            }
        });
    }

    /** copy 订单编号 **/
    @Click
    void copyBtn(){
        // Copies the text shown in orderNoTV, which is the server's order number from the last
        // load, not the orderNo extra.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", getTextStr(orderNoTV)));
        showShortToast("复制成功");
    }

    /** 点击查看物流 **/
    @Click
    void logisticsInfoRL(){
        // The logistics row and the logistics button both open the same screen.
        logisticsInfo();
    }

    /** 点击查看物流 **/
    @Click
    void logisticsBtn(){
        logisticsInfo();
    }

    /** 跳转到物流界面 **/
    private void logisticsInfo(){
        // Order number, status and tracking number are taken from the loaded order, not from the
        // intent extras.
        Intent intent = new Intent(MicroOrderDetailActivity.this, LogisticsInfoActivity_.class);
        intent.putExtra("orderNo", orderVO.getOrderInfo().getOrderNo());
        intent.putExtra("orderStatus", orderVO.getOrderInfo().getStatus());
        intent.putExtra("trackingNumber", orderVO.getOrderInfo().getTrackingNumber());
        startActivity(intent);
    }

    /** 修改收货信息 **/
    @Click
    void updateAddressBtn(){
        Intent intent = new Intent(MicroOrderDetailActivity.this,UpdateReceiverInfoActivity_.class);
        intent.putExtra("orderNo",orderNo);
        // Request code 20 is matched in onActivityResult, which reloads the detail after the
        // receiver info is changed.
        startActivityForResult(intent, 20);
    }


    /** copy 物流信息 **/
    @Click
    void copylogisticsInfoBtn(){
        // Builds text such as 物流公司：X，快递单号：Y from the two labels as they are shown.
        String logisticsInfo = "物流公司："+getTextStr(logisticsName)+"，快递单号："+getTextStr(logisticsNo);
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", logisticsInfo));
        showShortToast("复制成功");
    }

    /** 微信支付成功后点击继续购买 **/
    @Click
    void continueBuyBtn(){
        // Finishes without setResult, so the caller gets the platform default RESULT_CANCELED,
        // unlike backStoreBtn, which returns resultCodeStr.
        finish();
    }

    /** 微信支付成功后点击回到店铺 **/
    @Click
    void backStoreBtn(){
        setResult(resultCodeStr);
        finish();
    }

    /** presenter获取发送的vo **/
    @Override
    public SendVO getSendVO() {
        // Encrypts the order number with Des3 and sends the Attribute extra as is. If encoding
        // throws, the error is logged and the DataVO is still returned.
        SendVO sendVO = new SendVO();
        DataVO dataVO = new DataVO();
        try {
            dataVO.setOrderNo(Des3.encode(orderNo));
            dataVO.setAttribute(attributeStr);
        } catch (Exception e){
            e.printStackTrace();
        }
        sendVO.setData(dataVO);
        return sendVO;
    }

    /**
     * Starts as an empty OrderVO and is replaced on every successful load, so the click handlers
     * read the latest detail.
     */
    OrderVO orderVO = new OrderVO();

    /**微信订单详情**/
    @Override
    public void selectOrderInfoSuccess(OrderVO orderVO) {
        this.orderVO = orderVO;
        // The running total is kept as a decimal string and rebuilt with BigDecimal for each item,
        // so no floating-point rounding enters the sum.
        String total = "0";
        // 卖家信息
        OrderSellerVO sellerVO = this.orderVO.getSellerInfo();
        OrderInfoVO orderInfoVO = this.orderVO.getOrderInfo();
        //店铺显示
        if("3".equals(replaceStrNULL(sellerVO.getSellerUserType()))){
            sellerShopImg.setBackgroundResource(R.drawable.merchant_title);
        } else {
            sellerShopImg.setBackgroundResource(R.drawable.wx_title);
        }
        sellerShopName.setText(replaceStrNULL(sellerVO.getSellerShopName()));
        sellerShopArea.setText("(店主："+replaceStrNULL(sellerVO.getSellerUserName())+")");
        //商品
        commodityLL.removeAllViews();//清空行数据
        // With a null or empty list the commodity area stays empty and the total stays "0".
        if(null == orderVO.getCommodityList() || orderVO.getCommodityList().size() <= 0){

        } else {
            for(OrderCommodityDataVO commodityDataVO : orderVO.getCommodityList()){
                View v = LayoutInflater.from(this).inflate(R.layout.order_detail_commodity_item,null);
                //商品图片
                ImageView commodityImg = (ImageView) v.findViewById(R.id.commodityImg);
                //商品名称
                TextView commodityName = (TextView) v.findViewById(R.id.commodityName);
                //商品参数
                TextView commodityRule = (TextView) v.findViewById(R.id.commodityRule);
                //商品总价格
                TextView commodityTPrice = (TextView) v.findViewById(R.id.totalPrice);

                // Only URLs that contain the fixed host substring get the ImageConstant suffix
                // appended; other URLs load unchanged.
                String uri = replaceStrNULL(commodityDataVO.getHomeUrl());
                if(!"".equals(uri) && uri.contains("vigo.y-ke.com")){
                    uri = uri+ ImageConstant.getInstance(MicroOrderDetailActivity.this).getUserImage();
                }
                ImageLoader.getInstance().displayImage(uri,commodityImg, options);
                // Optional parts are joined with spaces: name Apple, remarks 5kg and note Promo
                // give "Apple 5kg Promo"; an empty part is skipped.
                String name = replaceStrNULL(commodityDataVO.getCommodityName());
                if(!"".equals(replaceStrNULL(commodityDataVO.getStandardRemarks()))){
                    name += (" "+ commodityDataVO.getStandardRemarks());
                }
                if(!"".equals(replaceStrNULL(commodityDataVO.getPromotionNote()))){
                    name += (" "+ commodityDataVO.getPromotionNote());
                }
                commodityName.setText(name);
                // Renders as 数量：2 规格：box/10斤 for number 2, rule box and weight 10.
                commodityRule.setText("数量："+replaceStrNULL(commodityDataVO.getNumber())+" "
                        +"规格："+replaceStrNULL(commodityDataVO.getCommodityRule())+"/"
                        +replaceStrNULL(commodityDataVO.getCommodityWeight())+"斤");
                commodityTPrice.setText("￥"+ DataDictionary.changePrice(replaceStrNULL(commodityDataVO.getTotalPrice())));

                try {
                    // Adds this item's price to the running total, for example "12.50" plus "0"
                    // gives "12.50", then "3.00" gives "15.50". An unparsable price is logged and
                    // left out of the total, but its row is still added.
                    BigDecimal mTotal = new BigDecimal(replaceStrNULL(commodityDataVO.getTotalPrice())).add(new BigDecimal(total));
                    total = mTotal+"";
                } catch (Exception e){
                    e.printStackTrace();
                }
                commodityLL.addView(v);
            }
        }
        //订单号
        orderNoTV.setText(replaceStrNULL(orderInfoVO.getOrderNo()));
        //下单时间
        orderTime.setText(replaceStrNULL(orderInfoVO.getOrderTime()));
        //支付方式
        payType.setText(DataDictionary.payMethod(replaceStrNULL(orderInfoVO.getPaymentMethod())));
        //支付时间
        payTime.setText(replaceStrNULL(orderInfoVO.getPaymentTime()));
        // Without a company name there is nothing to copy, so the copy button is hidden.
        if("".equals(replaceStrNULL(orderInfoVO.getCompanyName()))){
            copylogisticsInfoBtn.setVisibility(View.GONE);
        }
        //物流公司名字
        logisticsName.setText(replaceStrNULL(orderInfoVO.getCompanyName()));
        // Without a tracking number the logistics button is hidden. For express agreement method
        // "3" a note tells the buyer to ask the seller for the number; otherwise the label keeps
        // its previous text.
        if("".equals(replaceStrNULL(orderInfoVO.getTrackingNumber()))){
            logisticsBtn.setVisibility(View.GONE);
            if("3".equals(orderVO.getOrderInfo().getExpressAgreementMethod())){
                logisticsNo.setText("该订单非系统打印物流单，请联系卖家索取快递单号");
            }
        } else {
            //物流单号
            logisticsNo.setText(replaceStrNULL(orderInfoVO.getTrackingNumber()));
        }
        //收货人姓名
        receiverName.setText(replaceStrNULL(orderInfoVO.getReceiverName())+" ("+replaceStrNULL(orderInfoVO.getReceiverTel())+")");
        //地址
        String address = replaceStrNULL(orderInfoVO.getProvinceName())
                +replaceStrNULL(orderInfoVO.getCityName()) + replaceStrNULL(orderInfoVO.getAreaName())
                +replaceStrNULL(orderInfoVO.getReceiverAddress());
        receiverAddress.setText(address);
        // The remarks line is set only when remarks exist; otherwise the label keeps its previous
        // text.
        if(!"".equals(replaceStrNULL(orderInfoVO.getReceiverRemarks()))){
            receiverRemarks.setText("备注："+orderInfoVO.getReceiverRemarks());
        }
        //下单人在待付款或待发货且未打印时可修改收货信息
        if(sp.getAttribute("user_code").equals(orderInfoVO.getCreateId())
                && ("1".equals(replaceStrNULL(orderInfoVO.getStatus()))
                || "2".equals(replaceStrNULL(orderInfoVO.getStatus())))
                && "N".equals(orderInfoVO.getPrintMark())){
            // Visible only when the current user created the order, the status is "1" or "2" and
            // the print mark is "N".
            updateAddressBtn.setVisibility(View.VISIBLE);
        } else {
            updateAddressBtn.setVisibility(View.GONE);
        }
        //商品总价
        totalPrice.setText("￥"+DataDictionary.changePrice(total));
        //实付
        actualPrice.setText("￥"+DataDictionary.changePrice(total));
        //订单状态
        if("".equals(replaceStrNULL(orderInfoVO.getRefundStatus())) || "5".equals(orderInfoVO.getRefundStatus()) || "6".equals(orderInfoVO.getRefundStatus())){
            // Refund status empty, "5" or "6" shows the order status text; any other refund status
            // replaces it with the refund status text.
            orderStatus.setText(DataDictionary.orderStatus(replaceStrNULL(orderInfoVO.getStatus())));
        } else {
            orderStatus.setText(DataDictionary.refundStatus(replaceStrNULL(orderInfoVO.getRefundStatus())));
        }

        // Each status branch below only turns some views on and sets the status image.
        if("1".equals(replaceStrNULL(orderInfoVO.getStatus()))){
            statusImg.setBackgroundResource(R.drawable.status_wait);
            // Pay, cancel and countdown controls appear only for the order's creator.
            if(sp.getAttribute("user_code").equals(orderInfoVO.getCreateId())){
                //等待付款
                bottomLL.setVisibility(View.VISIBLE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                payImmediatelyBtn.setVisibility(View.VISIBLE);
                payTypeLL.setVisibility(View.VISIBLE);
                timingLL.setVisibility(View.VISIBLE);
                needAmount.setText("￥"+DataDictionary.changePrice(total));
                // The server returns the seconds left for payment. A value of 125, for example, is
                // shown as 2分4秒 after the first tick.
                remainderTime = Integer.parseInt(replaceStrNULL(orderInfoVO.getTimeRemainingDefray()));
                if(remainderTime > 0){
                    // isStart stops the same TimerTask from being scheduled twice when the detail
                    // reloads; a TimerTask can be scheduled only once.
                    if(!isStart){
                        // The first tick comes after one second, then one tick per second.
                        timer.schedule(task,1000, 1 * 1000);
                        isStart = true;
                    }

                } else {
                    // With no time left, the countdown shows zero and the pay button is removed.
                    timeRemainingDefray.setText("0分0秒");
                    showShortToast("订单已超过支付时间");
                    payImmediatelyBtn.setVisibility(View.GONE);
                }
            }


        } else if ("2".equals(replaceStrNULL(orderInfoVO.getStatus()))){
            //待发货
            statusImg.setBackgroundResource(R.drawable.status_wait);
            payInfoLL.setVisibility(View.VISIBLE);
            // Counts the days from the order date to today. Sharing for receipt confirmation is
            // offered only after more than two days, and only to user_type "2".
            int orderTimeIn = DateUtils.daysBetween(replaceStrNULL(orderInfoVO.getOrderTime()),DateUtils.getSysYearMothDay());
            String loginType = replaceStrNULL(sp.getAttribute("user_type"));
            if(orderTimeIn > 2 && "2".equals(loginType)){
                weChatShare.setVisibility(View.VISIBLE);
                bottomLL.setVisibility(View.VISIBLE);
            }
            // Refund controls are added on top of the status layout.
            initRefundInfo(orderInfoVO);
        } else if ("3".equals(replaceStrNULL(orderInfoVO.getStatus()))){
            // Status "3" follows the same rules as "2" and also shows the logistics section.
            statusImg.setBackgroundResource(R.drawable.status_wait);
            payInfoLL.setVisibility(View.VISIBLE);
            logisticsInfoLL.setVisibility(View.VISIBLE);
            int orderTimeIn = DateUtils.daysBetween(replaceStrNULL(orderInfoVO.getOrderTime()),DateUtils.getSysYearMothDay());
            String loginType = replaceStrNULL(sp.getAttribute("user_type"));
            if(orderTimeIn > 2 && "2".equals(loginType)){
                weChatShare.setVisibility(View.VISIBLE);
                bottomLL.setVisibility(View.VISIBLE);
            }
            initRefundInfo(orderInfoVO);
        } else if ("4".equals(replaceStrNULL(orderInfoVO.getStatus()))){
            //已经签收
            statusImg.setBackgroundResource(R.drawable.status_finish);
            // Status "4" also shows the clickable logistics row that opens the logistics screen.
            payInfoLL.setVisibility(View.VISIBLE);
            logisticsInfoLL.setVisibility(View.VISIBLE);
            logisticsInfoRL.setVisibility(View.VISIBLE);
            initRefundInfo(orderInfoVO);
        } else if ("5".equals(replaceStrNULL(orderInfoVO.getStatus()))){
            //已经完成
            statusImg.setBackgroundResource(R.drawable.status_finish);
            // Status "5" shows payment and logistics data but no refund controls.
            payInfoLL.setVisibility(View.VISIBLE);
            logisticsInfoLL.setVisibility(View.VISIBLE);
        } else if ("A".equals(replaceStrNULL(orderInfoVO.getStatus()))) {
            //已经取消
            statusImg.setBackgroundResource(R.drawable.status_finish);
        } else if ("B".equals(replaceStrNULL(orderInfoVO.getStatus()))){
            //关闭
            statusImg.setBackgroundResource(R.drawable.status_finish);
            // Status "B" shows payment data and refund information without logistics.
            payInfoLL.setVisibility(View.VISIBLE);
            initRefundInfo(orderInfoVO);
        } else if ("C".equals(replaceStrNULL(orderInfoVO.getStatus()))){
            //关闭
            statusImg.setBackgroundResource(R.drawable.status_finish);
            // Status "C" shows payment, logistics and refund information.
            payInfoLL.setVisibility(View.VISIBLE);
            logisticsInfoLL.setVisibility(View.VISIBLE);
            initRefundInfo(orderInfoVO);
        }
    }

    /** 微信分享 **/
    @Click
    public void weChatShare(){
        // buyType "2" asks the user to confirm receipt; any other type asks whether to share the
        // order with the buyer.
        String msg = "";
        if("2".equals(replaceStrNULL(buyType))){
            msg = "系统判断包裹还未签收，请确认是否已收到货？";
        } else {
            msg = "将该订单信息分享给买家进行确认收货操作，是否分享？";
        }
        new CommomDialog(MicroOrderDetailActivity.this, msg, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if(confirm){
                    SendVO sendVO = new SendVO();
                    DataVO dataVO = new DataVO();
                    // Unlike getSendVO, this request carries the order number unencrypted.
                    dataVO.setOrderNo(orderNo);
                    sendVO.setData(dataVO);

                    // Confirming with buyType "2" updates the order status; otherwise a sharing
                    // record is saved.
                    if("2".equals(replaceStrNULL(buyType))){
                        //发送订单修改状态
                        microOrderDetailPresenter.updateOrder(sendVO);
                    } else {
                        microOrderDetailPresenter.saveOrderSharingRecord(sendVO);
                    }

                    dialog.dismiss();
                }
            }
        }).setTitle("提示").show();
    }

    /** 退款状态信息 根据不同的状态显示不同的布局实体类**/
    private void initRefundInfo(OrderInfoVO orderInfoVO){
        // No refund status: the order's creator may apply for a refund while the print mark is
        // "N".
        if("".equals(replaceStrNULL(orderInfoVO.getRefundStatus()))){
            refundLL.setVisibility(View.GONE);
            if(sp.getAttribute("user_code").equals(orderInfoVO.getCreateId())){
                if("N".equals(orderInfoVO.getPrintMark())){
                    bottomLL.setVisibility(View.VISIBLE);
                    applyRefundBtn.setVisibility(View.VISIBLE);
                }
            }
        } else if ("5".equals(replaceStrNULL(orderInfoVO.getRefundStatus()))){
            // Status "5" is a withdrawn application, so the buyer is again offered the apply
            // button and the withdraw button is hidden.
            refundLL.setVisibility(View.GONE);
            if(sp.getAttribute("user_code").equals(orderInfoVO.getCreateId())){
                if("N".equals(orderInfoVO.getPrintMark())){
                    bottomLL.setVisibility(View.VISIBLE);
                    cancelApplyRefundBtn.setVisibility(View.GONE);
                    applyRefundBtn.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any other refund status shows the refund panel with its status text and remarks.
            refundLL.setVisibility(View.VISIBLE);
            refundStatus.setText(DataDictionary.refundStatus(replaceStrNULL(orderInfoVO.getRefundStatus())));
            refundReason.setText(replaceStrNULL(orderInfoVO.getRefundRemarks()));
            // The denial reason is shown only for refund status "1" or "4" and only when it is not
            // empty.
            if(("1".equals(orderInfoVO.getRefundStatus())
                    || "4".equals(orderInfoVO.getRefundStatus()))
                    && !"".equals(replaceStrNULL(orderInfoVO.getDenialReason()))){
                denialLL.setVisibility(View.VISIBLE);
                denialReason.setText(orderInfoVO.getDenialReason());
            }
            // Refund status "1": a non-merchant creator may withdraw the application, and a
            // merchant (user_type "3") may handle it. In both cases the print mark must be "N".
            if("1".equals(orderInfoVO.getRefundStatus())){
                if(!"3".equals(sp.getAttribute("user_type"))){//非商家
                    if(sp.getAttribute("user_code").equals(orderInfoVO.getCreateId())){
                        if("N".equals(orderInfoVO.getPrintMark())){
                            bottomLL.setVisibility(View.VISIBLE);
                            applyRefundBtn.setVisibility(View.GONE);
                            cancelApplyRefundBtn.setVisibility(View.VISIBLE);
                        }
                    }
                } else { //商家
                    if("N".equals(orderInfoVO.getPrintMark())) {
                        bottomLL.setVisibility(View.VISIBLE);
                        refundDealWithBtn.setVisibility(View.VISIBLE);
                    }
                }
            } else if ("4".equals(orderInfoVO.getRefundStatus())){
                // Refund status "4": the creator may apply again while the print mark is "N", and
                // the merchant loses both the bottom bar and the handling button.
                if(!"3".equals(sp.getAttribute("user_type"))){//非商家
                    if(sp.getAttribute("user_code").equals(orderInfoVO.getCreateId())){
                        if("N".equals(orderInfoVO.getPrintMark())){
                            bottomLL.setVisibility(View.VISIBLE);
                            applyRefundBtn.setVisibility(View.VISIBLE);
                            cancelApplyRefundBtn.setVisibility(View.GONE);
                        }
                    }
                } else { //商家
                    bottomLL.setVisibility(View.GONE);
                    refundDealWithBtn.setVisibility(View.GONE);
                }
            } else {
                // Any other refund status hides the bottom bar.
                bottomLL.setVisibility(View.GONE);
            }
        }
    }

    /** 跳转到微信支付界面 **/
    @Override
    public void wechatPaySuccess(WechatPayVO wechatPayVO) {
        // The payment-result receiver is registered only once, on the first payment attempt, and
        // stays registered until onDestroy.
        if(null == myBroadcastReceiver)
        {
            //注册我的广播(微信付款返回参数)
            registerMyBroadcastReceiver();
        }
        // Copies the server-signed fields into the SDK request; packageValue is the fixed value
        // the WeChat app-pay request expects.
        PayReq request = new PayReq();
        request.appId = DataDictionary.getAPPID();
        request.partnerId = replaceStrNULL(wechatPayVO.getPartnerid());
        request.prepayId= replaceStrNULL(wechatPayVO.getPrepayid());
        request.packageValue = "Sign=WXPay";
        request.nonceStr= replaceStrNULL(wechatPayVO.getNoncestr());
        request.timeStamp= replaceStrNULL(wechatPayVO.getTimestamp());
        request.sign= replaceStrNULL(wechatPayVO.getSign());
        // Hands the request to WeChat. The result comes back as the payback broadcast handled by
        // MyBroadcastReceiver.
        api.sendReq(request);
    }

    /**取消订单成功**/
    @Override
    public void cancelSuccess() {
        // Marks the order as changed for the caller, stops the countdown and shows the status text
        // for "A" without reloading.
        resultCodeStr = -1;
        showShortToast("订单取消成功");
        if(null != timer){
            timer.cancel();
        }
        if(null != task){
            task.cancel();
        }
        orderStatus.setText(DataDictionary.orderStatus("A"));
        bottomLL.setVisibility(View.GONE);
        timingLL.setVisibility(View.GONE);
    }

    /**查询支付结果成功**/
    @Override
    public void checkPayResultSuccess() {
        // Swaps the detail view for the success panel. Continue-buy and back-to-store buttons
        // appear only when buyType is "1".
        resultCodeStr = -1;
        titleTV.setText("支付成功");
        paySuccessLL.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        bottomLL.setVisibility(View.GONE);

        if("1".equals(buyType)){
            paySuccessButtonLL.setVisibility(View.VISIBLE);
        } else {
            paySuccessButtonLL.setVisibility(View.GONE);
        }
    }

    /**退款状态改变成功**/
    @Override
    public void cancelApplySuccess() {
        // Reloads the detail so the status and buttons reflect the new refund state.
        resultCodeStr = -1;
        showShortToast("处理成功");
        microOrderDetailPresenter.selectDetail();
    }

    /**
     * 请求失败
     *
     * @param code
     * @param tag
     */
    @Override
    public void requestFailed(String code, String tag) {
        // Code "-100" closes the screen without a toast. Otherwise the code is shown; a failed
        // "select" closes the screen because there is no detail to show.
        if("-100".equals(code)){
            finish();
        } else {
            showShortToast(code);
            if("select".equals(tag)){
                finish();
            } else if ("check".equals(tag)){
                // When WeChat already returned success but the server check failed, the success
                // panel is still shown, matching checkPayResultSuccess.
                if(isPaySuccess){
                    resultCodeStr = -1;
                    titleTV.setText("支付成功");
                    if("1".equals(buyType)){
                        paySuccessButtonLL.setVisibility(View.VISIBLE);
                    } else {
                        paySuccessButtonLL.setVisibility(View.GONE);
                    }
                    paySuccessLL.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    bottomLL.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void addShopCarSuccess() {

    }

    @Override
    public void shareFailed(String msg) {
        showLongToast(msg);
    }

    /**
     * Shares using only the first commodity's image and name. A missing list, an empty name, or a
     * URL without the fixed host substring shows 分享失败 instead.
     */
    @Override
    public void shareSuccess(String openUrl) {
        try {
            if(orderVO != null
                    && orderVO.getCommodityList() != null && orderVO.getCommodityList().size() > 0){
                String uri = replaceStrNULL(orderVO.getCommodityList().get(0).getHomeUrl());
                String commodityName = replaceStrNULL(orderVO.getCommodityList().get(0).getCommodityName());
                if(!"".equals(uri) && uri.contains("vigo.y-ke.com") && !"".equals(commodityName)){
                    uri = uri + ImageConstant.getInstance(MicroOrderDetailActivity.this).getUserImage();
                    // The image loads in the background; the share goes out when it has loaded, or
                    // without a thumbnail when it fails.
                    ImageLoader.getInstance().loadImage(uri, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
                            // Both callbacks share the same page and title; only the thumbnail
                            // differs, and a failed image load sends null.
                            WxShareUtils.shareWeb(MicroOrderDetailActivity.this,openUrl,"您购买的商品\""+commodityName+"\"待您确认签收","",bitmap,1);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
                            WxShareUtils.shareWeb(MicroOrderDetailActivity.this,openUrl,"您购买的商品\""+commodityName+"\"待您确认签收","",null,1);
                        }
                    });
                } else {
                    showLongToast("分享失败");
                }
            } else {
                showLongToast("分享失败");
            }
        } catch (Exception e){
            e.printStackTrace();
            showLongToast("分享失败");
        }
    }

    @Override
    public void confirmReceipt() {
        // Returns RESULT_OK directly and closes, so the caller refreshes without reading
        // resultCodeStr.
        showLongToast("签收成功");
        setResult(RESULT_OK);
        finish();
    }

    /** 结束定时器 **/
    private void endTimer(){
        // Called from a timer tick on the UI thread. It shows zero, cancels both timer and task so
        // no further ticks arrive, and removes the pay button.
        timeRemainingDefray.setText("0分0秒");
        timer.cancel();
        task.cancel();
        payImmediatelyBtn.setVisibility(View.GONE);
    }

    /**广播**/
    private MyBroadcastReceiver myBroadcastReceiver;

    //注册广播
    private void registerMyBroadcastReceiver() {
        try {
            // Listens only for the payback action. The permission argument limits delivery to
            // senders that hold that permission, and a failure to register is only logged.
            myBroadcastReceiver = new MyBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.teldeto.vigo.wechat.payback");
            registerReceiver(myBroadcastReceiver, intentFilter,"com.teldeto.vigo.permissions.my_broadcast", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so it can read and set the activity's payment state and call the presenter
     * directly.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if ("com.teldeto.vigo.wechat.payback".equals(action)){
                String errCode = intent.getStringExtra("errCode");
                // errCode "0" records success before asking the server to confirm it, so
                // requestFailed can still show success if that check fails. "-2" means the user
                // abandoned the payment, and any other code is shown as a failure.
                if("0".equals(errCode)){
                    isPaySuccess = true;
                    microOrderDetailPresenter.checkPayResult();
                } else if ("-2".equals(errCode)){
                    showShortToast("您已放弃本次支付");
                } else {
                    showShortToast("支付失败");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver only if a payment attempt registered it, then cancels and drops
        // the task and timer so no tick reaches a destroyed activity.
        super.onDestroy();
        //释放广播
        if(null != myBroadcastReceiver){
            unregisterReceiver(myBroadcastReceiver);
        }
        //释放定时器
        if(task != null) {
            task.cancel();
            task = null;
        }
        if(timer != null){
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either child screen reporting RESULT_OK marks the order as changed and reloads it; code
        // 10 also confirms the refund application.
        if(resultCode == RESULT_OK && requestCode == 10){
            resultCodeStr = -1;
            showShortToast("申请退款成功");
            microOrderDetailPresenter.selectDetail();
        } else if (resultCode == RESULT_OK && requestCode == 20){
            resultCodeStr = -1;
            microOrderDetailPresenter.selectDetail();
        }
    }

    /**
     * 返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same result as the back button, so the caller learns about
        // changes whichever way the user leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(resultCodeStr);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
