/*
 * Shows a paged list of notification messages of the class given by the "majorClass" extra, titled
 * as order notices for "1" or system notices for "2". init creates the presenter and asks for the
 * first page, with getSendVO supplying the class, page number and page size of each request.
 * Results arrive through the view callbacks selectMsgListSuccess and requestFailed. Pull-down
 * refresh does not reload; it fetches the next, older page and puts it above the rows already
 * shown, so pageNo, isFristRefresh and tempAddMessageCount are shared by the refresh listener, the
 * success callback and setListPosition.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.presenter.common.MessageListPresenter;
import com.teldeto.vigo.ui.common.adapter.MessageListAdapter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.MessageListVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.MicroOrderDetailActivity_;
import com.teldeto.vigo.view.common.MessageListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

// 消息通知列表：type: 1订单.
@EActivity(R.layout.activity_message_list)
public class MessageListActivity extends NewBaseActivity implements MessageListView {

    @ViewById
    ImageButton headLeft;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    RecyclerView messageRV;
    @ViewById
    TextView messageTitle;

    /**
     * Created once, on the first non-empty page, and bound to messagesList.
     */
    private MessageListAdapter messageListAdapter;
    /**
     * The one list the adapter displays; it is changed in place (cleared, prepended) and never
     * reassigned, so the adapter keeps seeing the same instance.
     */
    private List<MessageListVO> messagesList = new ArrayList<>();

    private MessageListPresenter messageListPresenter;

    /**
     * Page to request next: raised before each pull request, overwritten by the page number the
     * server reports, and lowered again when a page comes back empty or fails.
     */
    private int pageNo = 1;
    /**
     * Number of rows requested per page.
     */
    private int pageSize = 10;
    /**
     * "1" sets the order title and makes item clicks open order details, "2" sets the system
     * title; the value is sent with every request.
     */
    private String majorClass = "";

    /**
     * Stays true until the first pull-down; while true a success clears the list and scrolls to
     * the last row.
     */
    private boolean isFristRefresh = true;

    /**
     * The layout manager left attached to messageRV and used for scrolling; null until initAdapter
     * first runs.
     */
    private LinearLayoutManager mManager;

    /**
     * Row count of the last non-empty page, used by setListPosition as the scroll target after
     * prepending.
     */
    private int tempAddMessageCount = 0;

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.transparent);

        // getStringExtra returns null when the extra is absent; then neither title is set and item
        // clicks open nothing.
        majorClass = getIntent().getStringExtra("majorClass");
        messageListPresenter = new MessageListPresenter(this, handler, this);
        messageListPresenter.selectMsgRecordList();

        initSmartRefreshLayout();
        if ("1".equals(majorClass)) {
            messageTitle.setText("订单通知列表");
        } else if ("2".equals(majorClass)) {
            messageTitle.setText("系统通知列表");
        }
        // Paging runs only through pull-down refresh, so load-more stays off.
        smartRefreshLayout.setEnableLoadmore(false);
    }


    /**
     * First call builds the adapter and layout; later calls only notify the adapter. Both branches
     * finish by repositioning, which needs mManager, so the first branch must set it before
     * calling setListPosition.
     */
    void initAdapter() {
        if (messageListAdapter == null) {
            messageListAdapter = new MessageListAdapter(this, messagesList);
            messageListAdapter.setHasStableIds(true);
            MyGridLayoutManager manager = new MyGridLayoutManager(this, 1);
            messageRV.setDrawingCacheEnabled(true);
            messageRV.setHasFixedSize(true);
            messageRV.setDrawingCacheQuality(0);
            messageRV.setLayoutManager(manager);
            messageRV.setAdapter(messageListAdapter);
            // Replaces the grid manager set just above; this linear manager is the one that stays
            // attached and that setListPosition scrolls.
            mManager = new LinearLayoutManager(MessageListActivity.this);
            messageRV.setLayoutManager(mManager);
            messageListAdapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
                @Override
                public void seeDetails(String orderNo) {
                    // Clicks only open details for order messages.
                    if ("1".equals(majorClass)) {
                        orderDetail(orderNo);
                    }
                }
            });
            setListPosition();
        } else {
            messageListAdapter.notifyDataSetChanged(messagesList);
            setListPosition();
        }
    }

    /**
     * First load scrolls to the last row, e.g. index 9 for a 10-row page. After a pull that
     * prepends 10 rows to 10 existing ones, the target is index 10.
     */
    private void setListPosition() {

        final int position;
        if (isFristRefresh) {
            position = messagesList.size() - 1;
        } else {

            // 每次加载更多完成后，应该跳转到上次的底部，所以目标位置变成本次加载的条数
            if (pageNo >= 2) {
                // After n rows are prepended, index n is the row that was on top before, so the
                // view stays where the user was.
                position = tempAddMessageCount;
            } else {
                position = 0;
            }
        }
        // 如果目标位置在初始位置和列表长度之间定位到该位置
        int targetPisition = (position < 0 || position > messagesList.size() - 1) ? 0 : position;
        // A target outside 0..size-1 falls back to 0, e.g. 25 with 20 rows. Offset 0 puts the row
        // at the top edge.
        mManager.scrollToPositionWithOffset(targetPisition, 0);
    }

    /**
     * Opens the order detail screen for the clicked order, with "Attribute" set to "2" and request
     * code 10.
     */
    private void orderDetail(String orderNo) {
        Intent intent = new Intent(MessageListActivity.this, MicroOrderDetailActivity_.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("Attribute", "2");
        startActivityForResult(intent, 10);
    }

    @Click
    void headLeft() {
        finish();
    }


    // 初始化SmartRefreshLayout控件
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(MessageListActivity.this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(MessageListActivity.this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends first-load mode for good, so later successes prepend instead of clearing.
                isFristRefresh = false;
                // Raised before the request so getSendVO sends the next page number.
                pageNo++;
                messageListPresenter.selectMsgRecordList();
            }
        });
    }


    /**
     * Builds the request from current state; e.g. majorClass "1", pageNo 2, pageSize 10 gives
     * data.majorClass "1", page.pageNo "2", page.pageSize "10".
     */
    @Override
    public SendVO getSendVO() {

        SendVO sendVO = new SendVO();
        PageVO pageVO = new PageVO();
        DataVO dataVO = new DataVO();
        dataVO.setMajorClass(majorClass);
        sendVO.setData(dataVO);
        pageVO.setPageNo("" + pageNo);
        pageVO.setPageSize("" + pageSize);
        sendVO.setPage(pageVO);
        return sendVO;
    }


    // 消息列表请求成功回调；
    @Override
    public void selectMsgListSuccess(List<MessageListVO> msgVO, PageVO pageVO) {

        // The first result clears the list so a repeated first load does not duplicate rows.
        if (isFristRefresh) {
            smartRefreshLayout.finishRefresh(true);
            messagesList.clear();
        } else {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadmore(true);
        }

        // The server's page number replaces the local counter; Integer.parseInt throws
        // NumberFormatException if it is not numeric.
        pageNo = Integer.parseInt(pageVO.getPageNo());
        // With totalPage "3" and pageNo 3, pull-down is switched off because no older page
        // remains.
        if (pageNo >= Integer.parseInt(pageVO.getTotalPage())) {
            smartRefreshLayout.setEnableRefresh(false);
        }
        if (msgVO != null && msgVO.size() > 0) {
            // Remembered before inserting so setListPosition can keep the earlier top row in view.
            tempAddMessageCount = msgVO.size();
            // Each row goes to index 0, so the page ends up reversed above the old rows: [a, b, c]
            // becomes c, b, a, then the existing rows.
            for (int i = 0; i < msgVO.size(); i++) {
                messagesList.add(0, msgVO.get(i));
            }
            initAdapter();
        } else {
            // An empty page undoes the count so the next pull asks for the same page again.
            pageNo--;
            if (isFristRefresh) {
                smartRefreshLayout.setEnableLoadmore(false);
            }
        }
    }

    /**
     * Stops both indicators, whichever of them is running.
     */
    private void closeRefresh() {
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadmore(true);
    }

    @Override
    public void requestFailed(String error) {
        // The "-100" error is not toasted; any other text is shown.
        if (!"-100".equals(error)) {
            showShortToast(error);
        }
        // Rolls back the increment made in onRefresh so a retry requests the same page.
        pageNo--;
        closeRefresh();
    }
}
