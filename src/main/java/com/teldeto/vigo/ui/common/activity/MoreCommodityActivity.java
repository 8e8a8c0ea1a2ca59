/*
 * Lists commodities in a two-column grid with pull-to-refresh and load-more paging.
 * MoreCommodityPresenter takes its request from getSendVO and reports back through getInfoSuccess
 * or requestFailed. The refresh listener sets pageNo and isRefresh before each request, and these
 * decide which page is asked for and whether the results replace hotGoodList or extend it. The
 * grid adapter is created on the first non-empty result and only notified afterwards. Tapping an
 * item opens the commodity detail screen.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.common.MoreCommodityPresenter;
import com.teldeto.vigo.ui.common.adapter.HodGoodCommodityAdapter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.MainCommodityVO;
import com.teldeto.vigo.ui.common.vo.MainDataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.MoreCommodityView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_more_commodity)
public class MoreCommodityActivity extends NewBaseActivity implements MoreCommodityView {


    @ViewById
    ImageButton headLeft;
    @ViewById
    RecyclerView commodityRV;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;

    MoreCommodityPresenter moreCommodityPresenter;
    SharedPreferencesUtil sp;

    /**
     * True for the first load and for pull-to-refresh, false for load-more. Both result callbacks
     * read it to choose between replacing and appending, and to decide which indicator to finish.
     */
    boolean isRefresh = true;

    //商品列表
    HodGoodCommodityAdapter hodGoodCommodityAdapter;
    private List<MainCommodityVO> hotGoodList = new ArrayList<>();
    /**
     * Page index starting at 1. getInfoSuccess overwrites it with the page number the server
     * returns.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        hotGoodList = new ArrayList<>();
        sp = new SharedPreferencesUtil(this);
        moreCommodityPresenter = new MoreCommodityPresenter(this, handler, this);
        initSmartRefreshLayout();
        // The first load uses the defaults isRefresh = true and pageNo = 1.
        moreCommodityPresenter.getCommodityList();

    }

    @Click
    void headLeft() {
        finish();
    }



    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));

        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is raised before the request because getSendVO reads it. After page 1
                // this asks for page 2. On failure requestFailed lowers it again.
                pageNo++;
                isRefresh = false;
                moreCommodityPresenter.getCommodityList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 1;
                // Load-more is re-enabled here because reaching the last page turns it off in
                // getInfoSuccess.
                smartRefreshLayout.setEnableLoadmore(true);
                moreCommodityPresenter.getCommodityList();
            }
        });
    }

    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();
        PageVO page = new PageVO();
        // Page values are sent as strings. For example, pageNo 2 and pageSize 10 become "2" and
        // "10".
        page.setPageNo("" + pageNo);
        page.setPageSize("" + pageSize);
        sendVO.setPage(page);

        // A city filter is added only when a non-empty city_code is stored. Otherwise the request
        // carries no data part.
        if (!"".equals(replaceStrNULL(sp.getAttribute("city_code")))) {
            DataVO data = new DataVO();
            data.setCityCode(sp.getAttribute("city_code"));
            sendVO.setData(data);
        }
        return sendVO;
    }

    @Override
    public void getInfoSuccess(MainDataVO mainDataVO, PageVO page) {

        // The server's page number replaces the local one, so the page strings must be numeric or
        // parseInt throws.
        pageNo = Integer.parseInt(page.getPageNo());
        // An empty or missing list leaves hotGoodList as it was, even on a refresh.
        if (null != mainDataVO && null != mainDataVO.getHotGoodList() && mainDataVO.getHotGoodList().size() > 0) {
            if (isRefresh) {
                hotGoodList.clear();
            }
            List<MainCommodityVO> hotGoodList1 = mainDataVO.getHotGoodList();
            hotGoodList.addAll(hotGoodList1);
            initHotGoodAdapter();
        }

        // The indicator is finished on every success, including when no items came back.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }

        // For example, page "3" of a total of "3" turns load-more off. It stays off until the next
        // pull-to-refresh.
        if (pageNo >= Integer.parseInt(page.getTotalPage())) {
            smartRefreshLayout.setEnableLoadmore(false);//数据加载完毕 禁止加载更多
        }

    }


    @Override
    public void requestFailed(String msg) {
        if(!"-100".equals(msg))
        showShortToast(msg);

        // A failed refresh keeps the current list and pageNo. Both paths close their indicator
        // with true, so failures are not shown as failed loads.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);//传入false表示刷新失败
        } else {
            pageNo--;
            smartRefreshLayout.finishLoadmore(true);//传入false表示加载失败
        }

    }

    /**
     * 初始化商品列表
     */
    private void initHotGoodAdapter() {
        // The adapter is built once around the hotGoodList reference. Later results only pass the
        // updated list through the adapter's notifyDataSetChanged.
        if (hodGoodCommodityAdapter == null) {
            hodGoodCommodityAdapter = new HodGoodCommodityAdapter(this, hotGoodList);
            // Stable ids let the grid keep its item views across data-set changes.
            hodGoodCommodityAdapter.setHasStableIds(true);
            commodityRV.setHasFixedSize(true);
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 2);
            layoutManager.setAutoMeasureEnabled(true);
            commodityRV.setLayoutManager(layoutManager);
            commodityRV.setAdapter(hodGoodCommodityAdapter);

            commodityRV.setDrawingCacheEnabled(true);
            commodityRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

            hodGoodCommodityAdapter.setOnItemClickListener(new HodGoodCommodityAdapter.OnItemClickListener() {
                @Override
                public void result(final MainCommodityVO mainCommodityVO) {
                    lookProduceDetail(mainCommodityVO);
                }
            });
        } else {
            hodGoodCommodityAdapter.notifyDataSetChanged(hotGoodList);
        }
    }

    /**
     * 商品详情页
     */
    public void lookProduceDetail(MainCommodityVO mainCommodityVO) {

        // The detail screen receives the commodity code and the seller's user code under these two
        // keys.
        Intent intent = new Intent(this, CommodityDetailActivity_.class);
        intent.putExtra("commodityCode", mainCommodityVO.getCommodityCode());
        intent.putExtra("sellerUserCode", mainCommodityVO.getUserCode());
        startActivity(intent);

    }


}
