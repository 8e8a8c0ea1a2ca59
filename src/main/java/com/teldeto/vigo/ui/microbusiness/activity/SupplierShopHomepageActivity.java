/*
 * Shows a shop homepage for the user code passed in the intent: a profile header, a goods tab, a
 * paged posts tab, and accept and reject buttons for a pending invitation. init reads the intent
 * extras, configures image loading, creates the presenter, then requests the shop info, the goods
 * (by checking the home tab) and, when type is "1", the invitation status. The presenter answers
 * through the SupplierShopHomepageView callbacks, which fill the views. The paging fields pageNo
 * and isRefresh are shared by the load-more listener, selectDynamic and selectDynamicSuccess. The
 * close button, the back key and a failed "select" request hand resuleCode back to the caller, and
 * a posts entry can be saved to the gallery when the viewer owns the shop.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.ImageDownCommAsyncTask;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.activity.NewMessageDialog;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.microbusiness.SupplierShopHomepagePresenter;
import com.teldeto.vigo.ui.common.activity.ChatActivity_;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.adapter.HomepageCommodityAdapter;
import com.teldeto.vigo.ui.microbusiness.vo.HomepageCommodityDetailVO;
import com.teldeto.vigo.ui.microbusiness.vo.HomepageCommodityResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.HomepageInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.StatusDataVO;
import com.teldeto.vigo.ui.supplier.vo.DynamicDataVO;
import com.teldeto.vigo.ui.supplier.vo.DynamicResultVO;
import com.teldeto.vigo.view.microbusiness.SupplierShopHomepageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 供应商专属客户商铺-待审核
 */
@EActivity(R.layout.activity_supplier_shop_homepage)
public class SupplierShopHomepageActivity extends NewBaseActivity implements SupplierShopHomepageView {

    @ViewById
    TextView acceptBtn;
    @ViewById
    TextView areaInfo;
    @ViewById
    LinearLayout bottomLL;
    @ViewById
    ImageView callPhoneImg;
    @ViewById
    ImageView closeImg;
    @ViewById
    LinearLayout commodityLL;
    @ViewById
    TextView commodityNum;
    @ViewById
    RecyclerView commodityRV;
    @ViewById
    LinearLayout dynamicLL;
    @ViewById
    RadioButton dynamicRB;
    @ViewById
    LinearLayout endLL;
    private String entryMode;   //1：不显示私聊按钮
    @ViewById
    RadioButton homeRB;
    /**
     * Created on the first initCommodityAdapter call and reused after that, so it keeps pointing
     * at commodityList.
     */
    HomepageCommodityAdapter homepageCommodityAdapter;
    /**
     * Stays null until selectInfoSuccess runs; privateChat and callPhoneImg do nothing while it is
     * null.
     */
    HomepageInfoVO homepageInfoVO;
    @ViewById
    TextView operateType;
    /**
     * Built once in initData and passed to every displayImage call in this screen.
     */
    DisplayImageOptions options;
    @ViewById
    ImageView privateChat;
    @ViewById
    TextView rejectBtn;
    @ViewById
    ImageView shopImg;
    @ViewById
    TextView shopName;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    SharedPreferencesUtil sp;
    SupplierShopHomepagePresenter supplierShopHomepagePresenter;
    @ViewById
    TextView tel;
    @ViewById
    RelativeLayout topRL;
    @ViewById
    TextView topView;

    /**
     * Backing list for the goods adapter; each selectCommoditySuccess clears it and fills it
     * again.
     */
    List<HomepageCommodityDetailVO> commodityList = new ArrayList<>();
    /**
     * Gathers posts across pages; initDynamic rebuilds every row from the whole list each time.
     */
    List<DynamicDataVO> dynamicList = new ArrayList<>();

    /**
     * Taken from the intent; getSendVO sends it encrypted as both userCode and belowUserCode, and
     * initDynamic compares it with the stored "user_code" to decide whether posts can be saved.
     */
    String userCode = "";
    String type = "1";  //1：查询状态并显示接受/拒绝按钮，其他值隐藏底部按钮
    /**
     * Sent unchanged in every body getSendVO builds.
     */
    String status = "1";
    /**
     * Empty until selectStatusSuccess copies it from the server; every body getSendVO builds after
     * that carries the new value.
     */
    String agencyId = "";

    /**
     * One-based number of the last posts page shown; only selectDynamicSuccess and a tab switch
     * set it lasting.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * True for a first-page load, so selectDynamicSuccess drops the old posts; false while
     * appending a further page.
     */
    boolean isRefresh = true;

    /**
     * Result handed to setResult on leaving; stays 0 (RESULT_CANCELED) until an accept or reject
     * succeeds.
     */
    int resuleCode = 0;

    @Override
    @AfterViews
    protected void init() {
        //设置状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setStatusBarFullTransparenNotColor(R.color.transparent);
        //topview 重新设置高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topView.getLayoutParams();
        // The spacer takes the status bar height so the content starts below the transparent
        // status bar.
        params.height = getStateBarHight();
        topView.setLayoutParams(params);

        sp = new SharedPreferencesUtil(this);
        initSmartRefreshLayout();//初始化加载层参数
        userCode = getIntent().getStringExtra("userCode");
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        entryMode = getIntent().getStringExtra("entryMode");
        // An entryMode of "1" hides the private chat button.
        if ("1".equals(replaceStrNULL(entryMode))){
            privateChat.setVisibility(View.GONE);
        }
        // An empty user code ends the screen before any request is sent.
        if ("".equals(userCode)) {
            showShortToast("数据有误，请联系管理员！");
            finish();
            return;
        }
        // The image loader must be set up before selectInfoSuccess or the goods list tries to show
        // images.
        initData();
        // homeRB calls the presenter when the tab becomes checked, so the presenter must exist
        // before the next line.
        supplierShopHomepagePresenter = new SupplierShopHomepagePresenter(this, handler, this);
        homeRB.setChecked(true);
        supplierShopHomepagePresenter.selectInfo();
        // Only type "1" asks for the invitation status; selectStatusSuccess then decides whether
        // the buttons show.
        if ("1".equals(type)) {
            supplierShopHomepagePresenter.selectStatus();
        } else {
            bottomLL.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Sets up the shared ImageLoader with three threads, a disk cache in the FileUtils image
        // folder and MD5 file names.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(
                        new UnlimitedDiskCache(new File(FileUtils
                                .getMicreImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        ImageLoader.getInstance().init(config);
        // No placeholder images; results are cached in memory and on disk, and RGB_565 uses 2
        // bytes per pixel instead of 4.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Pull-down is off for good; only load-more is used, and each tab turns it on or off.
        smartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        //设置上拉刷新监听器
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page number is used only to build the request. selectDynamicSuccess
                // then replaces it with the server's value; a failure leaves it as is.
                pageNo = pageNo + 1;
                isRefresh = false;
                selectDynamic();//查询动态
                pageNo = pageNo - 1;
            }

            // Left empty because pull-down refresh is disabled.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
    }

    //接受按钮
    @Click
    void acceptBtn() {
        // The accept request goes out only after the user confirms; its outcome arrives in
        // acceptSuccess or requestFailed.
        new NewMessageDialog(SupplierShopHomepageActivity.this, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                supplierShopHomepagePresenter.accept();
            }
        }, "提示", "您确定接受吗？", "确定", "取消").show();
    }

    //拒绝按钮
    @Click
    void rejectBtn() {
        // Same confirm-then-request flow as acceptBtn, ending in rejectSuccess or requestFailed.
        new NewMessageDialog(SupplierShopHomepageActivity.this, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                supplierShopHomepagePresenter.reject();
            }
        }, "提示", "您确定拒绝吗？", "确定", "取消").show();
    }

    @Click
    void privateChat(){
        // Opens a one-to-one chat with the shop owner, using the id and name from the loaded shop
        // info.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        if (homepageInfoVO == null) {
            return;
        }
        chatInfo.setId(homepageInfoVO.getUserCode());
        chatInfo.setChatName(homepageInfoVO.getUserName());
        Intent contactsIntent = new Intent(this, ChatActivity_.class);
        contactsIntent.putExtra("chatInfo", chatInfo);
        contactsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(contactsIntent);
    }

    @CheckedChange
    void homeRB(RadioButton cb, boolean isChecked) {
        // The radio group also fires this with false when the other tab is picked; only the
        // checked case acts.
        if (isChecked) {
            endLL.setVisibility(View.GONE);
            commodityLL.setVisibility(View.VISIBLE);
            dynamicLL.setVisibility(View.GONE);
            // Goods are fetched again each time this tab is chosen; the goods list is not paged,
            // so load-more is turned off.
            supplierShopHomepagePresenter.selectCommodity();
            smartRefreshLayout.setEnableLoadmore(false);
        }
    }

    @CheckedChange
    void dynamicRB(RadioButton cb, boolean isChecked) {
        if (isChecked) {
            endLL.setVisibility(View.GONE);
            commodityLL.setVisibility(View.GONE);
            dynamicLL.setVisibility(View.VISIBLE);
            // Starting again at page 1 with isRefresh set makes selectDynamicSuccess discard the
            // posts of any earlier visit.
            pageNo = 1;
            isRefresh = true;
            selectDynamic();//查询动态
        }
    }

    private void selectDynamic() {
        // Each call gets a fresh body from getSendVO, so the page attached here does not leak into
        // other requests.
        SendVO sendVO = getSendVO();
        PageVO page = new PageVO();
        page.setPageNo("" + pageNo);
        page.setPageSize("" + pageSize);
        sendVO.setPage(page);
        supplierShopHomepagePresenter.selectDynamic(sendVO);
        // Load-more is turned back on after each request; selectDynamicSuccess turns it off when
        // the last page arrives.
        smartRefreshLayout.setEnableLoadmore(true);
    }

    //关闭按钮
    @Click
    void closeImg() {
        // Reports RESULT_OK only if an accept or reject has already succeeded, otherwise 0.
        setResult(resuleCode);
        finish();
    }

    //一键拨号
    @Click
    void callPhoneImg() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent("android.intent.action.DIAL");
        if (homepageInfoVO == null) {
            return;
        }
        intent.setData(Uri.parse("tel:" + homepageInfoVO.getPhoneNumber()));
        startActivity(intent);
    }

    @Override
    public SendVO getSendVO() {
        // Builds the common request body for the presenter; addType is always "1", and agencyId is
        // empty until the status reply fills it.
        SendVO sendVO = new SendVO();
        DataVO data = new DataVO();
        data.setUserCode(DataDictionary.encryption(userCode));
        data.setBelowUserCode(DataDictionary.encryption(userCode));
        data.setStatus(status);
        data.setAddType("1");
        data.setAgencyId(agencyId);
        sendVO.setData(data);
        return sendVO;
    }

    @Override
    public void selectInfoSuccess(HomepageInfoVO data) {
        // Stored before the null check, so a null reply leaves homepageInfoVO null and closes the
        // screen without calling setResult.
        this.homepageInfoVO = data;
        if (data == null) {
            showShortToast("获取店铺信息失败");
            finish();
            return;
        }
        //客户头像
        ImageLoader.getInstance().displayImage(replaceStrNULL(data.getMicroHeadUrl()), shopImg, options);
        //客户微店名称(代码)
        String stringBuffer1 = replaceStrNULL(data.getMicroName()) +
                "(" + replaceStrNULL(data.getMicroNo()) + ")";
        // For example, name "A" and number "7" show as "A(7)".
        shopName.setText(stringBuffer1);
        //客户所在地区(省市县地址)
        String stringBuffer2 = replaceStrNULL(data.getProvinceName()) +
                replaceStrNULL(data.getCityName()) +
                replaceStrNULL(data.getAreaName()) +
                replaceStrNULL(data.getAddress());
        // The province, city, area and address parts are joined with no separators.
        areaInfo.setText(stringBuffer2);
        //联系人，联系人手机号
        tel.setText(replaceStrNULL(data.getUserName())+
        ": "+replaceStrNULL(data.getPhoneNumber()));
        //客户主营类型
        if (!"".equals(replaceStrNULL(data.getOperateType()))) {
            // The label is set only for a non-empty code, translated to text by
            // DataDictionary.operateType.
            operateType.setText("主营：" + DataDictionary.operateType(data.getOperateType()));
        }
    }

    @Override
    public void selectCommoditySuccess(HomepageCommodityResultVO data) {
        commodityList.clear();
        // The end marker shows even when the shop has no goods. The count text is only touched
        // for a non-empty list; the adapter always shows the list as it now is.
        endLL.setVisibility(View.VISIBLE);
        if (data != null) {
            if (data.getList() != null) {
                if (data.getList().size() != 0) {
                    List<HomepageCommodityDetailVO> list = data.getList();
                    commodityList.addAll(list);
                    // For example, three goods give "店铺共有3个商品".
                    commodityNum.setText("店铺共有" + commodityList.size() + "个商品");
                }
            }
        }
        // Runs even for an empty or null reply, so the list clears on screen.
        initCommodityAdapter();
    }

    @Override
    public void selectDynamicSuccess(DynamicResultVO data, PageVO page) {
        // Stops the footer spinner for both a first page and an appended page.
        smartRefreshLayout.finishLoadmore();//终止上啦刷新
        // initDynamic inflates a view for every entry in dynamicList, so the container is always
        // emptied first. Otherwise items appear twice. Only a first page clears the list.
        if (isRefresh) {
            dynamicList.clear();
        }
        dynamicLL.removeAllViews();
        // The server's page numbers win; for example, page "3" of totalPage "3" shows the end
        // marker and turns load-more off.
        pageNo = Integer.parseInt(page.getPageNo());
        if (pageNo >= Integer.parseInt(page.getTotalPage())) {
            endLL.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadmore(false);
        }
        if (data != null) {
            if (data.getList() != null) {
                if (data.getList().size() > 0) {
                    List<DynamicDataVO> list = data.getList();
                    dynamicList.addAll(list);
                }
            }
        }
        // Rows for every post in dynamicList are rebuilt, old pages included, because the
        // container was just emptied.
        initDynamic();
    }

    @Override
    public void selectStatusSuccess(StatusDataVO data) {
        // A null reply keeps the earlier agencyId; otherwise the server value replaces it.
        agencyId = data == null ? agencyId : replaceStrNULL(data.getAgencyId());
        // Shown by default and hidden only for a non-empty status other than "1"; a null reply or
        // empty status leaves the buttons visible.
        bottomLL.setVisibility(View.VISIBLE);
        if (data != null) {
            if (!"".equals(replaceStrNULL(data.getStatus()))) {
                if (!"1".equals(data.getStatus())) {
                    bottomLL.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void acceptSuccess() {  //返回值:Activity.RESULT_OK
        // Set before the dialog, so leaving by the back key or the close button also reports
        // RESULT_OK.
        resuleCode = Activity.RESULT_OK;
        new NewMessageDialog(this, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                setResult(resuleCode);
                finish();
            }
        }, "提示", "您已成功接受邀请!", "确定", "取消", 0).show();
    }

    @Override
    public void rejectSuccess() {  //返回值:Activity.RESULT_OK
        // The screen stays open with both buttons hidden; leaving later reports RESULT_OK.
        showShortToast("您已拒绝邀请");
        acceptBtn.setVisibility(View.GONE);
        rejectBtn.setVisibility(View.GONE);
        resuleCode = Activity.RESULT_OK;
    }

    /**
     * 请求失败回调
     */
    @Override
    public void requestFailed(String message, String flag) {
        // Any failure stops the footer spinner, so a failed load-more does not spin forever.
        smartRefreshLayout.finishLoadmore();//终止上啦刷新
        // A message of "-100" shows nothing and keeps the screen open; for other messages, a
        // "select" flag also closes the screen with the current result.
        if (!"-100".equals(message)) {
            showShortToast(message);
            if ("select".equals(flag)) {
                setResult(resuleCode);
                finish();
            }
        }
    }

    private void initCommodityAdapter() {
        // The first call wraps commodityList; later calls pass the list to the adapter's own
        // notifyDataSetChanged(List).
        if (homepageCommodityAdapter == null) {
            homepageCommodityAdapter = new HomepageCommodityAdapter(SupplierShopHomepageActivity.this, commodityList, "supplier", "");
            homepageCommodityAdapter.setHasStableIds(true);
        } else {
            homepageCommodityAdapter.notifyDataSetChanged(commodityList);
        }
        commodityRV.setHasFixedSize(true);//如果一个项目布局不改变，请添加这一行以获取性能
        //设置布局分栏显示
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setAutoMeasureEnabled(true);
        commodityRV.setLayoutManager(gridLayoutManager);
        // The manager and adapter are set again on each reply, even when the adapter is the same
        // object.
        commodityRV.setAdapter(homepageCommodityAdapter);
        commodityRV.setDrawingCacheEnabled(true);
        commodityRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
    }

    /**
     * Inflates one row per post with no recycling, so the work grows with the number of pages
     * loaded. time holds the previous post's createTime so a run of posts with the same time shows
     * only the first label.
     */
    private void initDynamic() {
        String time = "";
        for (int i = 0; i < dynamicList.size(); i++) {
            final DynamicDataVO ddVO = dynamicList.get(i);

            View view = LayoutInflater.from(this).inflate(R.layout.commodity_dynamic_item, null);

            TextView timeTV = (TextView) view.findViewById(R.id.timeTV);

            LinearLayout imgLL = (LinearLayout) view.findViewById(R.id.imgLL);
            LinearLayout imgItemLL1 = (LinearLayout) view.findViewById(R.id.imgItemLL1);
            LinearLayout imgItemLL2 = (LinearLayout) view.findViewById(R.id.imgItemLL2);
            ImageView image1 = (ImageView) view.findViewById(R.id.image1);
            ImageView image2 = (ImageView) view.findViewById(R.id.image2);
            ImageView image3 = (ImageView) view.findViewById(R.id.image3);
            ImageView image4 = (ImageView) view.findViewById(R.id.image4);

            ImageView videoImage = (ImageView) view.findViewById(R.id.videoImage);//视频

            LinearLayout contentLL = (LinearLayout) view.findViewById(R.id.contentLL);
            TextView dynamicContent = (TextView) view.findViewById(R.id.dynamicContent);
            TextView imgNumTV = (TextView) view.findViewById(R.id.imgNumTV);//图片总数

            FrameLayout videoFL = (FrameLayout) view.findViewById(R.id.videoFL);//视频


            // An empty text hides the text block.
            if ("".equals(replaceStrNULL(ddVO.getContent()))) {
                contentLL.setVisibility(View.GONE);
            } else {
                contentLL.setVisibility(View.VISIBLE);
                dynamicContent.setText(ddVO.getContent());
            }
            // Type "1" is an image post; any other value, empty included, is handled as a video.
            if ("1".equals(replaceStrNULL(ddVO.getType()))) {
                imgLL.setVisibility(View.VISIBLE);
                videoFL.setVisibility(View.GONE);
                // imageNum counts the non-empty URLs among url1 to url9, but only the first four
                // are shown.
                int imageNum = 0;
                if (!"".equals(replaceStrNULL(ddVO.getUrl1()))) {
                    ImageLoader.getInstance().displayImage(getImageUrl(replaceStrNULL(ddVO.getUrl1())), image1, options);
                    imageNum++;
                }
                if (!"".equals(replaceStrNULL(ddVO.getUrl2()))) {
                    imgItemLL2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(getImageUrl(replaceStrNULL(ddVO.getUrl2())), image2, options);
                    imageNum++;
                } else {
                    imgItemLL2.setVisibility(View.GONE);
                }
                if (!"".equals(replaceStrNULL(ddVO.getUrl3()))) {
                    image3.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(getImageUrl(replaceStrNULL(ddVO.getUrl3())), image3, options);
                    imageNum++;
                } else {
                    image3.setVisibility(View.GONE);
                }
                if (!"".equals(replaceStrNULL(ddVO.getUrl4()))) {
                    image4.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(getImageUrl(replaceStrNULL(ddVO.getUrl4())), image4, options);
                    imageNum++;
                } else if (imageNum == 3) {
                    image4.setVisibility(View.VISIBLE);
                }else {
                    image4.setVisibility(View.GONE);
                }
                if (!"".equals(replaceStrNULL(ddVO.getUrl5()))) {
                    imageNum++;
                }
                if (!"".equals(replaceStrNULL(ddVO.getUrl6()))) {
                    imageNum++;
                }
                if (!"".equals(replaceStrNULL(ddVO.getUrl7()))) {
                    imageNum++;
                }
                if (!"".equals(replaceStrNULL(ddVO.getUrl8()))) {
                    imageNum++;
                }
                if (!"".equals(replaceStrNULL(ddVO.getUrl9()))) {
                    imageNum++;
                }
                // For example, url1, url2 and url5 set gives imageNum 3 and "共3张"; a single image
                // shows no count.
                if (imageNum > 1) {
                    imgNumTV.setVisibility(View.VISIBLE);
                    imgNumTV.setText("共" + imageNum + "张");
                }
            } else {
                imgLL.setVisibility(View.GONE);
                videoFL.setVisibility(View.VISIBLE);
                //加载第一帧图片
                ImageLoader.getInstance().displayImage(replaceStrNULL(ddVO.getVideoUrl()) + "?vframe/jpg/offset/0", videoImage, options);
                videoFL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVideo(ddVO.getVideoUrl());
                    }
                });
            }
            String nowTime = replaceStrNULL(ddVO.getCreateTime());
            // createTime must split into at least three parts on "-"; the label puts the third
            // part before the second, so parts "x", "07", "15" give "1507月".
            String[] split = nowTime.split("-");
            timeTV.setText(setTimeSize(split[2] + split[1] + "月"));
            if (i > 0) {
                // Compares the whole createTime string, not just the shown part; INVISIBLE keeps
                // the label's space so rows stay aligned.
                if (time.equals(nowTime)) {
                    timeTV.setVisibility(View.INVISIBLE);
                }
            }
            time = nowTime;
            //判断，被查看的人是否是商户本人  查看商户自己发表的动态时，具有保存功能
            if (userCode.equals(sp.getAttribute("user_code"))) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new NewMessageDialog(SupplierShopHomepageActivity.this, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
                            @Override
                            public void onSubmitOnClick() {
                                saveDynamic(ddVO);
                            }
                        }, "提示", "一键保存动态，再去微信发朋友圈", "保存", "取消", 1).show();
                    }
                });
            }
            // Rows are added in list order, so the newest page ends up at the bottom.
            dynamicLL.addView(view);
        }
    }

    //保存动态到手机，跳转微信
    private void saveDynamic(DynamicDataVO ddVO) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);//获取系统剪贴板
        // The text is copied first, empty if the post has none, and then the media is saved by
        // post type.
        ClipData clipData = ClipData.newPlainText("text", replaceStrNULL(ddVO.getContent()));//创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        cm.setPrimaryClip(clipData);
        if ("1".equals(replaceStrNULL(ddVO.getType()))) {
            //保存图片到本地
            saveImg(ddVO);
        } else {
            saveVideoToSystem(ddVO.getVideoUrl());
        }
    }

    private void saveVideoToSystem(String url) {
        // The file name comes from getFileName plus ".mp4"; when the file already exists, nothing
        // is downloaded and the success dialog opens at once.
        final String fullPath = FileUtils.getSysCameraRoad() + getFileName(url) + ".mp4";
        if (new File(fullPath).exists()) {
            //文件已存在
            saveSuccess();
        } else {
            new ImageDownCommAsyncTask(handler, this, "正在保存...", new ImageDownCommAsyncTask.ImageDownCommAsyncTaskIF() {

                @Override
                public String result(String result) {
                    // Only a result of "1" leads on; any other result shows nothing more.
                    if ("1".equals(result)) {
                        //最后通知图库更新
                        SupplierShopHomepageActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fullPath))));
                        saveSuccess();
                    }
                    return "";
                }
            }, true, url, fullPath).execute();
        }
    }

    private void saveImg(DynamicDataVO ddVO) {
        // Collects the non-empty URLs in url1 to url9 order; an image post with no URLs saves
        // nothing and shows no dialog, though its text is still copied.
        List<String> imgList = new ArrayList<>();
        if (!"".equals(replaceStrNULL(ddVO.getUrl1()))) {
            imgList.add(ddVO.getUrl1());
        }
        if (!"".equals(replaceStrNULL(ddVO.getUrl2()))) {
            imgList.add(ddVO.getUrl2());
        }
        if (!"".equals(replaceStrNULL(ddVO.getUrl3()))) {
            imgList.add(ddVO.getUrl3());
        }
        if (!"".equals(replaceStrNULL(ddVO.getUrl4()))) {
            imgList.add(ddVO.getUrl4());
        }
        if (!"".equals(replaceStrNULL(ddVO.getUrl5()))) {
            imgList.add(ddVO.getUrl5());
        }
        if (!"".equals(replaceStrNULL(ddVO.getUrl6()))) {
            imgList.add(ddVO.getUrl6());
        }
        if (!"".equals(replaceStrNULL(ddVO.getUrl7()))) {
            imgList.add(ddVO.getUrl7());
        }
        if (!"".equals(replaceStrNULL(ddVO.getUrl8()))) {
            imgList.add(ddVO.getUrl8());
        }
        if (!"".equals(replaceStrNULL(ddVO.getUrl9()))) {
            imgList.add(ddVO.getUrl9());
        }
        for (int i = 0; i < imgList.size(); i++) {
            // Each image is downloaded on its own task; only the last URL gets isShow true, so at
            // most one success dialog opens per save.
            saveImgToSystem(imgList.get(i), i == imgList.size() - 1);
        }
    }

    private void saveImgToSystem(String url, final boolean isShow) {
        // Same naming as the video path, with ".JPEG" added.
        final String fullPath = FileUtils.getSysCameraRoad() + getFileName(url) + ".JPEG";
        if (new File(fullPath).exists()) {
            //文件已存在
            if (isShow) {
                saveSuccess();
            }
        } else {
            new ImageDownCommAsyncTask(handler, this, "正在保存...", new ImageDownCommAsyncTask.ImageDownCommAsyncTaskIF() {

                @Override
                public String result(String result) {
                    if ("1".equals(result)) {
                        try {
                            // Adds the file to MediaStore with its file name as title; a
                            // FileNotFoundException is only printed, and the scan broadcast and
                            // dialog still follow.
                            MediaStore.Images.Media.insertImage(SupplierShopHomepageActivity.this.getContentResolver(),
                                    fullPath, new File(fullPath).getName(), "商品动态");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        //最后通知图库更新
                        SupplierShopHomepageActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fullPath))));
                        if (isShow) {
                            saveSuccess();
                        }
                    }
                    return "";
                }
            }, true, url, fullPath).execute();
        }
    }

    private void saveSuccess() {
        new NewMessageDialog(SupplierShopHomepageActivity.this, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("weixin://");
                intent.setData(content_url);
                startActivity(intent);
            }
        }, "提示", "1、动态内容已复制到粘贴板 \n 2、图片或视频已保存到相册", "去微信", "取消", 1).show();
    }

    private String getFileName(String url) {
        String fullName = "tu-11";
        if (!"".equals(replaceStrNULL(url))) {
            // The name runs from the last "/" inclusive to the last "." exclusive, e.g.
            // ".../img/ab12.jpg" gives "/ab12", so the slash joins it to the folder path. A URL
            // with no "." after its last "/" keeps the name to its end. An empty or null URL falls
            // back to "tu-11".
            int start = url.lastIndexOf("/");
            int end = url.lastIndexOf(".");
            fullName = url.substring(start, end > start ? end : url.length());
        }
        return fullName;
    }

    private String getImageUrl(String url) {
        if (!"".equals(url)) {
            // A non-empty URL gets the ImageConstant getDynamic suffix appended; an empty string
            // comes back unchanged.
            url = url + ImageConstant.getInstance(this).getDynamic();
        }
        return url;
    }

    private void playVideo(String url) {
        // The MIME type is worked out from the URL's extension, and the video is handed to
        // whichever app can view that type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);//通过URL获取文件后缀名
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);//根据文件后缀名获得对应的MINI Type（多用途互联网邮件扩展类型）
        //调用系统自带的方法，实现启动外部程序进行文件的查看工作
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), type);//设置该intent的数据和类型
        startActivity(intent);//启动Intent
    }

    protected Spannable setTimeSize(String string) {
        Spannable spannable = new SpannableString(string);
        if (string == null) {
            return spannable;
        }
        //日期之后的部分缩小显示
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
        // The first two characters keep full size and the rest shrinks to 0.6, so in "1507月" the
        // day "15" stands out over "07月".
        spannable.setSpan(sizeSpan, 2, string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 返回键：带回结果并关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here, so the default back handling never runs and the
            // result set just above is what the caller gets.
            case KeyEvent.KEYCODE_BACK:
                setResult(resuleCode);
                finish();
                return true;
            default:
                // Every other key goes to the normal handling.
                return super.onKeyDown(keyCode, event);
        }
    }

}
