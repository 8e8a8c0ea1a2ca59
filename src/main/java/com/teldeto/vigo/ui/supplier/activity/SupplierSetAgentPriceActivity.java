/*
 * Shows the commodities for which an agent price can be set for the user passed in the
 * "SupplierInfoVO" extra, above a card for the current user's own micro shop. init reads that
 * extra, fills the prompt, sets up the refresh layout, creates the presenter and asks it for the
 * list with selectAgent. The presenter answers through the SupplierSetAgentPriceView callbacks in
 * this class. The price-save and stop-sale actions come from adapter item callbacks and go back
 * through the presenter. After either succeeds, selectAgent runs again so the list is reloaded.
 * The isRefresh flag decides whether a callback closes the refresh header or the load-more footer.
 */
package com.teldeto.vigo.ui.supplier.activity;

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
import com.teldeto.vigo.presenter.supplier.SuppilerSetAgentPricePresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.SupplierShopHomepageActivity_;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierInfoVO;
import com.teldeto.vigo.ui.supplier.adapter.SupplierSetAgentPriceAdapter;
import com.teldeto.vigo.view.supplier.SupplierSetAgentPriceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 供应商-设置代理价格
 */
@EActivity(R.layout.activity_supplier_set_agent_price)
public class SupplierSetAgentPriceActivity extends NewBaseActivity implements SupplierSetAgentPriceView {

    //刷新的标志位如果是true则是刷新，否则是加载更多
    boolean isRefresh = true;

    @ViewById
    ImageButton headLeft;
    @ViewById
    TextView promptTV;
    @ViewById
    TextView noDatePromptTV;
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
     * Preferences store, read for the "shop_info" JSON in initData and the "user_code" value in
     * shopTV.
     */
    SharedPreferencesUtil sp;

    /**
     * Comes from the "SupplierInfoVO" intent extra. Its userCode is the key for every selectAgent
     * call and supplies the below-user fields of price saves.
     */
    SupplierInfoVO sivo;

    SuppilerSetAgentPricePresenter suppilerSetAgentPricePresenter;

    /**
     * The one list instance handed to the adapter. It is cleared and refilled in place on each
     * result, so the adapter always sees the same object.
     */
    List<SetCommodityDataVO> commodityList = new ArrayList<>();

    SupplierSetAgentPriceAdapter supplierSetAgentPriceAdapter;

    /**
     * Needs getExtras() to be non-null and to carry a SupplierInfoVO, whose user name is formatted
     * into the prompt resource. The presenter is built before the first selectAgent call.
     */
    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        sp = new SharedPreferencesUtil(this);
        //供应商详情
        sivo = (SupplierInfoVO) getIntent().getExtras().getSerializable("SupplierInfoVO");
        //提示信息
        String prompt = String.format(getResourceString(R.string.supplier_set_agent_price_prompt), sivo.getUserName());
        promptTV.setText(prompt);
        //初始化刷新控件
        initSmartRefreshLayout();
        //初始化本类的presenter
        suppilerSetAgentPricePresenter = new SuppilerSetAgentPricePresenter(this, handler, this);
        //请求数据
        suppilerSetAgentPricePresenter.selectAgent(sivo.getUserCode());
        //初始化微小店的数据
        initData();
    }

    /**
     * Display options built in initData and used for the shop avatar.
     */
    DisplayImageOptions options;

    /**
     * 获取微店信息
     */
    private void initData() {
        // Image loader singleton with 3 worker threads and an unbounded disk cache in the
        // FileUtils.getMicreImage() folder, with file names taken as MD5 hashes of the URLs.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration
                .Builder(this)
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        //初始化图片缓存
        ImageLoader.getInstance().init(config);
        // No placeholder images while loading, for empty URIs or on failure. Images are cached in
        // memory and on disk, and RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        String shopInfo = sp.getAttribute("shop_info");
        // The shop card data is a JSON string saved under "shop_info", which Gson maps to
        // ApplyStoreSendVO.
        ApplyStoreSendVO shopDataVO = new Gson().fromJson(replaceStrNULL(shopInfo), ApplyStoreSendVO.class);
        String url = replaceStrNULL(shopDataVO.getMicroHeadUrl());
        // Only non-empty URLs that contain the image host substring get ImageConstant's user-image
        // suffix appended. Any other URL is loaded unchanged.
        if (!"".equals(url) && url.contains("images.example")) {
            url = url + ImageConstant.getInstance(SupplierSetAgentPriceActivity.this).getUserImage();
        }
        ImageLoader.getInstance().displayImage(url, microImg, options);

        microName.setText(shopDataVO.getMicroName());
        String province = replaceStrNULL(shopDataVO.getProvinceName());
        String city = replaceStrNULL(shopDataVO.getCityName());
        String area = replaceStrNULL(shopDataVO.getAreaName());
        // Joins the three region names with dots, for example "Guangdong", "Shenzhen" and
        // "Nanshan" give "Guangdong.Shenzhen.Nanshan".
        String userAddress = province + "." + city + "." + area;
        address.setText(userAddress);
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);  //是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // With load-more off, pull-to-refresh is the gesture that reaches the presenter.
        // onLoadmore only sets the flag.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                isRefresh = false;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                isRefresh = true;
                // A refresh queries the full list again for the same user code. Results are not
                // paged.
                suppilerSetAgentPricePresenter.selectAgent(sivo.getUserCode());
            }
        });
    }

    @Click
    void headLeft() {
        finish();
    }

    //跳转供应商店铺
    @Click
    void shopTV() {
        // Opens the shop homepage for the logged-in user's own code from preferences, not the code
        // of sivo, with type "2".
        Intent intent = new Intent(this, SupplierShopHomepageActivity_.class);
        //当前用户的userCode值
        intent.putExtra("userCode", replaceStrNULL(sp.getAttribute("user_code")));
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    //查询商品信息
    @Override
    public void selectCommoditySuccess(SetCommodityResultVO result) {
        // Type "1" and type "2" pick the empty-state wording. Any other type keeps the text the
        // layout already shows.
        if ("1".equals(replaceStrNULL(result.getType()))) {
            noDatePromptTV.setText("您的店铺还没有一个商品");
        } else if ("2".equals(replaceStrNULL(result.getType()))) {
            noDatePromptTV.setText("您的店铺没有可授权给Ta代理的商品，因为Ta\n已经通过其他渠道代理了与您店铺一样的商品");
        }

        // Clearing first makes each response replace the list rather than add to it.
        commodityList.clear();
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            List<SetCommodityDataVO> list = result.getList();
            commodityList.addAll(list);
            //初始化显示适配器
            initSetCommodityPriceAdapter();
            noDataLL.setVisibility(View.GONE);
        } else {
            // On an empty result the existing adapter is told about the now-empty list, so stale
            // rows disappear. The empty view is shown only for a refresh.
            if (supplierSetAgentPriceAdapter != null) {
                supplierSetAgentPriceAdapter.notifyDataSetChanged(commodityList);
            }
            if (isRefresh) {
                //显示空页面
                noDataLL.setVisibility(View.VISIBLE);
            }
        }
        // Closes whichever indicator matches isRefresh and reports success, so the spinner stops
        // in both the data and no-data cases.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    //修改代理价格成功
    @Override
    public void saveCommodityPriceSuccess() {
        //重新加载商品
        suppilerSetAgentPricePresenter.selectAgent(sivo.getUserCode());
    }

    //停售成功
    @Override
    public void stopSaleSuccess() {
        //重新加载商品
        suppilerSetAgentPricePresenter.selectAgent(sivo.getUserCode());
    }

    //错误信息
    @Override
    public void requestFailed(String errorInfo) {
        // Stops the refresh or load-more spinner the same way as the success path. A message equal
        // to "-100" is not shown as a toast.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }
        if (!"-100".equals(errorInfo)) {
            showShortToast(errorInfo);
        }
    }

    /**
     * Creates the adapter once and reuses it; later calls only notify it with the same list. The
     * layout manager and adapter are set again on every call.
     */
    private void initSetCommodityPriceAdapter() {
        if (supplierSetAgentPriceAdapter == null) {
            supplierSetAgentPriceAdapter = new SupplierSetAgentPriceAdapter(this, commodityList);
            supplierSetAgentPriceAdapter.setHasStableIds(true); //禁止刷新原有条目
        } else {
            supplierSetAgentPriceAdapter.notifyDataSetChanged(commodityList);
        }
        //item固定高度，调优
        commodityRV.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        layoutManager.setAutoMeasureEnabled(true);
        commodityRV.setLayoutManager(layoutManager);
        commodityRV.setAdapter(supplierSetAgentPriceAdapter);
        commodityRV.setDrawingCacheEnabled(true);
        commodityRV.setDrawingCacheQuality(0);
        //点击事件
        supplierSetAgentPriceAdapter.setOnItemClickListener(new SupplierSetAgentPriceAdapter.OnItemClickListener() {
            // Left empty, so this adapter event does nothing here.
            @Override
            public void update(SetCommodityDataVO dataVO, String newPrice) {

            }

            // Sends the row's commodity id and code, the agent user's code and name from sivo, and
            // the new price string. Success reloads the list through saveCommodityPriceSuccess.
            @Override
            public void shelf(SetCommodityDataVO commodityDataVO, String newPriceVOStr) {
                //商品信息
                DataVO dataVO = new DataVO();
                dataVO.setCommodityId(commodityDataVO.getCommodityId());
                dataVO.setCommodityCode(commodityDataVO.getCommodityCode());
                dataVO.setBelowUserCode(sivo.getUserCode());
                dataVO.setBelowUserName(sivo.getUserName());
                dataVO.setUserAgencyPrice(newPriceVOStr);
                //请求修改代价
                suppilerSetAgentPricePresenter.saveCommodityPrice(dataVO);
            }

            @Override
            public void stop(SetCommodityDataVO commodityDataVO, String status) {
                //停售
                SendVO sendVO = new SendVO();
                // Stop-sale puts the agent's code in userCode rather than belowUserCode, and wraps
                // the DataVO in a SendVO of type "1" with the status chosen in the adapter.
                // Success reloads the list through stopSaleSuccess.
                DataVO dataVO = new DataVO();
                dataVO.setCommodityCode(commodityDataVO.getCommodityCode());
                dataVO.setUserCode(sivo.getUserCode());
                dataVO.setStatus(status);
                sendVO.setData(dataVO);
                sendVO.setType("1");
                suppilerSetAgentPricePresenter.stopSale(sendVO);
            }
        });

    }

}
