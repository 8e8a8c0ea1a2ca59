/*
 * Shows the price-adjustment records of one commodity as a paged list with pull-to-refresh and
 * load-more. The commodity code comes from the "commodityCode" intent extra, and the page closes
 * without it. The presenter builds each request from getSendVO and answers with
 * selectRecordSuccess or requestFailed. pageNo and isRefresh are set by the refresh listener
 * before each request, and they decide whether results replace or extend recordList and which
 * refresh animation to end.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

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
import com.teldeto.vigo.presenter.supplier.PriceAdjustmentRecordPresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.adapter.AdjustmentRecordAdapter;
import com.teldeto.vigo.ui.supplier.vo.AdjustmentRecordResultVO;
import com.teldeto.vigo.ui.supplier.vo.AdjustmentRecordVO;
import com.teldeto.vigo.view.supplier.PriceAdjustmentRecordView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 【位置】首页-个人管理-列表-调价记录
 */
@EActivity(R.layout.activity_micro_adjust_record)
public class MicroAdjustRecordActivity extends NewBaseActivity implements PriceAdjustmentRecordView {
    //返回上一级
    @ViewById
    ImageButton headLeft;
    //结尾
    @ViewById
    LinearLayout endLL;
    //下拉刷新
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    //展示列表
    @ViewById
    RecyclerView recordRV;


    /**
     * Backing list handed to the adapter. A successful refresh clears it, and load-more appends to
     * it.
     */
    List<AdjustmentRecordVO> recordList = new ArrayList<>();
    /**
     * True for the first load and for pull-to-refresh, false for load-more. It chooses between
     * clearing and appending, and between finishRefresh and finishLoadmore.
     */
    boolean isRefresh = true;
    //分页数据
    private int pageSize = 10,pageNo = 1;

    /**
     * Built on the first successful result, then only notified.
     */
    AdjustmentRecordAdapter adjustmentRecordAdapter;

    PriceAdjustmentRecordPresenter priceAdjustmentRecordPresenter;

    /**
     * Required: init finishes the page when it is missing or empty.
     */
    String commodityCode = "";//本地商品代码

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        commodityCode = getIntent().getStringExtra("commodityCode");
        if("".equals(replaceStrNULL(commodityCode))){
            showShortToast("商品代码不能为空,请联系管理员");
            finish();
            return;
        }
        // The presenter is created only after the code check, so the early return leaves it null
        // and no request is sent.
        priceAdjustmentRecordPresenter = new PriceAdjustmentRecordPresenter(this,handler,this);
        initSmartRefreshLayout();
        // The first request runs with isRefresh true and pageNo 1.
        priceAdjustmentRecordPresenter.selectMicroRecord();
    }

    /**
     * 初始化smartrefreshlayout
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this,"加载中…"));
        // Lets content scroll to show new rows after a load-more, and lets the footer follow the
        // content once loading has finished.
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is advanced before the request, and requestFailed steps it back. Example:
                // at page 2, load-more asks for page 3, and a failure returns pageNo to 2 so the
                // next pull asks for 3 again.
                isRefresh = false;
                pageNo++;
                priceAdjustmentRecordPresenter.selectMicroRecord();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and undoes the end-of-list state set when the last
                // page arrived.
                isRefresh = true;
                pageNo = 1;
                smartRefreshLayout.setEnableLoadmore(true);
                endLL.setVisibility(View.GONE);
                priceAdjustmentRecordPresenter.selectMicroRecord();
            }
        });
    }

    @Click
    void headLeft(){
        finish();
    }

    //传递参数
    @Override
    public SendVO getSendVO() {
        SendVO vo = new SendVO();
        DataVO data = new DataVO();
        data.setCommodityCode(commodityCode);

        PageVO page = new PageVO();
        // Page values are sent as strings.
        page.setPageSize(pageSize + "");
        page.setPageNo(pageNo + "");

        vo.setData(data);
        vo.setPage(page);
        return vo;
    }

    /**
     * 查询调价记录成功返回list
     * @param resultVO
     * @param page
     */
    @Override
    public void selectRecordSuccess(AdjustmentRecordResultVO resultVO,PageVO page) {
        closeRefresh();
        // pageNo follows the page number returned by the server, not the local counter. Example:
        // with totalPage 3, page 3 shows endLL and turns off load-more, while page 2 leaves both
        // as they were.
        pageNo = Integer.parseInt(page.getPageNo());
        if(pageNo >= Integer.parseInt(page.getTotalPage())) {
            endLL.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadmore(false);
        }

        // Clearing happens only after a successful response, so the old rows stay on screen if a
        // refresh fails.
        if(isRefresh){
            recordList.clear();
        }
        if(resultVO != null && resultVO.getList() != null && resultVO.getList().size() > 0){
            List<AdjustmentRecordVO> list = resultVO.getList();
            recordList.addAll(list);
        }else{
            // An empty first page turns off load-more without showing endLL; an empty later page
            // changes nothing.
            if(isRefresh) {
                smartRefreshLayout.setEnableLoadmore(false);
            }
        }
        initRecordAdapter();
    }

    /**
     * 失败处理
     * @param info
     */
    @Override
    public void requestFailed(String info) {
        // An info of "-100" is not shown as a toast; every other message is.
        if(!"-100".equals(info)){
            showShortToast(info);
        }
        // Only a failed load-more moves the page back, undoing its pageNo++; a failed refresh
        // keeps pageNo at 1.
        if(!isRefresh){
            pageNo--;
        }
        closeRefresh();
    }

    /***
     * 关闭刷新
     */
    private void closeRefresh() {
        // Ends the animation that matches the request just made; both are reported as successful.
        if(isRefresh){
            smartRefreshLayout.finishRefresh(true);
        }else{
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    //调价记录 adapter
    private void initRecordAdapter() {
        // The first call sets up a one-column grid layout manager and binds the adapter with
        // recordList. Later calls pass the list to the adapter's notifyDataSetChanged overload.
        if(adjustmentRecordAdapter == null){
            adjustmentRecordAdapter = new AdjustmentRecordAdapter(this,recordList,"micro");
            adjustmentRecordAdapter.setHasStableIds(true);
            recordRV.setHasFixedSize(true);
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
            layoutManager.setAutoMeasureEnabled(true);
            recordRV.setLayoutManager(layoutManager);
            recordRV.setAdapter(adjustmentRecordAdapter);
            recordRV.setDrawingCacheEnabled(true);
            recordRV.setFocusableInTouchMode(false);
            recordRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        }else{
            adjustmentRecordAdapter.notifyDataSetChanged(recordList);
        }
    }
}
