/*
 * Shows two lists of supplier micro-businesses fetched through AgentManagePresenter: pending
 * invitations, and the user's own suppliers, which are paged with pull-to-refresh and load-more.
 * init creates the presenter, sets up the refresh layout and requests both lists. The presenter
 * reports back through getNewSuccess, getInfoSuccess or requestFailed. isRefresh and pageNo are
 * shared state: every trigger sets them before calling the presenter, and the callbacks read them
 * to decide whether to clear rows or append to them. When a child screen started with request code
 * 10, 11 or 12 returns RESULT_OK, both lists reload from page 1.
 */
package com.teldeto.vigo.ui.microbusiness.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.NewBaseFragment;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.presenter.microbusiness.AgentManagePresenter;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.MicroShopHomepageActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.MoreNewMicroActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.SetCommodityPriceActivity_;
import com.teldeto.vigo.ui.microbusiness.vo.MicroResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierInfoVO;
import com.teldeto.vigo.ui.supplier.activity.SelectMicroActivity_;
import com.teldeto.vigo.view.microbusiness.AgentManageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.agent_manage)
public class AgentManageFragment extends NewBaseFragment implements AgentManageView {
    /**
     * Null until init runs. Every refresh, load-more and activity-result path calls through it.
     */
    AgentManagePresenter agentManagePresenter;
    @ViewById LinearLayout noDataLL, newLL, newMicroLL, mySupMicroLL, endLL;
    @ViewById SmartRefreshLayout smartRefreshLayout;
    @ViewById TextView tutorialTV;  //操作教程按钮
    @ViewById TextView addSupMicroTV;  //添加供应商
    @ViewById TextView loadMoreTV; //加载更多
    @ViewById TextView newSupMicroNum, mySupMicroNum; //新邀请，我的供应商数量
    @ViewById ScrollView scrollView;
    //是否刷新 true:刷新，false：加载更多
    boolean isRefresh = true;
    /**
     * 1-based supplier page, sent by getSendVO. getInfoSuccess overwrites it with the page number
     * the server reports, and requestFailed may step it back.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * Invitations are replaced on every reply. supMicroList grows across load-more pages and is
     * cleared only on a refresh reply; requestFailed checks whether it is empty.
     */
    List<SupplierInfoVO> newMicroList = new ArrayList<>(); //新邀请列表
    List<SupplierInfoVO> supMicroList = new ArrayList<>(); //我的供应商列表
    /**
     * Avatar settings shared by every row. An empty or failing URL falls back to the head_url
     * drawable, and RGB_565 uses two bytes per pixel instead of ARGB_8888's four.
     */
    DisplayImageOptions options;

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        agentManagePresenter = new AgentManagePresenter(getActivity(), handler, this);
        initSmartRefreshLayout();
        // isRefresh starts true, so the first supplier reply replaces rows rather than appending
        // to them.
        agentManagePresenter.getNewInfo();
        agentManagePresenter.getAgentInfo();

        //创建图片加载类
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getActivity())
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        // Sets up the process-wide ImageLoader singleton with an unbounded disk cache whose file
        // names are MD5 hashes of the image URLs.
        ImageLoader.getInstance().init(configuration);
        //配置图片加载参数
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(R.drawable.head_url)
                .showImageOnFail(R.drawable.head_url)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    //操作帮助
    @Click
    void tutorialTV() {
        // Opens the help page through loadH5 from the base fragment, passing the title, the page
        // address and "Y".
        loadH5("操作帮助", "http://www.vendor.example/view/help/micro/helpSupMicro.html", "Y");
    }

    /**
     * 描述：初始化SmartRefreshLayout
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));//设置Header的等候样式
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(getActivity(), "加载中…"));//设置Footer的等候样式

        // After a load-more completes, the content scrolls so the newly added rows come into view.
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        // Once no more data remains, the footer follows the content instead of staying pinned to
        // the bottom.
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more only fetches the next supplier page; invitations are not reloaded.
                // pageNo is advanced first so that getSendVO sends the new page, for example 1
                // becomes 2.
                isRefresh = false;
                pageNo = pageNo + 1;
                agentManagePresenter.getAgentInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 and reloads both lists. Load-more is re-enabled and the end
                // marker hidden, because getInfoSuccess may have disabled and shown them on a
                // previous last page.
                isRefresh = true;
                pageNo = 1;
                agentManagePresenter.getAgentInfo();
                agentManagePresenter.getNewInfo();
                endLL.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(true);
            }
        });
    }

    //添加供应商
    @Click
    void addSupMicroTV() {
        Intent intent = new Intent(getActivity(), SelectMicroActivity_.class);
        // Request code 10. onActivityResult reloads both lists when this screen returns RESULT_OK.
        intent.putExtra("addType", "1");
        startActivityForResult(intent, 10);
    }

    //查看更多
    @Click
    void loadMoreTV() {
        // Request code 12, so returning RESULT_OK also triggers a full reload.
        Intent intent = new Intent(getActivity(), MoreNewMicroActivity_.class);
        intent.putExtra("type", "1");
        startActivityForResult(intent, 12);
    }

    @Override
    public SendVO getSendVO() {
        // Only the paging part of the request is filled, and numbers travel as strings: page 2
        // with size 10 becomes "2" and "10".
        SendVO sendVO = new SendVO();
        PageVO pageVO = new PageVO();
        pageVO.setPageNo("" + pageNo);
        pageVO.setPageSize("" + pageSize);
        sendVO.setPage(pageVO);
        return sendVO;
    }

    @Override
    public void getInfoSuccess(MicroResultVO microResultVO, PageVO pageVO) {
        // The server's page number replaces the local counter before the comparison. With pageNo
        // "3" and totalPage "3", load-more is switched off and the end marker shown. parseInt
        // throws NumberFormatException if either field is null or not numeric.
        pageNo = Integer.parseInt(pageVO.getPageNo());
        if (pageNo >= Integer.parseInt(pageVO.getTotalPage())) {
            smartRefreshLayout.setEnableLoadmore(false);
            endLL.setVisibility(View.VISIBLE);
        }
        // A refresh clears the old supplier rows before the new ones are added; a load-more keeps
        // them and appends below.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
            mySupMicroLL.removeAllViews();
            supMicroList.clear();
            mySupMicroNum.setText("");
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }

        // The empty state is decided against whatever newMicroList holds when this response
        // arrives. getNewSuccess hides noDataLL when it shows invitations.
        if ((microResultVO == null || microResultVO.getSupMicroBiz() == null || microResultVO.getSupMicroBiz().size() == 0) && newMicroList.size() == 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
            if (microResultVO != null && microResultVO.getSupMicroBiz() != null && microResultVO.getSupMicroBiz().size() > 0) {
                List<SupplierInfoVO> sivoList = microResultVO.getSupMicroBiz();
                supMicroList.addAll(sivoList);
                initMicro(sivoList, "sup");
                // Shows the total record count, not the number of rows loaded. For example, 23
                // suppliers with 10 rows on screen still shows "(23)".
                mySupMicroNum.setText("(" + pageVO.getTotalRecord() + ")");
            } else {
                mySupMicroNum.setText("");
            }
        }

    }

    @Override
    public void getNewSuccess(MicroResultVO microResultVO, PageVO pageVO) {
        // Invitations are not paged, so each reply discards all earlier rows.
        newMicroLL.removeAllViews();
        newMicroList.clear();
        if (microResultVO != null && microResultVO.getNewSupMicroBiz() != null && microResultVO.getNewSupMicroBiz().size() > 0) {
            List<SupplierInfoVO> sivoList = microResultVO.getNewSupMicroBiz();
            newMicroList.addAll(sivoList);
            // initMicro adds at most two invitation rows. The "more" link appears only when more
            // than two arrived, so the rest can be seen on MoreNewMicroActivity.
            initMicro(newMicroList, "new");
            if (newMicroList.size() > 2) {
                loadMoreTV.setVisibility(View.VISIBLE);
            } else {
                loadMoreTV.setVisibility(View.GONE);
            }
            newLL.setVisibility(View.VISIBLE);
            noDataLL.setVisibility(View.GONE);
            newSupMicroNum.setText("(" + pageVO.getTotalRecord() + ")");
        } else {
            newLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestFailed(String err) {
        // Every error text except "-100" is shown as a toast.
        if (!"-100".equals(err)) {
            showShortToast(err);
        }
        // Steps the page back so a retried load more asks again for the page that failed. A failed
        // refresh keeps page 1 while supplier rows are shown.
        if (!isRefresh || supMicroList.isEmpty()) pageNo--;

        // Stops whichever indicator the failed request started, so the layout can accept another
        // pull.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    /**
     * 初始化view
     *
     * @param list
     */
    private void initMicro(List<SupplierInfoVO> list, final String type) {
        // Inflates one row per item. The type "new" selects the invitation layout and container;
        // any other value selects the supplier layout.
        for (int i = 0; i < list.size(); i++) {
            final SupplierInfoVO sivo = list.get(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.agent_manage_item, null);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll);
            ImageView microImg = (ImageView) view.findViewById(R.id.microImg);
            TextView microName = (TextView) view.findViewById(R.id.microName);
            TextView saleInfo = (TextView) view.findViewById(R.id.saleInfo);
            TextView address = (TextView) view.findViewById(R.id.address);
            TextView remark = (TextView) view.findViewById(R.id.remark);
            TextView typeTV = (TextView) view.findViewById(R.id.typeTV);
            TextView promptTV = (TextView) view.findViewById(R.id.promptTV);
            Button setPriceBtn = (Button) view.findViewById(R.id.setPriceBtn);
            Button setUpBtn = (Button) view.findViewById(R.id.setUpBtn);
            Button acceptBtn = (Button) view.findViewById(R.id.acceptBtn);

            String headUrl = replaceStrNULL(sivo.getMicroHeadUrl());
            // Only head URLs that contain the image host marker get ImageConstant's user-image
            // suffix appended. Other URLs load unchanged.
            if (!"".equals(headUrl) && headUrl.contains("img.example")) {
                headUrl += ImageConstant.getInstance(getActivity()).getUserImage();
            }
            ImageLoader.getInstance().displayImage(headUrl, microImg, options);
            microName.setText(sivo.getUserName());
            saleInfo.setText("月销 " + replaceStrNULL(sivo.getMonthlySalesOrder()) + "单 月销 "
                    + replaceStrNULL(sivo.getTotalMonthlySales()) + "元");
            address.setText(replaceStrNULL(sivo.getProvinceName())
                    + "." + replaceStrNULL(sivo.getCityName()) + "." + replaceStrNULL(sivo.getAreaName()));

            // Attached to every row, but the button is made visible only in the supplier branch
            // below.
            setUpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SetCommodityPriceActivity_.class);
                    intent.putExtra("type", "micro");
                    intent.putExtra("SupplierInfoVO", sivo);
                    startActivityForResult(intent, 2);
                }
            });
            // Attached to every row, but the button is made visible only for invitations whose
            // status is not "1".
            acceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    acceptInvite(sivo);
                }
            });

            if ("new".equals(type)) {
                // This is a return, not a continue, so the whole loop ends at the third
                // invitation. With five invitations only indexes 0 and 1 are added.
                if (i > 1) {
                    return;
                }
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        acceptInvite(sivo);
                    }
                });
                remark.setVisibility(View.VISIBLE);
                if ("".equals(replaceStrNULL(sivo.getInvitationMessage()))) {
                    remark.setVisibility(View.GONE);
                } else {
                    remark.setText("邀请留言 ：" + replaceStrNULL(sivo.getInvitationMessage()));
                }
                typeTV.setTextColor(getResources().getColor(R.color.red));
                // Status "1" shows the prompt text and one label. Any other status shows the
                // accept button and the other label.
                if ("1".equals(replaceStrNULL(sivo.getStatus()))) {
                    promptTV.setVisibility(View.VISIBLE);
                    typeTV.setText("你加对方");
                } else {
                    acceptBtn.setVisibility(View.VISIBLE);
                    typeTV.setText("对方加你");
                }
                newMicroLL.addView(view);
            } else {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), MicroShopHomepageActivity_.class);
                        intent.putExtra("userCode", sivo.getUserCode());
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, 11);
                    }
                });
                setUpBtn.setVisibility(View.VISIBLE);
                // The row's label depends only on whether status is "1".
                if ("1".equals(replaceStrNULL(sivo.getStatus()))) {
                    typeTV.setText("未设置");
                } else {
                    typeTV.setText("有设置");
                }
                mySupMicroLL.addView(view);
            }
        }
    }

    //接受微商/供应商邀请
    private void acceptInvite(SupplierInfoVO sivo) {
        // Opens the same screen as a supplier row, but with type "1", addType "1" and the row's
        // status. Request code 11 is shared, so accepting and returning RESULT_OK reloads both
        // lists.
        Intent intent = new Intent(getActivity(), MicroShopHomepageActivity_.class);
        intent.putExtra("userCode", sivo.getUserCode());
        intent.putExtra("type", "1");
        intent.putExtra("addType", "1");
        intent.putExtra("status", replaceStrNULL(sivo.getStatus()));
        startActivityForResult(intent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Runs the same reset as a pull-to-refresh, but without showing the refresh header. Any
        // other request code or result leaves the lists as they are.
        if ((requestCode == 10 || requestCode == 11 || requestCode == 12) && resultCode == Activity.RESULT_OK) {
            isRefresh = true;
            pageNo = 1;
            endLL.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadmore(true);
            agentManagePresenter.getNewInfo();
            agentManagePresenter.getAgentInfo();
        }
    }

    /**
     * Left empty: nothing on this screen reacts to logout.
     */
    @Override
    protected void loginout() {
    }
}
