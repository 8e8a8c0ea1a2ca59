/*
 * Home screen fragment that shows a carousel banner, a grid of featured micro-businesses and a
 * paged grid of hot goods, and opens the scanner, login, shop and detail screens from them. A
 * presenter does the network work. It reads paging and city code through getSendVO and reports
 * back through getAllInfoSuccess or requestFailed. Both callbacks read isRefresh to know whether a
 * pull-to-refresh or a load-more is ending. Shared state lives in SharedPreferencesUtil: the
 * location listener writes coordinates and city code there, and getSendVO reads the city code for
 * later requests. init must run only after the views are bound, since it touches the banner, lists
 * and refresh layout directly.
 */
package com.teldeto.vigo.ui.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.my.banner.Banner;
import com.my.banner.listener.GlideImageLoader;
import com.my.banner.listener.OnBannerListener;
import com.my.banner.transformer.DefaultTransformer;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.ViGoApplication;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.NewBaseFragment;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.common.HomeFragmentPresenter;
import com.teldeto.vigo.ui.common.activity.CommodityDetailActivity_;
import com.teldeto.vigo.ui.common.activity.LoginActivity_;
import com.teldeto.vigo.ui.common.activity.MainActivity_;
import com.teldeto.vigo.ui.common.activity.MoreCommodityActivity_;
import com.teldeto.vigo.ui.common.activity.NearbyMicroBusinessActivity_;
import com.teldeto.vigo.ui.common.activity.ScanCodeLoginActivity_;
import com.teldeto.vigo.ui.common.adapter.HodGoodCommodityAdapter;
import com.teldeto.vigo.ui.common.adapter.MainMicroBussinessAdapter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.MainADVO;
import com.teldeto.vigo.ui.common.vo.MainCommodityVO;
import com.teldeto.vigo.ui.common.vo.MainDataVO;
import com.teldeto.vigo.ui.common.vo.MainMicroBusinessVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.MicroShopHomepageActivity_;
import com.teldeto.vigo.view.common.HomeFragmentView;
import com.teldeto.vigo.zbar.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 主页
 */
@EFragment(R.layout.fragment_home)
public class HomeFragment extends NewBaseFragment implements HomeFragmentView, OnBannerListener,CustomRefreshHeader.HeightChangedImpl {
    @ViewById
    Banner banner;
    @ViewById
    ImageView scanCodeImg, leftLogoImg;

    @ViewById
    TextView moreMicroBusinessTV, moreCommodityTV, topView;
    @ViewById
    LinearLayout endLL;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    RecyclerView microRV, commodityRV;
    @ViewById
    RelativeLayout topRL;
    private List<MainADVO> carouselList;//轮播图
    private List<MainMicroBusinessVO> microBusinessList;//精选微商
    private List<MainCommodityVO> hotGoodList;//热门商品

    MainMicroBussinessAdapter mainMicroBussinessAdapter;
    HodGoodCommodityAdapter hodGoodCommodityAdapter;

    HomeFragmentPresenter homeFragmentPresenter;
    DisplayImageOptions options;
    /**
     * True while a pull-to-refresh is in flight and false during load-more. It decides which
     * finish call runs and whether hot goods are replaced or appended.
     */
    boolean isRefresh= true;//刷新
    /**
     * One-based page sent to the server. It is bumped before load-more, rolled back on failure and
     * overwritten by the page number the server reports.
     */
    private int pageNo = 1;
    /**
     * Number of hot goods asked for per page.
     */
    private int pageSize = 4;
    SharedPreferencesUtil sp;
    /**
     * Runs once views are bound. The order matters: the presenter and lists must exist before
     * cached data is shown, and the refresh layout must be set up before the first refresh fires.
     */
    @AfterViews
    @Override
    protected void init() {
        // The transparent status bar plus a spacer view sized to the status bar height keeps the
        // header content below the status bar.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setStatusBarFullTransparenNotColor(R.color.transparent);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        ////取控件textView当前的布局参数
        linearParams.height = getStateBarHight();// 控件的高设成状态栏高度
        topView.setLayoutParams(linearParams);

        sp = new SharedPreferencesUtil(getActivity());
        //初始化图片加载器
        ImageLoaderConfiguration config = new ImageLoaderConfiguration
                .Builder(getActivity())
                .threadPoolSize(3) // 线程池内加载的数量
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getCacheImage()))) //自定义缓存路径
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())//缓存文件管理
                .build();
        // The singleton must be initialised before initImg calls displayImage. It caches on disk
        // under MD5-named files in the app's image cache directory and loads on three threads.
        ImageLoader.getInstance().init(config);
        // RGB_565 uses two bytes per pixel instead of four, halving bitmap memory but dropping
        // alpha.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(null) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(null) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
                .build();
        homeFragmentPresenter = new HomeFragmentPresenter(getActivity(), handler,this);

        carouselList = new ArrayList<>();
        microBusinessList = new ArrayList<>();
        hotGoodList = new ArrayList<>();

        // Shows the last cached home data at once. Hot goods are removed from it first, so the
        // commodity grid and end marker stay hidden until the server's first page arrives.
        if (!"".equals(replaceStrNULL(sp.getAttribute("main_data_info")))) {
            Gson gson = new Gson();
            MainDataVO mainDataVO = gson.fromJson(sp.getAttribute("main_data_info"),MainDataVO.class);
            mainDataVO.setHotGoodList(null);
            initInfo(mainDataVO);
        }
        initSmartRefreshLayout();
        // The first request goes out with pageNo 1 before location starts. It therefore uses
        // whatever city code an earlier run stored, or none.
        homeFragmentPresenter.onRefresh();
        initLocation();
        moreMicroBusinessTV.setFocusableInTouchMode(true);
        moreMicroBusinessTV.requestFocus();
    }

    /**
     * Assumes the host activity is MainActivity_; any other host throws ClassCastException.
     */
    @Override
    protected void loginout() {
        ((MainActivity_) getActivity()).chanagerFragment();
    }

    @Click
    void leftLogoImg() {
        loadH5("关于我们","http://www.company.example/view/help/common/helpAbout.html","Y");

    }

    @Click
    void scanCodeImg() {
        //查询用户信息
        String loginStatus = replaceStrNULL(sp.getAttribute("login_status"));
        String userTyep = replaceStrNULL(sp.getAttribute("user_type"));
        // Only a stored login status of exactly "Y" counts as logged in. Request code 120 is the
        // one onActivityResult checks for.
        if ("Y".equals(loginStatus)) {
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 120);
        } else {//未登录
            startActivity(new Intent(getActivity(), LoginActivity_.class));
        }

    }

    /**
     * The header reports its height back through returnHeight, which toggles the top bar while
     * pulling. Load-more starts disabled.
     */
    private void initSmartRefreshLayout() {
        CustomRefreshHeader mClassicsHeader = new CustomRefreshHeader(getActivity());
        mClassicsHeader.setHeightChangedImpl(this);
        smartRefreshLayout.setRefreshHeader(mClassicsHeader);
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(getActivity(), "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request so getSendVO sends the next page;
                // requestFailed undoes this on error.
                pageNo++;
                isRefresh = false;
                homeFragmentPresenter.onLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // Refresh restarts at page 1 and hides the end marker. getAllInfoSuccess shows the
                // marker again if page 1 is already the last.
                pageNo = 1;
                homeFragmentPresenter.onRefresh();
                endLL.setVisibility(View.GONE);
            }

        });
    }

    /**
     * 查询主页信息
     *
     * @return
     */
    @Override
    public SendVO getSendVO() {
        // Example: page 2 with size 4 sends pageNo "2" and pageSize "4". Data carrying the city
        // code is attached only once a non-empty code is stored; otherwise it stays unset.
        SendVO sendVO = new SendVO();
        PageVO pageVO = new PageVO();
        pageVO.setPageNo(pageNo + "");
        pageVO.setPageSize(pageSize + "");
        sendVO.setPage(pageVO);
        if(!"".equals(replaceStrNULL(sp.getAttribute("city_code")))){
            DataVO dataVO = new DataVO();
            dataVO.setCityCode(sp.getAttribute("city_code"));
            sendVO.setData(dataVO);
        }
        return sendVO;

    }

    /**
     * 获取主页信息成功，返回轮播图列表，微商列表，商品列表
     *
     * @param mainDataVO
     */
    @Override
    public void getAllInfoSuccess(MainDataVO mainDataVO, PageVO pageVO) {
        // Closes whichever animation started this request.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }

        // The server's page number replaces the local counter. Example: pageNo "3" with totalPage
        // "3" shows the end marker and turns load-more off. A missing or empty pageNo leaves
        // paging as it was.
        if (pageVO != null && !"".equals(replaceStrNULL(pageVO.getPageNo()))) {
            pageNo = Integer.parseInt(pageVO.getPageNo());
            if (pageNo >= Integer.parseInt(pageVO.getTotalPage())) {
                endLL.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        }
        initInfo(mainDataVO);
    }

    @Override
    public void requestFailed(String msg) {
        // A message of "-100" is not shown as a toast; any other message is.
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }

        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            // Undoes the increment made in onLoadmore so the same page is asked for next time.
            pageNo--;
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    /**
     * The carousel and micro-business lists are replaced wholesale on each call. Hot goods are
     * appended during load-more and replaced only on refresh. A section that is absent or empty
     * hides its view, and a null mainDataVO hides all three.
     */
    private void initInfo(MainDataVO mainDataVO) {
        if (mainDataVO != null && mainDataVO.getCarouselList() != null && mainDataVO.getCarouselList().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            carouselList.clear();
            List<MainADVO> infoList = mainDataVO.getCarouselList();
            carouselList.addAll(infoList);
            initCarouselAd(carouselList);
        } else {
            banner.setVisibility(View.GONE);
        }

        if (mainDataVO != null && mainDataVO.getMicroBusinessList() != null && mainDataVO.getMicroBusinessList().size() > 0) {
            microRV.setVisibility(View.VISIBLE);
            microBusinessList.clear();
            List<MainMicroBusinessVO> infoList = mainDataVO.getMicroBusinessList();
            microBusinessList.addAll(infoList);
            initMicroAdapter();
        } else {
            microRV.setVisibility(View.GONE);
        }

        if (mainDataVO != null && mainDataVO.getHotGoodList() != null && mainDataVO.getHotGoodList().size() > 0) {
            if (isRefresh) {
                hotGoodList.clear();
            }
            commodityRV.setVisibility(View.VISIBLE);
            List<MainCommodityVO> infoList = mainDataVO.getHotGoodList();
            hotGoodList.addAll(infoList);
            initHotGoodAdapter();
        } else {
            // The end marker is hidden along with the grid whenever no hot goods come back.
            commodityRV.setVisibility(View.GONE);
            endLL.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化轮播
     *
     * @param list
     */
    private void initCarouselAd(List<MainADVO> list) {
        // Each image address gets ImageConstant's main-ad suffix appended. The order matches
        // carouselList, so banner click positions index it directly.
        List<String> bannerList = new ArrayList<>();
        for (MainADVO mainADVO : list) {
            bannerList.add(mainADVO.getImageUrl() + ImageConstant.getInstance(getActivity()).getMainAd(getActivity()));
        }
        //设置banner样式
        banner.setImages(bannerList)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                //设置banner动画效果
                .setBannerAnimation(DefaultTransformer.class)
                //设置轮播时间
                .setDelayTime(2000)
                //设置点击事件
                .setOnBannerListener(this)
                //设置指示器样式
                .setBannerStyle(1)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    /**
     * An empty H5 address makes the click do nothing.
     */
    @Override
    public void OnBannerClick(int position) {//轮播图点击事件
        MainADVO mainADVO = carouselList.get(position);
        if ("".equals(replaceStrNULL(mainADVO.getImageUrlH5()))) {
            return;
        }
        loadH5("", mainADVO.getImageUrlH5(), "Y");
    }

    /**
     * The adapter is created once and later given the refreshed list. The four-column grid manager
     * and click listener are set again on every call.
     */
    private void initMicroAdapter() {
        if (mainMicroBussinessAdapter == null) {
            mainMicroBussinessAdapter = new MainMicroBussinessAdapter(getActivity(), microBusinessList);
            mainMicroBussinessAdapter.setHasStableIds(true);
        } else {
            mainMicroBussinessAdapter.notifyDataSetChanged(microBusinessList);
        }
        microRV.setHasFixedSize(true);
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 4);
        manager.setAutoMeasureEnabled(true);
        microRV.setLayoutManager(manager);
        microRV.setAdapter(mainMicroBussinessAdapter);
        microRV.setDrawingCacheEnabled(true);
        microRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        mainMicroBussinessAdapter.setOnItemClickListener(new MainMicroBussinessAdapter.OnItemClickListener() {
            @Override
            public void result(MainMicroBusinessVO vo) {

                // Opens the shop homepage for that business's user code, with type "2".
                Intent intent = new Intent(getActivity(), MicroShopHomepageActivity_.class);
                intent.putExtra("userCode", vo.getUserCode());
                intent.putExtra("type", "2");
                startActivity(intent);

            }
        });

    }

    @UiThread
    void initImg(final String imgUrl, final ImageView imageView) {
        ImageLoader.getInstance().displayImage(imgUrl, imageView, options);
    }

    /**
     * Two-column grid with layout-manager scrolling off and nested scrolling disabled, so the
     * surrounding refresh layout handles the scroll. The adapter is reused the same way as in
     * initMicroAdapter.
     */
    private void initHotGoodAdapter() {

        if (hodGoodCommodityAdapter == null) {
            hodGoodCommodityAdapter = new HodGoodCommodityAdapter(getActivity(), hotGoodList);
            hodGoodCommodityAdapter.setHasStableIds(true);
        } else {
            hodGoodCommodityAdapter.notifyDataSetChanged(hotGoodList);
        }
        commodityRV.setHasFixedSize(true);
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 2);
        manager.setScrollEnabled(false);
        commodityRV.setLayoutManager(manager);
        commodityRV.setNestedScrollingEnabled(false);
        commodityRV.setAdapter(hodGoodCommodityAdapter);
        commodityRV.setDrawingCacheEnabled(true);
        commodityRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        hodGoodCommodityAdapter.setOnItemClickListener(new HodGoodCommodityAdapter.OnItemClickListener() {
            @Override
            public void result(MainCommodityVO vo) {
                lookProduceDetail(vo);
            }
        });

    }

    @Click
    void moreMicroBusinessTV() {
        startActivity(new Intent(getActivity(), NearbyMicroBusinessActivity_.class));
    }

    /**
     * Passes the commodity code and the seller's user code to the detail screen.
     */
    public void lookProduceDetail(MainCommodityVO mainCommodityVO) {
        Intent intent = new Intent(getActivity(), CommodityDetailActivity_.class);
        intent.putExtra("commodityCode", mainCommodityVO.getCommodityCode());
        intent.putExtra("sellerUserCode", mainCommodityVO.getUserCode());
        startActivity(intent);
    }

    @Click
    void moreCommodityTV() {
        startActivity(new Intent(getActivity(), MoreCommodityActivity_.class));

    }

    //定位
    private AMapLocationClient locationClient = null;
    //定位参数
    private AMapLocationClientOption locationOption = null;

    /**
     * Destroys any previous client first so retries from the listener never leave two clients
     * running. It then starts a new single fix. Each call raises locationNum, which caps the
     * retries.
     */
    private void initLocation() {
        //初始化client
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getActivity());
//设置定位参数
        locationOption = getDefaultOption();
// 设置定位参数
        locationClient.setLocationOption(locationOption);
// 设置定位监听
        locationClient.setLocationListener(locationListener);
// 启动定位
        locationClient.startLocation();
        locationNum++;
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(15000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(false);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(true);//设置等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        mOption.setNeedAddress(true);
        return mOption;
    }

    //定位次数
    int locationNum = 1;
    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // An error code of 0 means the fix succeeded.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    if (locationClient != null) {
                        double longitude = amapLocation.getLongitude();//获取经度
                        double latitude = amapLocation.getLatitude();//获取纬度
                        // The application translates the map's city code. If there is no match,
                        // nothing is stored or uploaded, but location still stops below.
                        ViGoApplication app = (ViGoApplication) getActivity().getApplication();
                        String cityCode = app.getCityCodeByMapCityCode(amapLocation.getCityCode());
                        if (cityCode != null) {
                            sp.addAttribute("longitude", longitude + "");
                            sp.addAttribute("latitude", latitude + "");
                            sp.addAttribute("city_code", cityCode);//城市id
                            if ("Y".equals(sp.getAttribute("login_status"))) {
                                // Uploads only when the user is logged in and either no upload
                                // time is stored or the stored one is more than 3000 ms old.
                                if ("".equals(sp.getAttribute("insert_latitude_time")) || System.currentTimeMillis() - Long.parseLong(sp.getAttribute("insert_latitude_time")) > 3000) {
                                    SendVO sendVO = new SendVO();
                                    DataVO dataVO = new DataVO();
                                    dataVO.setLongitude(sp.getAttribute("longitude"));
                                    dataVO.setLatitude(sp.getAttribute("latitude"));
                                    sendVO.setData(dataVO);
                                    homeFragmentPresenter.insertLatitude(sendVO);
                                }

                            }

                        }
                        // The fix is done, so location stops after any success, whether or not a
                        // city matched.
                        locationClient.stopLocation();
                    }
                } else if (locationClient != null) {
                    if (locationNum > 5) {
                        locationClient.stopLocation();
                    } else {
                        initLocation();
                    }
                }

            }
        }
    };


    /**
     * Releases the location client so no callback arrives after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Handles only request 120 from scanCodeImg that ends with RESULT_OK. The scanned text from
     * the "extra_string" extra becomes the login token. A missing bundle or empty text shows the
     * failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (120 == requestCode && Activity.RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            String result = bundle == null ? "" : bundle.getString("extra_string");
            if (!"".equals(result)) {
                Intent intent = new Intent(getActivity(), ScanCodeLoginActivity_.class);
                intent.putExtra("token", result);
                startActivity(intent);
            } else {
                showShortToast("扫码失败,请刷新重试！");
            }
        }

    }

    public void onSwitch() {
        getActivity();
    }

    @Override
    public void returnHeight(int height) {
        if(topRL == null){
            return;
        }
        if (height > 30) {
            topRL.setVisibility(View.GONE);
        } else {
            topRL.setVisibility(View.VISIBLE);
        }
    }
}
