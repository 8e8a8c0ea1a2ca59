/*
 * Shows the price-adjustment history of one commodity as a paged list with pull-down refresh and
 * load-more, and lets each record be opened for editing. init reads the commodity from the host
 * activity's intent, creates the presenter and requests the first page. The refresh listener and
 * onActivityResult set pageNo before requesting again. getSendVO builds each request from the
 * commodity code and the current page, and selectRecordSuccess or requestFailed handle the reply.
 * The isRefresh flag, set before each request, decides whether results replace or extend
 * recordList, which indicator is closed, and whether a failed page is rolled back.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseFragment;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.presenter.supplier.PriceAdjustmentRecordPresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.activity.PriceAdjustmentActivity;
import com.teldeto.vigo.ui.supplier.activity.UpdateAdjustmentActivity_;
import com.teldeto.vigo.ui.supplier.adapter.AdjustmentRecordAdapter;
import com.teldeto.vigo.ui.supplier.vo.AdjustmentRecordResultVO;
import com.teldeto.vigo.ui.supplier.vo.AdjustmentRecordVO;
import com.teldeto.vigo.ui.supplier.vo.SupplierCommodityVO;
import com.teldeto.vigo.view.supplier.PriceAdjustmentRecordView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 调价记录
 */
@EFragment(R.layout.fragment_adjustmentt_record)
public class AdjustmentRecordFragment extends NewBaseFragment implements PriceAdjustmentRecordView{

    /**
     * 商品信息
     */
    SupplierCommodityVO scVO;

    /**
     * 调价记录列表
     */
    @ViewById
    RecyclerView recordRV;

    /**
     * Holds the records of all pages loaded so far. The same instance goes to the adapter's
     * constructor and to its notifyDataSetChanged overload, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<AdjustmentRecordVO> recordList = new ArrayList<>();

    AdjustmentRecordAdapter adjustmentRecordAdapter;

    PriceAdjustmentRecordPresenter priceAdjustmentRecordPresenter;

    @ViewById
    LinearLayout noDataLL;

    /**
     * True when the pending request reloads page 1, false when it fetches the next page. The reply
     * handlers read it, so it must be set before each selectRecord call.
     */
    boolean isRefresh = true;

    @ViewById
    LinearLayout endLL;

    @ViewById
    SmartRefreshLayout smartRefreshLayout;

    private int pageSize = 10;

    /**
     * 1-based page to request next. It is overwritten with the page number the server reports in
     * each successful reply.
     */
    private int pageNo = 1;

    @Override
    protected void loginout() {

    }

    @AfterViews
    @Override
    protected void  init(){
        setStatusBarFullTransparent(R.color.backgroundMain);
        String type = getActivity().getIntent().getStringExtra("type");

        scVO = (SupplierCommodityVO) getActivity().getIntent().getSerializableExtra("SupplierCommodityVO");

        // With an empty commodity code the method returns before the presenter and refresh
        // listener are set up, so the list stays empty and pull gestures send no request.
        if("".equals(replaceStrNULL(scVO.getCommodityCode()))){
            showShortToast("商品代码不能为空,请联系管理员");
            return;
        }

        priceAdjustmentRecordPresenter = new PriceAdjustmentRecordPresenter(getActivity(),handler,this);
        priceAdjustmentRecordPresenter.selectRecord();
        initSmartRefreshLayout();
    }

    private void initSmartRefreshLayout(){
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(getActivity(),"加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts at page 1 and turns load-more back on, since an earlier
                // last-page or empty reply may have switched it off.
                isRefresh = true;
                pageNo = 1;
                smartRefreshLayout.setEnableLoadmore(true);
                priceAdjustmentRecordPresenter.selectRecord();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page is advanced before the request so that getSendVO sends it;
                // requestFailed steps it back if the call fails.
                pageNo = pageNo + 1;
                priceAdjustmentRecordPresenter.selectRecord();
            }
        });
    }

    @Override
    public SendVO getSendVO() {
        // Both page fields are sent as strings, e.g. pageSize "10" and pageNo "2" on the first
        // load-more.
        SendVO sendVO = new SendVO();
        DataVO dataVO = new DataVO();
        dataVO.setCommodityCode(scVO.getCommodityCode());

        PageVO pageVO = new PageVO();
        pageVO.setPageSize(""+pageSize);
        pageVO.setPageNo(""+pageNo);

        sendVO.setData(dataVO);
        sendVO.setPage(pageVO);
        return sendVO;
    }

    @Override
    public void selectRecordSuccess(AdjustmentRecordResultVO result,PageVO page) {
        // The indicator is closed first, and isRefresh picks whether the header or the footer is
        // finished.
        closeRefresh();
        pageNo = Integer.parseInt(page.getPageNo());

        // Reaching the last page shows the end marker and stops further load-more, e.g. pageNo "3"
        // with totalPage "3".
        if(pageNo >= Integer.parseInt(page.getTotalPage())){
            endLL.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadmore(false);
        }else{
            endLL.setVisibility(View.GONE);
        }

        if(isRefresh){
            recordList.clear();
        }

        List<AdjustmentRecordVO> list = null;

        // Non-empty results are appended after any clearing above. An empty reply to a refresh
        // shows the empty-state view and disables load-more, while an empty later page leaves the
        // list as it is.
        if(result != null && result.getList() != null && result.getList().size() > 0){
            list = result.getList();
            noDataLL.setVisibility(View.GONE);
            recordList.addAll(list);

        }else if(isRefresh){
            noDataLL.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadmore(false);
        }

        initRecordAdapter();
    }

    @Override
    public void requestFailed(String message) {
        // A "-100" message produces no toast; any other failure text is shown.
        if(!"-100".equals(message)){
            showShortToast(message);
        }
        if(!isRefresh){
            // Undoes the advance made in onLoadmore, e.g. 3 → 4 → back to 3, so the next load-more
            // retries the same page.
            pageNo = pageNo - 1;
        }
        closeRefresh();
    }

    private void closeRefresh(){
        if(isRefresh){
            smartRefreshLayout.finishRefresh(true);
        }else{
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    /**
     * 调价记录列表
     */
    private void initRecordAdapter() {
        // The adapter and layout manager are built only once, on the first reply; later replies
        // only pass the updated list to the adapter.
        if (adjustmentRecordAdapter == null) {
            adjustmentRecordAdapter = new AdjustmentRecordAdapter(getActivity(), recordList,"supplier");
            adjustmentRecordAdapter.setHasStableIds(true);
            recordRV.setHasFixedSize(true);
            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
            gridLayoutManager.setAutoMeasureEnabled(true);
            recordRV.setLayoutManager(gridLayoutManager);
            recordRV.setAdapter(adjustmentRecordAdapter);

            recordRV.setDrawingCacheEnabled(true);
            recordRV.setFocusableInTouchMode(false);
            recordRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
            adjustmentRecordAdapter.setOnItemClickListener(new AdjustmentRecordAdapter.OnItemClickListener() {
                @Override
                public void update(AdjustmentRecordVO aVO) {//修改
                    // Editing starts with request code 10, which onActivityResult matches in order
                    // to reload the list.
                    Intent intent = new Intent(getActivity(), UpdateAdjustmentActivity_.class);
                    intent.putExtra("SupplierCommodityVO", scVO);
                    intent.putExtra("AdjustmentRecordVO",aVO);
                    intent.putExtra("type","3");
                    startActivityForResult(intent,10);
                }
            });
        } else {
            adjustmentRecordAdapter.notifyDataSetChanged(recordList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit the list reloads from page 1 as a refresh. The host activity is
        // cast to PriceAdjustmentActivity, so it must be one, and is then told through
        // initResultCode.
        if(requestCode == 10 && resultCode == Activity.RESULT_OK ){
            pageNo = 1;
            isRefresh = true;
            smartRefreshLayout.setEnableLoadmore(true);
            priceAdjustmentRecordPresenter.selectRecord();
            ((PriceAdjustmentActivity)getActivity()).initResultCode();
        }
    }
}
