/*
 * Shows a supplier's commodity list under two tabs, with pull-to-refresh, paged load-more, and
 * per-row actions to edit, stop or restore sale, flag stock, adjust price or view records. Tab
 * changes, refresh and successful returns from the add/edit or price screens all go through
 * selectCommodity, which resets to page 1 and asks the presenter to query. The view callbacks
 * selectSuccess, requestFailed, stopSaleSuccess and outOfStockSuccess then update the shared
 * commodityList and the adapter. pageNo, isRefresh and selectType are shared between getSendVO and
 * these callbacks, so a reply is merged according to the values set when its request started.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseFragment;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.DateUtils;
import com.teldeto.vigo.presenter.supplier.SupplierCommodityManagePresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.activity.PriceAdjustmentActivity_;
import com.teldeto.vigo.ui.supplier.activity.SupplierAddCommodityActivity_;
import com.teldeto.vigo.ui.supplier.adapter.SupplierCommodityManageAdapter;
import com.teldeto.vigo.ui.supplier.vo.SupplierCommodityVO;
import com.teldeto.vigo.ui.supplier.vo.SupplierSelectCommodityResultVO;
import com.teldeto.vigo.view.supplier.SupplierCommodityManageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Bound to the supplier_commodity_manage layout. The annotated fields and handlers are filled in
 * and wired by the SupplierCommodityManageFragment_ subclass, which is the class to instantiate.
 */
@EFragment(R.layout.supplier_commodity_manage)
public class SupplierCommodityManageFragment extends NewBaseFragment implements SupplierCommodityManageView {

    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    LinearLayout noDataLL, endLL, helpLL, addCommodityLL,viewLL1,viewLL2;
    @ViewById
    TextView tutorialTV;
    @ViewById
    RecyclerView commodityRV;
    @ViewById
    RadioButton inStock,notStock;

    SupplierCommodityManagePresenter supplierCommodityManagePresenter;

    SupplierCommodityManageAdapter supplierCommodityManageAdapter;

    /**
     * True when the pending query started from page 1 (tab change, refresh or return from another
     * screen), so its result replaces commodityList and finishes the header refresh. False for
     * load-more, where the result is appended and the footer is finished.
     */
    boolean isRefresh = true;

    /**
     * Rows requested per page; getSendVO sends it as a string.
     */
    private int pageSize = 10;
    /**
     * 1-based page of the last request. selectSuccess overwrites it with the server's page, and
     * requestFailed may step it back.
     */
    private int pageNo = 1;

    /**
     * "1" while the inStock radio is checked and "2" while notStock is. It is sent as the query
     * type and also decides whether an empty result shows noDataLL.
     */
    String selectType = "1";

    /**
     * Backing list for the adapter. It is cleared and refilled but never reassigned, and the same
     * list is passed to each notifyDataSetChanged call.
     */
    List<SupplierCommodityVO> commodityList = new ArrayList<>();

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        initSmartRefreshLayout();
        // The presenter must exist before the next line. Checking inStock fires its checked-change
        // handler, which calls selectCommodity and so the presenter for the first page.
        supplierCommodityManagePresenter = new SupplierCommodityManagePresenter(getActivity(), handler, this);
        inStock.setChecked(true);
    }

    /**
     * 初始化 SmartRefreshLayout
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(getActivity(), "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more advances the page and marks the request as an append. It calls the
                // presenter directly, so the end marker and the load-more setting stay as they
                // are.
                pageNo = pageNo + 1;
                isRefresh = false;
                supplierCommodityManagePresenter.selectCommodity();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes through selectCommodity, which sets isRefresh so the reply replaces
                // the list.
                pageNo = 1;
                selectCommodity();
            }

        });
    }

    @CheckedChange
    void inStock(RadioButton mRadioButton, boolean bChecked) {
        // Acting only when bChecked is true means an uncheck event never starts a query.
        if(bChecked){
            viewLL1.setVisibility(View.VISIBLE);
            viewLL2.setVisibility(View.INVISIBLE);
            selectType = "1";
            selectCommodity();
        }
    }

    @CheckedChange
    void notStock(RadioButton mRadioButton, boolean bChecked) {
        if(bChecked){
            viewLL1.setVisibility(View.INVISIBLE);
            viewLL2.setVisibility(View.VISIBLE);
            selectType = "2";
            selectCommodity();
        }
    }

    /**
     * Starts a fresh query from page 1 and reopens paging. It hides the end marker and re-enables
     * load-more, which selectSuccess turns off on the last page.
     */
    private void selectCommodity() {
        isRefresh = true;
        pageNo = 1;
        supplierCommodityManagePresenter.selectCommodity();
        endLL.setVisibility(View.GONE);
        smartRefreshLayout.setEnableLoadmore(true);
    }

    @Click
    void addCommodityLL() {
        Intent intent = new Intent(getActivity(), SupplierAddCommodityActivity_.class);
        intent.putExtra("type", "add");
        // Request code 11 is shared with the row's "update" action; onActivityResult reloads on
        // RESULT_OK.
        startActivityForResult(intent, 11);
    }

    @Override
    protected void loginout() {
    }

    /**
     * Builds the query from current state: page number and size as strings, selectType as the
     * type, isWeb "1", and a date range from one year before today (yyyy-MM-dd) to
     * DateUtils.getDate(). For example, after two load-mores pageNo 3 and pageSize 10 go out as
     * "3" and "10".
     */
    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();
        PageVO pageVO = new PageVO();
        pageVO.setPageNo(pageNo + "");
        pageVO.setPageSize(pageSize + "");
        sendVO.setPage(pageVO);

        DataVO dataVO = new DataVO();
        dataVO.setType(selectType);

        dataVO.setIsWeb("1");

        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR,-1);
        dataVO.setStartTime(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        dataVO.setEndTime(DateUtils.getDate());

        sendVO.setData(dataVO);


        return sendVO;
    }

    /**
     * Merges a successful page. The server's page number overrides pageNo, and once it reaches
     * totalPage the end marker shows and load-more is turned off. For example, page "3" of
     * totalPage "3" disables load-more, while page "2" does not. Both values go through
     * Integer.parseInt, so non-numeric strings throw.
     */
    @Override
    public void selectSuccess(SupplierSelectCommodityResultVO supplierCommodityResultVO, PageVO pageVO) {

        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }

        pageNo = Integer.parseInt(pageVO.getPageNo());
        if (pageNo >= Integer.parseInt(pageVO.getTotalPage())) {
            endLL.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadmore(false);
        }

        // An empty or missing product list shows the no-data view only on the type "1" tab. On
        // type "2" it falls through and shows the list, which is empty after a refresh.
        if ((supplierCommodityResultVO == null || supplierCommodityResultVO.getProduct() == null || supplierCommodityResultVO.getProduct().size() <= 0) && "1".equals(selectType)) {
            noDataLL.setVisibility(View.VISIBLE);
            commodityRV.setVisibility(View.GONE);
        } else {
            noDataLL.setVisibility(View.GONE);
            commodityRV.setVisibility(View.VISIBLE);
            // A null result or a null product list becomes an empty list, so the merge below still
            // runs.
            List<SupplierCommodityVO> supplierCommodityList = supplierCommodityResultVO == null || supplierCommodityResultVO.getProduct() == null ? new ArrayList<SupplierCommodityVO>() : supplierCommodityResultVO.getProduct();

            // Refresh replaces the rows; load-more appends to them.
            if (isRefresh) {
                commodityList.clear();
            }

            commodityList.addAll(supplierCommodityList);

            initSupplierCommodityManageAdapter();
        }
    }

    /**
     * Removes the row whose commodity code matches, scanning from the end and stopping at the
     * first match. The adapter is created in selectSuccess, so this expects an earlier successful
     * list load.
     */
    @Override
    public void stopSaleSuccess(String commodityCode) {
        for (int i = commodityList.size() - 1; i >= 0; i--) {
            if (commodityCode.equals(commodityList.get(i).getCommodityCode())) {
                commodityList.remove(i);
                break;
            }
        }
        supplierCommodityManageAdapter.notifyDataSetChanged(commodityList);
    }

    /**
     * Updates the matching row's out-of-stock flag in place instead of reloading, which keeps the
     * loaded pages and scroll state.
     */
    @Override
    public void outOfStockSuccess(String commodityCode,String outOfStock) {
        for (int i = commodityList.size() - 1; i >= 0; i--) {
            if (commodityCode.equals(commodityList.get(i).getCommodityCode())) {
                commodityList.get(i).setOutOfStock(outOfStock);
                break;
            }
        }
        supplierCommodityManageAdapter.notifyDataSetChanged(commodityList);
    }

    /**
     * Shows the message unless it equals "-100". pageNo is decremented when the request was a
     * load-more or the list is empty: a failed load-more from page 2 to 3 returns pageNo to 2, so
     * the next load-more asks for page 3 again. A failed refresh with rows already listed keeps
     * pageNo at 1.
     */
    @Override
    public void requestFailed(String msg) {
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }
        if (!isRefresh || commodityList.isEmpty()) --pageNo;
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadmore(false);
        }
    }

    /**
     * On the first call, builds the adapter over commodityList and sets up the RecyclerView with a
     * one-column grid layout manager and the row action listener. Later calls only notify the
     * adapter of the changed list.
     */
    private void initSupplierCommodityManageAdapter() {
        if (supplierCommodityManageAdapter == null) {
            supplierCommodityManageAdapter = new SupplierCommodityManageAdapter(getActivity(), commodityList);
            supplierCommodityManageAdapter.setHasStableIds(true);
            commodityRV.setHasFixedSize(true);

            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
            gridLayoutManager.setAutoMeasureEnabled(true);
            commodityRV.setLayoutManager(gridLayoutManager);
            commodityRV.setAdapter(supplierCommodityManageAdapter);
            commodityRV.setDrawingCacheEnabled(true);
            commodityRV.setFocusableInTouchMode(false);
            commodityRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
            supplierCommodityManageAdapter.setOnItemClickListener(new SupplierCommodityManageAdapter.OnItemClickListener() {
                @Override
                public void operate(SupplierCommodityVO supplierCommodityVO, String type) {
                    if ("update".equals(type)) {
                        Intent intent = new Intent(getActivity(), SupplierAddCommodityActivity_.class);
                        intent.putExtra("type", "update");
                        intent.putExtra("commodityCode", supplierCommodityVO.getCommodityCode());
                        startActivityForResult(intent, 11);
                    } else if ("stop".equals(type) || "restore".equals(type)) {
                        DataVO dataVO = new DataVO();
                        dataVO.setCommodityCode(supplierCommodityVO.getCommodityCode());
                        if ("stop".equals(type)) {
                            dataVO.setStatus("2");
                        } else {
                            dataVO.setStatus("1");
                        }
                        supplierCommodityManagePresenter.stopSale(dataVO);
                    } else if ("dynamic".equals(type)) {
                        // no action for "dynamic"
                    } else if ("updatePrice".equals(type)) {
                        Intent intent = new Intent(getActivity(), PriceAdjustmentActivity_.class);
                        intent.putExtra("SupplierCommodityVO", supplierCommodityVO);
                        intent.putExtra("type", "1");
                        startActivityForResult(intent, 10);
                    } else if ("outOfStock".equals(type)) {
                        DataVO dataVO = new DataVO();
                        dataVO.setCommodityCode(supplierCommodityVO.getCommodityCode());
                        dataVO.setOutOfStock("Y");
                        supplierCommodityManagePresenter.outOfStock(dataVO);
                    } else if ("cancelStock".equals(type)) {
                        DataVO dataVO = new DataVO();
                        dataVO.setCommodityCode(supplierCommodityVO.getCommodityCode());
                        dataVO.setOutOfStock("N");
                        supplierCommodityManagePresenter.outOfStock(dataVO);
                    } else if ("delete".equals(type)) {
                        showShortToast("该功能暂未开放");
                    } else if ("record".equals(type)) {
                        Intent intent = new Intent(getActivity(), PriceAdjustmentActivity_.class);
                        intent.putExtra("SupplierCommodityVO", supplierCommodityVO);
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, 10);
                    }
                }
            });
        } else {
            supplierCommodityManageAdapter.notifyDataSetChanged(commodityList);
        }
    }

    /**
     * Reloads from page 1 when the add/edit screen (11) or the price screen (10) finishes with
     * RESULT_OK; other results leave the list untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 11 || requestCode == 10) && resultCode == FragmentActivity.RESULT_OK) {
            selectCommodity();
        }
    }
}
