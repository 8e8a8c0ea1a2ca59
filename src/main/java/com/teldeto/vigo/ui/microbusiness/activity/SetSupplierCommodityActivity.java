/*
 * Shows one upstream supplier's header (avatar, shop name, owner and phone) and the commodities
 * that can be stocked from that supplier. The supplier comes from the launching intent's
 * "SupplierInfoVO" extra. init asks the presenter for the list by the supplier's user code, and
 * the presenter answers through the SetSupplierCommodityView callbacks. A successful shelf, price
 * update or stop-sale callback each calls selectCommodity again, so the list is reloaded from the
 * presenter rather than edited in place. The isRefresh flag tells selectCommoditySuccess whether
 * to close a refresh or a load-more.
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
import com.teldeto.vigo.presenter.microbusiness.SetSupplierCommodityPresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.adapter.SetSupplierCommodityAdapter;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierInfoVO;
import com.teldeto.vigo.view.microbusiness.SetSupplierCommodityView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 设置上游供应商可进货商品
 */
@EActivity(R.layout.activity_set_supplier_commodity)
public class SetSupplierCommodityActivity extends NewBaseActivity
        implements SetSupplierCommodityView {

    @ViewById
    ImageButton headLeft;
    @ViewById
    TextView promptTV;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    RecyclerView commodityRV;
    @ViewById
    LinearLayout noDataLL;
    SetSupplierCommodityPresenter setSupplierCommodityPresenter;
    /**
     * Set true by pull-to-refresh and false by load-more; it starts true so the first load is
     * closed as a refresh.
     */
    boolean isRefresh = true;

    /**
     * Handed to the adapter and refilled in place, so the adapter keeps reading this same list
     * instance.
     */
    List<SetCommodityDataVO> commodityList = new ArrayList<>();
    SetSupplierCommodityAdapter setSupplierCommodityAdapter;
    /**
     * Read once in init; every presenter request and the shop button use its user code, so it must
     * be set first.
     */
    SupplierInfoVO sivo;
    DisplayImageOptions options;
    SharedPreferencesUtil sp;

    @ViewById
    ImageView supplierImg;
    @ViewById
    TextView supplierName;
    @ViewById
    TextView contactName;
    @ViewById
    TextView shopTV;

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);

        sp = new SharedPreferencesUtil(this);

        // The refresh listener reaches the presenter only when a refresh fires, so building it
        // before the presenter exists does no harm.
        initSmartRefreshLayout();
        // Precondition: the intent must carry extras holding this key, because getExtras returns
        // null without extras and every later step dereferences sivo.
        sivo = (SupplierInfoVO) getIntent().getExtras().getSerializable("SupplierInfoVO");
        // The string resource's placeholder is filled with the supplier's shop name.
        String promp = String.format(getResourceString(R.string.set_supplier_commodity_prompt), sivo.getMicroName());
        promptTV.setText(promp);
        setSupplierCommodityPresenter = new SetSupplierCommodityPresenter(this, handler, this);
        // The request starts before the header is filled; its result arrives later through
        // selectCommoditySuccess or requestFailed.
        setSupplierCommodityPresenter.selectCommodity(sivo.getUserCode());
        initData();
    }

    private void initData() {

        // Reconfigures the shared ImageLoader singleton: 3 threads, an unlimited disk cache in the
        // FileUtils.getMicreImage directory, and MD5-hashed file names.
        ImageLoaderConfiguration config =
                new ImageLoaderConfiguration.Builder(this).threadPoolSize(3).threadPriority(1000).diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage()))).diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();
        ImageLoader.getInstance().init(config);
        // With null placeholders the view shows nothing while loading or on failure; RGB_565 takes
        // 2 bytes per pixel instead of the 4 of ARGB_8888.
        options = new DisplayImageOptions.Builder().showImageOnLoading(null) // resource
                // or
                // drawable
                .showImageForEmptyUri(null) // resource or drawable
                .showImageOnFail(null) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        String imgUrl1 = replaceStrNULL(sivo.getMicroHeadUrl());
        // Only non-empty URLs on that one media host get the user-image suffix from ImageConstant;
        // any other URL is loaded as given.
        if (!"".equals(imgUrl1) && imgUrl1.contains("media-host.example")) {
            imgUrl1 = imgUrl1 + ImageConstant.getInstance(this).getUserImage();
        }
        ImageLoader.getInstance().displayImage(imgUrl1, supplierImg, options);

        supplierName.setText(sivo.getMicroName());
        // Builds the owner line as the label, the owner name, then the phone in parentheses,
        // passing each value through replaceStrNULL first.
        contactName.setText("店主：" + replaceStrNULL(sivo.getUserName()) + "(" + replaceStrNULL(sivo.getPhoneNumber()) + ")");
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));
        //内容跟随偏移
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        //Footer跟随内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // With load-more switched off, only pull-to-refresh reloads data; onLoadmore just clears
        // the flag.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                setSupplierCommodityPresenter.selectCommodity(sivo.getUserCode());
            }
        });
    }

    @Click
    void headLeft() {
        finish();
    }

    @Click
    void shopTV() {
        Intent intent = new Intent(this, SupplierShopHomepageActivity_.class);
        intent.putExtra("userCode", sivo.getUserCode());
        // The receiving screen gets the supplier's user code and type "2".
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @Override
    public void selectCommoditySuccess(SetCommodityResultVO result) {
        // Clearing first means a null or empty result leaves the list empty, which switches the
        // screen to the no-data view.
        commodityList.clear();
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            List<SetCommodityDataVO> tempList = result.getList();
            commodityList.addAll(tempList);

            // The adapter is only built or notified when at least one item arrived.
            initSetCommodityPriceAdapter();
        }
        if (commodityList != null && commodityList.size() > 0) {
            noDataLL.setVisibility(View.GONE);
            commodityRV.setVisibility(View.VISIBLE);
        } else {
            commodityRV.setVisibility(View.GONE);
            noDataLL.setVisibility(View.VISIBLE);
        }
        // Closes whichever gesture started the request, going by the flag set in the listener.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    @Override
    public void saveCommodityPriceSuccess() {
        setSupplierCommodityPresenter.selectCommodity(sivo.getUserCode());
    }

    @Override
    public void updatePriceSuccess() {
        showShortToast("修改成功");
        setSupplierCommodityPresenter.selectCommodity(sivo.getUserCode());
    }

    @Override
    public void stopSaleSuccess() {
        setSupplierCommodityPresenter.selectCommodity(sivo.getUserCode());
    }

    @Override
    public void requestFailed(String code) {
        // Closes the refresh whatever isRefresh holds; the code "-100" gets no toast, and any
        // other code is shown as the toast text.
        smartRefreshLayout.finishRefresh(true);
        if (!"-100".equals(code)) {
            showShortToast(code);
        }
    }

    private void initSetCommodityPriceAdapter() {
        // The first call creates the adapter over commodityList; later calls pass the same list to
        // the adapter's own notifyDataSetChanged overload.
        if (setSupplierCommodityAdapter == null) {
            setSupplierCommodityAdapter = new SetSupplierCommodityAdapter(this, commodityList);
            setSupplierCommodityAdapter.setHasStableIds(true);
        } else {
            setSupplierCommodityAdapter.notifyDataSetChanged(commodityList);
        }
        commodityRV.setHasFixedSize(true);
        // A one-column grid, so items stack as a single list; the layout manager is rebuilt and
        // set on every call.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        layoutManager.setAutoMeasureEnabled(true);
        commodityRV.setLayoutManager(layoutManager);
        commodityRV.setAdapter(setSupplierCommodityAdapter);
        commodityRV.setDrawingCacheEnabled(true);
        commodityRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        // The click listener is replaced on each call; each action only sends a request, and the
        // matching success callback reloads the list.
        setSupplierCommodityAdapter.setOnItemClickListener(
                new SetSupplierCommodityAdapter.OnItemClickListener() {
                    @Override
                    public void shelf(SetCommodityDataVO mData, String dangerMoney) {
                        DataVO dv = new DataVO();
                        dv.setAgencyRelationId(mData.getAgencyRelationId());
                        dv.setBelowAgencyPrice(dangerMoney);
                        setSupplierCommodityPresenter.saveCommodityPrice(dv);
                    }

                    @Override
                    public void update(SetCommodityDataVO mData, String dangerMoney) {
                        DataVO dv = new DataVO();
                        dv.setAgencyRelationId(mData.getAgencyRelationId());
                        dv.setBelowAgencyPrice(dangerMoney);

                        setSupplierCommodityPresenter.updateRetailPrice(dv);
                    }

                    @Override
                    public void stop(SetCommodityDataVO mData, String isReject) {
                        SendVO sendVO = new SendVO();
                        DataVO dv = new DataVO();

                        dv.setCommodityCode(mData.getCommodityCode());
                        dv.setUserCode(sp.getAttribute("user_code"));
                        dv.setStatus(isReject);

                        sendVO.setData(dv);
                        sendVO.setType("0");
                        setSupplierCommodityPresenter.stopSale(sendVO);
                    }
                });
    }
}
