/*
 * Lists the shops the user follows in a paged grid with pull-to-refresh and pull-up loading. init
 * sets up the refresh layout and the presenter, then asks for the first page. The refresh
 * listeners set pageNo and isRefresh before each further request, and getSendVO turns pageNo into
 * the page that is sent. The success and failure callbacks stop the matching indicator, then
 * replace or extend microList, or roll paging back on failure.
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
import com.teldeto.vigo.presenter.common.AttentionMicroPresenter;
import com.teldeto.vigo.ui.common.adapter.MainMicroBussinessAdapter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.MainDataVO;
import com.teldeto.vigo.ui.common.vo.MainMicroBusinessVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.MicroShopHomepageActivity_;
import com.teldeto.vigo.view.common.AttentionMicroView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我关注的微店
 */
@EActivity(R.layout.activity_attention_micro)
public class AttentionMicroActivity extends NewBaseActivity implements AttentionMicroView {

    @ViewById
    RecyclerView microRV;
    @ViewById
    ImageButton headLeft;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    LinearLayout noMicroLL;
    AttentionMicroPresenter attentionMicroPresenter;
    MainMicroBussinessAdapter microAdapter;
    /**
     * Chooses between replacing and appending results, and between finishRefresh and
     * finishLoadmore. It must be set before each request because the callbacks read it.
     */
    boolean isRefresh = true;
    private int pageNo = 1;
    private int pageSize = 20;
    List<MainMicroBusinessVO> microList = new ArrayList<>();

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        initSmartRefreshLayout();
        attentionMicroPresenter = new AttentionMicroPresenter(this, handler, this);
        attentionMicroPresenter.selectMicro();
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page goes up before the request so that getSendVO sends the next page;
                // requestFailed undoes the increase.
                pageNo = pageNo + 1;
                isRefresh = false;
                attentionMicroPresenter.selectMicro();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 1;
                // Turns loading more back on, since a previous last page may have switched it off.
                smartRefreshLayout.setEnableLoadmore(true);
                attentionMicroPresenter.selectMicro();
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
        page.setPageNo(pageNo + "");
        page.setPageSize(pageSize + "");
        sendVO.setPage(page);
        return sendVO;
    }

    @Override
    public void getMicroSuccess(MainDataVO mainDataVO, PageVO pageVO) {
        finishRefresh();
        // The page number in the reply replaces the local one, and parseInt throws for null or
        // non-numeric page fields. With pageNo 3 and totalPage 3, or with an empty result
        // reporting totalPage 0, loading more is turned off.
        pageNo = Integer.parseInt(pageVO.getPageNo());
        if (pageNo >= Integer.parseInt(pageVO.getTotalPage())) {
            smartRefreshLayout.setEnableLoadmore(false);
        }
        // A refresh drops the old rows first, while a load-more keeps them and appends.
        if (isRefresh) {
            microList.clear();
        }
        if (mainDataVO != null && mainDataVO.getMicroBusinessList() != null) {
            microList.addAll(mainDataVO.getMicroBusinessList());
        }
        if (microList.size() > 0) {
            noMicroLL.setVisibility(View.GONE);
            microRV.setVisibility(View.VISIBLE);
        } else {
            noMicroLL.setVisibility(View.VISIBLE);
            microRV.setVisibility(View.GONE);
        }
        // The adapter is built once on microList; after that the same list is changed in place and
        // passed again to update the grid.
        if (microAdapter == null) {
            microAdapter = new MainMicroBussinessAdapter(this, microList);
            MyGridLayoutManager manager = new MyGridLayoutManager(this, 4);
            microRV.setLayoutManager(manager);
            microRV.setAdapter(microAdapter);
            microAdapter.setOnItemClickListener(new MainMicroBussinessAdapter.OnItemClickListener() {
                @Override
                public void result(MainMicroBusinessVO vo) {
                    Intent intent = new Intent(AttentionMicroActivity.this, MicroShopHomepageActivity_.class);
                    intent.putExtra("userCode", vo.getUserCode());
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }
            });
        } else {
            microAdapter.notifyDataSetChanged(microList);
        }
    }

    private void finishRefresh() {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    @Override
    public void requestFailed(String msg) {
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }
        // Only a failed load-more rolls back. If pageNo went from 2 to 3 and the request fails, it
        // returns to 2, so the next pull asks for 3 again; a refresh stays on page 1.
        if (!isRefresh && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        finishRefresh();
    }
}
