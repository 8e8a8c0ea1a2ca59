/*
 * Shows a paged wallet detail list with pull-to-refresh and load-more. init sets up the refresh
 * layout, creates the presenter and requests the first page. The presenter reads the page request
 * from getSendVO and answers through getDetailSuccess or requestFailed. The shared fields
 * isRefresh and pageNo decide whether a response replaces or extends detailList and which loading
 * indicator to close. The adapter is built on the first success and only notified afterwards.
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
import com.teldeto.vigo.presenter.microbusiness.WalletDetailPresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.adapter.WalletDetailAdapter;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDetailDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDetailResultVO;
import com.teldeto.vigo.view.microbusiness.WalletDetailView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_wallet_detail)
public class WalletDetailActivity extends NewBaseActivity implements WalletDetailView
{

    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    RecyclerView detailRV;
    @ViewById
    ImageButton headLeft;
    @ViewById
    LinearLayout noDataLL;
    WalletDetailAdapter walletDetailAdapter;
    WalletDetailPresenter walletDetailPresenter;
    /**
     * True for the initial load and for pull-to-refresh, false while a load-more is in flight; the
     * result callbacks branch on it.
     */
    boolean isRefresh = true;
    /**
     * One-based page to request. It is bumped before load-more, reset on refresh, overwritten by
     * the page number in a successful response and stepped back when a load-more fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The same list instance is handed to the adapter on creation and on every later notify, so it
     * is cleared and appended to in place.
     */
    List<WalletDetailDataVO> detailList = new ArrayList<>();

    @Override
    @AfterViews
    protected void init()
    {
        setStatusBarFullTransparent(R.color.backgroundMain);
        initSmartRefreshLayout();
        walletDetailPresenter = new WalletDetailPresenter(this, handler, this);
        // The first request uses the defaults, isRefresh true and page 1.
        walletDetailPresenter.selectDetail();
    }

    private void initSmartRefreshLayout()
    {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener()
        {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout)
            {
                pageNo += 1;
                isRefresh = false;
                walletDetailPresenter.selectDetail();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                isRefresh = true;
                pageNo = 1;
                // Load-more may have been switched off after the last page was reached, so a
                // refresh turns it back on.
                smartRefreshLayout.setEnableLoadmore(true);
                walletDetailPresenter.selectDetail();
            }
        });
    }

    @Click
    void headLeft()
    {
        finish();
    }

    @Override
    public SendVO getSendVO()
    {
        SendVO sendVO = new SendVO();

        PageVO pageVO = new PageVO();
        pageVO.setPageNo(pageNo + "");
        pageVO.setPageSize(pageSize + "");

        sendVO.setPage(pageVO);
        return sendVO;
    }

    @Override
    public void getDetailSuccess(WalletDetailResultVO resultVO, PageVO pageVO)
    {
        pageNo = Integer.parseInt(pageVO.getPageNo());
        if(isRefresh)
        {
            detailList.clear();
            smartRefreshLayout.finishRefresh(true);
        }
        else
        {
            smartRefreshLayout.finishLoadmore(true);
        }

        // For example, page 3 of a totalPage of 3 disables load-more. A non-numeric page or total
        // makes parseInt throw.
        if(pageNo >= Integer.parseInt(pageVO.getTotalPage()))
        {
            smartRefreshLayout.setEnableLoadmore(false);
        }

        // An empty load-more page leaves the list and the empty-state view as they were. An empty
        // refresh shows the empty-state view over the already-cleared list.
        if(resultVO != null && resultVO.getList() != null && resultVO.getList().size() > 0)
        {
            List<WalletDetailDataVO> list = resultVO.getList();
            detailList.addAll(list);
            noDataLL.setVisibility(View.GONE);
        }
        else if(isRefresh)
        {
            noDataLL.setVisibility(View.VISIBLE);
        }
        // This is called even with no new items, so a refresh that cleared the list also redraws
        // it empty.
        initWalletDetailAdapter();
    }

    @Override
    public void requestFailed(String err)
    {
        if(!"-100".equals(err))
        {
            showShortToast(err);
        }

        if(isRefresh)
        {
            smartRefreshLayout.finishRefresh(true);
        }
        else
        {
            // Undoes the increment from onLoadmore: if page 2 fails, pageNo returns to 1 and the
            // next load-more asks for page 2 again.
            pageNo -= 1;
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    private void initWalletDetailAdapter()
    {
        if(walletDetailAdapter == null)
        {
            walletDetailAdapter = new WalletDetailAdapter(WalletDetailActivity.this, detailList);
            walletDetailAdapter.setHasStableIds(true);
            detailRV.setHasFixedSize(true);
            // A span count of 1 lays items out one per row.
            MyGridLayoutManager mLayoutManager = new MyGridLayoutManager(WalletDetailActivity.this, 1);
            mLayoutManager.setAutoMeasureEnabled(true);
            detailRV.setLayoutManager(mLayoutManager);
            detailRV.setAdapter(walletDetailAdapter);
            detailRV.setDrawingCacheEnabled(true);
            detailRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        }
        else
        {
            walletDetailAdapter.notifyDataSetChanged(detailList);
        }
    }
}
