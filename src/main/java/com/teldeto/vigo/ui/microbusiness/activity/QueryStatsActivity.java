/*
 * Drives an order statistics search screen: the user picks a date range, an order status, optional
 * text filters and a set of agents, and query() packs them with the current page into a request
 * for QueryStatsPresenter. The presenter answers through the QueryStatsView callbacks. Chief among
 * them is querySuccess, which merges each page into queryList and has initQuery redraw every row,
 * while requestFailed rolls back the page counter. pageNo and isRefresh are shared by the
 * load-more listener, the search button and these callbacks, so they must be set before a response
 * is handled. The stored user_type value decides whether commission and supplier columns appear.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.BaseSpinner;
import com.teldeto.vigo.base.util.DateUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.microbusiness.QueryStatsPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.LogisticsInfoVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.QueryAgentResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.QueryAgentVO;
import com.teldeto.vigo.ui.microbusiness.vo.QueryDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.QueryResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.QueryStatsSendVO;
import com.teldeto.vigo.ui.microbusiness.vo.SuperiorShopInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.SuperiorShopResultVO;
import com.teldeto.vigo.view.microbusiness.QueryStatsView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 订单查询
 */
@EActivity(R.layout.activity_query_stats)
public class QueryStatsActivity extends NewBaseActivity implements QueryStatsView{

    @ViewById
    TextView agentTV; // 代理
    @ViewById
    ImageButton headLeft; // 返回键
    @ViewById
    SmartRefreshLayout smartRefreshLayout; // 刷新布局
    @ViewById
    TextView chooseAgent; // 代理 选择器
    @ViewById
    ImageView clearImg; // 清除
    @ViewById
    TextView startTime; // 开始时间
    @ViewById
    TextView endTime; // 结束时间
    @ViewById
    Spinner orderStatus; // 订单状态
    @ViewById
    EditText trackingNumber; // 物流单号
    @ViewById
    EditText receiverName; // 收货人姓名
    @ViewById
    EditText receiverPhone; // 收货人电话
    @ViewById
    EditText commodityName; // 商品名称
    @ViewById
    LinearLayout noOrderLL; // 无订单显示
    @ViewById
    LinearLayout queryResultLL; // 有订单显示
    @ViewById
    LinearLayout moreLL; // 查询更多
    @ViewById
    LinearLayout moreConditionLL; // 更多需要查询的信息
    @ViewById
    TextView commissionTV; // 佣金 字段
    @ViewById
    TextView supSupplierTV; // 供应商
    @ViewById
    LinearLayout totalCommissionLL; // 合计佣金 ll
    @ViewById
    LinearLayout queryItemLL; // 查询结果列表
    @ViewById
    Button selectBtn; // 查询按钮
    @ViewById
    LinearLayout body; // 界面主体
    @ViewById
    TextView orderAmount; // 订单合计
    @ViewById
    TextView totalCommission; // 佣金合计
    @ViewById
    TextView orderNum; // 订单数量

    QueryStatsPresenter queryStatsPresenter; // 查询统计数据 -- 逻辑层

    /**
     * Filled only by selectSuperiorSuccess, which appends each non-empty result without clearing
     * the list first.
     */
    List<SuperiorShopInfoVO> superiorShopList = new ArrayList<>(); // 供应商列表
    List<QueryDataVO> queryList = new ArrayList<>(); // 订单查询列表
    SharedPreferencesUtil sp;
    /**
     * 1-based page sent by query(). Load-more increments it, the search button resets it to 1, and
     * querySuccess overwrites it with the server's page number.
     */
    private int pageNo = 1; // page num
    /**
     * Also the load-more threshold: a returned page shorter than this turns load-more off.
     */
    private int pageSize = 10; // page size
    /**
     * True when the next response should replace the list, false when it should be appended. It
     * also chooses which SmartRefreshLayout animation gets finished.
     */
    boolean isRefresh = true;
    /**
     * Maps the status spinner's labels to the codes from orderStatusCode; getSpinnerKey gives the
     * code used both as the status filter and in the B/C check.
     */
    BaseSpinner bs;

    /**
     * Cached agent choices; while empty, tapping the agent selector fetches them from the
     * presenter instead of opening the popup.
     */
    List<QueryAgentVO> agentList = new ArrayList<>(); // 代理列表
    /**
     * Agents picked in the popup; their user codes become the agent filter in query().
     */
    List<QueryAgentVO> checkedList = new ArrayList<>(); // 选择列表

    @Override
    @AfterViews
    protected void init() {
        // 设置状态栏颜色
        setStatusBarFullTransparent(R.color.backgroundMain);
        // 获取逻辑层
        queryStatsPresenter = new QueryStatsPresenter(this, handler, this);
        // 数据加载提示
        initSmartRefreshLayout();

        sp = new SharedPreferencesUtil(this);

        bs = new BaseSpinner(this);

        // The spinner must be filled through bs here, before the listener below and before
        // query(), because both read its code through bs.
        bs.initSprinnerByValue(orderStatus, R.array.orderStatusValue, R.array.orderStatusCode, "");
        // The listener only changes anything for user type 2; other types keep the visibility set
        // at the end of init.
        orderStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 用户类型为 2 时按订单状态处理合计佣金
                if ("2".equals(sp.getAttribute("user_type"))) {
                    String spinnerKey = bs.getSpinnerKey(orderStatus);
                    // 状态为 B 或 C 时不显示 合计佣金
                    if ("B".equals(spinnerKey) || "C".equals(spinnerKey)) {
                        totalCommissionLL.setVisibility(View.GONE);
                    } else {
                        totalCommissionLL.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 初始化时间 为当前时间
        startTime.setText(DateUtils.getDate());
        // Both dates default to today, so the first search covers a single day and passes the pair
        // check in selectBtn.
        endTime.setText(DateUtils.getDate());


        // 用户类型为 3 时隐藏 佣金字段
        if ("3".equals(sp.getAttribute("user_type"))) {
            commissionTV.setVisibility(View.GONE);
            supSupplierTV.setVisibility(View.GONE);
            totalCommissionLL.setVisibility(View.GONE);
        } else {
            commissionTV.setVisibility(View.VISIBLE);
            supSupplierTV.setVisibility(View.VISIBLE);
            totalCommissionLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置刷新
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));//设置头
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));//设置尾
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载的时候滚动内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);//是否在加载完成的时候跟随Footer弹回
        smartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        // Both gestures start disabled. querySuccess switches load-more on once a full page
        // arrives, and pull-to-refresh stays off in this code, so page 1 is loaded through the
        // search button.
        smartRefreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // 上拉加载
                isRefresh = false;
                // Advanced before the request; requestFailed decrements it again if this load
                // fails.
                pageNo++;
                query();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 1;
                query();
                // Load-more is re-enabled before the response arrives; querySuccess turns it off
                // again if the first page is short.
                smartRefreshLayout.setEnableLoadmore(true);
            }
        });

    }

    /**
     * 返回
     */
    @Click
    void headLeft() {
        finish();
    }

    /**
     * 选择代理点击事件
     */
    @Click
    void chooseAgent() {
        // selectAgentSuccess clears agentList before checking the answer, so an empty server
        // answer leaves it empty and the next tap asks the server again.
        if (agentList == null || agentList.size() == 0) {
            queryStatsPresenter.selectAgent(); // 选择代理
        } else {
            agentPW(); // 选择代理
        }
    }

    /**
     * 清除点击事件
     */
    @Click
    void clearImg() {
        // Only the selection is dropped; agentList stays cached, and agentPW resets its check
        // flags on the next open anyway.
        checkedList.clear();
        chooseAgent.setText("");
    }

    /**
     * 更多 点击事件
     */
    @Click
    void moreLL() {
        // The header's first child must be an ImageView and its second a TextView, or the casts
        // below throw ClassCastException.
        if (moreConditionLL.getVisibility() == View.GONE) {
            moreConditionLL.setVisibility(View.VISIBLE);
            ((ImageView) moreLL.getChildAt(0)).setBackgroundResource(R.drawable.point_up);
            ((TextView) moreLL.getChildAt(1)).setText("收起查询条件");
        } else {
            moreConditionLL.setVisibility(View.GONE);
            ((ImageView) moreLL.getChildAt(0)).setBackgroundResource(R.drawable.point_down);
            ((TextView) moreLL.getChildAt(1)).setText("更多查询条件");
        }
    }


    /**
     * 开始时间触发器
     */
    @Click
    void startTime() {
        // Each dialog opens on today's date rather than the date already shown; confirming
        // replaces the text.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(QueryStatsActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {// 绑定监听器
                c.set(year, monthOfYear, dayOfMonth);
                startTime.setText(DateFormat.format("yyy-MM-dd", c));// 设置显示
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * 结束时间触发器
     */
    @Click
    void endTime() {
        // Same as the start picker, with an independent Calendar for the end date.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(QueryStatsActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {// 绑定监听器
                c.set(year, monthOfYear, dayOfMonth);
                endTime.setText(DateFormat.format("yyy-MM-dd", c));// 设置显示
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }


    /**
     * 查询 点击事件
     */
    @Click
    void selectBtn() {
        // Both dates must be set or both left empty; a range with exactly one end filled is
        // rejected.
        if (!"".equals(getTextStr(startTime)) && "".equals(getTextStr(endTime))
                || "".equals(getTextStr(startTime)) && !"".equals(getTextStr(endTime))) {
            showShortToast("请选择完整的时间范围");
            return;
        }

        // The code treats a result of 0 from yearMothDayContrast as the start date being later
        // than the end date.
        if (DateUtils.yearMothDayContrast(getTextStr(startTime), getTextStr(endTime)) == 0) {
            showShortToast("开始时间不能大于结束时间");
            return;
        }

        // The page is reset before query() so the request asks for page 1. isRefresh is set after
        // the call, and querySuccess reads it to clear the old rows.
        pageNo = 1;
        query();
        isRefresh = true;
    }

    /**
     * 拿到上级供应商。数据
     */
    @Override
    public void selectSuperiorSuccess(SuperiorShopResultVO superiorShop) {
        // A null result, a null list or an empty list leaves superiorShopList untouched.
        if (superiorShop == null || superiorShop.getList() == null || superiorShop.getList().size() <= 0)
            return;

        List<SuperiorShopInfoVO> list = superiorShop.getList();

        superiorShopList.addAll(list);
    }

    /**
     * 代理查询成功
     *
     * @param agentVO
     */
    @Override
    public void selectAgentSuccess(QueryAgentResultVO agentVO) {
        // Cleared before the empty check, so a fetch that returns nothing also empties the cache.
        agentList.clear(); // 先清空当前数据，防止数据重复

        if (agentVO == null || agentVO.getList() == null || agentVO.getList().size() <= 0)
            return;

        List<QueryAgentVO> list = agentVO.getList();
        agentList.addAll(list);

        // The popup opens only after a non-empty fetch.
        agentPW(); // pop window
    }

    /**
     * 查询成功
     *
     * @param queryResult 结果
     */
    @Override
    public void querySuccess(QueryResultVO queryResult, PageVO page) {

        // Totals are updated only when a result object arrives. The order count comes from page,
        // so page is dereferenced even when the result is null.
        if (queryResult != null) {
            orderAmount.setText(replaceStrNULL(queryResult.getSumTotalPrice()));
            totalCommission.setText(replaceStrNULL(queryResult.getSumIncome()) + " 元");
        }
        orderNum.setText(replaceStrNULL(page.getTotalRecord()));


        // The server's page number replaces the local counter; parseInt throws
        // NumberFormatException if the string is not a number.
        pageNo = Integer.parseInt(page.getPageNo());

        if (isRefresh) {
            queryList.clear();
            queryItemLL.removeAllViews();
        }

        // An empty page during load-more changes nothing visible: earlier rows stay, and load-more
        // keeps its current state.
        if (queryResult == null || queryResult.getList() == null || queryResult.getList().size() <= 0) {
            if (isRefresh) {
                noOrderLL.setVisibility(View.VISIBLE);
                queryResultLL.setVisibility(View.GONE);
            }
        } else {

            List<QueryDataVO> list = queryResult.getList();

            // 不足一页时关闭上拉加载
            if (list.size() < pageSize) {
                smartRefreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
            } else {
                smartRefreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
            }

            queryList.addAll(list);

            noOrderLL.setVisibility(View.GONE);
            queryResultLL.setVisibility(View.VISIBLE);
        }

        // Checks the same flag as the clear step above, so the animation that was started is the
        // one that gets stopped.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }

        // Runs on every success, including empty pages, rebuilding the rows from queryList.
        initQuery();
    }

    /**
     * 物流查询成功
     *
     * @param data
     */
    @Override
    public void selectTracesSuccess(LogisticsInfoVO data, String orderNo) {
        // A null result shows nothing; otherwise the popup is anchored to the bottom of the body
        // layout.
        if (data == null) return;
        LogisticsPopWindows popWindows = new LogisticsPopWindows(this, data,
                orderNo, replaceStrNULL(data.getState()));
        popWindows.showAtLocation((View) findViewById(R.id.body), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 请求失败
     *
     * @param code
     */
    @Override
    public void requestFailed(String code) {
        // "-100" is the only failure code that shows no toast; any other code is shown to the user
        // as it is.
        if (!"-100".equals(code)) {
            showShortToast(code);
        }

        // This undoes the increment made by onLoadmore, so the next load-more asks for the same
        // page again. A failed refresh keeps page 1 while orders are shown.
        if (!isRefresh || queryList.isEmpty()) pageNo--;
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true); // 查询失败则停止加载动画
        } else {
            smartRefreshLayout.finishLoadmore(true); // 查询失败则停止加载动画
        }
    }

    /**
     * 统计查询
     */
    private void query() {
        // The request has two parts: page numbers as strings, and a QueryStatsSendVO in which only
        // non-empty filters are set.
        SendVO send = new SendVO();
        // page
        PageVO page = new PageVO();
        page.setPageNo("" + pageNo); // 当前页码
        page.setPageSize("" + pageSize);
        send.setPage(page);

        // data
        QueryStatsSendVO sendVO = new QueryStatsSendVO();
        // 开始时间以及结束时间
        if (!"".equals(getTextStr(startTime)) && !"".equals(getTextStr(endTime))) {
            sendVO.setStartingTime(getTextStr(startTime));
            sendVO.setEndTime(getTextStr(endTime));
        }
        // 订单状态
        if (!"".equals(bs.getSpinnerKey(orderStatus))) {
            sendVO.setStatus(bs.getSpinnerKey(orderStatus));
        }
        // 物流单号
        if (!"".equals(getTextStr(trackingNumber))) {
            sendVO.setTrackingNumber(getTextStr(trackingNumber));
        }
        // 收货人姓名
        if (!"".equals(getTextStr(receiverName))) {
            sendVO.setReceiverName(getTextStr(receiverName));
        }
        // 收货人电话
        if (!"".equals(getTextStr(receiverPhone))) {
            sendVO.setReceiverTel(getTextStr(receiverPhone));
        }
        // 商品名称
        if (!"".equals(getTextStr(commodityName))) {
            sendVO.setCommodityName(getTextStr(commodityName));
        }
        // 代理数组
        if (checkedList != null && checkedList.size() > 0) {
            // Sends user codes, not the names shown in the selector, in the order the popup
            // returned them.
            List<String> returnVal = new ArrayList<>();
            for (QueryAgentVO vo : checkedList) {
                returnVal.add(replaceStrNULL(vo.getUserCode()));
            }

            sendVO.setList(returnVal);
        }

        send.setData(sendVO);

        queryStatsPresenter.query(send);
    }


    /**
     * 统计查询 ui 绘制
     */
    private void initQuery() {
        // Every call inflates views for all of queryList, so each appended page also redraws the
        // earlier pages.
        queryItemLL.removeAllViews();

        for (int i = 0; i < queryList.size(); i++) {
            // Declared final so this row's click listener can read its own order.
            final QueryDataVO orderVO = queryList.get(i);
            // With a null parent, the item root's layout_ attributes are ignored when it is
            // inflated.
            View view = LayoutInflater.from(this).inflate(
                    R.layout.query_stats_item1, null);

            TextView orderTimeTV = (TextView) view.findViewById(R.id.orderTime);
            TextView microNameTV = (TextView) view.findViewById(R.id.microName);
            TextView receiverNameTV = (TextView) view.findViewById(R.id.receiverName);
            TextView orderStatusTV = (TextView) view.findViewById(R.id.orderStatus);
            TextView commissionItemTV = (TextView) view.findViewById(R.id.commission);
            TextView agentNameTV = (TextView) view.findViewById(R.id.agentName);
            TextView trackingNumberTV = (TextView) view.findViewById(R.id.trackingNumber);
            TextView commodityNameTV = (TextView) view.findViewById(R.id.commodityName);
            TextView priceTV = (TextView) view.findViewById(R.id.price);
            TextView numTV = (TextView) view.findViewById(R.id.num);
            TextView totalPriceTV = (TextView) view.findViewById(R.id.totalPrice);

            orderTimeTV.setText(replaceStrNULL(orderVO.getOrderTime()));
            microNameTV.setText(replaceStrNULL(orderVO.getSellerUserName()));
            commodityNameTV.setText(replaceStrNULL(orderVO.getCommodityName()));
            priceTV.setText(replaceStrNULL(orderVO.getAmount()));
            numTV.setText(replaceStrNULL(orderVO.getNumber()));
            totalPriceTV.setText(replaceStrNULL(orderVO.getSumTotalPrice()));
            receiverNameTV.setText(replaceStrNULL(orderVO.getReceiverName()));
            orderStatusTV.setText(DataDictionary.orderStatus(replaceStrNULL(orderVO.getStatus())));
            trackingNumberTV.setText(replaceStrNULL(orderVO.getTrackingNumber()));
            commissionItemTV.setText(replaceStrNULL(orderVO.getIncome()));

            // 有物流单号时点击查询物流
            if (!"".equals(getTextStr(trackingNumberTV))) {
                trackingNumberTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SendVO sendVO = new SendVO();
                        DataVO data = new DataVO();
                        data.setOrderNo(orderVO.getOrderNo());
                        data.setTrackingNumber(orderVO.getTrackingNumber());
                        sendVO.setData(data);
                        queryStatsPresenter.selectTraces(sendVO, orderVO.getOrderNo());
                    }
                });
            }

            // 判断用户类型
            if ("3".equals(sp.getAttribute("user_type"))) {
                commissionItemTV.setVisibility(View.GONE); // 隐藏佣金栏
                microNameTV.setVisibility(View.GONE);
                agentNameTV.setText(replaceStrNULL(orderVO.getBuyerUserName()));
            } else {
                agentNameTV.setText(replaceStrNULL(orderVO.getSourceUserName()));
                commissionItemTV.setVisibility(View.VISIBLE); // 开放佣金栏
                microNameTV.setVisibility(View.VISIBLE);
            }

            // Rows alternate by position: index 0 is white, 1 yellow, 2 white again.
            if (i % 2 == 0) {
                view.setBackgroundResource(R.color.white);
            } else {
                view.setBackgroundResource(R.color.yellow);
            }

            queryItemLL.addView(view);
        }
    }

    /**
     * 选择代理
     */
    private void agentPW() {
        // Every agent is unchecked before the popup opens, so earlier picks are not pre-marked
        // even though checkedList still holds them.
        for (QueryAgentVO vo : agentList) {
            vo.setIsCheck("N"); // 未选中
        }

        final QueryChooseAgentPopWindows popWindows = new QueryChooseAgentPopWindows(this, agentList);
        popWindows.showAtLocation((View) findViewById(R.id.body), Gravity.BOTTOM, 0, 0);
        popWindows.setOnCheckClickListener(new QueryChooseAgentPopWindows.OnCheckClickListener() {
            @Override
            public void check(List<QueryAgentVO> list) {
                // Clears the previous selection, then checkedList takes the list handed back by
                // the popup and shares that object from then on.
                checkedList.clear();
                String val = "";

                if (list != null && list.size() > 0) {
                    checkedList = list;

                    for (QueryAgentVO vo : checkedList) {
                        val += replaceStrNULL(vo.getUserName()) + ",";
                    }

                    // Drops the trailing comma: agents "A" and "B" build "A,B," and become "A,B".
                    // A null or empty list leaves "" and an empty checkedList.
                    val = val.substring(0, val.lastIndexOf(","));
                }

                chooseAgent.setText(val);
            }
        });
    }

}
