/*
 * Shows a pull-to-refresh, grouped list of merchants and their commodities loaded through
 * HomeCommodityPresenter, with links to shop pages, buying, adjust records and a share sheet. init
 * sets up the refresh layout, the preferences helper and the presenter, then requests data. The
 * presenter then calls back selectSuccess, requestFailed or, after a share request, shareSuccess.
 * Each successful response replaces homeList and builds a fresh adapter over it, so the whole list
 * is redrawn. The isRefresh flag, set by the refresh listener, decides which SmartRefreshLayout
 * finish call closes the pending animation.
 */
package com.teldeto.vigo.ui.microbusiness.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseFragment;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.CustomToast;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.base.util.WxShareUtils;
import com.teldeto.vigo.presenter.microbusiness.HomeCommodityPresenter;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.BuyActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.MicroAdjustRecordActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.MicroShopHomepageActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.SupplierShopHomepageActivity_;
import com.teldeto.vigo.ui.microbusiness.adapter.HomeManageExtendableListViewAdapter;
import com.teldeto.vigo.ui.microbusiness.vo.HomeMerchantDataVO;
import com.teldeto.vigo.ui.microbusiness.vo.HomeResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityDataVO;
import com.teldeto.vigo.view.microbusiness.HomeCommodityView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.home_commodity_manage)
public class HomeCommodityMmanageFragment extends NewBaseFragment implements HomeCommodityView {


    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    LinearLayout noDataLL, endLL;
    @ViewById
    TextView tutorialTV;
    @ViewById
    ExpandableListView listView;
    @ViewById
    RelativeLayout commodityRL;

    private HomeCommodityPresenter commodityPresenter;
    /**
     * True for a pull-down refresh and false for a load-more; both presenter callbacks read it to
     * choose finishRefresh or finishLoadmore. It starts true so the first load from init closes as
     * a refresh.
     */
    private boolean isRefresh = true;
    /**
     * Backing list given to the adapter; selectSuccess clears and refills it on every success
     * rather than appending to it.
     */
    private List<HomeMerchantDataVO> homeList = new ArrayList<>();
    private HomeManageExtendableListViewAdapter listViewAdapter;
    /**
     * Created in init; shareSuccess reads the user_name entry from it.
     */
    SharedPreferencesUtil sp;

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        initSmartRefreshLayout();
        sp = new SharedPreferencesUtil(getContext());
        // The presenter gets this fragment as its view, so it builds its request from getSendVO
        // and reports through the callbacks below; it must exist before any refresh listener can
        // fire.
        commodityPresenter = new HomeCommodityPresenter(getActivity(), handler, this);
        // First load; isRefresh is still true, so selectSuccess closes it with finishRefresh.
        commodityPresenter.select();

    }


    @Click
    void tutorialTV() {
        loadH5("操作帮助", "http://www.vendor.example/view/help/micro/helpOrderBuy.html", "Y");
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(getActivity(), "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // With load-more turned off, pull-down refresh is the gesture left to trigger a reload;
        // onLoadmore would request the same unpaged list again.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                commodityPresenter.select();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // Hides the end-of-list footer while reloading; the scroll listener shows it again
                // once the last row is reached.
                endLL.setVisibility(View.GONE);
                commodityPresenter.select();

            }
        });
    }

    @Override
    public SendVO getSendVO() {
        // No page size or page number is set and no data section is attached, so no paging state
        // travels with this request.
        SendVO sendVO = new SendVO();
        PageVO pageVO = new PageVO();
        sendVO.setPage(pageVO);
        return sendVO;
    }

    @Override
    public void selectSuccess(HomeResultVO result) {
        // The pending animation is closed as successful before the list is touched.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);

        } else {
            smartRefreshLayout.finishLoadmore(true);

        }
        homeList.clear();
        // A null result, a null list and an empty list all count as no data: the empty-state
        // layout is shown and commodityRL hidden, and the adapter is still rebuilt over the now
        // empty homeList.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            List<HomeMerchantDataVO> list = result.getList();
            homeList.addAll(list);
            noDataLL.setVisibility(View.GONE);
            commodityRL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.VISIBLE);
            commodityRL.setVisibility(View.GONE);
        }

        // Runs on every success, which re-expands all groups and registers all listeners again on
        // the new adapter.
        initHomeManageExtendableListViewAdapter();
    }

    @Override
    public void requestFailed(String message) {
        // A message equal to "-100" ends without a toast; any other message is shown as a short
        // toast.
        if (!"-100".equals(message)) {
            showShortToast(message);

        }

        if (isRefresh) {
            // Passing false closes the animation as failed; homeList and the visible rows are left
            // as they were.
            smartRefreshLayout.finishRefresh(false);

        } else {
            smartRefreshLayout.finishLoadmore(false);

        }
    }

    @Override
    public void shareSuccess(String title, String userMsg, String content, Bitmap bitmap, int type) {
        // Sharing needs the user's name: if the stored name comes back empty the method returns
        // and nothing is shared. Otherwise the name is put in front of userMsg, so name "N" and
        // userMsg " shared this" give "N shared this".
        String name = replaceStrNULL(sp.getAttribute("user_name"));
        if ("".equals(name)) {
            return;
        }
        userMsg = name + userMsg;
        // title, content, bitmap and type are passed through unchanged to WxShareUtils.shareWeb.
        WxShareUtils.shareWeb(getContext(), title, userMsg, content, bitmap, type);
    }

    private void initHomeManageExtendableListViewAdapter() {
        listViewAdapter = new HomeManageExtendableListViewAdapter(getActivity(), homeList);
        listView.setAdapter(listViewAdapter);
        // A null indicator removes the expand arrow; all groups are expanded just below and the
        // group click listener keeps them open.
        listView.setGroupIndicator(null);
        int groupCount = homeList.size();
        // Expands each group in turn, e.g. three merchants expand groups 0, 1 and 2, so every
        // commodity row shows without a tap.
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }

        //Listview Group点击时执行的事件
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so a tap never collapses a group.
                return true;
            }
        });
        listViewAdapter.setOnItemClickListener(new HomeManageExtendableListViewAdapter.OnItemClickListener() {
            @Override
            public void more(HomeMerchantDataVO dataVO) {
                Intent intent;
                String type = replaceStrNULL(dataVO.getUserType());
                // User type "3" opens the supplier homepage; any other value opens the micro shop
                // homepage. Both get the userCode and a fixed type "2".
                if ("3".equals(type)) {
                    intent = new Intent(getActivity(), SupplierShopHomepageActivity_.class);
                } else {
                    intent = new Intent(getActivity(), MicroShopHomepageActivity_.class);
                }
                intent.putExtra("userCode", dataVO.getUserCode());
                intent.putExtra("type", "2");
                startActivity(intent);
            }

            @Override
            public void buy(SetCommodityDataVO dataDetailsVO) {

                Intent intent;
                intent = new Intent(getActivity(), BuyActivity_.class);


                // The whole SetCommodityDataVO goes as one extra, which putExtra only accepts for
                // a Serializable or Parcelable value.
                intent.putExtra("SetCommodityDataVO", dataDetailsVO);
                startActivity(intent);

            }

            @Override
            public void adjustRecord(SetCommodityDataVO dataDetailsVO) {


                Intent intent;
                intent = new Intent(getActivity(), MicroAdjustRecordActivity_.class);

                intent.putExtra("commodityCode", dataDetailsVO.getCommodityCode());
                startActivity(intent);
            }

            @Override
            public void share(String title, String content, Bitmap bitmap, String commodityName, String commodityCode) {
                // Only opens the share sheet; the share itself is done later in shareSuccess.
                initShare(title, content, bitmap, commodityName, commodityCode);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked only when scrolling stops. Positions count group and child rows of the
                // expanded list together: with two groups of four children, getCount is 10, so
                // endLL shows once position 9 is the last visible one.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        endLL.setVisibility(View.VISIBLE);
                    } else {
                        endLL.setVisibility(View.GONE);
                    }
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

    }

    /**
     * Builds and shows a bottom sheet with two share buttons and a cancel button. Each share
     * button asks the presenter to share with type 1 or 2 and then closes the sheet; the result
     * comes back through shareSuccess. The parameters are final so the click listeners can capture
     * them.
     */
    public void initShare(final String title, final String content, final Bitmap bitmap, final String commodityName, final String commodityCode) {

        //初始化布局，填充控件
        final Dialog mShareDialog = new Dialog(getContext(), R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);

        //设置弹出View
        View contentView = View.inflate(getContext(), R.layout.share_diaolg, null);
        contentView.findViewById(R.id.shareFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                commodityPresenter.wxShare(commodityName, commodityCode, title, content, bitmap, 1);
                if (mShareDialog != null) {
                    mShareDialog.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.shareFriendCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                commodityPresenter.wxShare(commodityName, commodityCode, title, content, bitmap, 2);
                if (mShareDialog != null) {
                    mShareDialog.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.quiteShareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null) {
                    mShareDialog.dismiss();
                }
            }
        });
        // The content is set on the window and then sized to full width and wrapped height, both
        // before show is called.
        window.setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any toast still shown by the shared CustomToast instance once the fragment is
        // destroyed.
        CustomToast.INSTANCE.cancelToast();
    }

    /**
     * Empty: this screen does nothing on the base class logout hook.
     */
    @Override
    protected void loginout() {

    }
}
