/*
 * Shows the buyer's order list for one order status, paged ten at a time with pull-to-refresh and
 * load-more. init reads the status from the intent, sets the title and asks MyOrderPresenter for
 * the first page. Results come back through selectSuccess or requestFailed. The refresh listener,
 * these callbacks and onActivityResult share isRefresh and pageNo: a refresh replaces the list and
 * a load-more appends to it. Tapping an order opens its detail page, and a successful return from
 * there reloads page one.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.common.MyOrderPresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.MicroOrderDetailActivity_;
import com.teldeto.vigo.ui.microbusiness.adapter.OrderAdapter;
import com.teldeto.vigo.ui.microbusiness.vo.OrderManageResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderVO;
import com.teldeto.vigo.view.common.MyOrderView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的订单
 */
@EActivity(R.layout.activity_my_order)
public class MyOrderActivity extends NewBaseActivity implements MyOrderView {

    @ViewById
    SmartRefreshLayout smartRefreshLayout;

    @ViewById
    RecyclerView orderRV;

    @ViewById
    TextView titleTV;

    @ViewById
    ImageButton headLeft;

    @ViewById
    LinearLayout noOrderLL;    // 没有数据

    /**
     * Status code sent with each request and passed to the adapter; "9" is the fallback when the
     * intent supplies none.
     */
    private String selectType = "9";  // 订单状态

    private OrderAdapter orderAdapter;    // 订单 adapter

    MyOrderPresenter myOrderPresenter;    // 订单页

    /**
     * True while the pending request is a refresh or the first load, false for load-more; it
     * decides whether results replace or append and which spinner is finished.
     */
    boolean isRefresh = true;    // 是否刷新

    private int pageSize = 10;    // 每页条数
    /**
     * 1-based page to request; selectSuccess overwrites it with the page number the server
     * returns.
     */
    private int pageNo = 1;       // 当前页

    /**
     * Never reassigned, so the same list is cleared, filled and handed back to the adapter on
     * every update.
     */
    List<OrderVO> orderList = new ArrayList<>();

    SharedPreferencesUtil sp;       // sp 工具类

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);

        initSmartRefreshLayout();
        // getSendVO reads user_type from sp, so sp must exist before the first request below is
        // built.
        sp = new SharedPreferencesUtil(MyOrderActivity.this);
        selectType = getIntent().getStringExtra("selectType");
        // When replaceStrNULL of the extra is empty, status "9" is used for both the title and the
        // requests.
        if ("".equals(replaceStrNULL(selectType))) {
            selectType = "9";
        }
        titleTV.setText(DataDictionary.orderTitle(selectType));

        // The refresh listener set up above calls this presenter, so it is assigned here, before
        // any gesture can reach it.
        myOrderPresenter = new MyOrderPresenter(MyOrderActivity.this, handler,this);
        myOrderPresenter.selectOrder();

    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(MyOrderActivity.this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(MyOrderActivity.this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);// 控制底部菜单栏是否跟随内容的滚动方式
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // The page is advanced before the request; requestFailed steps it back, e.g. 2
                // becomes 3 and returns to 2 if the request fails.
                pageNo++;
                myOrderPresenter.selectOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 1;
                myOrderPresenter.selectOrder();
                // Load-more may have been switched off when the last page or an empty list
                // arrived; a refresh restarts paging, so it is enabled again.
                smartRefreshLayout.setEnableLoadmore(true);
            }
        });
    }

    // 获取 sendvo
    @Override
    public SendVO getSendVO() {

        // Page fields are sent as strings: with pageNo 2 and pageSize 10 the page carries "2" and
        // "10".
        SendVO sendVO = new SendVO();
        PageVO pageVO = new PageVO();
        pageVO.setPageSize(""+pageSize);
        pageVO.setPageNo(""+pageNo);

        DataVO dataVO = new DataVO();
        dataVO.setStatus(selectType);        // 订单状态
        dataVO.setBuyerUserType(sp.getAttribute("user_type"));          // 微商角色
        // isBuyer and attribute are fixed to "1" on every request; only status, page and the
        // stored user_type vary.
        dataVO.setIsBuyer("1");         // 是否是买家
        dataVO.setAttribute("1");

        sendVO.setData(dataVO);
        sendVO.setPage(pageVO);
        return sendVO;
    }

    @Override
    public void selectSuccess(OrderManageResultVO resultVO , PageVO page) {

        // Uses the server's page number and total: with pageNo "3" and totalPage "3", load-more is
        // disabled because no further page exists.
        pageNo = Integer.parseInt(page.getPageNo());
        if(pageNo >= Integer.parseInt(page.getTotalPage())){
            smartRefreshLayout.setEnableLoadmore(false);
        }
        if (isRefresh) {
            orderList.clear();
        }
        if (resultVO != null && resultVO.getList() != null && resultVO.getList().size() > 0) {

            List<OrderVO> tempList = resultVO.getList();
            orderList.addAll(tempList);

            initOrderAdapter();
            noOrderLL.setVisibility(View.GONE);

        } else {
            // An empty load-more page leaves the list and placeholder unchanged; only an empty
            // refresh shows noOrderLL and stops paging.
            if (isRefresh) {
                initOrderAdapter();
                noOrderLL.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        }
        if (isRefresh) {
         smartRefreshLayout.finishRefresh(true);
     } else {
         smartRefreshLayout.finishLoadmore(true);
     }

    }

    @Override
    public void requestFailed(String str) {
        // "-100" is not shown to the user; any other message is toasted.
        if(!"-100".equals(str)){
            showShortToast(str);
        }

        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            // Undoes the increment from onLoadmore, so the next load-more asks for the same page
            // again.
            pageNo--;
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    private void initOrderAdapter() {
        // The first call builds the adapter and the RecyclerView setup once; later calls only push
        // the current list and status to the adapter.
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter(MyOrderActivity.this, orderList,selectType);
            orderAdapter.setHasStableIds(true);
            orderRV.setHasFixedSize(true);
            MyGridLayoutManager layoutmanager = new MyGridLayoutManager(this, 1);
            layoutmanager.setAutoMeasureEnabled(true);
            orderRV.setLayoutManager(layoutmanager);
            orderRV.setAdapter(orderAdapter);
            orderRV.setDrawingCacheEnabled(true);
            orderRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
            orderRV.setFocusableInTouchMode(false);

            orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
                @Override
                public void detail(OrderVO order) {
                    orderDetail(order.getOrderInfo().getOrderNo());
                }

                @Override
                public void payOrder(OrderVO order) {
                    // Paying opens the same order detail page as viewing details.
                    orderDetail(order.getOrderInfo().getOrderNo());
                }

                @Override
                public void logistics(OrderVO order) {
                    logisticsInfo(order);
                }
            });

        } else {
            orderAdapter.notifyDataSetChanged(orderList, selectType);
        }

    }

    // 订单
    private void orderDetail(String orderNo) {
        Intent intent = new Intent(MyOrderActivity.this, MicroOrderDetailActivity_.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", "2");
        // Request code 12 is the one onActivityResult checks to reload from the first page.
        startActivityForResult(intent, 12);
    }

    // 物流
    private void logisticsInfo(OrderVO orderVO) {
        Intent intent = new Intent(MyOrderActivity.this, LogisticsInfoActivity_.class);
        intent.putExtra("orderNo", orderVO.getOrderInfo().getOrderNo());
        intent.putExtra("trackingNumber", orderVO.getOrderInfo().getTrackingNumber());
        // Request code 11 has no branch in onActivityResult, so returning from logistics does not
        // reload the list.
        startActivityForResult(intent, 11);
    }

    @Click
    void headLeft() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 re-requests with the current pageNo and isRefresh unchanged, unlike code 12,
        // which restarts at page one.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            myOrderPresenter.selectOrder();
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            // 订单详情返回后重新加载第一页
            isRefresh = true;
            pageNo = 1;
            myOrderPresenter.selectOrder();
            smartRefreshLayout.setEnableLoadmore(true);
        }
    }


}
