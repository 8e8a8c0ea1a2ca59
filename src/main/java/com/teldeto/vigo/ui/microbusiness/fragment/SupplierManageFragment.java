/*
 * Shows a supplier-management screen with two lists: pending supplier invitations and cooperating
 * suppliers, each row inflated by hand into a LinearLayout inside a scroll view. init creates the
 * presenter with this fragment as its view, wires pull-to-refresh and load-more, and fires both
 * requests. The presenter answers through getNewInfoSuccess, getInfoSuccess or requestFailed. The
 * shared fields isRefresh and pageNo decide whether a reply replaces or appends the cooperating
 * list and which page is asked for next. An OK result for request code 10 resets paging and
 * reloads both lists.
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
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.microbusiness.SupplierManagePresenter;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.MoreNewSupplierActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.SetSupplierCommodityActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.SupplierShopHomepageActivity_;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierResultVO;
import com.teldeto.vigo.view.microbusiness.SupplierManageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 供货商管理
 */
@EFragment(R.layout.supplier_manager)
public class SupplierManageFragment extends NewBaseFragment implements SupplierManageView {

    /**
     * newSupplierLL and cooperateSupplierLL are the containers rows are added to; newLL wraps the
     * invitation section and endLL is the end-of-list marker.
     */
    @ViewById
    LinearLayout noDataLL, newLL, newSupplierLL, cooperateLL, cooperateSupplierLL, endLL, helpLL, addSupplierLL;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    TextView tutorialTV, newSupplierNum, cooperateSupplierNum, addSupplierTV, loadMoreTV;
    @ViewById
    ScrollView scrollView;

    SupplierManagePresenter supplierManagePresenter;

    /**
     * True when the next reply belongs to a first load or pull-to-refresh, false for a load-more;
     * it selects clearing versus appending and which finish call ends the spinner.
     */
    boolean isRefresh = true;
    /**
     * pageNo is 1-based: it is advanced before a load-more, overwritten by the page number the
     * server returns, and rolled back in requestFailed.
     */
    int pageNo = 1, pageSize = 10;

    private SharedPreferencesUtil sp;

    DisplayImageOptions options;//显示图片设置

    /**
     * Copies of the rows currently shown; requestFailed reads oldVendorsList and getInfoSuccess
     * reads newVendorsList to decide the empty state.
     */
    private List<SupplierInfoVO> oldVendorsList = new ArrayList<>();
    private List<SupplierInfoVO> newVendorsList = new ArrayList<>();

    @AfterViews
    @Override
    protected void init() {

        setStatusBarFullTransparent(R.color.backgroundMain);
        // The presenter has to exist before the refresh listeners below can fire and before the
        // two requests right after.
        supplierManagePresenter = new SupplierManagePresenter(getActivity(), handler, this);
        initSmartRefreshLayout();
        sp = new SharedPreferencesUtil(getActivity());
        // Both requests start together and their replies can arrive in either order, so each
        // success callback handles the empty state on its own terms.
        supplierManagePresenter.getNewInfo();
        supplierManagePresenter.getSupplierInfo();

        // Global image loader setup: three loading threads, a disk cache in the folder from
        // FileUtils.getMicreImage, and cache file names derived as the MD5 of each URL.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration
                .Builder(getActivity())
                .threadPoolSize(3)//线程池内加载的数量
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())//将保存的时候的url替换成md5
                .build();
        //Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(configuration);

        // Used for every row's avatar: no placeholder while loading, head_url when the URL is
        // empty or loading fails, cached in memory and on disk, decoded as RGB_565 to use two
        // bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null) // resource or drawable
                .showImageForEmptyUri(R.drawable.head_url) // resource or drawable
                .showImageOnFail(R.drawable.head_url)// resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 点击帮助
     */
    @Click
    void tutorialTV() {
        //操作帮助
        loadH5("操作帮助", "http://www.help-portal.example/view/help/micro/helpSupplier.html", "Y");
    }

    /**
     * 初始化 上拉加载，下拉刷新监听
     */
    private void initSmartRefreshLayout() {
        // 下拉刷新 上拉加载设置、
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(getActivity(), "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more marks the reply as an append and asks for the next page; after page 2
                // is shown, pageNo becomes 3 before the request goes out.
                isRefresh = false;
                pageNo = pageNo + 1;
                supplierManagePresenter.getSupplierInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets to page 1, reloads invitations too, hides the end marker and
                // re-enables the load-more that getInfoSuccess may have turned off on the last
                // page.
                isRefresh = true;
                pageNo = 1;
                supplierManagePresenter.getNewInfo();
                supplierManagePresenter.getSupplierInfo();
                endLL.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(true);
            }
        });
    }

    /**
     * 添加供货商
     */
    @Click
    void addSupplierTV() {

        showShortToast("您还没有权限添加供货商");

    }

    /**
     * 更多新的供货商邀请
     */
    @Click
    void loadMoreTV() {
        // Request code 10 is shared with acceptInvite, so onActivityResult reloads after either
        // screen returns OK.
        startActivityForResult(new Intent(getActivity(), MoreNewSupplierActivity_.class), 10);
    }


    /**
     * 获取请求参数
     *
     * @return
     */
    @Override
    public SendVO getSendVo() {
        // Builds the paging parameters from the current pageNo and pageSize as strings; on the
        // first load this gives "1" and "10".
        SendVO sendVO = new SendVO();
        PageVO pageVO = new PageVO();
        pageVO.setPageNo(pageNo + "");
        pageVO.setPageSize(pageSize + "");
        sendVO.setPage(pageVO);
        return sendVO;
    }

    /**
     * 获取成功
     *
     * @param supplierResultVO
     */
    @Override
    public void getInfoSuccess(SupplierResultVO supplierResultVO, PageVO page) {
        // The server's page number replaces the local one. Example: page 3 of totalPage 3 gives 3
        // >= 3, so load-more is switched off and the end marker shows; a totalPage of 0 does the
        // same on page 1.
        pageNo = Integer.parseInt(page.getPageNo());
        //当前页 大于等于总页数，则显示 没有更多了
        if (pageNo >= Integer.parseInt(page.getTotalPage())) {
            smartRefreshLayout.setEnableLoadmore(false);//没有数据了，则加载为false，
            endLL.setVisibility(View.VISIBLE);
        }

        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);//下拉刷新结束
            // Old rows and the list are dropped before this page is appended, so a refresh never
            // duplicates rows; the count is set even when the page turns out empty.
            cooperateSupplierLL.removeAllViews();

            oldVendorsList.clear();
            cooperateSupplierNum.setText("(" + page.getTotalRecord() + ")");

        } else {
            smartRefreshLayout.finishLoadmore(true);//上拉加载结束
        }

        // The empty state needs both no cooperating suppliers on this page and no invitations
        // currently held; returning skips row building. If the invitation reply arrives later with
        // entries, getNewInfoSuccess hides noDataLL again.
        if ((supplierResultVO == null || supplierResultVO.getOldVendors() == null || supplierResultVO.getOldVendors().size() == 0) && newVendorsList.size() == 0) {
            noDataLL.setVisibility(View.VISIBLE);
            return;
        }else{
                noDataLL.setVisibility(View.GONE);
        }
        //已合作供货商
        if (supplierResultVO != null && supplierResultVO.getOldVendors() != null && supplierResultVO.getOldVendors().size() > 0){
            // Only this page's rows are inflated, appended after the rows already in
            // cooperateSupplierLL.
            List<SupplierInfoVO> oldVendors = supplierResultVO.getOldVendors();
            oldVendorsList.addAll(oldVendors);
            initVendors(oldVendors, "old");
            cooperateSupplierNum.setText("(" + page.getTotalRecord() + ")");
        }
    }

    /**
     * 获取新消息通知 成功
     *
     * @param supplierResultVO
     * @param page
     */
    @Override
    public void getNewInfoSuccess(SupplierResultVO supplierResultVO, PageVO page) {
        // Each invitation reply replaces the previous set, so the section is rebuilt from scratch.
        newSupplierLL.removeAllViews();
        newVendorsList.clear();
        if (supplierResultVO != null && supplierResultVO.getNewVendors() != null && supplierResultVO.getNewVendors().size() > 0) {
            List<SupplierInfoVO> newVendors = supplierResultVO.getNewVendors();
            newVendorsList.addAll(newVendors);
            initVendors(newVendorsList, "new");
            newLL.setVisibility(View.VISIBLE);
            noDataLL.setVisibility(View.GONE);
            // initVendors renders at most two invitations, so three or more reveal the link to the
            // full list; three invitations show two rows plus loadMoreTV.
            if (newVendorsList.size() > 2) {
                loadMoreTV.setVisibility(View.VISIBLE);
            } else {
                loadMoreTV.setVisibility(View.GONE);
            }
            // The count comes from the total record count, so it can exceed the two rows shown.
            newSupplierNum.setText("(" + page.getTotalRecord() + ")");
        } else {
            newLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestFailed(String result) {
        // -100 时不弹提示
        if (!"-100".equals(result)) {
            showShortToast(result);
        }

        //当前页码数减1
        if (!isRefresh || oldVendorsList.isEmpty()) pageNo = pageNo - 1;

        // The spinner matching the request kind has to be finished, otherwise its animation keeps
        // running.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);//下拉刷新结束
        } else {
            smartRefreshLayout.finishLoadmore(true);//上拉加载结束
        }
    }


    /**
     * 初始化 供货商数据
     *
     * @param vendorsList
     */
    private void initVendors(List<SupplierInfoVO> vendorsList, String supplierType) {

        // Each item is a fresh supplier_manager_item; inflating with a null parent leaves its root
        // layout params unapplied until addView.
        for (int i = 0; i < vendorsList.size(); i++) {

            // Final so the click listeners below capture this row's supplier.
            final SupplierInfoVO sivo = vendorsList.get(i);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.supplier_manager_item, null);
            LinearLayout layout = view.findViewById(R.id.ll);
            ImageView supplierImg = view
                            .findViewById(R.id.supplierImg);
            TextView supplierName = view
                            .findViewById(R.id.supplierName);
            TextView address = view.findViewById(R.id.address);
            TextView contactName = view.findViewById(R.id.contactName);
            TextView operateType = view.findViewById(R.id.operateType);
            TextView remark = view.findViewById(R.id.remark);
            TextView typeTV = view.findViewById(R.id.typeTV);
            Button setUpBtn = view.findViewById(R.id.setUpBtn);
            Button acceptBtn = view.findViewById(R.id.acceptBtn);


            //店头像
            String avatar = replaceStrNULL(sivo.getMicroHeadUrl());
            // Only non-empty avatars hosted on one particular image host get the size suffix from
            // ImageConstant; other URLs are used unchanged.
            if (!("".equals(avatar))){
                if (avatar.contains("images.shop-cdn.example")){
                    avatar = avatar + ImageConstant.getInstance(getActivity()).getUserImage();
                }
            }
            ImageLoader.getInstance().displayImage(avatar,
                    supplierImg, options);

            supplierName.setText(sivo.getMicroName());//供应商名称

            // Shown as province, city and area joined by dots, each passed through replaceStrNULL.
            address.setText(replaceStrNULL(sivo.getProvinceName()) +
                    "." + replaceStrNULL(sivo.getCityName()) +
                    "." + replaceStrNULL(sivo.getAreaName()));//供应商地址

            contactName.setText("店主:" + replaceStrNULL(sivo.getUserName()) + "(" +
                    replaceStrNULL(sivo.getPhoneNumber()) + ")");//店主

            // Set on every row but made visible only for cooperating suppliers; it opens commodity
            // settings with request code 2, which onActivityResult does not reload on.
            setUpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1=new Intent(getActivity(),SetSupplierCommodityActivity_.class);
                    intent1.putExtra("type","supplier");
                    intent1.putExtra("SupplierInfoVO",sivo);
                    startActivityForResult(intent1,2);
                }
            });
            // Made visible only on invitation rows, where tapping it acts like tapping the row.
            acceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    acceptInvite(sivo.getUserCode(), "1", "1");
                }
            });

            if ("new".equals(supplierType)) {//请求新消息供货商

                // Leaves the whole method after rows 0 and 1, so at most two invitation rows are
                // ever added and later entries are skipped.
                if (i > 1) {
                    return;
                }

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        acceptInvite(sivo.getUserCode(), "1", "1");
                    }
                });
                operateType.setVisibility(View.GONE);
                remark.setText("邀请留言:" + replaceStrNULL(sivo.getInvitationMessage()));//邀请留言
                acceptBtn.setVisibility(View.VISIBLE);
                typeTV.setText("供货商邀请你");
                typeTV.setTextColor(getResources().getColor(R.color.red));

                newSupplierLL.addView(view);

            } else {//请求已有供货商

                // Cooperating rows open the shop homepage with jump type "2" and no status.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        acceptInvite(sivo.getUserCode(), "2", null);
                    }
                });

                operateType.setText("主营:" + replaceStrNULL(sivo.getOperateName()));//供应商主营
                setUpBtn.setVisibility(View.VISIBLE);

                typeTV.setVisibility(View.GONE);
                remark.setVisibility(View.GONE);
                typeTV.setTextColor(getResources().getColor(R.color.title_four));
                // A status of "1" is labelled as not set; any other value, including what
                // replaceStrNULL gives for null, is labelled as set.
                if ("1".equals(replaceStrNULL(sivo.getStatus()))) {
                    typeTV.setText("未设置");//状态
                } else {
                    typeTV.setText("有设置");//状态
                }

                cooperateSupplierLL.addView(view);
            }
        }
    }


    /**
     * 接受邀请
     *
     * @param userCode   微店编码
     * @param jumpType   跳转类型 :1.新消息跳转  2.操作供货商跳转
     * @param operateTag 操作标识
     */
    private void acceptInvite(String userCode, String jumpType, String operateTag) {
        // Invitation rows and cooperating rows both lead to the shop homepage; invitations pass
        // type "1" with status "1", cooperating suppliers type "2" with a null status.
        Intent intent = new Intent(getActivity(), SupplierShopHomepageActivity_.class);
        intent.putExtra("userCode", userCode);
        intent.putExtra("type", jumpType);
        intent.putExtra("status", operateTag);
        startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same reset as a pull-to-refresh, but without the refresh animation, reloading
        // invitations and the first page of cooperating suppliers.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            isRefresh = true;
            pageNo = 1;
            endLL.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadmore(true);
            supplierManagePresenter.getNewInfo();
            supplierManagePresenter.getSupplierInfo();
        }
    }

    @Override
    protected void loginout() {

    }
}
