/*
 * Shows the buyer's orders in a paged, pull-to-refresh RecyclerView, filtered by five status
 * buttons. selectType, pageNo and isRefresh are shared state: the buttons, refresh, load-more and
 * a return from order detail set them and call OrderManagePresenter.selectOrder, which reads them
 * back through getSendVO. selectSuccess takes the server's page number, replaces the list on
 * refresh or appends on load-more, and turns load-more off on the last page. requestFailed steps
 * pageNo back, and item taps open the order detail or logistics screen.
 */
package com.teldeto.vigo.ui.microbusiness.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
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
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.microbusiness.OrderManagePresenter;
import com.teldeto.vigo.ui.common.activity.LogisticsInfoActivity_;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.MicroOrderDetailActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.QueryStatsActivity_;
import com.teldeto.vigo.ui.microbusiness.adapter.OrderAdapter;
import com.teldeto.vigo.ui.microbusiness.vo.OrderManageResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderVO;
import com.teldeto.vigo.view.microbusiness.OrderManageView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.new_order_manager)
public class OrderManageFragment extends NewBaseFragment implements OrderManageView {

    @ViewById
    RadioButton commpage1, commpage2, commpage3, commpage4, commpage5;
    @ViewById
    TextView titleTV;
    @ViewById
    RecyclerView orderRV;
    @ViewById
    LinearLayout noOrderLL;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    ImageButton headLeft;
    @ViewById
    LinearLayout queryStatsLL, endLL;

    OrderManagePresenter orderManagePresenter;
    SharedPreferencesUtil sp;

    /**
     * Status code sent with each request; the buttons set "9", "1", "2", "3" or "C", and the start
     * value "9" matches commpage1.
     */
    private String selectType = "9"; // 搜索状态
    boolean isRefresh = true; // 是否下拉刷新
    private int pageSize = 10; // 列表长度
    private int pageNo = 1; // 第几页

    List<OrderVO> orderList = new ArrayList<OrderVO>();
    private OrderAdapter orderAdapter;
    /**
     * Used only when the adapter is first created, as the position to scroll to.
     */
    int lastPoint = 0; // 加载到第几条数据


    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        initSmartRefreshLayout();
        sp = new SharedPreferencesUtil(getActivity());
        orderManagePresenter = new OrderManagePresenter(getActivity(), handler, this);
        orderManagePresenter.selectOrder();
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(getActivity(), "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // pageNo goes up before the request; requestFailed steps it back if this load
                // fails.
                pageNo++;
                orderManagePresenter.selectOrder();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 1;
                orderManagePresenter.selectOrder();
                // Turned on again because selectSuccess may have turned it off on the last page of
                // an earlier load.
                smartRefreshLayout.setEnableLoadmore(true);

            }
        });
    }

    // ————————————————————————————————————————————————————搜索——————————————————————————————————————————————————————————————

    @CheckedChange
    void commpage1(RadioButton commpage1, boolean isChecked) {
        // The callback fires on uncheck too; only the checked case reloads, so each button only
        // reloads when it becomes checked.
        if (isChecked) {
            selectType = "9";
            changeChecked();
        }

    }

    @CheckedChange
    void commpage2(RadioButton commpage2, boolean isChecked) {

        if (isChecked) {
            selectType = "1";
            changeChecked();
        }

    }

    @CheckedChange
    void commpage3(RadioButton commpage3, boolean isChecked) {

        if (isChecked) {
            selectType = "2";
            changeChecked();
        }
    }

    @CheckedChange
    void commpage4(RadioButton commpage4, boolean isChecked) {
        if (isChecked) {
            selectType = "3";
            changeChecked();
        }
    }

    @CheckedChange
    void commpage5(RadioButton commpage5, boolean isChecked) {
        if (isChecked) {
            selectType = "C";
            changeChecked();
        }
    }

    private void changeChecked() {
        // The list is cleared and the adapter updated before the request, so rows of the previous
        // status vanish at once; isRefresh true makes the response replace the list instead of
        // appending.
        endLL.setVisibility(View.GONE);
        pageNo = 1;
        isRefresh = true;
        orderList.clear();
        initOrderAdapter();
        orderManagePresenter.selectOrder();
        smartRefreshLayout.setEnableLoadmore(true);

    }


    @Override
    public SendVO getSendVO() {

        SendVO sendVO = new SendVO();
        PageVO pageVO = new PageVO();
        // Page values go as strings, e.g. pageSize 10 and pageNo 2 become "10" and "2".
        pageVO.setPageSize(pageSize + "");
        pageVO.setPageNo(pageNo + "");
        DataVO vo = new DataVO();
        vo.setStatus(selectType);
        vo.setBuyerUserType(sp.getAttribute("user_type"));
        // The stored user_type entry is sent as the buyer user type.
        vo.setIsBuyer("1");// 表示是买方
        sendVO.setData(vo);
        sendVO.setPage(pageVO);


        return sendVO;
    }

    @Override
    public void selectSuccess(OrderManageResultVO result, PageVO pageVo) {

        // The server's page number overrides the local counter; Integer.parseInt throws
        // NumberFormatException if either value is null or not numeric. E.g. pageNo "3" with
        // totalPage "3" turns load-more off.
        pageNo = Integer.parseInt(pageVo.getPageNo());
        if (pageNo >= Integer.parseInt(pageVo.getTotalPage())) {
            smartRefreshLayout.setEnableLoadmore(false);
        }

        if (isRefresh) {
            orderList.clear();
        }
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            // Records where the new rows begin, e.g. 10 rows already shown before page 2 gives 10.
            lastPoint = orderList.size();

            List<OrderVO> list = result.getList();

            orderList.addAll(list);
            initOrderAdapter();

            noOrderLL.setVisibility(View.GONE);
        } else if (isRefresh) {
            noOrderLL.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadmore(false);
        }

        if (isRefresh) smartRefreshLayout.finishRefresh(true);
        else smartRefreshLayout.finishLoadmore(true);
    }

    @Override
    public void requestFailed(String msg) {
        if (!"-100".equals(msg)) showShortToast(msg);
        // Steps back the page a failed load-more moved on, e.g. pageNo 3 back to 2, so the next
        // load-more asks for page 3 again; a failed refresh with no rows also lowers it. Both
        // finish calls pass true.
        if (!isRefresh || orderList.isEmpty()) pageNo--;
        if (isRefresh) smartRefreshLayout.finishRefresh(true);
        else smartRefreshLayout.finishLoadmore(true);
    }

    @Click
    void queryStatsLL() {
        startActivity(new Intent(getActivity(), QueryStatsActivity_.class));
    }

    // ————————————————————————————————————————————————————订单详情——————————————————————————————————————————————————————————————

    private void orderDetail(String orderCode) {
        Intent i = new Intent(getActivity(), MicroOrderDetailActivity_.class);
        i.putExtra("orderNo", orderCode);
        // Request code 10 is checked in onActivityResult. On RESULT_OK the list reloads page 1.
        startActivityForResult(i, 10);
    }


    private void logisticsInfo(OrderVO vo) {
        Intent i = new Intent(getActivity(), LogisticsInfoActivity_.class);
        // Both extras read getOrderInfo, which must be non-null for every order tapped here.
        i.putExtra("orderNo", vo.getOrderInfo().getOrderNo());
        i.putExtra("trackingNumber", vo.getOrderInfo().getTrackingNumber());
        startActivity(i);
    }


    private void initOrderAdapter() {

        // The adapter and layout manager are created once; later calls pass the current list and
        // selectType to notifyDataSetChanged.
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter(getActivity(), orderList, selectType);
            // Stable ids let the RecyclerView keep row views across data changes, which relies on
            // the adapter's getItemId giving stable ids.
            orderAdapter.setHasStableIds(true);
            orderRV.setHasFixedSize(true);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            manager.setAutoMeasureEnabled(true);
            orderRV.setLayoutManager(manager);
            orderRV.setAdapter(orderAdapter);
            orderRV.setDrawingCacheEnabled(true);
            orderRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);


            orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
                @Override
                public void detail(OrderVO vo) {
                    orderDetail(vo.getOrderInfo().getOrderNo());
                }

                @Override
                public void payOrder(OrderVO vo) {
                   // Paying goes to the same detail screen as a plain detail tap.
                   orderDetail(vo.getOrderInfo().getOrderNo());
                }

                @Override
                public void logistics(OrderVO vo) {
                    logisticsInfo(vo);
                }
            });
            orderRV.scrollToPosition(lastPoint);
        } else orderAdapter.notifyDataSetChanged(orderList, selectType);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            // Any other result code leaves the list as it is.
            if (resultCode == Activity.RESULT_OK) {
                isRefresh = true;
                pageNo = 1;
                orderManagePresenter.selectOrder();
                smartRefreshLayout.setEnableLoadmore(true);
            }
        }
    }


    /**
     * Empty: this screen does nothing on the base class logout hook.
     */
    @Override
    protected void loginout() {

    }
}
