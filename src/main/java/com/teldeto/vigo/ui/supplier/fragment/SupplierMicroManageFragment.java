/*
 * Shows a supplier's micro-business partners in two sections, pending applicants and cooperating
 * partners, inside a pull-to-refresh layout. The presenter is created with this fragment as its
 * view. getNewInfo delivers applicants to getNewInfoSuccess, and getAgentInfo delivers one page of
 * partners to getInfoSuccess, while getSendVO supplies the page number and size. isRefresh and
 * pageNo are shared state. A pull-down, or a RESULT_OK return from one of the opened screens,
 * resets them to true and 1 and reloads both sections, while a pull-up sets isRefresh to false and
 * advances pageNo. initMicro inflates one row per record and appends it to the section's
 * container.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.teldeto.vigo.presenter.supplier.SupplierMicroManagePresenter;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.MicroShopHomepageActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.MoreNewMicroActivity_;
import com.teldeto.vigo.ui.microbusiness.vo.MicroResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierInfoVO;
import com.teldeto.vigo.ui.supplier.activity.SelectMicroActivity_;
import com.teldeto.vigo.ui.supplier.activity.SupplierSetAgentPriceActivity_;
import com.teldeto.vigo.view.supplier.SupplierMicroManageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 供应商微商管理
 *
 */
@EFragment(R.layout.supplier_micro_manage)
public class SupplierMicroManageFragment extends NewBaseFragment implements SupplierMicroManageView{

    @ViewById
    LinearLayout noDataLL; // 无数据
    @ViewById
    LinearLayout newLL;//申请加盟
    @ViewById
    LinearLayout newMicroLL;
    @ViewById
    LinearLayout cooperateLL;//合作微商
    @ViewById
    LinearLayout cooperateMicroLL;
    @ViewById
    LinearLayout endLL;//没有更多了

    @ViewById
    LinearLayout helpLL;//操作帮助
    @ViewById
    LinearLayout addSupplierLL;//加盟推广

    @ViewById
    SmartRefreshLayout smartRefreshLayout;

    @ViewById
    TextView newMicroNum,cooperateMicroNum;//微商数量
    @ViewById
    TextView tutorialTV; // 操作帮助教程
    @ViewById
    TextView loadMoreTV; //查看更多
    @ViewById
    TextView addMicroTV; //添加微商

    /**
     * Created in init; the refresh listener and onActivityResult both call it, so they rely on
     * init having run first.
     */
    SupplierMicroManagePresenter supplierMicroManagePresenter;


    /**
     * Shared by every row image that initMicro displays; it is built at the end of init.
     */
    DisplayImageOptions options;

    /**
     * true means the next getInfoSuccess replaces the cooperating rows, and false means it appends
     * a further page to them; requestFailed also uses it to choose which refresh animation to
     * finish.
     */
    boolean isRefresh = true;

    /**
     * Page of cooperating partners to request, counting from 1; getInfoSuccess overwrites it with
     * the page number the response echoes back.
     */
    int pageNo = 1;
    int pageSize = 10;

    /**
     * Pending applicants from the latest getNewInfoSuccess; each call clears it, so it never
     * accumulates across refreshes.
     */
    List<SupplierInfoVO> newMicroList = new ArrayList<>();
    /**
     * Cooperating partners loaded so far across pages; it is cleared only when a refresh result
     * arrives.
     */
    List<SupplierInfoVO> oldMicroList = new ArrayList<>();

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);// 设置透明状态栏
        supplierMicroManagePresenter = new SupplierMicroManagePresenter(getActivity(),handler,this);

        initSmartRefreshLayout();
        // Both sections are requested at start, and the cooperating list starts from page 1
        // because isRefresh and pageNo begin as true and 1.
        supplierMicroManagePresenter.getNewInfo();
        supplierMicroManagePresenter.getAgentInfo();

        // Configures the process-wide ImageLoader with three loader threads and an unbounded disk
        // cache in the FileUtils.getMicreImage directory, naming each cached file by the MD5 of
        // its image URL.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getActivity()).threadPoolSize(3)
                .threadPriority(1000).diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();

        ImageLoader.getInstance().init(configuration);

        // No placeholder is shown while loading, and head_url is shown for an empty URL or a
        // failed load; RGB_565 uses two bytes per pixel instead of four, at the cost of
        // transparency.
        options = new DisplayImageOptions.Builder().showImageOnLoading(null).showImageForEmptyUri(R.drawable.head_url).showImageOnFail(R.drawable.head_url)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }


    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(getActivity(),"加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        // A pull-up loads only the next page of cooperating partners, while a pull-down reloads
        // both sections.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Advanced before the request so that getSendVO sends the next page, e.g. 1
                // becomes 2; requestFailed steps it back if the load fails.
                pageNo = pageNo + 1;
                supplierMicroManagePresenter.getAgentInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 1;

                supplierMicroManagePresenter.getNewInfo();
                supplierMicroManagePresenter.getAgentInfo();

                // Hides the end marker and re-enables pull-up, because getInfoSuccess may have
                // turned both off when the last page was reached.
                endLL.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
            }
        });

    }

    @Click
    void addMicroTV(){
        Intent intent = new Intent(getActivity(), SelectMicroActivity_.class);
        // Request code 10 below makes a RESULT_OK return reload both sections in onActivityResult.
        intent.putExtra("type","2");
        intent.putExtra("addType","2");
        startActivityForResult(intent,10);

    }

    @Click
    void loadMoreTV(){
        // Opens the full applicant list; request code 12 also triggers a reload on a RESULT_OK
        // return.
        Intent intent = new Intent(getActivity(), MoreNewMicroActivity_.class);
        intent.putExtra("type","3");
        startActivityForResult(intent,12);
    }

    @Click
    void tutorialTV(){
        loadH5("操作帮助","http://www.help.example/view/help/supplier/helpSupplierMicro.html","Y");
    }

    @Override
    public SendVO getSendVO() {
        // Builds the paging request from pageNo and pageSize as strings; after one pull-up it
        // carries pageNo "2" and pageSize "10".
        SendVO sendVO = new SendVO();
        PageVO pageVO = new PageVO();
        pageVO.setPageNo(pageNo + "");
        pageVO.setPageSize(pageSize + "");
        sendVO.setPage(pageVO);
        return sendVO;
    }

    @Override
    public void getInfoSuccess(MicroResultVO microResultVO, PageVO pageVO) {

        // Takes the page number from the response. Both it and getTotalPage must be decimal
        // integer strings, or parseInt throws NumberFormatException.
        pageNo = Integer.parseInt(pageVO.getPageNo());

        // On the last page, e.g. pageNo 3 of totalPage 3, pull-up is disabled and the end marker
        // is shown; a refresh or a RESULT_OK return re-enables them.
        if(pageNo >= Integer.parseInt(pageVO.getTotalPage())){
            smartRefreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
            endLL.setVisibility(View.VISIBLE);
        }

        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
            // A refresh result replaces what is on screen, so the old rows, the list and the count
            // are cleared before the new page is added.
            cooperateMicroLL.removeAllViews();
            oldMicroList.clear();
            cooperateMicroNum.setText("");
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }


        // Because && binds tighter than ||, this reads as "this page has cooperating rows" OR
        // "applicants are held"; the empty view is shown only when both are absent.
        if (microResultVO != null && microResultVO.getOldMicroBusiness() != null && microResultVO.getOldMicroBusiness().size() != 0 || newMicroList.size() != 0 ) {

            noDataLL.setVisibility(View.GONE);
            if (microResultVO != null && microResultVO.getOldMicroBusiness() != null && microResultVO.getOldMicroBusiness().size() > 0) {
                List<SupplierInfoVO> microList = microResultVO.getOldMicroBusiness();
                oldMicroList.addAll(microList);
                initMicro(microList,"cooperate");
                // The count shows the server's total record count, not the number of rows on
                // screen.
                cooperateMicroNum.setText("(" + pageVO.getTotalRecord() + ")");
            } else {
                cooperateMicroNum.setText("");
            }

        } else {
            noDataLL.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void getNewInfoSuccess(MicroResultVO microResultVO, PageVO pageVO) {
        // Applicant rows are always rebuilt from scratch, since no page number is kept for them
        // here.
        newMicroLL.removeAllViews();
        newMicroList.clear();

        // Hiding noDataLL here lets applicants alone fill the screen even when there are no
        // cooperating partners.
        if (microResultVO != null && microResultVO.getNewMicroBusiness() != null && microResultVO.getNewMicroBusiness().size() > 0) {
            noDataLL.setVisibility(View.GONE);
            List<SupplierInfoVO> microList = microResultVO.getNewMicroBusiness();
            newMicroList.addAll(microList);
            initMicro(newMicroList,"new");
            newLL.setVisibility(View.VISIBLE);
            newMicroNum.setText("(" + pageVO.getTotalRecord() + ")");

            // initMicro shows at most two applicants, so the see-more link appears only when there
            // are more than two.
            if(newMicroList.size() > 2){
                loadMoreTV.setVisibility(View.VISIBLE);
            }else{
                loadMoreTV.setVisibility(View.GONE);
            }
        } else {
            newLL.setVisibility(View.GONE);
        }

    }

    @Override
    public void requestFailed(String message) {
        // A message equal to "-100" is not shown as a toast; any other message is.
        if(!"-100".equals(message)){
            showShortToast(message);
        }
        // Steps back the page advanced by onLoadmore, so the next load-more asks for the same page
        // again. A failed refresh keeps page 1 while cooperating rows are shown.
        if (!isRefresh || oldMicroList.isEmpty()) {
            pageNo--;
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }
    }


    /**
     * Inflates one row per record and appends it to newMicroLL when type is "new", or to
     * cooperateMicroLL for any other type; a click on a row opens the partner's shop.
     */
    private void initMicro(List<SupplierInfoVO> list, String type){

        for (int i = 0; i < list.size(); i++) {
            final SupplierInfoVO supplierInfo = list.get(i);

            // Inflated without a parent, so the item root's layout parameters are not applied
            // until addView.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.supplier_micro_manage_item, null);

            LinearLayout  layout = view.findViewById(R.id.ll);
            ImageView microImg = view.findViewById(R.id.microImg);
            TextView microNameTV = view.findViewById(R.id.microName);

            TextView saleInfoTV = view.findViewById(R.id.saleInfo);
            TextView addressTV = view.findViewById(R.id.address);
            TextView remarkTV = view.findViewById(R.id.remark);
            TextView typeTV = view.findViewById(R.id.typeTV);
            TextView promptTV = view.findViewById(R.id.promptTV);
            Button setPriceBtn = view.findViewById(R.id.setPriceBtn);


            String url = replaceStrNULL(supplierInfo.getMicroHeadUrl());
            // Only URLs containing that host get the suffix from ImageConstant appended; all other
            // URLs, including empty ones, are loaded as given.
            if(!"".equals(url) && url.contains("img.shop.example")){
                url = url + ImageConstant.getInstance(getActivity()).getUserImage();
            }
            ImageLoader.getInstance().displayImage(url, microImg, options);

            microNameTV.setText(supplierInfo.getUserName());

            // Joins province, city and area with dots, e.g. "A", "B" and "C" give "A.B.C".
            String address = replaceStrNULL(supplierInfo.getProvinceName()) +"."+replaceStrNULL(supplierInfo.getCityName())
                    +"."+replaceStrNULL(supplierInfo.getAreaName());
            addressTV.setText(address);

            // This listener is set on every row, including applicant rows whose button is hidden
            // below. Its request code 1 is not one that onActivityResult reloads on.
            setPriceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SupplierSetAgentPriceActivity_.class);
                    intent.putExtra("SupplierInfoVO",supplierInfo);
                    startActivityForResult(intent,1);
                }
            });

            if("new".equals(type)){ // 申请加盟微商管理
                // Reaching the third record (index 2) returns from the whole method, so only
                // indexes 0 and 1 are added to newMicroLL.
                if(i > 1){ //只显示两个
                    return;
                }
                layout.setOnClickListener(new View.OnClickListener() { // 微商店铺
                    @Override
                    public void onClick(View view) {
                        // Opens the shop with type "1" and request code 11, so a RESULT_OK return
                        // reloads both sections.
                        Intent intent = new Intent(getActivity(), MicroShopHomepageActivity_.class);
                        intent.putExtra("userCode",supplierInfo.getUserCode());
                        intent.putExtra("type","1");
                        intent.putExtra("addType","2");
                        startActivityForResult(intent,11);
                    }
                });
                setPriceBtn.setVisibility(View.GONE);
                saleInfoTV.setVisibility(View.GONE);

                remarkTV.setVisibility(View.VISIBLE);
                promptTV.setVisibility(View.VISIBLE);
                typeTV.setVisibility(View.VISIBLE);

                typeTV.setText("你加微商");
                typeTV.setTextColor(getResources().getColor(R.color.red));

                // The remark line is hidden when the invitation message is empty.
                if("".equals(replaceStrNULL(supplierInfo.getInvitationMessage()))){
                    remarkTV.setVisibility(View.GONE);
                }else{
                    remarkTV.setText(replaceStrNULL(supplierInfo.getInvitationMessage()));
                }

                newMicroLL.addView(view);


            }else{ //合作微商管理
                layout.setOnClickListener(new View.OnClickListener() { // 微商店铺
                    @Override
                    public void onClick(View view) {
                        // Cooperating rows open the shop with type "2" through startActivity, so
                        // returning from it does not reload the lists.
                        Intent intent = new Intent(getActivity(), MicroShopHomepageActivity_.class);
                        intent.putExtra("userCode",supplierInfo.getUserCode());
                        intent.putExtra("type","2");
                        startActivity(intent);
                    }
                });

                typeTV.setVisibility(View.GONE);

                // Shows the month's order count followed by its sales amount in the row's sales
                // line.
                saleInfoTV.setText("月销 " + replaceStrNULL(supplierInfo.getMonthlySalesOrder()) + "单 月销 "
                        + replaceStrNULL(supplierInfo.getTotalMonthlySales()) +"元");
                saleInfoTV.setVisibility(View.VISIBLE);
                setPriceBtn.setVisibility(View.VISIBLE);

                remarkTV.setVisibility(View.GONE);
                promptTV.setVisibility(View.GONE);
                typeTV.setVisibility(View.VISIBLE);
                "1".equals(replaceStrNULL(supplierInfo.getStatus()));
                typeTV.setTextColor(getResources().getColor(R.color.title_four));

                cooperateMicroLL.addView(view);


            }

        }


    }


    @Override
    protected void loginout() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent it) {
        super.onActivityResult(requestCode, resultCode, it);
        // Only the add screen (10), the applicant's shop (11) and the see-more screen (12) trigger
        // a reload; the price screen (1) and any result other than RESULT_OK do not.
        if ((requestCode == 10 || requestCode == 11 || requestCode == 12) && resultCode == Activity.RESULT_OK) {
            //更新列表
            isRefresh = true;
            // Same reset as a pull-down refresh, so the cooperating list restarts at page 1 and
            // replaces the current rows.
            pageNo = 1;
            endLL.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadmore(true);
            supplierMicroManagePresenter.getNewInfo();
            supplierMicroManagePresenter.getAgentInfo();
        }
    }




}
