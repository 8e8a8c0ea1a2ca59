/*
 * Shows one shop's homepage: header info, a commodity tab, a paged feed of dynamic posts, and a
 * bottom bar for inviting, cancelling, accepting or rejecting an agency relationship with the
 * shop's owner. init reads the intent extras, sets up the image loader and the presenter, then
 * checks the commodity tab, which triggers the first commodity query. Results come back through
 * the MicroShopHomepageView callbacks this class implements: selectInfoSuccess,
 * selectCommoditySuccess, selectDynamicSuccess, selectStatusSuccess, the action successes and
 * requestFailed. Fields such as userCode, addType, status and agencyId feed getSendVO, while
 * pageNo and isRefresh carry paging state from selectDynamic to selectDynamicSuccess. The owner
 * can save a feed entry: its text goes to the clipboard and its images or video are downloaded to
 * the camera folder, and resultCodeStr is handed back with setResult whenever the screen closes.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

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
import com.teldeto.vigo.presenter.microbusiness.MicroShopHomepagePresenter;
import com.teldeto.vigo.ui.common.activity.ChatActivity_;
import com.teldeto.vigo.ui.common.activity.CommodityDetailActivity_;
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
import com.teldeto.vigo.view.microbusiness.MicroShopHomepageView;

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
 * 微店主页
 */
@EActivity(R.layout.activity_micro_shop_homepage)
public class MicroShopHomepageActivity extends NewBaseActivity implements MicroShopHomepageView {

    /**
     * AndroidAnnotations binds these views from the layout by matching id names. They are only
     * available from init onward, not in field initialisers.
     */
    @ViewById
    RecyclerView commodityRV;
    @ViewById
    TextView shopName;
    @ViewById
    TextView saleInfo;
    @ViewById
    TextView areaInfo;
    @ViewById
    TextView shopIntroduce;
    @ViewById
    ImageView shopImg;
    @ViewById
    RadioButton homeRB;
    @ViewById
    RadioButton dynamicRB;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    LinearLayout endLL;
    @ViewById
    LinearLayout dynamicLL;
    @ViewById
    LinearLayout commodityLL;
    @ViewById
    LinearLayout bottomLL;
    @ViewById
    TextView addInviteBtn;
    @ViewById
    TextView cancelInviteBtn;
    @ViewById
    TextView acceptBtn;
    @ViewById
    TextView rejectBtn;
    @ViewById
    ImageView closeImg;
    @ViewById
    ImageView privateChat;
    @ViewById
    TextView promptTV;
    @ViewById
    LinearLayout acceptOrRejectLL;
    @ViewById
    TextView topView;
    @ViewById
    RelativeLayout topRL;
    // 商品列表
    List<HomepageCommodityDetailVO> commodityList = new ArrayList<>();
    // 动态列表
    List<DynamicDataVO> dynamicList = new ArrayList<>();
    // 商品适配器
    HomepageCommodityAdapter homepageCommodityAdapter;
    /**
     * init overwrites these defaults with intent extras, and getStringExtra returns null for any
     * extra the caller did not put. A default here therefore only lasts until init runs.
     */
    String userCode = "";//店铺用户编号
    String type = "2";//为1时查询与该店铺的关系
    String status = "1";//用户状态
    String isShow = "";//传给商品适配器的显示标识
    String addType = "";//邀请类型：1 上级，其他 下级
    /**
     * pageNo holds the last feed page the server confirmed. pageSize is sent unchanged with every
     * feed request, so 10 entries are asked for per page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * When true, the next feed response replaces dynamicList; when false, the response is appended
     * to it.
     */
    boolean isRefresh = true;
    /**
     * Passed to setResult on close. It stays 0 (Activity.RESULT_CANCELED) until an add, cancel,
     * accept or reject succeeds and sets it to -1 (Activity.RESULT_OK).
     */
    int resultCodeStr = 0;
    /**
     * Relationship id taken from selectStatusSuccess. It stays empty until that callback runs and
     * is sent in every getSendVO payload.
     */
    String agencyId = "";//关系id
    /**
     * Set by selectInfoSuccess and null until the info query returns; addInviteBtn and privateChat
     * check it for null before using it.
     */
    HomepageInfoVO homepageInfoVO;
    MicroShopHomepagePresenter microShopHomepagePresenter;
    DisplayImageOptions options;
    SharedPreferencesUtil sp;
    /**
     * Entry mode extra; the value "1" hides the private chat button.
     */
    private String entryMode;

    @AfterViews
    @Override
    protected void init() {
        // 透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setStatusBarFullTransparenNotColor(R.color.transparent);

        // topView is stretched to the status bar height, so the content below it starts under the
        // transparent status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        layoutParams.height = getStateBarHight();
        topView.setLayoutParams(layoutParams);
        sp = new SharedPreferencesUtil(this);

        initSmartRefreshLayout();
        userCode = getIntent().getStringExtra("userCode");
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        isShow = getIntent().getStringExtra("isShow");
        addType = getIntent().getStringExtra("addType");
        //入口方式
        entryMode = getIntent().getStringExtra("entryMode");

        // Only an empty userCode ends the screen here. The shop's userCode is sent in every
        // request built by getSendVO.
        if ("".equals(userCode)) {
            showShortToast("数据有误，请联系管理员！");
            finish();
            return;
        }
        // Private chat is hidden for entry mode "1" or when the stored login_status is anything
        // other than "Y". selectInfoSuccess can also hide it when the shop is the user's own.
        String loginStatus = replaceStrNULL(sp.getAttribute("login_status"));
        if("1".equals(replaceStrNULL(entryMode)) || !"Y".equals(loginStatus)){
            // 入口方式为1或未登录时不显示私聊
            privateChat.setVisibility(View.GONE);
        }
        //初始化图片
        initData();
        // The presenter is created before homeRB is checked, because checking it fires the homeRB
        // handler, which calls microShopHomepagePresenter.selectCommodity.
        microShopHomepagePresenter = new MicroShopHomepagePresenter(this, handler, this);
        homeRB.setChecked(true);
        // The shop info query runs on its own; its result fills the header through
        // selectInfoSuccess.
        microShopHomepagePresenter.selectInfo();

        // 邀请上级或下级
        if ("1".equals(addType)) {
            addInviteBtn.setText("添加成为我的上级代理商");
        } else {
            addInviteBtn.setText("添加成为我的下级代理商");
        }

        // With type "1", the relationship status is looked up and selectStatusSuccess decides
        // which bottom buttons appear. An empty addType stops here after the toast, so the page
        // stays open without the status query. Any other type hides the bottom bar.
        if ("1".equals(type)) {
            if ("".equals(addType)){
                showShortToast("参数有误,请联系管理员");
                return;
            }

            // 判断与该店铺的关系
            microShopHomepagePresenter.selectStatus();
        }else{
            // 不显示底部
            bottomLL.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化图片加载设置
     */
    private void initData() {
        // ImageLoader is a process-wide singleton, so this configuration applies to every later
        // displayImage call. Disk cache files go under FileUtils.getMicreImage(), named by the MD5
        // of each URL.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        ImageLoader.getInstance().init(config);
        // Empty or failing URIs show the head_url drawable and nothing is shown while loading.
        // RGB_565 stores each pixel in 2 bytes.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(R.drawable.head_url)
                .showImageOnFail(R.drawable.head_url)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    private void initSmartRefreshLayout() {
        // A header is installed, but pull-to-refresh is turned off below, so only the load-more
        // footer is used. homeRB and selectDynamic switch the footer off and on.
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);//是否在全部加载完成时 Footer 跟随内容
        smartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The next page number is used only to build the request. selectDynamicSuccess
                // later overwrites it with the page the server reports; a failure leaves it as is.
                isRefresh = false;
                pageNo = pageNo + 1;
                selectDynamic();
                pageNo = pageNo - 1;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
    }

    /*
     * 添加关系
     * */
    @Click
    void addInviteBtn(){
        // The invitation is sent only after the popup reports a message through mark, and only
        // once shop info has arrived, because the payload takes the owner's name from
        // homepageInfoVO. A successful send ends in addSuccess.
        AddInvitePopWindows addInvitePopWindows = new AddInvitePopWindows(this);
        addInvitePopWindows.show();
        addInvitePopWindows.setOnClickListener(new AddInvitePopWindows.OnClickListener() {
            @Override
            public void mark(String invitationMessage) {
                //  发出邀请关系
                if (homepageInfoVO == null) {
                    showShortToast("获取店铺信息失败");
                    return;
                }
                SendVO sendVO = new SendVO();
                DataVO dataVO = new DataVO();
                // userCode is encrypted with DataDictionary.encryption before sending, the same
                // way getSendVO does it.
                dataVO.setUserCode(DataDictionary.encryption(userCode));
                dataVO.setUserName(replaceStrNULL(homepageInfoVO.getUserName()));
                dataVO.setInvitationMessage(invitationMessage);
                dataVO.setAddType(addType);
                sendVO.setData(dataVO);
                microShopHomepagePresenter.add(sendVO);
            }
        });
    }

    /*
     * 取消关系
     * */
    @Click
    void cancelInviteBtn(){
        // A confirmed cancellation goes to the presenter; on success, cancelSuccess hides the
        // bottom bar.
        NewMessageDialog dialog = new NewMessageDialog(this, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                microShopHomepagePresenter.cancel();
            }
        }, "提示", "您确定取消吗？", "确定", "取消");
        dialog.show();
    }

    /*
     * 接受关系
     * */
    @Click
    void acceptBtn(){
        // A confirmed acceptance goes to the presenter and ends in acceptSuccess.
        NewMessageDialog dialog = new NewMessageDialog(this, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                microShopHomepagePresenter.accept();
            }
        }, "提示", "您确定接受吗？", "确定", "取消");
        dialog.show();
    }

    /*
     * 拒绝关系
     * */
    @Click
    void rejectBtn(){
        // A confirmed rejection goes to the presenter and ends in rejectSuccess.
        NewMessageDialog dialog = new NewMessageDialog(this, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                microShopHomepagePresenter.reject();
            }
        }, "提示", "您确定拒绝吗？", "确定", "取消");
        dialog.show();
    }

    /**
     * Tab切换，点击商品列表
     */
    @CheckedChange
    void homeRB(RadioButton buttonView, boolean isChecked) {
        // Each time this tab is checked, the full commodity list is requested again. Load-more is
        // turned off because the commodity query carries no page.
        if (isChecked) {
            endLL.setVisibility(View.GONE);
            commodityLL.setVisibility(View.VISIBLE);
            dynamicLL.setVisibility(View.GONE);

            // When the response arrives, selectCommoditySuccess shows endLL.
            microShopHomepagePresenter.selectCommodity();

            // 禁用滑动到底部自动加载更多功能
            smartRefreshLayout.setEnableLoadmore(false);
        }
    }

    /**
     * Tab切换，点击动态
     */
    @CheckedChange
    void dynamicRB(RadioButton buttonView, boolean isChecked) {
        if (isChecked) {
            // endLL stays hidden until a response shows that the last page has been reached.
            endLL.setVisibility(View.GONE);
            commodityLL.setVisibility(View.GONE);
            dynamicLL.setVisibility(View.VISIBLE);

            // Switching to this tab always requests the first page again.
            isRefresh = true;
            pageNo = 1;
            selectDynamic();
        }
    }

    /**
     * Builds the payload from getSendVO, adds the current pageNo and pageSize as strings, and asks
     * for that page. Load-more is switched on again here, and selectDynamicSuccess switches it off
     * once the last page arrives.
     */
    private void selectDynamic(){
        SendVO sendVO = getSendVO();
        PageVO pageVO = new PageVO();
        pageVO.setPageNo(pageNo + "");
        pageVO.setPageSize(pageSize + "");
        sendVO.setPage(pageVO);
        microShopHomepagePresenter.selectDynamic(sendVO);

        // 开启滑动到底部自动加载更多功能
        smartRefreshLayout.setEnableLoadmore(true);
    }

    @Click
    void closeImg(){
        // Closing hands resultCodeStr back, so the caller can tell whether a relationship changed.
        setResult(resultCodeStr);
        finish();
    }

    /**
     * 私聊，进入聊天页面
     */
    @Click
    void privateChat() {
        // The chat target is the shop owner's userCode and name from homepageInfoVO, and
        // FLAG_ACTIVITY_NEW_TASK is added to the start intent.
        if (homepageInfoVO == null) {
            showShortToast("获取店铺信息失败");
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        // 接收人userCode
        chatInfo.setId(homepageInfoVO.getUserCode());
        // 接收人昵称
        chatInfo.setChatName(homepageInfoVO.getUserName());

        // 进入聊天
        Intent intent = new Intent(this, ChatActivity_.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public SendVO getSendVO() {
        // This payload is used by selectDynamic and by the presenter through the view interface.
        // The encrypted shop userCode goes in as both userCode and belowUserCode, together with
        // the status, addType and agencyId fields.
        SendVO sendVO = new SendVO();
        DataVO dataVO = new DataVO();
        dataVO.setUserCode(DataDictionary.encryption(userCode));
        dataVO.setBelowUserCode(DataDictionary.encryption(userCode));
        dataVO.setStatus(status);
        dataVO.setAddType(addType);
        dataVO.setAgencyId(agencyId);
        sendVO.setData(dataVO);
        return sendVO;
    }

    @Override
    public void selectInfoSuccess(HomepageInfoVO homepageInfoVO) {
        this.homepageInfoVO = homepageInfoVO;
        // A null result closes the screen, because the header, the chat and the invitation flow
        // all read from it.
        if (homepageInfoVO == null) {
            showShortToast("获取店铺信息失败");
            finish();
            return;
        }

        // 加载图片
        ImageLoader.getInstance().displayImage(replaceStrNULL(homepageInfoVO.getUserImage()), shopImg, options);

        // This local userCode shadows the field. It is compared with the stored user_code to hide
        // private chat on the user's own shop.
        String userCode = replaceStrNULL(homepageInfoVO.getUserCode());
        String loginUserCode = replaceStrNULL(sp.getAttribute("user_code"));
        if(userCode.equals(loginUserCode)){
            // 自己店铺，不显示
            privateChat.setVisibility(View.GONE);
        }

        String name = replaceStrNULL(homepageInfoVO.getMicroName());
        shopName.setText(name);

        // Each part passes through replaceStrNULL first. For example, orders "12" and total "300"
        // give "月销 12单 月销300元".
        String monthSales = "月销 " + replaceStrNULL(homepageInfoVO.getMonthlySalesOrder()) + "单 月销"
                + replaceStrNULL(homepageInfoVO.getTotalMonthlySales()) + "元";
        saleInfo.setText(monthSales);

        // For example, owner "A" with place names "P", "C" and "D" gives "店主：A (P.C.D)".
        String location = "店主：" + replaceStrNULL(homepageInfoVO.getUserName()) + " ("
                + replaceStrNULL(homepageInfoVO.getProvinceName()) + "."
                + replaceStrNULL(homepageInfoVO.getCityName()) + "."
                + replaceStrNULL(homepageInfoVO.getAreaName()) + ")";
        areaInfo.setText(location);

        shopIntroduce.setText(replaceStrNULL(homepageInfoVO.getSignature()));
    }

    @Override
    public void selectCommoditySuccess(HomepageCommodityResultVO homepageCommodityResultVO) {
        // The list is cleared first, so each response replaces the items rather than adding to
        // them. endLL appears either way, and a null or empty result still refreshes the adapter
        // so the old items disappear.
        commodityList.clear();

        endLL.setVisibility(View.VISIBLE);

        if (homepageCommodityResultVO == null
                || homepageCommodityResultVO.getList() == null
                || homepageCommodityResultVO.getList().size() == 0) {
            initCommodityAdapter();
            return;
        }
        List<HomepageCommodityDetailVO> list = homepageCommodityResultVO.getList();
        commodityList.addAll(list);

        initCommodityAdapter();
    }

    @Override
    public void selectDynamicSuccess(DynamicResultVO dynamicResultVO, PageVO pageVO) {
        // finishLoadmore ends the footer's loading state for both first-page and load-more
        // responses.
        smartRefreshLayout.finishLoadmore();
        // A first-page response clears the list; a load-more response appends to it. The inflated
        // views are always removed, since initDynamic re-inflates every entry in dynamicList.
        if (isRefresh) {
            dynamicList.clear();
        }
        dynamicLL.removeAllViews();
        // pageNo is taken from the server's reply. For example, a request for page 3 answered with
        // pageNo "3" and totalPage "3" gives 3 >= 3, so endLL shows and load-more stops.
        // Integer.parseInt throws NumberFormatException on text that is not a number.
        pageNo = Integer.parseInt(pageVO.getPageNo());
        int count = Integer.parseInt(pageVO.getTotalPage());
        if (pageNo >= count) {
            // 已经是最后一页
            endLL.setVisibility(View.VISIBLE);

            // 禁用滑动到底部自动加载更多功能
            smartRefreshLayout.setEnableLoadmore(false);
        }

        // A null or empty list adds nothing, but initDynamic still runs and redraws whatever
        // dynamicList already holds.
        if (dynamicResultVO != null
                && dynamicResultVO.getList() != null
                && dynamicResultVO.getList().size() > 0) {
            List<DynamicDataVO> list = dynamicResultVO.getList();
            dynamicList.addAll(list);
        }

        initDynamic();
    }

    @Override
    public void selectStatusSuccess(StatusDataVO dataVO) {
        // agencyId is updated on every status response and becomes empty when dataVO is null.
        agencyId = dataVO == null ? "" : replaceStrNULL(dataVO.getAgencyId());
        // 显示底部
        bottomLL.setVisibility(View.VISIBLE);

        // No status shows only the add button. Status "1" with type "3" shows accept/reject,
        // status "1" with type "4" shows cancel, and any other non-empty status shows the prompt
        // text.
        if (dataVO == null || "".equals(replaceStrNULL(dataVO.getStatus()))) {
            addInviteBtn.setVisibility(View.VISIBLE);
            cancelInviteBtn.setVisibility(View.GONE);
            acceptOrRejectLL.setVisibility(View.GONE);
        } else {
            // 已存在邀请或关系
            String status = dataVO.getStatus();

            addInviteBtn.setVisibility(View.GONE);

            if ("1".equals(status)) {
                // 邀请待处理
                promptTV.setVisibility(View.GONE);

                // A type other than "3" or "4" leaves the cancel button and the accept/reject row
                // in their current state, with the prompt hidden.
                if ("3".equals(dataVO.getType())) {
                    // 对方发出，我方待处理
                    acceptOrRejectLL.setVisibility(View.VISIBLE);
                } else if ("4".equals(dataVO.getType())) {
                    // 我方发出对方待处理
                    cancelInviteBtn.setVisibility(View.VISIBLE);
                }
            } else {
                // 已建立代理关系
                acceptOrRejectLL.setVisibility(View.GONE);
                cancelInviteBtn.setVisibility(View.GONE);
                addInviteBtn.setVisibility(View.GONE);
                promptTV.setVisibility(View.VISIBLE);

                String content = "";
                // A mark of "1" reads as an upper agent; anything else, including null, reads as a
                // lower agent. The owner's name is then put in front of the text.
                if ("1".equals(dataVO.getMark())) {
                    // 添加的是 上级
                    content = "已经是您的上级代理商";
                } else {
                    // 添加的是 下级
                    content = "已经是您的下级代理商";
                }
                content = replaceStrNULL(homepageInfoVO.getUserName()) + content;
                promptTV.setText(content);
            }
        }
    }

    @Override
    public void addSuccess() {
        // The dialog's confirm button returns this -1 and closes the screen.
        resultCodeStr = -1;

        NewMessageDialog dialog = new NewMessageDialog(this, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                setResult(resultCodeStr);
                finish();
            }
        }, "提示", "您已成功发出邀请!", "确定", "取消", 0);
        dialog.show();
    }

    @Override
    public void cancelSuccess() {
        resultCodeStr = -1;

        showShortToast("取消成功");

        // 不显示底部View
        bottomLL.setVisibility(View.GONE);
    }

    @Override
    public void acceptSuccess() {
        resultCodeStr = -1;

        // 隐藏底部View
        bottomLL.setVisibility(View.GONE);
        addInviteBtn.setVisibility(View.GONE);

        showShortToast("接受成功");

        acceptOrRejectLL.setVisibility(View.VISIBLE);
        cancelInviteBtn.setVisibility(View.GONE);
        acceptBtn.setVisibility(View.GONE);
        rejectBtn.setVisibility(View.GONE);
    }

    @Override
    public void rejectSuccess() {
        resultCodeStr = -1;

        // 隐藏底部View
        bottomLL.setVisibility(View.GONE);
        showShortToast("您已拒绝对方邀请");

        acceptOrRejectLL.setVisibility(View.VISIBLE);
        cancelInviteBtn.setVisibility(View.GONE);
        addInviteBtn.setVisibility(View.GONE);
        acceptBtn.setVisibility(View.GONE);
        rejectBtn.setVisibility(View.GONE);
    }

    @Override
    public void requestFailed(String msg, String type) {
        // The footer is stopped on every failure, so a failed load-more does not keep spinning.
        smartRefreshLayout.finishLoadmore();

        // A message of "-100" ends silently with no toast. A failure tagged "select" closes the
        // screen after the toast; other failures keep it open.
        if ("-100".equals(msg)) {
            return;
        }
        showShortToast(msg);

        if ("select".equals(type)) {
            // 查询接口异常，退出页面
            finish();
        }
    }

    private void initCommodityAdapter() {
        // The adapter is built once with commodityList, the "micro" flag and isShow. Later calls
        // pass the refreshed list to its notifyDataSetChanged overload.
        if (homepageCommodityAdapter == null) {
            homepageCommodityAdapter = new HomepageCommodityAdapter(this, commodityList, "micro", isShow);
            homepageCommodityAdapter.setHasStableIds(true);
        } else {
            homepageCommodityAdapter.notifyDataSetChanged(commodityList);
        }

        // The layout manager and adapter are set again on every call. A one-column
        // GridLayoutManager lays the items out as a single vertical list.
        commodityRV.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this,1);
        layoutManager.setAutoMeasureEnabled(true);
        commodityRV.setLayoutManager(layoutManager);
        commodityRV.setAdapter(homepageCommodityAdapter);

        commodityRV.setDrawingCacheEnabled(true);
        commodityRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

        // Buying an item opens the commodity detail screen with its commodityCode, and its
        // belowUserCode as the seller.
        homepageCommodityAdapter.setOnItemClickListener(new HomepageCommodityAdapter.OnItemClickListener() {
            @Override
            public void buy(HomepageCommodityDetailVO homepageCommodityDetailVO) {
                Intent intent = new Intent(MicroShopHomepageActivity.this, CommodityDetailActivity_.class);
                intent.putExtra("commodityCode", homepageCommodityDetailVO.getCommodityCode());
                intent.putExtra("sellerUserCode", homepageCommodityDetailVO.getBelowUserCode());
                startActivity(intent);
            }
        });
    }

    private void initDynamic() {

        // saveDate holds the previous entry's createTime, so a repeated date label can be hidden.
        // The loop inflates one view per entry in dynamicList, so each call redraws every page
        // loaded so far.
        String saveDate = "";
        for (int i = 0; i < dynamicList.size(); i++) {
            // 动态实体
            final DynamicDataVO ddVO = dynamicList.get(i);
            // 动态布局
            View view = LayoutInflater.from(this).inflate(R.layout.commodity_dynamic_item, null);

            // 获取控件
            TextView timeTV = view.findViewById(R.id.timeTV);

            LinearLayout imgLL = view.findViewById(R.id.imgLL);
            LinearLayout imgItemLL1 = view.findViewById(R.id.imgItemLL1);
            LinearLayout imgItemLL2 = view.findViewById(R.id.imgItemLL2);
            // 图片1-4
            ImageView image1 = view.findViewById(R.id.image1);
            ImageView image2 = view.findViewById(R.id.image2);
            ImageView image3 = view.findViewById(R.id.image3);
            ImageView image4 = view.findViewById(R.id.image4);
            // 视频
            ImageView videoImage = view.findViewById(R.id.videoImage);
            LinearLayout contentLL = view.findViewById(R.id.contentLL);
            TextView dynamicContent = view.findViewById(R.id.dynamicContent);
            TextView imgNumTV = view.findViewById(R.id.imgNumTV);

            FrameLayout videoFL = view.findViewById(R.id.videoFL);

            // String：动态内容
            String content = replaceStrNULL(ddVO.getContent());
            // The text row is hidden when the content is empty.
            if ("".equals(content)) {
                contentLL.setVisibility(View.GONE);
            } else {
                contentLL.setVisibility(View.VISIBLE);
                dynamicContent.setText(ddVO.getContent());
            }

            // Type "1" renders images; any other type, including null, is treated as a video.
            if ("1".equals(replaceStrNULL(ddVO.getType()))) {
                // 展示图片
                imgLL.setVisibility(View.VISIBLE);
                videoFL.setVisibility(View.GONE);

                // String：第一张图片URL
                int imgCount = 0;

                // URLs one to four fill image1 to image4, while URLs five to nine only add to
                // imgCount for the count label. image1 is loaded here, but its visibility is never
                // changed.
                String urlStr = replaceStrNULL(ddVO.getUrl1());
                if (!"".equals(urlStr)) {
                    ImageLoader.getInstance().displayImage(getImageUrl(replaceStrNULL(ddVO.getUrl1())), image1, options);
                    imgCount = imgCount + 1;
                }

                // String：第二张图片URL
                urlStr = replaceStrNULL(ddVO.getUrl2());
                if (!"".equals(urlStr)) {
                    imgItemLL2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(getImageUrl(replaceStrNULL(ddVO.getUrl2())), image2, options);
                    imgCount = imgCount + 1;
                } else {
                    imgItemLL2.setVisibility(View.GONE);
                }

                // String：第三张图片URL
                urlStr = replaceStrNULL(ddVO.getUrl3());
                if (!"".equals(urlStr)) {
                    image3.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(getImageUrl(replaceStrNULL(ddVO.getUrl3())), image3, options);
                    imgCount = imgCount + 1;
                } else {
                    image3.setVisibility(View.GONE);
                }

                // String：第四张图片URL
                urlStr = replaceStrNULL(ddVO.getUrl4());
                if (!"".equals(urlStr)) {
                    image4.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(getImageUrl(replaceStrNULL(ddVO.getUrl4())), image4, options);
                    imgCount = imgCount + 1;
                } else {
                    // With no fourth URL, image4 stays visible only when exactly three images came
                    // before it, and nothing is loaded into it. For example, URLs 1, 2, 3 and 5
                    // load images 1–3, show image4 empty and give the label "共4张".
                    if (imgCount == 3) {
                        image4.setVisibility(View.VISIBLE);
                    } else {
                        image4.setVisibility(View.GONE);
                    }
                }

                // String：第五张图片URL
                urlStr = replaceStrNULL(ddVO.getUrl5());
                if (!"".equals(urlStr)) {
                    imgCount = imgCount + 1;
                }
                // String：第六张图片URL
                urlStr = replaceStrNULL(ddVO.getUrl6());
                if (!"".equals(urlStr)) {
                    imgCount = imgCount + 1;
                }
                // String：第七张图片URL
                urlStr = replaceStrNULL(ddVO.getUrl7());
                if (!"".equals(urlStr)) {
                    imgCount = imgCount + 1;
                }
                // String：第八张图片URL
                urlStr = replaceStrNULL(ddVO.getUrl8());
                if (!"".equals(urlStr)) {
                    imgCount = imgCount + 1;
                }
                // String：第九张图片URL
                urlStr = replaceStrNULL(ddVO.getUrl9());
                if (!"".equals(urlStr)) {
                    imgCount = imgCount + 1;
                }

                // A single image gets no count label, so imgNumTV keeps the visibility set in its
                // layout.
                if (imgCount > 1) {
                    imgNumTV.setVisibility(View.VISIBLE);
                    imgNumTV.setText("共" + imgCount + "张");
                }
            } else {
                // 展示视频
                imgLL.setVisibility(View.GONE);
                videoFL.setVisibility(View.VISIBLE);
                //视频路径
                String videoUrl = replaceStrNULL(ddVO.getVideoUrl());
                // The appended query asks for a JPEG frame at offset 0, which is shown as the
                // thumbnail.
                ImageLoader.getInstance().displayImage(videoUrl + "?vframe/jpg/offset/0", videoImage, options);

                // Tapping the frame passes the raw video URL to playVideo.
                videoFL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVideo(ddVO.getVideoUrl());
                    }
                });
            }

            // String：创建时间
            String createTime = replaceStrNULL(ddVO.getCreateTime());
            // createTime must contain at least two "-", or split[2] throws
            // ArrayIndexOutOfBoundsException. For example, the pieces "x", "07" and "15" give
            // "1507月".
            String[] split = createTime.split("-");
            timeTV.setText(setTimeSize(split[2] + split[1] + "月"));
            // 与上一条动态时间相同时不重复显示
            if (i > 0 && saveDate.equals(createTime)) {
                timeTV.setVisibility(View.INVISIBLE);
            }
            // The comparison uses the whole createTime string, so only entries with identical
            // strings share one label.
            saveDate = createTime;

            // Only the shop's owner, whose stored user_code equals userCode, gets the tap-to-save
            // dialog on each entry.
            if (userCode.equals(sp.getAttribute("user_code"))) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewMessageDialog dialog = new NewMessageDialog(MicroShopHomepageActivity.this, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
                            @Override
                            public void onSubmitOnClick() {
                                saveDynamic(ddVO);
                            }
                        }, "提示", "一键保存动态，再去微信发朋友圈", "保存", "取消", 1);
                        dialog.show();
                    }
                });
            }

            // Views are appended in list order, so the feed follows the order of dynamicList.
            dynamicLL.addView(view);
        }
    }

    /*保存动态*/
    private void saveDynamic(DynamicDataVO ddVO) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", replaceStrNULL(ddVO.getContent()));
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);

        // The text is copied before any download starts, so the clipboard is set even if saving
        // the media fails. Type "1" saves images; any other type saves the video.
        if ("1".equals(replaceStrNULL(ddVO.getType()))) {
            // 图片
            saveImg(ddVO);
        } else {
            // 视频
            saveVideoToSystem(ddVO.getVideoUrl());
        }
    }

    /*
     * 下载视频保存到系统文件夹
     * */
    private void saveVideoToSystem(String url) {
        // The target is the camera folder plus "/name" from getFileName plus ".mp4". An existing
        // file counts as already saved and skips the download.
        String path = FileUtils.getSysCameraRoad() + getFileName(url) + ".mp4";
        File file = new File(path);
        if (file.exists()) {
            saveSuccess();
            return;
        }

        // The task downloads url to path and reports "1" on success. A media-scan broadcast then
        // makes the file visible to the gallery; any other result shows nothing.
        ImageDownCommAsyncTask task = new ImageDownCommAsyncTask(handler, this, "正在保存...", new ImageDownCommAsyncTask.ImageDownCommAsyncTaskIF() {
            @Override
            public String result(String str) {
                if ("1".equals(str)) {
                    //广播更新图库
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    saveSuccess();
                }
                return "";
            }
        }, true, url, path);
        task.execute();
    }

    /**
     * 保存商品动态
     */
    private void saveImg(final DynamicDataVO ddVO) {
        // Collects the non-empty URLs one to nine in their order, so the list holds at most nine.
        final List<String> imgList = new ArrayList<>();

        // String：第一张图片URL
        String urlStr = replaceStrNULL(ddVO.getUrl1());
        if (!"".equals(urlStr)) {
            imgList.add(ddVO.getUrl1());
        }
        // String：第二张图片URL
        urlStr = replaceStrNULL(ddVO.getUrl2());
        if (!"".equals(urlStr)) {
            imgList.add(ddVO.getUrl2());
        }
        // String：第三张图片URL
        urlStr = replaceStrNULL(ddVO.getUrl3());
        if (!"".equals(urlStr)) {
            imgList.add(ddVO.getUrl3());
        }
        // String：第四张图片URL
        urlStr = replaceStrNULL(ddVO.getUrl4());
        if (!"".equals(urlStr)) {
            imgList.add(ddVO.getUrl4());
        }
        // String：第五张图片URL
        urlStr = replaceStrNULL(ddVO.getUrl5());
        if (!"".equals(urlStr)) {
            imgList.add(ddVO.getUrl5());
        }
        // String：第六张图片URL
        urlStr = replaceStrNULL(ddVO.getUrl6());
        if (!"".equals(urlStr)) {
            imgList.add(ddVO.getUrl6());
        }
        // String：第七张图片URL
        urlStr = replaceStrNULL(ddVO.getUrl7());
        if (!"".equals(urlStr)) {
            imgList.add(ddVO.getUrl7());
        }
        // String：第八张图片URL
        urlStr = replaceStrNULL(ddVO.getUrl8());
        if (!"".equals(urlStr)) {
            imgList.add(ddVO.getUrl8());
        }
        // String：第九张图片URL
        urlStr = replaceStrNULL(ddVO.getUrl9());
        if (!"".equals(urlStr)) {
            imgList.add(ddVO.getUrl9());
        }

        // Each URL starts its own download. Only the last one gets isShow true, so a single
        // confirmation dialog appears, tied to that last file's result rather than to all
        // downloads finishing.
        for (int i = 0; i < imgList.size(); i++) {
            boolean isShow = (i == imgList.size() - 1);
            saveImgToSystem(imgList.get(i), isShow);
        }
    }

    /*
     * 保存图片到系统文件夹
     * */
    private void saveImgToSystem(String url, boolean isShow) {
        // A URL "x/y/a.jpg" saves as the camera folder plus "/a.JPEG". Two URLs with the same last
        // segment map to one file, and the second is treated as already saved.
        String path = FileUtils.getSysCameraRoad() + getFileName(url) + ".JPEG";
        File file = new File(path);
        if (file.exists()) {
            if (isShow) {
                saveSuccess();
            }
            return;
        }

        ImageDownCommAsyncTask task = new ImageDownCommAsyncTask(handler, this, "正在保存...", new ImageDownCommAsyncTask.ImageDownCommAsyncTaskIF() {
            @Override
            public String result(String str) {
                if ("1".equals(str)) {
                    try {
                        //插入系统相册
                        MediaStore.Images.Media.insertImage(getContentResolver(), path, getFileName(url) + ".JPEG", "商品动态");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    //广播更新图库
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    if (isShow) {
                        saveSuccess();
                    }
                }
                return "";
            }
        }, true, url, path);
        task.execute();
    }

    private void saveSuccess() {
        NewMessageDialog dialog = new NewMessageDialog(this, R.style.dialog, new NewMessageDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("weixin://"));
                startActivity(intent);
            }
        }, "提示", "1、动态内容已复制到粘贴板 \n 2、图片或视频已保存到相册", "去微信", "取消", 1);
        dialog.show();
    }

    /* 从图片路径中截取图片名称,并去掉最后一个文件的后缀
     *  url  图片路径
     * */
    private String getFileName(String url) {
        // The result keeps the leading "/" because substring starts at the last slash: "x/y/a.jpg"
        // gives "/a", which callers append straight to the camera directory. Without a "." after
        // its last "/", the name runs to the end of the URL. Empty input returns
        // the fixed name "tu-11", so all such saves share one file.
        String fileName = "";
        if (!"".equals(replaceStrNULL(url))) {
            int start = url.lastIndexOf("/");
            int end = url.lastIndexOf(".");
            fileName = url.substring(start, end > start ? end : url.length());
        } else {
            fileName = "tu-11";
        }
        return fileName;
    }

    /**
     * 返回图片地址
     *
     * @param url：图片地址
     * @return 返回图片地址
     */
    private String getImageUrl(String url) {
        // Non-empty URLs get the dynamic suffix from ImageConstant appended. An empty URL stays
        // empty, and the display options then show head_url.
        return "".equals(url) ? url : url + ImageConstant.getInstance(this).getDynamic();
    }

    /*
     * 播放视频
     * */
    private void playVideo(String url) {
        // The MIME type is looked up from the URL's extension. With no recognised extension,
        // mimeType is null and the intent carries only the URI.
        String type = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimeType);
        startActivity(intent);
    }

    /*日期前两个字符之后的内容缩小显示*/
    protected Spannable setTimeSize(String textViewValue) {
        // Text from index 2 to the end is drawn at 0.6 of the normal size, so "1507月" keeps "15"
        // full size and shrinks "07月". The input needs at least two characters, otherwise the
        // span's start would be past its end.
        Spannable WordtoSpan = new SpannableString(textViewValue);
        if (textViewValue == null) {
            return WordtoSpan;
        }

        //字体已位小数表示比例 大于1放大 小于 1缩小
        WordtoSpan.setSpan(new RelativeSizeSpan(0.6f), 2, textViewValue.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }

    /**
     * 返回键拦截
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen like closeImg, returning resultCodeStr, and returns true
        // so the default back handling does not also run. Other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(resultCodeStr);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
