/*
 * Lists micro-business shops: a featured batch first, then general pages appended below it as the
 * user scrolls. init starts the featured request and, when no coordinates are stored, starts an
 * AMap location fix if the permission check passes. General pages are fetched only once location
 * is allowed. getFeaturedSuccess and a successful fix both advance pageNo and call getGeneral, and
 * the featured user codes in featuredList go with every request. The refresh listener, the
 * presenter callbacks and the location listener share pageNo, isRefresh, isFeaturedLoaded and
 * isAllowLocation, and a pull-to-refresh restarts the sequence from the featured request.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.ViGoApplication;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.common.NearbyMicroPresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.adapter.NearbyMicroBussinessAdapter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.MainMicroBusinessVO;
import com.teldeto.vigo.ui.common.vo.NearbyMicroDataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.MicroShopHomepageActivity_;
import com.teldeto.vigo.view.common.NearbyMicroView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 微商列表
 */
@EActivity(R.layout.activity_nearby_micro_business)
public class NearbyMicroBusinessActivity extends NewBaseActivity implements NearbyMicroView {

    @ViewById
    SmartRefreshLayout smartRefreshLayout;

    @ViewById
    RecyclerView microRV;

    @ViewById
    ImageButton headLeft;

    /**
     * End-of-list marker, shown once the last general page arrives and hidden again on refresh.
     */
    @ViewById
    LinearLayout endLL;

    NearbyMicroPresenter nearbyMicroPresenter;

    NearbyMicroBussinessAdapter nearbyMicroBussinessAdapter;

    SharedPreferencesUtil sp;       // sp 工具类

    /**
     * Starts at 0 and is incremented before each general request, so the first general request
     * asks for page 1.
     */
    private int pageNo = 0;
    private int pageSize = 10;

    boolean isRefresh = true;    // 是否刷新

    /**
     * Tells a location fix that arrives later whether it may start the first general page itself.
     */
    boolean isFeaturedLoaded = false;    // 推荐数据是否已返回

    /**
     * True once coordinates are stored or a fix succeeds; without it, getFeaturedSuccess turns
     * load-more off instead of fetching general pages.
     */
    boolean isAllowLocation = false;

    List<MainMicroBusinessVO> microList = new ArrayList<>();  // 微商数据

    /**
     * User codes of the featured shops, sent with both the featured and the general requests.
     */
    List<String> featuredList = new ArrayList<>();   // 推荐数据

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);

        sp = new SharedPreferencesUtil(NearbyMicroBusinessActivity.this);
        initSmartRefreshLayout();
        nearbyMicroPresenter = new NearbyMicroPresenter(this, handler, this);

        // Reassigned before the adapter exists, so the adapter is later built on this list.
        microList = new ArrayList<>();

        // 推荐微商
        getFeatured();

        // 是否开启定位权限
        if ("".equals(replaceStrNULL(sp.getAttribute("longitude"))) || "".equals(replaceStrNULL(sp.getAttribute("latitude")))) {
            if(checkSelfPermissions()){
                initLocation();
            }
        }else {
            isAllowLocation = true;
        }

    }

    // 获取推荐数据
    private void getFeatured() {
        SendVO sendVO = new SendVO();
        DataVO dataVO = new DataVO();
        // Carries whatever codes featuredList holds at this moment; on a refresh these are the
        // codes from the previous featured response.
        dataVO.setUserInfos(featuredList);
        // City and coordinates are added only when a city code is stored, so before the first
        // stored fix the request has no location.
        if(!"".equals(replaceStrNULL(sp.getAttribute("city_code")))){
            dataVO.setCityCode(sp.getAttribute("city_code"));
            dataVO.setLongitude(sp.getAttribute("longitude"));
            dataVO.setLatitude(sp.getAttribute("latitude"));
        }

        sendVO.setData(dataVO);
        nearbyMicroPresenter.getFeatured(sendVO);
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(NearbyMicroBusinessActivity.this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(NearbyMicroBusinessActivity.this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);// 控制底部菜单栏是否跟随内容的滚动方式
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // pageNo is stepped back in requestFailed if this request fails.
                // The page is advanced before the request; a success replaces it with the page the
                // server reports.
                pageNo++;
                nearbyMicroPresenter.getGeneral();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 0;
                // Cleared so that a location fix arriving before the new featured response does
                // not fetch a general page on its own.
                isFeaturedLoaded = false;
                endLL.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(true);
                getFeatured();

            }
        });

    }

    private void initMicroAdapter() {
        // Built once; later calls only hand the current list to the adapter.
        if (nearbyMicroBussinessAdapter == null) {
            nearbyMicroBussinessAdapter = new NearbyMicroBussinessAdapter(NearbyMicroBusinessActivity.this, microList);
            nearbyMicroBussinessAdapter.setHasStableIds(true);
            microRV.setHasFixedSize(true);
            MyGridLayoutManager layoutmanager = new MyGridLayoutManager(this, 1);
            layoutmanager.setAutoMeasureEnabled(true);
            microRV.setLayoutManager(layoutmanager);
            microRV.setAdapter(nearbyMicroBussinessAdapter);
            microRV.setDrawingCacheEnabled(true);
            microRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

            nearbyMicroBussinessAdapter.setOnItemClickListener(new NearbyMicroBussinessAdapter.OnItemClickListener() {
                @Override
                public void result(MainMicroBusinessVO mainMicroBusinessVO) {
                    Intent intent = new Intent(NearbyMicroBusinessActivity.this, MicroShopHomepageActivity_.class);
                    intent.putExtra("userCode", mainMicroBusinessVO.getUserCode());
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }

            });
        } else {
            nearbyMicroBussinessAdapter.notifyDataSetChanged(microList);
        }
    }

    @Click
    void headLeft() {
        finish();
    }

    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();
        PageVO page = new PageVO();
        // pageNo is sent as text, e.g. "1" for the first general page.
        page.setPageNo("" + pageNo);
        page.setPageSize("" + pageSize);
        sendVO.setPage(page);
        DataVO dataVO = new DataVO();
        dataVO.setUserInfos(featuredList);
        if(!"".equals(replaceStrNULL(sp.getAttribute("city_code")))){
            dataVO.setCityCode(sp.getAttribute("city_code"));
            dataVO.setLongitude(sp.getAttribute("longitude"));
            dataVO.setLatitude(sp.getAttribute("latitude"));
        }

        sendVO.setData(dataVO);
        return sendVO;
    }

    @Override
    public void getFeaturedSuccess(NearbyMicroDataVO resultVO) {
        // The refresh spinner ends when the featured request returns, not after the general page.
        smartRefreshLayout.finishRefresh(true);
        // Both lists are reset on each featured response, so general pages already shown are
        // dropped and rebuilt from page 1.
        microList.clear();
        featuredList.clear();
        if (resultVO != null && resultVO.getUserInfos() != null && resultVO.getUserInfos().size() > 0) {
            List<MainMicroBusinessVO> tempList = resultVO.getUserInfos();

            for (MainMicroBusinessVO mainMicroBusinessVO : tempList
                    ) {
                // Featured entries are marked with type "1", and their codes are recorded so that
                // general requests can send them.
                mainMicroBusinessVO.setType("1");
                featuredList.add(mainMicroBusinessVO.getUserCode());
            }

            microList.addAll(tempList);
            initMicroAdapter();
        } else if (nearbyMicroBussinessAdapter != null) {
            nearbyMicroBussinessAdapter.notifyDataSetChanged(microList);
        }
        isFeaturedLoaded = true;
        // Example: with coordinates stored at startup, pageNo goes from 0 to 1 here and page 1 of
        // the general list is requested; without location, load-more is disabled and only featured
        // shops appear.
        if (isAllowLocation) {
            pageNo++;
            nearbyMicroPresenter.getGeneral();
        } else {
            smartRefreshLayout.setEnableLoadmore(false);
        }
    }

    @Override
    public void getGeneralSuccess(NearbyMicroDataVO resultVO, PageVO page) {
        // Only load-more is finished here; the refresh spinner was finished in getFeaturedSuccess.
        smartRefreshLayout.finishLoadmore(true);
        pageNo = Integer.parseInt(page.getPageNo());
        if (resultVO != null && resultVO.getUserInfos() != null && resultVO.getUserInfos().size() > 0) {
            List<MainMicroBusinessVO> tempList = resultVO.getUserInfos();
            microList.addAll(tempList);
            initMicroAdapter();
        }

        // The server's page number has replaced the local one; with pageNo "4" and totalPage "4",
        // the end marker appears and load-more stops.
        if (pageNo >= Integer.parseInt(page.getTotalPage())) {
            endLL.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadmore(false);
        }
    }

    @Override
    public void requestFailed(String str) {
        // "-100" is not toasted; any other message is.
        if(!"-100".equals(str)){
            showShortToast(str);
        }
        // A failed featured request has returned too, so a later fix still fetches a general page.
        isFeaturedLoaded = true;

        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            // Only a load-more failure steps the page back; a failure while isRefresh is true
            // leaves pageNo unchanged.
            pageNo--;
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    // 开启定位
    private void initLocation() {
        // The client and listener are created once and reused for every retry.
        if (locationClient == null) {
            //初始化client
            locationClient = new AMapLocationClient(this);
            //设置定位参数
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
        }
        locationClient.startLocation();
        locationNum++;
    }

    int locationNum = 1;
    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    if (locationClient != null) {
                        isAllowLocation = true;
                        double longitude = amapLocation.getLongitude();// 获取经度
                        double latitude = amapLocation.getLatitude();// 获取纬度
                        // The AMap city code is mapped to the app's own code; when no mapping
                        // exists the coordinates are not stored, but the fix still counts as
                        // allowing location.
                        String cityCode = ((ViGoApplication)getApplication()).getCityCodeByMapCityCode(amapLocation.getCityCode());
                        if(cityCode != null){
                            sp.addAttribute("longitude",""+longitude);
                            sp.addAttribute("latitude",""+latitude);
                            sp.addAttribute("city_code",cityCode);
                        }

                        smartRefreshLayout.setEnableLoadmore(true);
                        // Once the featured list has arrived, a successful fix also advances the
                        // page and fetches a general page.
                        if (isFeaturedLoaded) {
                            pageNo ++;
                            nearbyMicroPresenter.getGeneral();
                        }
                        // Stops the client after a successful fix, whether or not a general page
                        // was requested.
                        locationClient.stopLocation();
                    }
                } else {
                    // 定位失败时重试，超过次数后停止
                    if(locationNum > 5){
                        // locationNum runs 2, 3, 4, 5, 6 over the attempts, so a failure after the
                        // fifth attempt stops retrying; each retry restarts the same client.
                        locationClient.stopLocation();
                    } else {
                        initLocation();
                    }
                }
            }
        }
    };

    // 默认定位参数
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(15000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(false);//设置是否返回逆地理地址信息
        // Single-shot mode gives one result per startLocation, which is why a retry calls
        // initLocation again.
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(true);//设置等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true);//设置使用缓存定位
        // This later setNeedAddress(true) is the value in effect, overriding the false set above.
        mOption.setNeedAddress(true);

        return mOption;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is treated as location having been allowed, so a fix starts regardless of
        // resultCode.
        if(requestCode ==  1){
            isAllowLocation = true;
            initLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the client and clears the field, so a late successful fix sees locationClient
        // as null and is ignored.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
