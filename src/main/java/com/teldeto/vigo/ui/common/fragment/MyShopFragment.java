/*
 * Shows the signed-in shop's profile, account status flags, total earnings and role-specific
 * shortcut tiles, and lets the user pull down to refresh the earnings figure. init wires the
 * views, presenter, preferences, image loader and refresh layout, then asks the presenter for shop
 * info and balance only when user_type is neither "1" nor empty. The presenter answers through
 * selectSuccess, selectWalletSuccess or requestFailed, which toggle the store panel against the
 * timeout panel. selectSuccess also sets isVerifiedStr, isWithdrawStr and the isPerfect tag, which
 * the click handlers later read as gates. The userType field picks the tile labels, the badge
 * target and the activity each tile opens, while badge counts come from the local message records.
 */
package com.teldeto.vigo.ui.common.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.NewBaseFragment;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.db.MessageRecordModel;
import com.teldeto.vigo.db.model.MessageTagModel;
import com.teldeto.vigo.presenter.common.MyShopFragmentPresenter;
import com.teldeto.vigo.ui.common.activity.MainActivity;
import com.teldeto.vigo.ui.common.activity.MainActivity_;
import com.teldeto.vigo.ui.common.activity.PrintingSettingsActivity_;
import com.teldeto.vigo.ui.common.vo.AccountVO;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.UserInfoVO;
import com.teldeto.vigo.ui.microbusiness.activity.CashWithdrawalActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.ManagingHomePageActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.MicroShopHomepageActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.PrivacySettingActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.SettingShopActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.SupplierShopHomepageActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.WalletActivity_;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDataVO;
import com.teldeto.vigo.ui.supplier.activity.SupplierManageActivity_;
import com.teldeto.vigo.view.common.MyShopFragmentView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 我的商店
 */
@EFragment(R.layout.fragment_my_shop)
public class MyShopFragment extends NewBaseFragment implements MyShopFragmentView {
    // 顶部状态栏
    @ViewById
    TextView topView;
    // 我的商铺名
    @ViewById
    TextView username;
    // 头像
    @ViewById
    ImageView headImg;
    // 商店名称
    @ViewById
    TextView nickName;
    // 角色
    @ViewById
    TextView usertype;
    /**
     * Shown by initUserType only for user types "2" and "3", and hidden otherwise in favour of the
     * usertype view.
     */
    @ViewById
    LinearLayout genreLL;
    /**
     * Holds the role label, whose background colour initUserType sets per role.
     */
    @ViewById
    TextView userGenre;
    // 等级
    @ViewById
    TextView levelTV;
    /**
     * storeOperationLL and connecitonTimedOutLL are always toggled as a pair: success callbacks
     * show the store panel and hide the timeout panel, and requestFailed does the reverse.
     */
    @ViewById
    LinearLayout connecitonTimedOutLL, userInfoLL, storeOperationLL;
    // 实名认证
    @ViewById
    TextView isVerified;
    // 提现设置
    @ViewById
    TextView isWithdraw;
    // 完缮店铺信息
    @ViewById
    TextView isPerfect;
    // 累计收益
    @ViewById
    TextView totalAmount;
    // 提现设置RL
    @ViewById
    RelativeLayout withdrawSettingRL;
    /**
     * printingSettingsRL is shown only for user type "3", and helpManualRL opens an in-app web
     * page.
     */
    @ViewById
    RelativeLayout microWalletRL,// 微商钱包
            microSettingRL, // 设置店铺
            microOwnerRL,
            printingSettingsRL,
            helpManualRL;
    // 登陆注册
    @ViewById
    TextView loginOrRegisterTV;
    // 刷新按钮
    @ViewById
    Button refresh;
    // 隐私设置
    @ViewById
    RelativeLayout privacySettingsRL;
    // 选项卡标题图像
    @ViewById
    ImageView waitPaymentImg, // 待付款
            waitShipImg, // 待发货
            waitReceiptImg// 待收货
    ;
    // 选项卡标题
    @ViewById
    TextView waitPaymentTV, // 待付款
            waitShipTV, // 待发货
            waitReceiptTV// 待收货
            ;
    // 选项卡LL
    @ViewById
    LinearLayout waitPaymentNumLL, // 待付款
            waitShipNumLL, // 待发货
            waitReceiptNumLL,// 待收货
            waitEvaluationNumLL;// 待评价

    private String BROADCAST = "com.teldeto.vigo.ui.common.fragment.UserMessageFragment";// 广播标识


    /**
     * Badges created by showMessageRecord are kept here so the next call can zero and drop them
     * before binding fresh ones.
     */
    List<Badge> badgeList;
    // 图片三级缓存
    DisplayImageOptions options;
    /**
     * Read for user_type, login_status, user_info, shop_name, shop_url and user_code, and written
     * back for user_type by initUserType.
     */
    SharedPreferencesUtil prefs;
    UserInfoVO userInfoVO;
    /**
     * Set true only in selectSuccess when both real-name fields are "Y", and it gates
     * withdrawSettingRL. Nothing in this class sets it back to false.
     */
    boolean isVerifiedStr = false;// 实名标识
    /**
     * Set true in selectSuccess when either withdrawal field is "Y", and passed to the wallet
     * screen as an extra.
     */
    boolean isWithdrawStr = false;// 提现标识
    @ViewById
    SmartRefreshLayout smartRefreshLayout;

    MyShopFragmentPresenter myShopFragmentPresenter;
    /**
     * Copied from preferences in init and initUserInfo. Until then it is empty, so jump and the
     * role branches do nothing.
     */
    String userType = "";

    /**
     * Runs after view injection and again from the refresh button, so every step here must be able
     * to repeat on the same fragment.
     */
    @Override
    @AfterViews
    protected void init() {
        // Makes the navigation bar translucent and the status bar transparent, so content draws
        // behind them.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setStatusBarFullTransparenNotColor(R.color.transparent);
        // 设置状态栏高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        // Sizes the topView spacer to the status bar height, so the header starts just below the
        // transparent status bar.
        linearParams.height = getStateBarHight();
        topView.setLayoutParams(linearParams);

        // The presenter receives the handler and this fragment as its view, and calls back the
        // success and failure methods below.
        myShopFragmentPresenter = new MyShopFragmentPresenter(getActivity(), handler, this);
        prefs = new SharedPreferencesUtil(getActivity());
        userInfoVO = new UserInfoVO();


        badgeList = new ArrayList<>();
        // 初始化ImageLoader
        File cacheDir = new File(FileUtils.getMicreImage());
        // Three loader threads and an unlimited disk cache in the directory from FileUtils, with
        // MD5-hashed file names. It is rebuilt on every init call.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity())
                .threadPoolSize(3).threadPriority(1000).diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();
        ImageLoader.getInstance().init(config);

        // No placeholder while loading, and the head_url drawable for an empty or failed URI. A
        // corner radius of 2000 px exceeds half of a normal avatar's size, so the avatar is drawn
        // as a circle.
        options = new DisplayImageOptions.Builder()
                // 设置图片在下载期间显示的图片
                .showImageOnLoading(null)
                // 设置图片Uri为空或是错误的时候显示的图片
                .showImageForEmptyUri(R.drawable.head_url)
                // 设置图片加载/解码过程中错误时候显示的图片
                .showImageOnFail(R.drawable.head_url).
                        // 设置下载的图片是否缓存在内存中
                        cacheInMemory(true)
                // 设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(true).considerExifParams(true)
                // 设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)
                // 圆形显示
                .displayer(new RoundedBitmapDisplayer(2000)).build();


        // Set up before the login branch, so the listener exists even while the layout is hidden.
        initSmartRefreshLayout();

        // This SendVO with update type "1" goes only to selectInfo, while getTodayBalance receives
        // a fresh empty SendVO.
        SendVO sendVO = new SendVO();
        DataVO dataVO = new DataVO();
        dataVO.setUpdateType("1");
        sendVO.setData(dataVO);
        userType = replaceStrNULL(prefs.getAttribute("user_type"));
        // User type "1" or an empty type hides the whole refreshable area, and no request is made.
        if ("1".equals(userType) || "".equals(userType)) {
            // 未登陆
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            myShopFragmentPresenter.selectInfo(sendVO);
            myShopFragmentPresenter.getTodayBalance(new SendVO());
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }


        // Type "2" relabels the three tiles and hides privacy and printing settings. Type "3"
        // relabels them differently and shows printing settings. Any other type keeps the layout
        // defaults.
        if (userType.equals("2")) {
            waitPaymentTV.setText("店铺宝贝");
            waitPaymentImg.setBackground(getResources().getDrawable(R.drawable.my_commodity));

            waitShipTV.setText("订单管理");
            waitShipImg.setBackground(getResources().getDrawable(R.drawable.order_manager));

            waitReceiptTV.setText("供贷商管理");
            waitReceiptImg.setBackground(getResources().getDrawable(R.drawable.supplier_manager));
            privacySettingsRL.setVisibility(View.GONE);
            printingSettingsRL.setVisibility(View.GONE);
        } else if (userType.equals("3")) {
            privacySettingsRL.setVisibility(View.GONE);
            printingSettingsRL.setVisibility(View.VISIBLE);
            waitPaymentTV.setText("订单管理");
            waitPaymentImg.setBackground(getResources().getDrawable(R.drawable.order_manager));

            waitShipTV.setText("商品管理");
            waitShipImg.setBackground(getResources().getDrawable(R.drawable.commodity_manager));

            waitReceiptTV.setText("商品动态");
            waitReceiptImg.setBackground(getResources().getDrawable(R.drawable.product_dynamics));
        }
    }

    /**
     * Casts the host to MainActivity_, so this fragment must live in that activity.
     */
    @Override
    protected void loginout() {
        ((MainActivity_) getActivity()).chanagerFragment();
    }

    @Click
    void loginOrRegisterTV() {
    }

    /**
     * 待付款LL
     */
    @Click
    void waitPaymentNumLL() {
        // Type "2" may open this tile only after selectSuccess has stored a non-empty invitation
        // code in the isPerfect tag. Before any response the tag is null, so the toast is shown.
        if (userType.equals("2")) {
            if (isPerfect.getTag() == null || "".equals(isPerfect.getTag().toString())) {
                showShortToast("请先完缮店铺信息");
                return;
            }
        }
        // For type "3" the order badge is bound to this tile (see showMessageRecord), so opening
        // it clears the stored count.
        jump("1");
        // 供货商消除小红点
        if (userType.equals("3")) {
            updateMessageRecord();
        }
    }

    /**
     * 待发货LL
     */
    @Click
    void waitShipNumLL() {
        // For type "2" the order badge sits on this tile, so it is cleared here instead.
        jump("2");
        // 代理商消除小红点
        if (userType.equals("2")) {
            updateMessageRecord();
        }
    }

    /**
     * 待收货LL
     */
    @Click
    void waitReceiptNumLL() {
        jump("3");
    }

    /**
     * 待评价LL
     */
    @Click
    void waitEvaluationNumLL() {
        // Unlike waitPaymentNumLL, this gate applies to every user type.
        if (isPerfect.getTag() == null || "".equals(isPerfect.getTag().toString())) {
            showShortToast("请先完缮店铺信息");
            return;
        } else {
            jump("4");
        }
    }

    /**
     * 状态页面跳转
     */
    void jump(String selectType) {
        // selectType "1" to "4" tells the target screen which tab to open. Type "3" goes to
        // supplier management with request code 300, type "2" goes to managing home with 200, and
        // other types start nothing.
        if ("3".equals(userType)) {
            Intent intent = new Intent(getActivity(), SupplierManageActivity_.class);
            intent.putExtra("selectType", selectType);
            startActivityForResult(intent, 300);
        } else if ("2".equals(userType)) {
            Intent intent = new Intent(getActivity(), ManagingHomePageActivity_.class);
            intent.putExtra("selectType", selectType);
            startActivityForResult(intent, 200);
        }
    }

    /**
     * 设置店铺
     */
    @Click
    void microSettingRL() {
        // The same settings screen serves both rows: type "1" with request code 10 here, and type
        // "2" with 12 in microOwnerRL.
        Intent intent = new Intent(getActivity(), SettingShopActivity_.class);
        intent.putExtra("microType", userType);
        intent.putExtra("type", "1");
        startActivityForResult(intent, 10);
    }

    @Click
    void microOwnerRL() {
        // Gated by the same isPerfect tag check as the order tiles.
        if (isPerfect.getTag() == null || "".equals(isPerfect.getTag().toString())) {
            showShortToast("请先完缮店铺信息");
        } else {
            Intent intent = new Intent(getActivity(), SettingShopActivity_.class);
            intent.putExtra("microType", userType);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 12);
        }
    }

    /**
     * 提现设置
     */
    @Click
    void withdrawSettingRL() {
        // isVerifiedStr stays false until a selectSuccess response with both real-name fields set
        // to "Y".
        if (!isVerifiedStr) {
            showShortToast("请先完成实名认证");
            return;
        }
        startActivityForResult(new Intent(getActivity(), CashWithdrawalActivity_.class), 13);
    }

    /**
     * 隐私设置
     */
    @Click
    void privacySettingsRL() {
        startActivityForResult(new Intent(getActivity(), PrivacySettingActivity_.class), 14);
    }

    /**
     * 打印设置
     */
    @Click
    void printingSettingsRL() {
        startActivityForResult(new Intent(getActivity(), PrintingSettingsActivity_.class), 15);
    }

    /**
     * 微商我的钱包
     */
    @Click
    void microWalletRL() {
        // microType is fixed at "2" whatever the current userType is.
        Intent intent = new Intent(getActivity(), WalletActivity_.class);
        intent.putExtra("microType", "2");
        intent.putExtra("isWithdrawStr", isWithdrawStr);
        startActivityForResult(intent, 11);
    }


    @Override
    public void getOrderNumSuccess(AccountVO data) {
        // Only stops the pull-to-refresh animation.
        smartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void selectWalletSuccess(WalletDataVO data) {
        smartRefreshLayout.finishRefresh(true);
        // For example, "12.5" shows as "12.50", and an empty total falls back to 0 and shows
        // "0.00". A non-numeric value makes parseDouble throw NumberFormatException.
        DecimalFormat df = new DecimalFormat("0.00");
        String total = replaceStrNULL(data.getTotalAmount());
        totalAmount.setText(df.format("".equals(total) ? 0 : Double.parseDouble(total)) + "");
        storeOperationLL.setVisibility(View.VISIBLE);
        connecitonTimedOutLL.setVisibility(View.GONE);
    }

    @Override
    public void selectSuccess(ApplyStoreSendVO applyStoreSendVO) {
        // Counts as verified only when both the real-name flag and its approval flag are "Y".
        if ("Y".equals(replaceStrNULL(applyStoreSendVO.getIsRealName())) && "Y".equals(replaceStrNULL(applyStoreSendVO.getIsRealNameOk()))) {
            isVerifiedStr = true;
            isVerified.setText("（已实名）");
        } else {
            isVerified.setText("（未实名）");
        }

        // Either a bank setting or a change setting of "Y" counts as withdrawal configured.
        if ("Y".equals(replaceStrNULL(applyStoreSendVO.getIsWxBank())) || "Y".equals(replaceStrNULL(applyStoreSendVO.getIsWxChange())))
        {
            isWithdraw.setText("（已设置）");
            isWithdrawStr = true;
        }
        else
        {
            isWithdraw.setText("（未设置）");
        }
        // The tag is "" when there is no invitation code and holds the code otherwise. Handlers
        // treat null or "" as incomplete shop info.
        if ("".equals(replaceStrNULL(applyStoreSendVO.getInvitationCode()))) {
            isPerfect.setText("（未完缮）");
            isPerfect.setTag("");
        } else {
            isPerfect.setTag(applyStoreSendVO.getInvitationCode());
            isPerfect.setText("（已完缮）");
        }

        // Refreshes the header after the status texts, which also rewrites user_type in
        // preferences through initUserType.
        initUserInfo();
        storeOperationLL.setVisibility(View.VISIBLE);
        connecitonTimedOutLL.setVisibility(View.GONE);
    }

    @Override
    public void requestFailed(String msg) {
        smartRefreshLayout.finishRefresh(true);
        // A message of "-100" skips the toast, but the timeout panel is still shown.
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }
        storeOperationLL.setVisibility(View.GONE);
        connecitonTimedOutLL.setVisibility(View.VISIBLE);
    }


    /**
     * Skipped when the fragment is not attached, since showMessageRecord needs a context.
     */
    public void onSwitch() {
        if (getActivity() != null) {
            showMessageRecord();
        }

    }

    /**
     * Acts only when the first record for user_code has its order-message flag at "Y". It zeroes
     * the count, sets the flag to "N", saves the record, then tells the server through the
     * presenter. The visible badge is redrawn later by showMessageRecord, for example in onResume
     * on return.
     */
    public void updateMessageRecord() {
        MessageRecordModel messageRecordModel = new MessageRecordModel(getContext());
        List<MessageTagModel> messageTagModels = messageRecordModel.getMessageCreateId(prefs.getAttribute("user_code"));
        if (messageTagModels != null && messageTagModels.size() > 0) {
            if ("Y".equals(replaceStrNULL(messageTagModels.get(0).getHomeOrderMessage()))) {
                MessageTagModel messageTagModel = messageTagModels.get(0);
                messageTagModel.setHomeOrderMessageCount("0");
                messageTagModel.setHomeOrderMessage("N");
                messageRecordModel.updateDB(messageTagModel);
                // 发送请求签收接口
                myShopFragmentPresenter.updateMsgStatus("{\"data\":{ \"smallClass\": \"1A\"}}");
            }
        }
    }

    // 图片处理
    private void initHeadImg(String url) {
        String newUrl = "";
        if (url.contains("drawable://")) {
            newUrl = url;
        } else {
            if (url.contains("images.mall.example")) {
                // 商城图片
                newUrl = url + ImageConstant.getInstance(getActivity()).getUserImage();
            } else {
                newUrl = url;
            }
        }
        // 头像
        ImageLoader.getInstance().displayImage(newUrl, headImg, options);
    }

    /**
     * Load-more is off. A pull only re-requests the balance, not shop info, and
     * selectWalletSuccess or requestFailed ends the animation.
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myShopFragmentPresenter.getTodayBalance(new SendVO());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is reloaded only when MainActivity reports index 2 as checked, but badges are
        // refreshed on every resume.
        if (2 == ((MainActivity) getActivity()).getCurrentCheckedIndex()) {
            initUserInfo();
        }
        showMessageRecord();
    }

    @Click
    void refresh() {
        // Re-runs the whole setup, including presenter, image loader config and both requests.
        init();
    }

    /**
     * 初始化用户数据
     */
    public void initUserInfo() {
        // Counted as logged out, and nothing is changed, when the type is "1" or empty,
        // login_status is empty or "N", or user_info is empty.
        String loginStatus = replaceStrNULL(prefs.getAttribute("login_status"));
        String usertpe = replaceStrNULL(prefs.getAttribute("user_type"));
        if ("1".equals(usertpe) || "".equals(loginStatus) || "N".equals(loginStatus) || "".equals(usertpe) || "".equals(replaceStrNULL(prefs.getAttribute("user_info")))) {
            // 未登陆

        } else {
            userType = replaceStrNULL(prefs.getAttribute("user_type"));

            // The stored user_info JSON is parsed only for the user level passed to initUserType.
            userInfoVO = new Gson().fromJson(prefs.getAttribute("user_info"), UserInfoVO.class);
            loginOrRegisterTV.setVisibility(View.GONE);
            userInfoLL.setVisibility(View.VISIBLE);
            // Both name views show the same shop_name value.
            username.setText(replaceStrNULL(prefs.getAttribute("shop_name")));
            nickName.setText(replaceStrNULL(prefs.getAttribute("shop_name")));
            initHeadImg(replaceStrNULL(prefs.getAttribute("shop_url")));

            // 初始化用户角色
            initUserType(usertpe, replaceStrNULL(userInfoVO.getUserLevel()));
        }
    }

    /**
     * Zeroes and forgets the previous badges first, so repeated calls do not stack them. A new
     * badge is bound only when the first record's flag is "Y" and its count is neither "0" nor
     * empty.
     */
    public void showMessageRecord() {
        for (Badge badge : badgeList) {
            badge.setBadgeNumber(0);
        }
        badgeList.clear();

        MessageRecordModel messageRecordModel = new MessageRecordModel(getContext());
        List<MessageTagModel> messageTagModels = messageRecordModel.getMessageCreateId(prefs.getAttribute("user_code"));
        if (messageTagModels != null && messageTagModels.size() > 0) {
            if ("Y".equals(messageTagModels.get(0).getHomeOrderMessage())) {
                // A new badge view is created on every call; earlier ones are hidden first.
                QBadgeView qBadgeView = new QBadgeView(getContext());
                badgeList.add(qBadgeView);
                String number = replaceStrNULL(messageTagModels.get(0).getHomeOrderMessageCount());
                // Type "2" shows the count on waitShipNumLL and type "3" on waitPaymentNumLL,
                // matching which tile click calls updateMessageRecord.
                if (userType.equals("2")) {
                    // 代理商首页消息
                    if (!"0".equals(number) && !"".equals(number))
                        qBadgeView.bindTarget(waitShipNumLL).setBadgeText(number);
                } else if (userType.equals("3")) {
                    // 供货商首页消息
                    if (!"0".equals(number) && !"".equals(number))
                        qBadgeView.bindTarget(waitPaymentNumLL).setBadgeText(number);
                }
            }
        }


    }


    /**
     * Writes the role back to preferences. An empty level becomes "0", so the label reads "V0",
     * and level "3" reads "V3". Roles other than "2" and "3" show the plain usertype view.
     */
    private void initUserType(String userType, String userLevel) {
        prefs.addAttribute("user_type", userType);
        if ("".equals(userLevel)) {
            userLevel = "0";
        }
        if ("2".equals(userType)) {
            genreLL.setVisibility(View.VISIBLE);
            usertype.setVisibility(View.GONE);
            userGenre.setText("代理商");
            userGenre.setBackgroundColor(getResources().getColor(R.color.microBusinessMain));
            levelTV.setText("V" + userLevel);
        } else if ("3".equals(userType)) {
            genreLL.setVisibility(View.VISIBLE);
            usertype.setVisibility(View.GONE);
            userGenre.setText("供货商");
            userGenre.setBackgroundColor(getResources().getColor(R.color.supplierMain));
            levelTV.setText("V" + userLevel);
        } else {
            usertype.setVisibility(View.VISIBLE);
            genreLL.setVisibility(View.GONE);
        }
    }

    @Click
    void headImg() {
        // The target is the agent homepage for stored type "2" and the supplier homepage for "3".
        // It shares request code 11 with microWalletRL.
        Intent intent = new Intent();
        if ("2".equals(prefs.getAttribute("user_type"))) {
            intent.setClass(getActivity(), MicroShopHomepageActivity_.class);
        } else if ("3".equals(prefs.getAttribute("user_type"))) {
            intent.setClass(getActivity(), SupplierShopHomepageActivity_.class);
        }
        intent.putExtra("userCode", prefs.getAttribute("user_code"));
        intent.putExtra("type", "2");
        intent.putExtra("status", "");
        intent.putExtra("entryMode", "1");
        startActivityForResult(intent, 11);
    }


    @Click
    void helpManualRL() {
        // Opens the help page through the base class's loadH5 with a title, the URL and the flag
        // "Y".
        loadH5("新手引导", "http://www.shop-help.example/view/help/common/registAndapply.html", "Y");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
