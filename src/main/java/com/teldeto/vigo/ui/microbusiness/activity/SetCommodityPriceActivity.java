/*
 * Shows one supplier's commodities so their prices can be set, driven by a presenter that reports
 * back through the SetCommodityPriceView callbacks. init reads a "type" string and a serialized
 * SupplierInfoVO from the launching intent, fills the header (prompt, avatar, name, address) and
 * starts the commodity query. selectCommoditySuccess refills the shared commodityList and switches
 * between the list and the empty view. Each successful save, price update or stop-sale sends the
 * same query again, so the list is reloaded after every change. Pull-to-refresh also reissues the
 * query, and isRefresh decides which refresh-layout animation is finished.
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
import com.teldeto.vigo.presenter.microbusiness.SetCommodityPricePresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.adapter.SetCommodityPriceAdapter;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierInfoVO;
import com.teldeto.vigo.view.microbusiness.SetCommodityPriceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @说明 设置商品价格界面
 **/
@EActivity(R.layout.activity_set_commodity_price)
public class SetCommodityPriceActivity extends NewBaseActivity implements
        SetCommodityPriceView {

    @ViewById
    ImageButton headLeft;

    @ViewById
    TextView promptTV;//提示信息

    @ViewById
    SmartRefreshLayout smartRefreshLayout;

    @ViewById
    RecyclerView commodityRV;

    @ViewById
    LinearLayout noDataLL;

    @ViewById
    ImageView microImg;

    @ViewById
    TextView microName;

    @ViewById
    TextView address;

    @ViewById
    TextView shopTV;

    /**
     * Supplier taken from the intent in init; the query, the header fields and the shop link all
     * read it, so the launching intent must carry a "SupplierInfoVO" extra.
     */
    SupplierInfoVO sivo;

    /**
     * True for the first load and for pull-to-refresh; selectCommoditySuccess reads it to finish
     * either the refresh header or the load-more footer.
     */
    boolean isRefresh = true;

    SetCommodityPricePresenter setCommodityPricePresenter;

    SharedPreferencesUtil sp;

    /**
     * The "agent" default is overwritten in init by the intent's "type" extra, which is then
     * passed unchanged to every selectCommodity call.
     */
    String type = "agent";

    /**
     * One list object is reused for every query: it is cleared and refilled on each success rather
     * than replaced.
     */
    List<SetCommodityDataVO> commodityList = new ArrayList<>();

    SetCommodityPriceAdapter setCommodityPriceAdapter;

    DisplayImageOptions options;// 显示图片

    /**
     * Runs after the views are bound. The query is started before initData fills the header, and
     * its result arrives later through the view callbacks.
     */
    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        sp = new SharedPreferencesUtil(this);
        initSmartRefreshLayout();
        type = getIntent().getStringExtra("type");
        sivo = (SupplierInfoVO) getIntent().getExtras().getSerializable("SupplierInfoVO");
        // The prompt resource is used as a format string, filled with the supplier's micro name.
        String prompt = getResourceString(R.string.set_micro_commodity_prompt);
        String text = String.format(prompt, sivo.getMicroName());
        promptTV.setText(text);
        setCommodityPricePresenter = new SetCommodityPricePresenter(this, handler, this);
        setCommodityPricePresenter.selectCommodity(sivo.getUserCode(), type);

        initData();
    }

    /**
     * Configures the shared ImageLoader singleton with a three-thread pool and a disk cache under
     * FileUtils' image directory, builds the display options, then loads the avatar and fills name
     * and address.
     */
    private void initData() {

        // 图片加载工具类
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(SetCommodityPriceActivity.this)
                .threadPoolSize(3) // 线程池内加载的数量
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage()))) // 自定义缓存路径
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();
        ImageLoader.getInstance().init(configuration);

        // 图片显示工具类
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(null) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(null) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        // Only a non-empty URL containing "media.example" gets ImageConstant's user-image string
        // appended; any other URL, including the empty one, goes to the loader unchanged.
        String microImgUrl = replaceStrNULL(sivo.getMicroHeadUrl());
        if (!"".equals(microImgUrl)) {
            if (microImgUrl.contains("media.example")) {
                microImgUrl = microImgUrl + ImageConstant.getInstance(this).getUserImage();
            }
        }
        ImageLoader.getInstance().displayImage(microImgUrl, microImg, options);
        microName.setText(sivo.getMicroName());
        // Parts are joined with dots, e.g. province "Zhejiang", city "Hangzhou", area "Xihu" gives
        // "Zhejiang.Hangzhou.Xihu".
        String addressStr = replaceStrNULL(sivo.getProvinceName()) + "." + replaceStrNULL(sivo.getCityName()) + "." + replaceStrNULL(sivo.getAreaName());
        address.setText(addressStr);
    }

    /**
     * @说明 初始化 SmartRefresh
     **/
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Load-more is switched off, so pull-to-refresh is the normal way into the listener; the
        // whole list comes from a single query.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Set before the query so the success callback finishes the refresh header rather
                // than the footer.
                isRefresh = true;
                setCommodityPricePresenter.selectCommodity(sivo.getUserCode(), type);
            }
        });
    }

    @Click
    void headLeft() {
        finish();
    }


    @Click
    void shopTV() {
        // Opens the supplier's shop page, passing its user code and the fixed type "2".
        Intent intent = new Intent(this, MicroShopHomepageActivity_.class);
        intent.putExtra("userCode", replaceStrNULL(sivo.getUserCode()));
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @Override
    public void selectCommoditySuccess(SetCommodityResultVO vo) {
        // Cleared before the checks, so a null result or one with no items leaves the list empty
        // and shows the no-data view.
        commodityList.clear();
        if (vo != null && vo.getList() != null && vo.getList().size() > 0) {
            List<SetCommodityDataVO> commodityVOs = vo.getList();
            commodityList.addAll(commodityVOs);
            initSetCommodityPriceAdapter();
        }
        if (commodityList == null || commodityList.size() <= 0) {
            commodityRV.setVisibility(View.GONE);
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
            commodityRV.setVisibility(View.VISIBLE);
        }
        // Ends whichever animation the current request started, so the spinner stops once the data
        // is shown.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    /**
     * Reloads the list so the newly shelved item shows its saved state.
     */
    @Override
    public void saveCommodityPriceSuccess() {
        setCommodityPricePresenter.selectCommodity(sivo.getUserCode(), type);
    }

    @Override
    public void updatePriceSuccess() {
        // Confirms the change, then reloads the list so the new price is shown.
        showShortToast("修改成功");
        setCommodityPricePresenter.selectCommodity(sivo.getUserCode(), type);
    }

    @Override
    public void stopSaleSuccess() {
        // Reloads the list so the item's new sale status is shown.
        setCommodityPricePresenter.selectCommodity(sivo.getUserCode(), type);
    }

    /**
     * Stops the refresh spinner on any failure; a failedMsg equal to "-100" is not shown, while
     * every other message is toasted.
     */
    @Override
    public void requestFailed(String failedMsg) {
        smartRefreshLayout.finishRefresh(true);
        if (!"-100".equals(failedMsg)) {
            showShortToast(failedMsg);
        }
    }

    /**
     * The first call creates the adapter over commodityList and enables stable ids; later calls
     * hand the same list to the adapter's notifyDataSetChanged(list). Either way the layout
     * manager, adapter and item listener are set on the RecyclerView again.
     */
    private void initSetCommodityPriceAdapter() {
        if (setCommodityPriceAdapter == null) {
            setCommodityPriceAdapter = new SetCommodityPriceAdapter(this, commodityList);
            // Stable ids are set before the adapter is attached, because RecyclerView rejects this
            // change once an adapter has observers.
            setCommodityPriceAdapter.setHasStableIds(true);
        } else {
            setCommodityPriceAdapter.notifyDataSetChanged(commodityList);
        }

        commodityRV.setHasFixedSize(true);
        // A grid with span count 1 lays the items out in a single column.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        layoutManager.setAutoMeasureEnabled(true);
        commodityRV.setLayoutManager(layoutManager);
        commodityRV.setAdapter(setCommodityPriceAdapter);
        commodityRV.setDrawingCacheEnabled(true);
        commodityRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        setCommodityPriceAdapter.setOnItemClickListener(new SetCommodityPriceAdapter.OnItemClickListener() {
            @Override
            public void shelf(SetCommodityDataVO vo, String price) {
                DataVO dataVO = new DataVO();
                dataVO.setAgencyRelationId(vo.getAgencyRelationId());
                dataVO.setBelowAgencyPrice(price);
                setCommodityPricePresenter.saveCommodityPrice(dataVO);
            }

            @Override
            public void update(SetCommodityDataVO vo, String price) {
                DataVO dataVO = new DataVO();
                dataVO.setAgencyRelationId(vo.getAgencyRelationId());
                dataVO.setBelowAgencyPrice(price);
                setCommodityPricePresenter.updateRetailPrice(dataVO);
            }

            @Override
            public void stop(SetCommodityDataVO vo, String isStopSealCode) {
                SendVO sendVO = new SendVO();
                DataVO dataVO = new DataVO();
                dataVO.setCommodityCode(vo.getCommodityCode());
                dataVO.setUserCode(sp.getAttribute("user_code"));
                dataVO.setStatus(isStopSealCode);
                sendVO.setData(dataVO);
                sendVO.setType("0");
                setCommodityPricePresenter.stopSale(sendVO);
            }
        });
    }


}
