/*
 * Runs the account screen: it reads the login flag, user type and a JSON user record from shared
 * preferences, then shows either a login prompt or the user's name, avatar and attention and badge
 * counts. The presenter fetches counts, and its two callbacks update the views and end the
 * pull-to-refresh. Click handlers open their target screen only when the stored login flag is "Y";
 * otherwise they start the login screen for a result, and onActivityResult then reloads or clears
 * the user state. init must run first, because every other method relies on the preferences
 * helper, presenter, badge list and image options it creates.
 */
package com.teldeto.vigo.ui.common.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.teldeto.vigo.presenter.common.UserFragmentPresenter;
import com.teldeto.vigo.ui.common.activity.AttentionCommodityActivity_;
import com.teldeto.vigo.ui.common.activity.AttentionMicroActivity_;
import com.teldeto.vigo.ui.common.activity.LoginActivity_;
import com.teldeto.vigo.ui.common.activity.MainActivity;
import com.teldeto.vigo.ui.common.activity.MainActivity_;
import com.teldeto.vigo.ui.common.activity.MyOrderActivity_;
import com.teldeto.vigo.ui.common.activity.ScanCodeLoginActivity_;
import com.teldeto.vigo.ui.common.activity.SettingActivity_;
import com.teldeto.vigo.ui.common.activity.ShoppingCartActivity_;
import com.teldeto.vigo.ui.common.vo.AccountVO;
import com.teldeto.vigo.ui.common.vo.UserInfoVO;
import com.teldeto.vigo.view.common.UserFragmentView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import q.rorbin.badgeview.Badge;

/**
 * 类描述：个人中心
 */
@EFragment(R.layout.fragment_user)
public class UserFragment extends NewBaseFragment implements UserFragmentView {

    @ViewById
    TextView username, usertype, attentionMBNum, attentionCommodityNum, attentionSCNum, //
            loginOrRegisterTV, topView, allOrderTV;

    @ViewById
    LinearLayout userInfoLL, afterSaleNumLL, waitPaymentNumLL, waitShipNumLL, waitReceiptNumLL, waitEvaluationNumLL;

    @ViewById
    ImageView waitPaymentImg, waitShipImg, waitReceiptImg, waitEvaluationImg, afterSaleImg, headImg;

    @ViewById
    RelativeLayout waitPaymentRL, waitShipRL, waitReceiptRL, waitEvaluationRL, afterSaleRL, shoppingCartRL, //
            attentionMBRL, attentionCommodityRL, helpManualRL;

    /**
     * RESULT_OK is -1, the same value as Activity.RESULT_OK, so the result checks match what
     * finished activities return; the other values are request codes that tell results apart in
     * onActivityResult.
     */
    private int RESULT_OK = -1, LOGIN_RESULT = 100, LOGIN_OUT_RESULT = 110, SCAN_RESULT = 120, APPLY_STORE = 150;

    private SharedPreferencesUtil sp;

    private UserFragmentPresenter userFragmentPresenter;

    /**
     * This is the in-memory copy of the stored user record; loginOut replaces it with an empty
     * object, and initNum compares against it before rewriting the stored JSON.
     */
    private UserInfoVO userInfoVO;

    /**
     * These are the five order badges, created in init; initNum finds each badge by its target
     * view, not by its position in the list.
     */
    private List<Badge> badgeList;

    private DisplayImageOptions options;

    @ViewById
    SmartRefreshLayout smartRefreshLayout;

    @AfterViews
    @Override
    protected void init() {
        // With a translucent navigation bar and a transparent status bar, content runs under the
        // system bars. topView is then resized to the status bar height so the real content starts
        // below the status bar.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setStatusBarFullTransparenNotColor(R.color.transparent);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) topView.getLayoutParams(); //取控件topView当前的布局参数
        linearParams.height = getStateBarHight();// 控件的高设成状态栏高度
        topView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件topView
        // 初始化业务层对象
        userFragmentPresenter = new UserFragmentPresenter(getActivity(), handler, this);
        // 初始化共享文件对象
        sp = new SharedPreferencesUtil(getActivity());
        // 初始化类对象
        userInfoVO = new UserInfoVO();
        // 初始化类对象
        badgeList = new ArrayList<>();
        // 初始化图片下载器
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity())
                .threadPoolSize(3).threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        // The singleton loader gets a three-thread pool and an unlimited disk cache with MD5-named
        // files. It must be configured before initHeadImg calls displayImage.
        ImageLoader.getInstance().init(config);
        // 初始化图片
        options = new DisplayImageOptions.Builder().showImageOnLoading(null)
                .showImageForEmptyUri(R.drawable.head_url)
                .showImageOnFail(R.drawable.head_url).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(2000))
                .build();
        // 初始化加载框架
        initSmartRefreshLayout();
        // 初始化订单数量角标
        badgeList.add(initRightTopNum(waitPaymentNumLL, 0));
        badgeList.add(initRightTopNum(waitShipNumLL, 0));
        badgeList.add(initRightTopNum(waitReceiptNumLL, 0));
        badgeList.add(initRightTopNum(waitEvaluationNumLL, 0));
        badgeList.add(initRightTopNum(afterSaleNumLL, 0));
    }

    @Override
    protected void loginout() {
        ((MainActivity_) getActivity()).chanagerFragment();
    }

    // 更新数据成功
    @Override
    public void getOrderNumSuccess(AccountVO accountVO) {
        /* 初始化订单数量信息 */
        initNum(accountVO);
        // The refresh is finished on success here and on failure in requestFailed, so a
        // pull-to-refresh never stays open after a presenter reply.
        smartRefreshLayout.finishRefresh(true);
    }

    // 网络请求失败
    @Override
    public void requestFailed(String errorMessage) {
        smartRefreshLayout.finishRefresh(true);
        // An error message of exactly "-100" is not shown to the user; it runs loginOut instead,
        // which resets the screen to its logged-out state.
        if (!"-100".equals(errorMessage)) {
            showShortToast(errorMessage);
        } else {
            // 登录已失效，清除登录信息
            loginOut();
        }
    }

    /**
     * 检验数据是否完整
     */
    public void initUserInfo() {
        String login_status = replaceStrNULL(sp.getAttribute("login_status"));
        String user_type = replaceStrNULL(sp.getAttribute("user_type"));
        String user_info = replaceStrNULL(sp.getAttribute("user_info"));   // 用户信息
        // The screen shows as logged in only when all three stored values are present and the
        // login flag is not "N"; any missing value clears everything through loginOut.
        if ("".equals(login_status) || "N".equals(login_status) || "".equals(user_type) || "".equals(user_info)) {
            loginOut();
        } else {
            // The JSON is parsed straight from the raw stored value. Each field is then passed
            // through replaceStrNULL before it reaches a view.
            userInfoVO = new Gson().fromJson(sp.getAttribute("user_info"), UserInfoVO.class);  // 获取用户信息
            loginOrRegisterTV.setVisibility(View.GONE);
            userInfoLL.setVisibility(View.VISIBLE);
            username.setText(replaceStrNULL(userInfoVO.getUserName()));
            initHeadImg(replaceStrNULL(userInfoVO.getUserImage()));
            initUserType(user_type, replaceStrNULL(userInfoVO.getUserLevel()));
            // After the cached profile is shown, the presenter fetches fresh counts, and initNum
            // overwrites the cached values with them.
            userFragmentPresenter.getOrderNum();
        }
    }

    /**
     * 用户类型
     */
    private void initUserType(String user_type, String userLevel) {
        // Whatever type is passed in is written back to preferences, so a type returned by the
        // server replaces the stored one.
        sp.addAttribute("user_type", user_type);    // 用户类型
        String userLevelIcon = "";
        if ("".equals(userLevel)) {  // 用户等级
            userLevelIcon = "";
        }
        // Types "2" and "3" hide the usertype label, and every other value, empty included, shows
        // it.
        if ("2".equals(user_type)) {
            usertype.setVisibility(View.GONE);
        } else if ("3".equals(user_type)) {
            usertype.setVisibility(View.GONE);
        } else {
            usertype.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化订单数量信息
     *
     * @param accountVO
     */
    private void initNum(AccountVO accountVO) {
        // An empty image from the server keeps the avatar already shown instead of switching to
        // the placeholder.
        if (!"".equals(replaceStrNULL(accountVO.getUserImage()))) {
            initHeadImg(replaceStrNULL(accountVO.getUserImage()));
        }
        username.setText(replaceStrNULL(accountVO.getUserName()));
        initUserType(replaceStrNULL(accountVO.getUserType()), replaceStrNULL(accountVO.getUserLevel()));
        // The stored user_info JSON is rewritten only when the user type changed. A new name or
        // image alone updates the views but not the stored record.
        if (!userInfoVO.getUserType().equals(replaceStrNULL(accountVO.getUserType()))) {
            userInfoVO.setUserName(replaceStrNULL(accountVO.getUserName()));
            userInfoVO.setUserImage(replaceStrNULL(accountVO.getUserImage()));
            userInfoVO.setUserType(replaceStrNULL(accountVO.getUserType()));
            sp.addAttribute("user_info", new Gson().toJson(userInfoVO));
        }

        String microbusinessCount = "";
        // Counts are shown in parentheses only when they are non-empty and not "0"; for example
        // "5" becomes "(5)", and "0" or an empty value clears the label.
        if (!"".equals(replaceStrNULL(accountVO.getMicrobusinessCount())) && !"0".equals(accountVO.getMicrobusinessCount())) {
            microbusinessCount = "(" + accountVO.getMicrobusinessCount() + ")";
        }
        attentionMBNum.setText(microbusinessCount);
        String commodityCount = "";
        if (!"".equals(replaceStrNULL(accountVO.getCommodityCount())) && !"0".equals(accountVO.getCommodityCount())) {
            commodityCount = "(" + accountVO.getCommodityCount() + ")";
        }
        attentionCommodityNum.setText(commodityCount);
        String shoppingcartCount = "";
        if (!"".equals(replaceStrNULL(accountVO.getShoppingcartCount())) && !"0".equals(accountVO.getShoppingcartCount())) {
            shoppingcartCount = "(" + accountVO.getShoppingcartCount() + ")";
        }
        attentionSCNum.setText(shoppingcartCount);
        // Each badge is matched to its count by comparing its target view with the layout fields.
        // An empty count leaves num at 0, and any other value must be a decimal integer string or
        // parseInt throws.
        for (Badge badge : badgeList) {
            int num = 0;
            if (waitPaymentNumLL == badge.getTargetView()) {
                if (!"".equals(replaceStrNULL(accountVO.getUnpaidCount()))) {
                    num = Integer.parseInt(accountVO.getUnpaidCount());
                }
            } else if (waitShipNumLL == badge.getTargetView()) {
                if (!"".equals(replaceStrNULL(accountVO.getUndeliverCount()))) {
                    num = Integer.parseInt(accountVO.getUndeliverCount());
                }
            } else if (waitReceiptNumLL == badge.getTargetView()) {
                if (!"".equals(replaceStrNULL(accountVO.getUnsignedCount()))) {
                    num = Integer.parseInt(accountVO.getUnsignedCount());
                }
            } else if (waitEvaluationNumLL == badge.getTargetView()) {
                if (!"".equals(replaceStrNULL(accountVO.getUnreviewCount()))) {
                    num = Integer.parseInt(accountVO.getUnreviewCount());
                }
            } else if (afterSaleNumLL == badge.getTargetView()) {
                if (!"".equals(replaceStrNULL(accountVO.getAftersaleCount()))) {
                    num = Integer.parseInt(accountVO.getAftersaleCount());
                }
            }
            badge.setBadgeNumber(num);
        }
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // These are the three keys initUserInfo requires, so once they are cleared a later
        // initUserInfo also takes the logged-out branch.
        sp.addAttribute("login_status", null);
        sp.addAttribute("user_type", null);
        sp.addAttribute("user_info", null);

        loginOrRegisterTV.setVisibility(View.VISIBLE);
        userInfoLL.setVisibility(View.GONE);
        initHeadImg("drawable://" + R.drawable.head_url);

        attentionMBNum.setText("");
        attentionCommodityNum.setText("");
        attentionSCNum.setText("");

        // The null check guards calls made before init has built the badge list.
        if (badgeList != null && badgeList.size() > 0) {
            for (Badge badge : badgeList) {
                badge.setBadgeNumber(0);
            }
        }

        userInfoVO = new UserInfoVO();
    }

    /**
     * 加载头像信息
     *
     * @param imageUrl 图片地址
     */
    private void initHeadImg(String imageUrl) {
        String imgUrl = imageUrl;
        // A suffix from ImageConstant is appended only to network URLs that contain a particular
        // host string; drawable URIs and other hosts are loaded unchanged. The argument must not
        // be null, so callers pass replaceStrNULL results.
        if (!imageUrl.contains("drawable://") && imageUrl.contains("images.example")) {
            imgUrl += ImageConstant.getInstance(getActivity()).getUserImage();
        }
        ImageLoader.getInstance().displayImage(imgUrl, headImg, options);
    }

    /**
     * 初始化下拉刷新组件的
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        // Only pull-down refresh is used; a refresh only re-requests counts, and the presenter's
        // reply ends it through getOrderNumSuccess or requestFailed.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                userFragmentPresenter.getOrderNum();
            }
        });
    }

    /**
     * 登录或者注册
     */
    @Click
    void loginOrRegisterTV() {
        Intent intent = new Intent(getActivity(), LoginActivity_.class);
        // The login screen is started for a result so that a successful login triggers
        // initUserInfo in onActivityResult.
        startActivityForResult(intent, LOGIN_RESULT);
    }

    /**
     * 跳转到个人设置界面
     */
    @Click
    void headImg() {
        // Logged-in users go to settings with LOGIN_OUT_RESULT, so a RESULT_OK from settings logs
        // the user out here; other users are sent to login.
        if ("Y".equals(sp.getAttribute("login_status"))) {
            Intent intent = new Intent(getActivity(), SettingActivity_.class);
            startActivityForResult(intent, LOGIN_OUT_RESULT);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity_.class);
            startActivityForResult(intent, LOGIN_RESULT);
        }
    }

    /**
     * 跳转到个人设置界面
     */
    @Click
    void userInfoLL() {
        // The header row behaves the same as the avatar.
        if ("Y".equals(sp.getAttribute("login_status"))) {
            Intent intent = new Intent(getActivity(), SettingActivity_.class);
            startActivityForResult(intent, LOGIN_OUT_RESULT);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity_.class);
            startActivityForResult(intent, LOGIN_RESULT);
        }
    }

    @Click
    void allOrderTV() {
        // Each order button passes its own selectType code to the order list; the codes are opaque
        // strings defined by that screen.
        startMyOrder("9");
    }

    @Click
    void waitPaymentRL() {
        startMyOrder("1");
    }

    @Click
    void waitShipRL() {
        startMyOrder("2");
    }

    @Click
    void waitReceiptRL() {
        startMyOrder("3");
    }

    @Click
    void waitEvaluationRL() {
        startMyOrder("4");
    }

    @Click
    void afterSaleRL() {
        startMyOrder("C");
    }

    /**
     * Order screens are started without a result; a logged-out user is sent to login instead, with
     * the same LOGIN_RESULT handling.
     */
    private void startMyOrder(String selectType) {
        if ("Y".equals(sp.getAttribute("login_status"))) {
            Intent intent = new Intent(getActivity(), MyOrderActivity_.class);
            intent.putExtra("selectType", selectType);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity_.class);
            startActivityForResult(intent, LOGIN_RESULT);
        }
    }

    /**
     * 跳转到购物车界面
     */
    @Click
    void shoppingCartRL() {
        // Like the order buttons, the cart opens only when the login flag is "Y" and falls back to
        // login otherwise.
        if ("Y".equals(sp.getAttribute("login_status"))) {
            Intent intent = new Intent(getActivity(), ShoppingCartActivity_.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity_.class);
            startActivityForResult(intent, LOGIN_RESULT);
        }
    }

    /**
     * 跳转到关注微店
     */
    @Click
    void attentionMBRL() {
        // The same login check guards both attention screens.
        if ("Y".equals(sp.getAttribute("login_status"))) {
            Intent intent = new Intent(getActivity(), AttentionMicroActivity_.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity_.class);
            startActivityForResult(intent, LOGIN_RESULT);
        }
    }

    /**
     * 跳转到关注商品
     */
    @Click
    void attentionCommodityRL() {
        if ("Y".equals(sp.getAttribute("login_status"))) {
            Intent intent = new Intent(getActivity(), AttentionCommodityActivity_.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity_.class);
            startActivityForResult(intent, LOGIN_RESULT);
        }
    }

    /**
     * 新手引导
     */
    @Click
    void helpManualRL() {
        // The help page opens in the shared web view with a title and a fixed page address; it
        // needs no login.
        loadH5("新手引导", "http://help.example/view/help/common/registAndapply.html", "Y");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only with RESULT_OK. A cancelled login or settings screen leaves the
        // current state as it is.
        if (requestCode == LOGIN_RESULT && resultCode == RESULT_OK) {
            // 登录获取相关User数据
            initUserInfo();
        } else if (requestCode == LOGIN_OUT_RESULT && resultCode == RESULT_OK) {
            // 退出登录
            loginOut();
        } else if (requestCode == SCAN_RESULT && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            // Missing extras give an empty result, which shows the failure toast; a non-empty
            // string is passed as the "token" extra to the scan-login screen.
            String result = extras == null ? "" : extras.getString("extra_string");
            if (!"".equals(result)) {
                Intent intent = new Intent(getActivity(), ScanCodeLoginActivity_.class);
                intent.putExtra("token", result);
                startActivity(intent);
            } else {
                showShortToast("扫码失败,请刷新重试！");
            }
        } else if (requestCode == APPLY_STORE) {
            if (resultCode == RESULT_OK) {

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is reloaded on resume only while the host's checked index is 3, which avoids
        // needless requests while other tabs are showing.
        if (3 == ((MainActivity) getActivity()).getCurrentCheckedIndex()) {
            initUserInfo();
        }
    }

    /**
     * onSwitch can be called while the fragment is detached; the null check prevents initUserInfo
     * from touching views and preferences without an activity.
     */
    public void onSwitch() {
        if (getActivity() != null) {
            initUserInfo();
        }
    }
}
