/*
 * Manages an agent's lower-level agents in two lists: pending new relationships and existing
 * sub-agents, the latter paged. init creates the presenter and asks for the new list, a page of
 * sub-agents and the shop's on-sale goods. Answers arrive through getNewSuccess, getInfoSuccess,
 * selectSuccess and requestFailed. isRefresh and pageNo are shared between the pull-to-refresh
 * listener, getSendVO and these callbacks and decide whether a page replaces or extends the rows.
 * initMicro inflates a row per agent. An OK result from any activity opened by this screen, except
 * the price editor, reloads both lists.
 */
package com.teldeto.vigo.ui.microbusiness.fragment;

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
import com.teldeto.vigo.presenter.microbusiness.SubMicroManagePresenter;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.MicroShopHomepageActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.MoreNewMicroActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.SetAgentPriceActivity_;
import com.teldeto.vigo.ui.microbusiness.vo.HomeResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.MicroResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierInfoVO;
import com.teldeto.vigo.ui.supplier.activity.SelectMicroActivity_;
import com.teldeto.vigo.view.microbusiness.SubMicroManageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 下级代理商管理
 */
@EFragment(R.layout.sub_micro_manage)
public class SubMicroManageFragment extends NewBaseFragment implements SubMicroManageView {
    @ViewById
    ScrollView scrollView;
    @ViewById
    TextView addSubMicroTV;
    @ViewById
    TextView loadMoreTV;
    @ViewById
    TextView mySubMicroNum;//下级代理商
    @ViewById
    TextView newSubMicroNum;//新增下级代理商
    @ViewById
    LinearLayout endLL;

    SubMicroManagePresenter subMicroManagePresenter;
    @ViewById
    LinearLayout mySubMicroLL;
    @ViewById
    LinearLayout newMicroLL;
    @ViewById
    TextView tutorialTV;//操作帮助
    @ViewById
    LinearLayout noDataLL;
    @ViewById
    LinearLayout newLL;

    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    /**
     * True means the next sub-agent result replaces the shown rows; false means it is appended
     * below them.
     */
    boolean isRefresh = true;
    /**
     * One-based page. Load-more raises it, refresh resets it to 1, getInfoSuccess overwrites it
     * with the server's page, and requestFailed may lower it.
     */
    int pageNo = 1;//当前页
    int pageSize = 10;//每页条数

    /**
     * Written only by selectSuccess; while it is false, addSubMicroTV refuses to open the add
     * screen.
     */
    boolean isHaveCommodity = false;
    DisplayImageOptions options;

    /**
     * Replaced wholesale on every getNewSuccess; its emptiness also decides whether getInfoSuccess
     * shows the no-data view.
     */
    List<SupplierInfoVO> newMicroList = new ArrayList<>();
    /**
     * Accumulates sub-agents across pages and is emptied only when a refresh result arrives.
     */
    List<SupplierInfoVO> subMicroList = new ArrayList<>();

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        subMicroManagePresenter = new SubMicroManagePresenter(getActivity(), handler, this);
        initSmartRefreshLayout();
        subMicroManagePresenter.getNewInfo();
        subMicroManagePresenter.getAgentInfo();
        subMicroManagePresenter.select();
        // Sets up the shared ImageLoader with three threads, an unlimited disk cache under the
        // FileUtils.getMicreImage directory and MD5-hashed file names.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity())
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage()))) // 自定义缓存路径
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        ImageLoader.getInstance().init(config);
        // No placeholder while loading, and the head_url drawable for empty or failed URLs;
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap memory.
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

    @Click
    void tutorialTV() {
        loadH5("操作帮助", "http://www.help-site.example/view/help/micro/helpSubMicro.html", "Y");
    }


    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(getActivity(), "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Only the sub-agent list is paged. For example, pageNo 2 becomes 3 and that page
                // is appended, while the new-agent list stays as it is.
                isRefresh = false;
                pageNo += 1;
                subMicroManagePresenter.getAgentInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads both lists from page 1 and re-enables load-more, which getInfoSuccess
                // turns off once the last page is reached.
                isRefresh = true;
                pageNo = 1;
                subMicroManagePresenter.getNewInfo();
                subMicroManagePresenter.getAgentInfo();
                endLL.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(true);
            }
        });
    }

    /**
     * 添加下级代理商
     */
    @Click
    void addSubMicroTV() {
        // Blocks adding when selectSuccess found no on-sale goods or has not answered yet; request
        // code 10 is one of the codes onActivityResult reloads on.
        if (!isHaveCommodity) {
            showShortToast("您的店铺无在售商品，不能添加下级代理商！");
            return;
        }
        Intent intent = new Intent(getActivity(), SelectMicroActivity_.class);
        intent.putExtra("addType", "2");
        intent.putExtra("isHaveCommodity", isHaveCommodity);
        startActivityForResult(intent, 10);
    }

    /**
     * 更多新的代理商信息
     */
    @Click
    void loadMoreTV() {
        Intent intent = new Intent(getActivity(), MoreNewMicroActivity_.class);
        intent.putExtra("type", "2");
        startActivityForResult(intent, 12);
    }


    @Override
    public SendVO getSendVO() {
        // Page values travel as strings; with pageNo 3 and pageSize 10 the request carries "3" and
        // "10".
        SendVO sendVO = new SendVO();
        PageVO pageVO = new PageVO();
        pageVO.setPageNo(pageNo + "");
        pageVO.setPageSize(pageSize + "");
        sendVO.setPage(pageVO);
        return sendVO;
    }

    @Override
    public void getInfoSuccess(MicroResultVO microResultVO, PageVO pageVO) {
        // The server's page number replaces the local one, and a non-numeric or null value makes
        // parseInt throw. For example, page "3" of totalPage "3" turns load-more off and shows the
        // end marker.
        pageNo = Integer.parseInt(pageVO.getPageNo());
        if (pageNo >= Integer.parseInt(pageVO.getTotalPage())) {
            smartRefreshLayout.setEnableLoadmore(false);
            endLL.setVisibility(View.VISIBLE);
        }
        // On refresh the rows, the list and the count are cleared before page 1 is added; on
        // load-more the existing rows stay and the new page is appended.
        if (isRefresh) {//刷新
            smartRefreshLayout.finishRefresh(true);
            mySubMicroLL.removeAllViews();
            subMicroList.clear();
            mySubMicroNum.setText("");
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }
        // The no-data view appears only when this page is empty and newMicroList is empty too, so
        // the outcome depends on whether getNewSuccess has already filled newMicroList.
        if ((microResultVO == null || microResultVO.getSubMicroBiz() == null || microResultVO.getSubMicroBiz().size() == 0) && newMicroList.size() == 0) {
            noDataLL.setVisibility(View.VISIBLE);
            return;
        }
        noDataLL.setVisibility(View.GONE);
        if (microResultVO != null && microResultVO.getSubMicroBiz() != null && microResultVO.getSubMicroBiz().size() > 0) {
            List<SupplierInfoVO> list = microResultVO.getSubMicroBiz();
            subMicroList.addAll(list);
            initMicro(list, "sub");
            // Shows the server's total rather than the rows loaded so far; for example, "(25)"
            // after the first 10.
            mySubMicroNum.setText("(" + pageVO.getTotalRecord() + ")");
        } else {
            mySubMicroNum.setText("");
        }
    }

    @Override
    public void getNewSuccess(MicroResultVO microResultVO, PageVO pageVO) {
        // The new-agent list is not paged, so each result rebuilds it from scratch.
        newMicroLL.removeAllViews();
        newMicroList.clear();
        if (microResultVO != null && microResultVO.getNewSubMicroBiz() != null && microResultVO.getNewSubMicroBiz().size() > 0) {
            List<SupplierInfoVO> list = microResultVO.getNewSubMicroBiz();
            newMicroList.addAll(list);
            initMicro(newMicroList, "new");
            // initMicro draws at most two "new" rows, so the more link is needed exactly when over
            // two arrived; for example, 3 items give 2 rows plus the link.
            if (newMicroList.size() > 2) {//是否显示更多
                loadMoreTV.setVisibility(View.VISIBLE);
            } else {
                loadMoreTV.setVisibility(View.GONE);
            }
            newLL.setVisibility(View.VISIBLE);
            // Hides a no-data view that getInfoSuccess may have shown earlier.
            noDataLL.setVisibility(View.GONE);
            newSubMicroNum.setText("(" + pageVO.getTotalRecord() + ")");
        } else {
            newLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void selectSuccess(HomeResultVO homeResultVO) {
        // Any non-empty list counts as having goods on sale; a null result or empty list clears
        // the flag.
        if (homeResultVO != null && homeResultVO.getList() != null && homeResultVO.getList().size() > 0) {//在售
            isHaveCommodity = true;
        } else {
            isHaveCommodity = false;
        }
    }

    @Override
    public void requestFailed(String errorMsg) {
        // An error message equal to "-100" shows no toast, but the page is still rolled back and
        // the spinner stopped. A failed refresh keeps page 1 while sub-agent rows are shown.
        if (!"-100".equals(errorMsg)) {
            showShortToast(errorMsg);
        }
        if (!isRefresh || subMicroList.isEmpty()) pageNo -= 1;
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    /**
     * 初始化代理商
     */
    private void initMicro(List<SupplierInfoVO> list, String type) {
        // Each row is inflated without a parent and takes default layout params when added to its
        // container.
        for (int i = 0; i < list.size(); i++) {
            final SupplierInfoVO sivo = list.get(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.agent_manage_item, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
            ImageView microImg = (ImageView) view.findViewById(R.id.microImg);
            TextView microName = (TextView) view.findViewById(R.id.microName);//代理商的登录账号
            TextView saleInfo = (TextView) view.findViewById(R.id.saleInfo);//销售金额
            TextView address = (TextView) view.findViewById(R.id.address);//地址
            TextView remark = (TextView) view.findViewById(R.id.remark);//备注
            TextView typeTV = (TextView) view.findViewById(R.id.typeTV);//对方加你  你加对方
            TextView promptTV = (TextView) view.findViewById(R.id.promptTV);//提示信息
            Button setPriceBtn = (Button) view.findViewById(R.id.setPriceBtn);//设置价格
            Button setUpBtn = (Button) view.findViewById(R.id.setUpBtn);
            final Button acceptBtn = (Button) view.findViewById(R.id.acceptBtn);//接受

            // Head URLs from the one image host matched below get the ImageConstant user-image
            // suffix appended; every other URL is used unchanged.
            String headUrl = replaceStrNULL(sivo.getMicroHeadUrl());
            if (!"".equals(headUrl) && headUrl.contains("images.app.example")) {
                headUrl = headUrl + ImageConstant.getInstance(getActivity()).getUserImage();
            }
            ImageLoader.getInstance().displayImage(headUrl, microImg, options);
            microName.setText(sivo.getUserName());
            // The label reads "monthly sales N orders, monthly sales M yuan".
            saleInfo.setText("月销 " + replaceStrNULL(sivo.getMonthlySalesOrder()) + "单 月销 " + replaceStrNULL(sivo.getTotalMonthlySales()) + "元");
            address.setText(replaceStrNULL(sivo.getProvinceName()) + "." + replaceStrNULL(sivo.getCityName()) + "." + replaceStrNULL(sivo.getAreaName()));

            // Both buttons get handlers on every row, but the type branch below decides which of
            // them become visible.
            setPriceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SetAgentPriceActivity_.class);
                    intent.putExtra("SupplierInfoVO", sivo);
                    startActivityForResult(intent, 1);
                }
            });
            acceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    acceptInvite(sivo);
                }
            });
            if ("new".equals(type)) {//新的下级代理商
                // The return ends the whole method, not just this iteration, so only items 0 and 1
                // are ever added; for example, 5 items give 2 rows.
                if (i > 1) {
                    return;
                }
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        acceptInvite(sivo);
                    }
                });
                remark.setVisibility(View.VISIBLE);
                // A blank invitation message hides the remark line; otherwise it reads "invitation
                // message: …".
                if ("".equals(replaceStrNULL(sivo.getInvitationMessage()))) {
                    remark.setVisibility(View.GONE);
                } else {
                    remark.setText("邀请留言 ：" + replaceStrNULL(sivo.getInvitationMessage()));
                }
                typeTV.setTextColor(getResources().getColor(R.color.red));
                // Status "1" shows the prompt and "you added them"; any other status shows the
                // accept button and "they added you".
                if ("1".equals(replaceStrNULL(sivo.getStatus()))) {//你发起的
                    promptTV.setVisibility(View.VISIBLE);
                    typeTV.setText("你加对方");
                } else {
                    acceptBtn.setVisibility(View.VISIBLE);
                    typeTV.setText("对方加你");
                }
                newMicroLL.addView(view);
            } else {//下级代理商
                // Tapping a sub-agent row opens its shop homepage with type "2" under request code
                // 11, so an OK result there reloads the lists.
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MicroShopHomepageActivity_.class);
                        intent.putExtra("userCode", sivo.getUserCode());
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, 11);
                    }
                });
                setUpBtn.setVisibility(View.GONE);
                setPriceBtn.setVisibility(View.VISIBLE);
                if ("1".equals(replaceStrNULL(sivo.getStatus()))) {//1:未设置价格 其他:有设置价格
                    typeTV.setText("未设置");
                } else {
                    typeTV.setText("有设置");
                }
                mySubMicroLL.addView(view);
            }
        }
    }

    /**
     * 接受邀请
     */
    private void acceptInvite(SupplierInfoVO mi) {
        // Opens the shop homepage with type "1", addType "2" and the row's status, under request
        // code 11, so accepting with an OK result reloads both lists.
        Intent intent = new Intent(getActivity(), MicroShopHomepageActivity_.class);
        intent.putExtra("userCode", mi.getUserCode());
        intent.putExtra("type", "1");
        intent.putExtra("addType", "2");
        intent.putExtra("status", replaceStrNULL(mi.getStatus()));
        startActivityForResult(intent, 11);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Request code 1 from the price editor is not in the set, so
        // saving a price does not reload. The reload resets paging the same way onRefresh does but
        // does not call select(), so isHaveCommodity keeps its value.
        if ((requestCode == 10 || requestCode == 11 || requestCode == 12) && resultCode == -1) {//操作成功后刷新列表
            isRefresh = true;
            pageNo = 1;
            endLL.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadmore(true);
            subMicroManagePresenter.getNewInfo();
            subMicroManagePresenter.getAgentInfo();
        }
    }

    @Override
    protected void loginout() {

    }
}
