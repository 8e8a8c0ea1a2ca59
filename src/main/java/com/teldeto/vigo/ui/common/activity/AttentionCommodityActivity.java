/*
 * Shows the paged list of commodities the user follows, with pull-to-refresh and load-more. init
 * configures the refresh layout, creates the presenter and requests the first page. getSendVO
 * exposes the current pageNo and pageSize, and results arrive through the AttentionCommodityView
 * callbacks getCommoditySuccess and requestFailed. pageNo and isRefresh are shared state: the
 * refresh listener sets them before each request, and the callbacks read them to finish the right
 * gesture, to replace or extend attentionList, and to undo a failed page advance. Tapping an item
 * opens that commodity's detail screen.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.presenter.common.AttentionCommodityPresenter;
import com.teldeto.vigo.ui.common.adapter.AttentionCommodityAdapter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.AttentionCommodityResultVO;
import com.teldeto.vigo.ui.common.vo.AttentionCommodityVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.AttentionCommodityView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我关注的商品
 */
@EActivity(R.layout.activity_attention_commodity)
public class AttentionCommodityActivity extends NewBaseActivity implements AttentionCommodityView {

    @ViewById
    RecyclerView commodityRV;
    @ViewById
    ImageButton headLeft;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    LinearLayout noCommodityLL;
    AttentionCommodityPresenter attentionCommodityPresenter;
    AttentionCommodityAdapter attentionCommodityAdapter;
    /**
     * True while the pending request is a refresh, including the first load, and false for
     * load-more. It decides which finish call runs and whether the list is cleared.
     */
    boolean isRefresh = true;
    /**
     * 1-based page to request. Load-more advances it, refresh resets it to 1, and each successful
     * result overwrites it with the page number the server returns.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Backing list handed to the adapter; a refresh clears it and load-more appends to it.
     */
    List<AttentionCommodityVO> attentionList = new ArrayList<>();
    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        initSmartRefreshLayout();
        // The presenter is created after the refresh layout, so the refresh listener exists before
        // the first request. The first call uses the field defaults, pageNo 1 and isRefresh true.
        attentionCommodityPresenter = new AttentionCommodityPresenter(this,handler,this);
        attentionCommodityPresenter.selectCommodity();
    }
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this,"加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // 刷新监听
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before requesting so that getSendVO reports the next page,
                // e.g. 1 becomes 2.
                pageNo = pageNo + 1;
                isRefresh = false;
                attentionCommodityPresenter.selectCommodity();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 1;
                // Re-enables load-more, which getCommoditySuccess turns off once the last page has
                // been reached.
                smartRefreshLayout.setEnableLoadmore(true);
                attentionCommodityPresenter.selectCommodity();
            }
        });
    }
    @Click
    void headLeft() {
        finish();
    }
    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();
        PageVO page = new PageVO();
        // Page number and size are sent as strings built from the current fields.
        page.setPageNo(pageNo + "");
        page.setPageSize(this.pageSize + "");
        sendVO.setPage(page);
        return sendVO;
    }
    // 获取我关注的商品
    @Override
    public void getCommoditySuccess(AttentionCommodityResultVO attentionCommodityResultVO,PageVO pageBackVO) {
        // The server's page number replaces the local one; parseInt throws on a non-numeric value.
        pageNo = Integer.parseInt(pageBackVO.getPageNo());
        if(isRefresh){
            smartRefreshLayout.finishRefresh(true);//刷新完成
        }else{
            smartRefreshLayout.finishLoadmore(true);//加载完成
        }
        // Turns off load-more at the last page: pageNo 3 with totalPage 3 disables it, and so does
        // totalPage 0 on page 1.
        if(pageNo >= Integer.parseInt(pageBackVO.getTotalPage())){
            smartRefreshLayout.setEnableLoadmore(false);
        }

        // 初始化商品集合
        if(isRefresh){
            attentionList.clear();
        }
        if (attentionCommodityResultVO != null && attentionCommodityResultVO.getList() != null && attentionCommodityResultVO.getList().size() > 0){
            List<AttentionCommodityVO> commodityList = attentionCommodityResultVO.getList();
            attentionList.addAll(commodityList);
            noCommodityLL.setVisibility(View.GONE);
            commodityRV.setVisibility(View.VISIBLE);
        }else{
            // An empty load-more page leaves the current list on screen; only an empty refresh
            // switches to the empty-state layout.
            if(isRefresh){
                noCommodityLL.setVisibility(View.VISIBLE);
                commodityRV.setVisibility(View.GONE);
            }
        }
        // 初始化商品列表
        initAttentionAdapter();
    }
    @Override
    public void requestFailed(String errorCode) {
        // Every error code except "-100" is shown to the user as a toast.
        if(!"-100".equals(errorCode)){
            showShortToast(errorCode);
        }
        if(isRefresh){
            smartRefreshLayout.finishRefresh(true);//刷新完成
        }else{
            // Rolls back the advance made in onLoadmore so the next load-more retries the same
            // page. For example, pageNo 2 becomes 3, the request fails and pageNo returns to 2, so
            // the next attempt asks for page 3 again.
            pageNo = pageNo - 1;
            smartRefreshLayout.finishLoadmore(true);//加载完成
        }
    }
    /**
     * 初始化商品列表
     */
    private void initAttentionAdapter() {
        // The adapter, layout manager and item-click listener are set up only on the first result;
        // later results reuse them and pass in the updated list.
        if (attentionCommodityAdapter == null){
            attentionCommodityAdapter = new AttentionCommodityAdapter(AttentionCommodityActivity.this, attentionList);
            attentionCommodityAdapter.setHasStableIds(true);
            commodityRV.setHasFixedSize(true);
            MyGridLayoutManager manager = new MyGridLayoutManager(AttentionCommodityActivity.this, 1);
            manager.setAutoMeasureEnabled(true);
            commodityRV.setLayoutManager(manager);
            commodityRV.setAdapter(attentionCommodityAdapter);
            commodityRV.setDrawingCacheEnabled(true);
            commodityRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
            attentionCommodityAdapter.setOnItemClickListener(new AttentionCommodityAdapter.OnItemClickListener() {
                @Override
                public void detail(AttentionCommodityVO attentionCommodityVO) {
                    lookProduceDetail(attentionCommodityVO);
                }
            });
        }else{
            attentionCommodityAdapter.notifyDataSetChanged(attentionList);
        }

    }
    //查看商品详情
    public void lookProduceDetail(AttentionCommodityVO commodityVO){
        // Passes the commodity code and the code of the user who owns it as extras to the detail
        // screen.
        Intent intent = new Intent(AttentionCommodityActivity.this, CommodityDetailActivity_.class);
        intent.putExtra("commodityCode", commodityVO.getCommodityCode());
        intent.putExtra("sellerUserCode", commodityVO.getUserCode());
        startActivity(intent);
    }
}
