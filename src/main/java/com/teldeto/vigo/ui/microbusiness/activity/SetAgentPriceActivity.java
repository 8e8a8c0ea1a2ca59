/*
 * Shows a screen for setting the agency prices a supplier grants to one downline user, passed in
 * as a SupplierInfoVO extra. init reads that extra, sets up pull-to-refresh, asks
 * SetAgentPricePresenter for the commodity list, and fills the shop header from the "shop_info"
 * JSON in shared preferences. The presenter answers through the SetAgentPriceView callbacks.
 * selectCommoditySuccess copies rows into commodityList, the list the adapter also holds. Saving a
 * price or stopping a sale from a row goes back through the presenter, and each success callback
 * queries the list again, so the screen always redraws from the server's answer.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.microbusiness.SetAgentPricePresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.adapter.SetSubMicroCommodityAdapter;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierInfoVO;
import com.teldeto.vigo.view.microbusiness.SetAgentPriceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 设置代理价
 */

@EActivity(R.layout.activity_set_agent_price)
public class SetAgentPriceActivity extends NewBaseActivity implements SetAgentPriceView{

    @ViewById ImageButton headLeft;
    @ViewById TextView promptTV,shopTV;
    @ViewById TextView noDatePromptTV;
    @ViewById SmartRefreshLayout smartRefreshLayout;
    @ViewById RecyclerView commodityRV;
    @ViewById LinearLayout noDataLL;
    @ViewById ImageView microImg;
    @ViewById TextView microName,address;

    SharedPreferencesUtil sp;
    DisplayImageOptions options; //设置图片显示相关参数
    SupplierInfoVO sivo;
    /**
     * Chooses which SmartRefreshLayout animation selectCommoditySuccess finishes: true ends a
     * pull-to-refresh, false ends a load-more.
     */
    boolean isRefresh = true;
    /**
     * The same list object is handed to the adapter on first use, so it is cleared and refilled in
     * place rather than replaced.
     */
    List<SetCommodityDataVO> commodityList = new ArrayList<>();
    SetAgentPricePresenter setAgentPricePresenter;
    SetSubMicroCommodityAdapter setSubMicroCommodityAdapter;

    /**
     * Runs once the views are bound. sp must exist before initData reads the shop info, and the
     * presenter must exist before the first selectAgent call and before any pull-to-refresh fires.
     */
    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        sp = new SharedPreferencesUtil(this);
        // The activity needs the caller to put a Serializable "SupplierInfoVO" extra; both the
        // prompt text and every later query use its user code and name.
        sivo = (SupplierInfoVO) getIntent().getExtras().getSerializable("SupplierInfoVO");
        // The downline user's name fills the placeholder in the set_agent_price_prompt resource
        // string.
        String promptStr = String.format(getResourceString(R.string.set_agent_price_prompt),sivo.getUserName());
        promptTV.setText(promptStr);
        initSmartRefreshLayout();
        setAgentPricePresenter = new SetAgentPricePresenter(this,handler,this);
        setAgentPricePresenter.selectAgent(this.sivo.getUserCode());
        initData();
    }

    /**
     * Configures the shared ImageLoader and fills the header from the shop JSON saved in
     * preferences; this needs sp to be set first.
     */
    private void initData() {
        //配置文件
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage())))   //自定义缓存文件位置
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();

        // ImageLoader is a process-wide singleton, so the configuration only takes effect if no
        // earlier screen has already initialised it.
        ImageLoader.getInstance().init(config);
        // A null placeholder shows nothing while loading, for an empty URI or on failure. RGB_565
        // uses 2 bytes per pixel instead of 4 for ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null) //设置图片下载时显示的图片
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .cacheInMemory(true) //启用内存缓存
                .cacheOnDisk(true) //启用外存缓存
                .considerExifParams(true) //启用EXIF
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        Gson gson = new Gson();
        //店铺信息
        ApplyStoreSendVO storeData = gson.fromJson(replaceStrNULL(sp.getAttribute("shop_info")), ApplyStoreSendVO.class);
        String headUrl = replaceStrNULL(storeData.getMicroHeadUrl());
        // URLs on the image host named in the check get the suffix from
        // ImageConstant.getUserImage() appended; other non-empty URLs are used as stored.
        if (!"".equals(headUrl) && headUrl.contains("shop-images.example") ) {
            headUrl = headUrl +  ImageConstant.getInstance(this).getUserImage();
        }
        ImageLoader.getInstance().displayImage(headUrl, microImg, options);

        microName.setText(storeData.getMicroName());
        // Joins province, city and area with dots. If the area comes back empty from
        // replaceStrNULL, a province "A" and city "B" give "A.B.".
        String addressStr = replaceStrNULL(storeData.getProvinceName())+"."+replaceStrNULL(storeData.getCityName())+"."+replaceStrNULL(storeData.getAreaName());
        address.setText(addressStr);
    }

    /**
     * 初始化SmartRefreshLayout
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Load-more stays off, so only pull-to-refresh triggers a new query here.
        smartRefreshLayout.setEnableLoadmore(false); //是否启用上拉加载功能
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull re-runs the same query used at startup, and the result replaces the whole
                // list.
                isRefresh = true;
                setAgentPricePresenter.selectAgent(sivo.getUserCode());
            }
        });
    }

    /**
     * 返回
     */
    @Click void headLeft() {
        finish();
    }

    /**
     * 跳转到本人店铺首页
     */
    @Click void shopTV() {
        // Opens the logged-in user's own shop homepage, using the user code saved in preferences
        // with type "2".
        Intent intent = new Intent(this, MicroShopHomepageActivity_.class);
        intent.putExtra("userCode",replaceStrNULL(sp.getAttribute("user_code")));
        intent.putExtra("type","2");
        startActivity(intent);
    }

    /**
     * 返回查询供应商所有商品列表
     * @param result
     */
    @Override
    public void selectCommoditySuccess(SetCommodityResultVO result) {
        // The result type picks the empty-state message: "1" means the shop has no goods, and "2"
        // means nothing is left to grant because the downline already agents the same goods. Any
        // other type keeps whatever text was there before.
        if ("1".equals(replaceStrNULL(result.getType()))) {
            noDatePromptTV.setText("您的店铺还没有一个商品");
        } else if ("2".equals(replaceStrNULL(result.getType()))) {
            noDatePromptTV.setText("您的店铺没有可授权给Ta代理的商品，因为Ta\n已经通过其他渠道代理了与您店铺一样的商品");
        }

        // The list is cleared before refilling so repeated queries after save or stop never
        // duplicate rows.
        commodityList.clear();
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            List<SetCommodityDataVO> mList = result.getList();
            commodityList.addAll(mList);
            initSetCommodityPriceAdapter();
            noDataLL.setVisibility(View.GONE);
        } else {
            // The no-data panel is only raised for a refresh, so an empty load-more page does not
            // hide rows already shown.
            if (isRefresh) {
                noDataLL.setVisibility(View.VISIBLE);
            }
        }
        // Ends whichever animation is running. Both calls pass true, which marks the request as a
        // success.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);//传入false表示刷新失败
        } else {
            smartRefreshLayout.finishLoadmore(true);//传入false表示加载失败
        }
    }

    /**
     * 保存商品代理价返回
     */
    @Override
    public void saveCommodityPriceSuccess() {
        //重新查询商品代理列表
        setAgentPricePresenter.selectAgent(sivo.getUserCode());
    }

    /**
     * 停售商品返回
     */
    @Override
    public void stopSaleSuccess() {
        //重新查询商品代理列表
        setAgentPricePresenter.selectAgent(sivo.getUserCode());
    }

    @Override
    public void requestFailed(String errorCode) {
        // Stops the refresh spinner even on failure so the pull gesture is released. The toast
        // shows the error code itself, except for "-100", which stays silent.
        smartRefreshLayout.finishRefresh(true);
        if (!"-100".equals(errorCode)) {
            showShortToast(errorCode);
        }
    }

    /**
     * Builds the adapter on the first non-empty result and later only notifies it with the
     * refilled list. The layout manager, adapter and row listener are set again on every call.
     */
    private void initSetCommodityPriceAdapter() {
        if (setSubMicroCommodityAdapter == null) {
            setSubMicroCommodityAdapter = new SetSubMicroCommodityAdapter(this, commodityList);
            setSubMicroCommodityAdapter.setHasStableIds(true);
        } else {
            setSubMicroCommodityAdapter.notifyDataSetChanged(commodityList);
        }
        commodityRV.setHasFixedSize(true);
        // A grid with one span lays the rows out as a single column. Auto-measure lets the
        // RecyclerView size itself to its content.
        final MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        layoutManager.setAutoMeasureEnabled(true);
        commodityRV.setLayoutManager(layoutManager);
        commodityRV.setAdapter(setSubMicroCommodityAdapter);
        commodityRV.setDrawingCacheEnabled(true);
        commodityRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

        setSubMicroCommodityAdapter.setOnItemClickListener(new SetSubMicroCommodityAdapter.OnItemClickListener() {
            @Override
            public void update(SetCommodityDataVO item, String price) {
            }

            @Override
            public void shelf(SetCommodityDataVO item, String price) {
                // Saving a price sends the agency relation, the commodity, the downline user's
                // code and name, and the typed price. saveCommodityPriceSuccess then reloads the
                // list.
                DataVO data = new DataVO();
                data.setAgencyRelationId(item.getAgencyRelationId());
                data.setCommodityCode(item.getCommodityCode());
                data.setBelowUserCode(sivo.getUserCode());
                data.setBelowUserName(sivo.getUserName());
                data.setUserAgencyPrice(price);
                setAgentPricePresenter.saveCommodityPrice(data);
            }

            @Override
            public void stop(SetCommodityDataVO item, String status) {
                // The stop request wraps the commodity, the downline user's code and the row's
                // status in a SendVO of type "1". stopSaleSuccess then reloads the list.
                SendVO vo = new SendVO();
                DataVO data = new DataVO();
                data.setCommodityCode(item.getCommodityCode());
                data.setUserCode(sivo.getUserCode());
                data.setStatus(status);
                vo.setData(data);
                vo.setType("1");
                setAgentPricePresenter.stopSale(vo);
            }
        });
    }
}
