/*
 * Shows one product's detail screen and lets the user follow it, pick a delivery address and place
 * a one-item order. init reads the commodity and seller codes from the intent and asks
 * CommodityDetailPresenter for product info; getSuccess then fills the banner, name, price, follow
 * state, cart badge and default address. Actions that need a login open LoginActivity_ with a
 * request code, and onActivityResult maps each code back to the step it interrupted. The shared
 * fields commodityVO and adVO tie this together: commodityVO is null until getSuccess runs, and
 * getSendVO builds the order from both. The presenter reports back through attentionSuccess,
 * addShopCarSuccess, saveOrderSuccess and requestFailed.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.banner.Banner;
import com.my.banner.listener.GlideImageLoader;
import com.my.banner.listener.OnBannerListener;
import com.my.banner.transformer.DefaultTransformer;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.common.CommodityDetailPresenter;
import com.teldeto.vigo.ui.common.vo.AddressDataVO;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.MainCommodityDataVO;
import com.teldeto.vigo.ui.common.vo.MainCommodityRelatedVO;
import com.teldeto.vigo.ui.common.vo.MainCommodityVO;
import com.teldeto.vigo.ui.microbusiness.activity.MicroOrderDetailActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.MicroShopHomepageActivity_;
import com.teldeto.vigo.ui.microbusiness.vo.BuyCommodityDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.BuyDataVO;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import q.rorbin.badgeview.Badge;

@EActivity(R.layout.activity_commodity_detail)
public class CommodityDetailActivity extends NewBaseActivity implements
        com.teldeto.vigo.view.common.CommodityDetailView,OnBannerListener {
    @ViewById
    LinearLayout commentNumLL,shoppingCartNumLL;
    /**
     * Holds the comment and cart badges, in that order. Callers find a badge by its target view,
     * not by its index.
     */
    List<Badge> badgeList;
    @ViewById
    ImageView shoppingCartImg,commentImg,chooseAddressImg,closeImg;
    @ViewById
    Banner productBanner;
    @ViewById
    LinearLayout microShopLL,shoppingCartLL,attentionLL;
    @ViewById
    TextView price,commodityName,commodityFeatures,addressTV,receiverInfoTV;
    @ViewById
    Button addShoppingCartBtn,orderBuyBtn;
    @ViewById
    EditText remark;
    @ViewById
    RelativeLayout addressRL;

    CommodityDetailPresenter commodityDetailPresenter;
    SharedPreferencesUtil sp;
    /**
     * Current follow state. It is sent to the presenter on each follow tap, and initAttentionInfo
     * reads it to pick the label.
     */
    boolean isAttention=false;
    /**
     * Delivery address used for the order. It starts empty, so startBuy refuses to order until
     * getSuccess or the address chooser fills in an id and a province code.
     */
    AddressDataVO adVO = new AddressDataVO();
    List<String> productImgList = new ArrayList();
    /**
     * Stays null until getSuccess runs. getSendVO, microShopLL, joinSC and request code 1 read it
     * without a null check.
     */
    MainCommodityVO commodityVO;
    /**
     * Running cart count. getSuccess sets it from the server, and addShopCarSuccess adds to it.
     */
    int shoppingCartNum=0;
    /**
     * Set only in init, from the "login_status" preference. getSuccess uses it to decide whether
     * to apply the per-user related information.
     */
    boolean isLogin=false;

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        badgeList = new ArrayList<>();
        sp=new SharedPreferencesUtil(this);
        String commodityCode = getIntent().getStringExtra("commodityCode");
        String userCode = getIntent().getStringExtra("sellerUserCode");

        commodityDetailPresenter=new CommodityDetailPresenter(this,handler,this);

        // Both codes are required. If either is null or empty, the screen shows a toast and closes
        // before any request is made.
        if("".equals(replaceStrNULL(commodityCode))||"".equals(replaceStrNULL(userCode))){
            showShortToast("参数异常,请联系客服");
            finish();
        }else{
            // A user counts as logged in only when the stored value is exactly "Y". A missing or
            // empty value means logged out.
            if(!"".equals(replaceStrNULL(sp.getAttribute("login_status")))&&
                    "Y".equals(sp.getAttribute("login_status"))){
                isLogin=true;
            }

            DataVO dataVO = new DataVO();
            dataVO.setUserCode(userCode);//供货商UserCode
            dataVO.setCommodityCode(commodityCode);//商品代码
            commodityDetailPresenter.getProductInfo(dataVO);

            // Badges start at zero, and getSuccess later updates the cart badge.
            badgeList.add(initRightTopNum(commentNumLL, 0));
            badgeList.add(initRightTopNum(shoppingCartNumLL, 0));
        }
    }

    @Override
    public com.teldeto.vigo.ui.common.vo.SendVO getSendVO() {
        com.teldeto.vigo.ui.common.vo.SendVO sendVO=new com.teldeto.vigo.ui.common.vo.SendVO();

        BuyDataVO buyDataVO=new BuyDataVO();
        buyDataVO.setAttribute("1");
        buyDataVO.setReceiverName(replaceStrNULL(adVO.getReceiver()));
        buyDataVO.setReceiverTel(replaceStrNULL(adVO.getTel()));
        buyDataVO.setProvinceName(replaceStrNULL(adVO.getProvinceName()));
        buyDataVO.setProvinceCode(replaceStrNULL(adVO.getProvinceCode()));
        buyDataVO.setCityName(replaceStrNULL(adVO.getCityName()));
        buyDataVO.setCityCode(replaceStrNULL(adVO.getCityCode()));
        buyDataVO.setAreaName(replaceStrNULL(adVO.getAreaName()));
        buyDataVO.setAreaCode(replaceStrNULL(adVO.getAreaCode()));
        buyDataVO.setReceiverAddress(replaceStrNULL(adVO.getAddress()));
        buyDataVO.setReceiverRemarks(getTextStr(remark));
        buyDataVO.setSupplierName(replaceStrNULL(commodityVO.getUserName()));
        buyDataVO.setSupplierTel(replaceStrNULL(commodityVO.getUserCode()));

        List<BuyCommodityDataVO> commodityList=new ArrayList<>();
        BuyCommodityDataVO buyCommodityDataVO = new BuyCommodityDataVO();
        buyCommodityDataVO.setSellerUserName(replaceStrNULL(commodityVO.getUserName()));
        buyCommodityDataVO.setSellerUserCode(replaceStrNULL(commodityVO.getUserCode()));
        buyCommodityDataVO.setCommodityCode(replaceStrNULL(commodityVO.getCommodityCode()));
        buyCommodityDataVO.setCommodityName(replaceStrNULL(commodityVO.getCommodityName()));
        buyCommodityDataVO.setCount("1");

        commodityList.add(buyCommodityDataVO);

        buyDataVO.setCommodityList(commodityList);

        sendVO.setData(buyDataVO);

        return sendVO;
    }

    @Override
    public void getSuccess(MainCommodityDataVO dataVO) {
        commodityVO = dataVO.getProductDetailed();
        initProductImg();

        //商品名称
        String productName = replaceStrNULL(commodityVO.getCommodityName());
        //规格备注
        String standardRemarks = commodityVO.getStandardRemarks();
        // Optional parts are added with a space only when non-empty. For example, name "Tea",
        // remarks "500g" and note "Buy 2" give "Tea 500g Buy 2", while an empty note leaves "Tea
        // 500g".
        if(!"".equals(replaceStrNULL(standardRemarks))){
            productName=productName+" "+standardRemarks;
        }
        //促销说明
        String promotionNote = commodityVO.getPromotionNote();
        if(!"".equals(replaceStrNULL(promotionNote))){
            productName=productName+" "+promotionNote;
        }
        commodityName.setText(productName);

        //商品卖点
        commodityFeatures.setText(replaceStrNULL(commodityVO.getCommodityFeatures()));

        //代理商以下价格
        price.setText(getTextViewSize("￥"+DataDictionary.changePrice(replaceStrNULL(commodityVO.getBelowAgencyPrice())) ));

        MainCommodityRelatedVO relatedVO = dataVO.getRelatedInformation();
        // Follow state, cart count and default address are applied only for a logged-in user with
        // related information present. Otherwise the follow control keeps its layout defaults and
        // adVO stays empty.
        if(isLogin){
            if( relatedVO!=null){
                if("Y".equals(replaceStrNULL(relatedVO.getIsFocus()))){
                    isAttention=true;
                    initAttentionInfo(R.color.colorPrimaryDark,R.drawable.attention_on);
                }else{
                    isAttention=false;
                    initAttentionInfo(R.color.title_four,R.drawable.attention);
                }

                //购物车数量
                if(!"".equals(replaceStrNULL(relatedVO.getGoodsNumber()))){
                    // Integer.parseInt throws on a value that is not numeric. The comment badge is
                    // reset to 0 in the same loop.
                    shoppingCartNum = Integer.parseInt(relatedVO.getGoodsNumber());
                    for(Badge badge : badgeList){
                        if(shoppingCartNumLL==badge.getTargetView()){
                            badge.setBadgeNumber(shoppingCartNum);
                        }else if(commentNumLL==badge.getTargetView()){
                            badge.setBadgeNumber(0);
                        }
                    }
                }
                //地址
                if(!"".equals(replaceStrNULL(relatedVO.getAddressId()))){
                    //省市县详细地址
                    String address = replaceStrNULL(relatedVO.getProvinceName())+replaceStrNULL(relatedVO.getCityName())+
                            replaceStrNULL(relatedVO.getAreaName())+replaceStrNULL(relatedVO.getDefaultAddress());
                    addressTV.setText(address);

                    //收货人姓名
                    String temp="收货人： "+replaceStrNULL(relatedVO.getReceiver())+"  ("+hidePhone(replaceStrNULL(relatedVO.getTel()))+")";
                    receiverInfoTV.setText(temp);

                    // Copies the server's default address into adVO, so an order can be placed
                    // without opening the address chooser.
                    adVO = new AddressDataVO();
                    adVO.setId(replaceStrNULL(relatedVO.getAddressId()));
                    adVO.setProvinceName(replaceStrNULL(relatedVO.getProvinceName()));
                    adVO.setProvinceCode(replaceStrNULL(relatedVO.getProvinceCode()));
                    adVO.setCityName(replaceStrNULL(relatedVO.getCityName()));
                    adVO.setCityCode(replaceStrNULL(relatedVO.getCityCode()));
                    adVO.setAreaName(replaceStrNULL(relatedVO.getAreaName()));
                    adVO.setAreaCode(replaceStrNULL(relatedVO.getAreaCode()));
                    adVO.setAddress(replaceStrNULL(relatedVO.getDefaultAddress()));
                    adVO.setReceiver(replaceStrNULL(relatedVO.getReceiver()));
                    adVO.setTel(replaceStrNULL(relatedVO.getTel()));
                }
            }
        }
    }
    @Override
    public  void attentionSuccess(boolean isSuccess){
        // The presenter's flag becomes the new follow state, and it must be stored before
        // initAttentionInfo runs because that method reads it for the label text.
        isAttention=isSuccess;
        ImageView imageView = (ImageView) attentionLL.getChildAt(0);
        TextView textView = (TextView) attentionLL.getChildAt(1);
        if(isAttention){
            initAttentionInfo(R.color.colorPrimaryDark,R.drawable.attention_on);
        }else{
            initAttentionInfo(R.color.title_four,R.drawable.attention);
        }
    }

    @Override
    public void addShopCarSuccess(String commodityNum) {
        // Adds the returned amount to the running total. For example, a count of 3 and a reply of
        // "2" give a badge of 5. Only the cart badge is touched.
        shoppingCartNum = shoppingCartNum + Integer.parseInt(commodityNum);
        for(Badge badge : badgeList){
            if(shoppingCartNumLL==badge.getTargetView()){
                badge.setBadgeNumber(shoppingCartNum);
            }
        }
    }

    @Override
    public void saveOrderSuccess(String id) {
        // Opens the new order under the extra "orderNo" and then closes this screen, so pressing
        // back does not return to the product.
        Intent intent = new Intent(this, MicroOrderDetailActivity_.class);
        intent.putExtra("orderNo", id);
        startActivity(intent);

        finish();
    }

    @Override
    public void requestFailed(String str,String type) {
        // A code of "-100" closes the screen without a message. Other messages are shown, and the
        // screen closes only when the failed request type is "select".
        if(!"-100".equals(str)){
            showShortToast(str);
            if("select".equals(type)){
                finish();
            }
        }else{
            finish();
        }
    }

    /**
     * Collects up to six image URLs, skipping empty ones and adding the suffix from ImageConstant
     * to each. The list is cleared first because getSuccess can run again after init re-fetches,
     * which would otherwise duplicate images.
     */
    private void initProductImg() {
        String urlReplace = ImageConstant.getInstance(this).getHotCommodityDetail(
                this);
        productImgList.clear();
        if (!"".equals(replaceStrNULL(commodityVO.getCommodityImage1()))) {
            productImgList.add(replaceStrNULL(commodityVO.getCommodityImage1()) + urlReplace);
        }
        if (!"".equals(replaceStrNULL(commodityVO.getCommodityImage2()))) {
            productImgList.add(replaceStrNULL(commodityVO.getCommodityImage2()) + urlReplace);
        }

        if (!"".equals(replaceStrNULL(commodityVO.getCommodityImage3()))) {
            productImgList.add(replaceStrNULL(commodityVO.getCommodityImage3()) + urlReplace);
        }

        if (!"".equals(replaceStrNULL(commodityVO.getCommodityImage4()))) {
            productImgList.add(replaceStrNULL(commodityVO.getCommodityImage4()) + urlReplace);
        }

        if (!"".equals(replaceStrNULL(commodityVO.getCommodityImage5()))) {
            productImgList.add(replaceStrNULL(commodityVO.getCommodityImage5()) + urlReplace);
        }

        if (!"".equals(replaceStrNULL(commodityVO.getCommodityImage6()))) {
            productImgList.add(replaceStrNULL(commodityVO.getCommodityImage6()) + urlReplace);
        }
        // Auto-play is off, and clicks come back to OnBannerClick on this activity.
        productBanner.setImages(productImgList)
                .setImageLoader(new GlideImageLoader())
                .setBannerAnimation(DefaultTransformer.class)
                .setOnBannerListener(this)
                .setBannerStyle(2)
                .isAutoPlay(false)
                .start();
    }

    /**
     * Expects the follow layout's first child to be an ImageView and its second a TextView; the
     * casts fail if the layout changes. The label comes from isAttention, not from the arguments,
     * so callers set that field first.
     */
    private void initAttentionInfo(int colorId,int resId){
        ImageView imageView = (ImageView) attentionLL.getChildAt(0);
        TextView textView = (TextView) attentionLL.getChildAt(1);
        textView.setTextColor(getResources().getColor(colorId));
        imageView.setBackgroundResource(resId);
        if(isAttention){
            textView.setText("已关注");
        }else{
            textView.setText("关注");
        }
    }

    @Click
    void closeImg(){
        finish();
    }

    @Click
    void attentionLL(){
        // Requires a loaded product with seller and commodity codes before any follow request can
        // be sent.
        if(commodityVO!=null&&!"".equals(replaceStrNULL(commodityVO.getUserCode()))
                &&!"".equals(replaceStrNULL(commodityVO.getCommodityCode()))){
            if(!"".equals(replaceStrNULL(sp.getAttribute("login_status")))&&
                    "Y".equals(sp.getAttribute("login_status"))){
                DataVO dataVO = new DataVO();
                dataVO.setSellerUserCode(replaceStrNULL(commodityVO.getUserCode()));//供货商UserCode
                dataVO.setCommodityCode(replaceStrNULL(commodityVO.getCommodityCode()));//商品代码
                // Passes the current state, so the presenter can decide whether this tap follows
                // or unfollows.
                commodityDetailPresenter.attention(isAttention,dataVO);
            }else{
                // Request code 1 makes onActivityResult send this same follow request after a
                // successful login.
                startLogin(1);
            }
        }else{
            showShortToast("请刷新数据");
        }
    }

    @Click
    void microShopLL(){
        Intent intent = new Intent(this, MicroShopHomepageActivity_.class);
        // Reads commodityVO directly, so this tap needs the product to be loaded.
        intent.putExtra("userCode",commodityVO.getUserCode());
        intent.putExtra("type","2");
        startActivity(intent) ;
    }

    @Click
    void shoppingCartLL(){
        startActivity(new Intent(this,ShoppingCartActivity_.class));
    }

    @Click
    void addShoppingCartBtn(){
        showShortToast("该功能暂未开放");
    }
    //加入购物车
    private void joinSC(){
            DataVO dataVO = new DataVO();
            dataVO.setSellerUserCode(replaceStrNULL(commodityVO.getUserCode()));//供货商UserCode
            dataVO.setCommodityCode(replaceStrNULL(commodityVO.getCommodityCode()));//商品代码
            dataVO.setCommodityCount("1");//商品数目
            commodityDetailPresenter.addShoppingCar(dataVO);
    }

    @Click
    void orderBuyBtn(){
        if(!"".equals(replaceStrNULL(sp.getAttribute("login_status")))&&
                "Y".equals(sp.getAttribute("login_status"))){
            startBuy();
        }else{
            // Request code 5 only reloads the screen after login, so the user has to press buy
            // again.
            startLogin(5);
        }
    }
    private void startBuy(){
        // An address needs both an id and a province code. Empty or null values in either field
        // block the order with a toast.
        if("".equals(replaceStrNULL(adVO.getId()))
                ||"".equals(replaceStrNULL(adVO.getProvinceCode()))){
            showShortToast("请选择正确的收货地址");
        }else{
            commodityDetailPresenter.saveOrder();
        }
    }
    /**
     * The parameter is used as the request code for startActivityForResult, and onActivityResult
     * switches on that value.
     */
    private void startLogin(int resultCode){
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity_.class);
        intent.putExtra("type","shopping");
        startActivityForResult(intent,resultCode);
    }
    @Click
    void chooseAddressImg(){
        if(!"".equals(replaceStrNULL(sp.getAttribute("login_status")))&&
                "Y".equals(sp.getAttribute("login_status"))){
            startChooseAddress();
        }else{
            // Request code 4 opens the address chooser once login succeeds.
            startLogin(4);
        }
    }

    @Click
    void receiverInfoTV(){
        if(!"".equals(replaceStrNULL(sp.getAttribute("login_status")))&&
                "Y".equals(sp.getAttribute("login_status"))){
            startChooseAddress();
        }else{
            startLogin(4);
        }
    }
    /**
     * Request code 3 returns the chosen address to onActivityResult under the key "AddressDataVO".
     */
    private void startChooseAddress(){
        //地址
        Intent intent = new Intent(this, AddressManageActivity_.class);
        intent.putExtra("type","choose");
        startActivityForResult(intent,3);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode){
            case 1:
                if(resultCode == RESULT_OK){
                    //关注
                    DataVO dataVO = new DataVO();
                    dataVO.setSellerUserCode(replaceStrNULL(commodityVO.getUserCode()));//供货商UserCode
                    dataVO.setCommodityCode(replaceStrNULL(commodityVO.getCommodityCode()));//商品代码
                    // Repeats the follow request that was interrupted by the login, then reloads
                    // the screen so the logged-in data is applied.
                    commodityDetailPresenter.attention(isAttention,dataVO);
                    init();
                }
                break;
            case 2:
                if(resultCode == RESULT_OK){
                    joinSC();
                }
                break;
            case 3:
                if(resultCode == RESULT_OK){
                    if(data!=null){
                        // Replaces adVO with the returned address. The display is refreshed only
                        // when that address has a non-empty id.
                        adVO = (AddressDataVO) data.getExtras().getSerializable("AddressDataVO");
                        if(adVO!=null&&!"".equals(adVO.getId())){
                            //省市县详细地址
                            String address = replaceStrNULL(adVO.getProvinceName())+replaceStrNULL(adVO.getCityName())+
                                    replaceStrNULL(adVO.getAreaName())+replaceStrNULL(adVO.getAddress());
                            addressTV.setText(address);

                            //收货人姓名
                            String temp="收货人： "+replaceStrNULL(adVO.getReceiver())+"  ("+hidePhone(replaceStrNULL(adVO.getTel()))+")";
                            receiverInfoTV.setText(temp);
                        }
                    }else{
                        // With no data returned, the screen re-fetches from the server, which
                        // brings back the default address.
                        init();
                    }
                }
                break;
            case 4:
                if(resultCode == RESULT_OK) {
                    startChooseAddress();
                }
                break;
            case 5:
                if(resultCode == RESULT_OK) {
                    init();
                }
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
    }




}
