/*
 * Shows a paged list of new micro-businesses of one kind, chosen by the "type" intent extra, and
 * lets the user open each entry to act on its invitation. init checks the extra, creates the
 * presenter with this activity as its view, wires pull-to-refresh and load-more, configures the
 * shared ImageLoader and sets the title; every list request goes through
 * moreNewMicroPresenter.getNewInfo(type). The fields isRefresh and pageNo are shared by the
 * refresh listener, getSendVO, getNewSuccess, requestFailed and onActivityResult: isRefresh
 * decides whether a result replaces the rows or is appended to them, and pageNo is the page to
 * request. resultCodeStr becomes RESULT_OK once a detail screen returns OK, and every exit path
 * hands it back to the caller.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.presenter.microbusiness.MoreNewMicroPresenter;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.MicroResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierInfoVO;
import com.teldeto.vigo.view.microbusiness.MoreNewMicroView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_more_new_micro)
public class MoreNewMicroActivity extends NewBaseActivity implements
        MoreNewMicroView {

    @ViewById
    ImageButton headLeft;

    @ViewById
    SmartRefreshLayout smartRefreshLayout;

    @ViewById
    LinearLayout newLL,endLL;

    @ViewById
    TextView titleTV;

    MoreNewMicroPresenter moreNewMicroPresenter;

    /**
     * True while the pending request is a first page or reload, false for a load-more;
     * getNewSuccess and requestFailed read it to pick the rows to keep and the refresh animation
     * to finish.
     */
    boolean isRefresh = true;
    /**
     * Page to request, starting at 1; load-more increments it before the request, requestFailed
     * undoes that, and getNewSuccess overwrites it with the page number the result reports.
     */
    int pageNo = 1;
    int pageSize = 10;

    private String type = "1";//1-上级 2-下级

    /**
     * Result passed to setResult on every exit; stays 0 unless a detail screen started with
     * request code 11 returns RESULT_OK.
     */
    int resultCodeStr = 0;

    DisplayImageOptions options;

    /**
     * Holds every entry rendered since the last reload: cleared on refresh and extended with each
     * page in getNewSuccess.
     */
    List<SupplierInfoVO> newMicroList = new ArrayList<>();

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        type = getIntent().getStringExtra("type");

        // If replaceStrNULL(type) yields an empty string, the screen closes before the presenter
        // exists, returning resultCodeStr, which is still 0 at this point.
        if("".equals(replaceStrNULL(type))){
            showShortToast("参数有误,请联系管理员");
            setResult(resultCodeStr);
            finish();
            return;
        }

        moreNewMicroPresenter = new MoreNewMicroPresenter(this, handler, this);

        //刷新控件
        initSmartRefreshLayout();

        //获取列表
        moreNewMicroPresenter.getNewInfo(type);

        //图片
        //ImageLoader
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        // Initialises the process-wide ImageLoader with a disk cache in the
        // FileUtils.getMicreImage directory and MD5-based file names; options below are the
        // per-image display settings used by initMicro.
        ImageLoader.getInstance().init(config);
        //options
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Types "2" and "3" get the same title; any other value keeps whatever title the layout
        // defines.
        if("1".equals(type)){
            titleTV.setText("新的上级微商");
        }
        if("2".equals(type)){
            titleTV.setText("新的下级微商");
        }
        if("3".equals(type)){
            titleTV.setText("新的下级微商");
        }

    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // Load-more advances pageNo before the request so getSendVO asks for the next
                // page; requestFailed decrements it again if the request fails.
                isRefresh = false;
                pageNo++;
                //加载
                moreNewMicroPresenter.getNewInfo(type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1, hides the end marker and re-enables
                // load-more, which getNewSuccess switches off once the last page has arrived.
                isRefresh = true;
                pageNo = 1;
                endLL.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(true);
                //获取列表
                moreNewMicroPresenter.getNewInfo(type);

            }
        });

    }

    /**
     * 返回
     */
    @Click
    void headLeft() {
        setResult(resultCodeStr);
        finish();
    }

    @Override
    public SendVO getSendVO() {
        // Wraps the current paging state as strings; for example pageNo 3 and pageSize 10 send
        // page "3" with size "10".
        SendVO sendVO = new SendVO();
        PageVO vo = new PageVO();
        vo.setPageNo(pageNo + "");
        vo.setPageSize(pageSize + "");
        sendVO.setPage(vo);
        return sendVO;
    }

    @Override
    public void getNewSuccess(MicroResultVO vo, PageVO pageVO) {

        // Adopts the page number from the result and, when it has reached the total page count,
        // stops load-more and shows the end marker; for pageNo "2" and totalPage "2" the list is
        // marked finished. Non-numeric values make Integer.parseInt throw.
        pageNo = Integer.parseInt(pageVO.getPageNo());
        if(pageNo >= Integer.parseInt(pageVO.getTotalPage())){
            smartRefreshLayout.setEnableLoadmore(false);
            endLL.setVisibility(View.VISIBLE);
        }

        // A refresh discards all rows drawn so far before the new page is added; a load-more keeps
        // them and appends.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
            newLL.removeAllViews();
            newMicroList.clear();
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }

        // Picks the result list that matches the screen type; when vo is null, the list is missing
        // or empty, or the type is not 1 to 3, list stays empty and initMicro adds no rows.
        List<SupplierInfoVO> list = new ArrayList<>();
        if("1".equals(type)){
            if(vo != null && vo.getNewSupMicroBiz() != null && vo.getNewSupMicroBiz().size() >0) {
                list = vo.getNewSupMicroBiz();
            }
        }else if("2".equals(type)){
            if(vo != null && vo.getNewSubMicroBiz() != null && vo.getNewSubMicroBiz().size() >0) {
                list = vo.getNewSubMicroBiz();
            }
        }else if("3".equals(type)){
            if(vo != null && vo.getNewMicroBusiness() != null && vo.getNewMicroBusiness().size() >0) {
                list = vo.getNewMicroBusiness();
            }
        }

        newMicroList.addAll(list);
        initMicro(list);

    }

    @Override
    public void requestFailed(String message) {
        // Any message equal to "-100" is not shown to the user; every other message appears as a
        // toast.
        if (!"-100".equals(message)) {
            showShortToast(message);
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            // Restores the page number advanced in onLoadmore so the next load-more retries the
            // same page.
            pageNo--;
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    /**
     * 绘制微商View
     */
    private void initMicro(List<SupplierInfoVO> list) {
        // Inflates one row per entry, fills it from the entry and appends it to newLL, so rows
        // accumulate across pages until a refresh clears newLL.
        for (final SupplierInfoVO sivo : list) {

            View view = LayoutInflater.from(this).inflate(
                    R.layout.more_new_micro_item, null);

            LinearLayout layout = (LinearLayout) view
                    .findViewById(R.id.ll);

            ImageView microImgView = (ImageView) view
                    .findViewById(R.id.microImg);

            TextView microNameTV = (TextView) view
                    .findViewById(R.id.microName);

            TextView saleInfoTV = (TextView) view
                    .findViewById(R.id.saleInfo);

            TextView addressTV = (TextView) view
                    .findViewById(R.id.address);

            TextView remarkTV = (TextView) view
                    .findViewById(R.id.remark);

            TextView typeTV = (TextView) view.findViewById(R.id.typeTV);

            TextView promptTV = (TextView) view
                    .findViewById(R.id.promptTV);

            Button button = (Button) view.findViewById(R.id.acceptBtn);

            //头像
            String imgUrl = replaceStrNULL(sivo.getMicroHeadUrl());
            // When a non-empty head URL contains the specific host marker below, the user-image
            // suffix from ImageConstant is appended before loading.
            if(!"".equals(imgUrl)){
                if(imgUrl.contains("app.example")){
                    imgUrl += ImageConstant.getInstance(this).getUserImage();
                }
            }
            ImageLoader.getInstance().displayImage(imgUrl,microImgView, options);

            //微商名称
            microNameTV.setText(sivo.getUserName());

            //销售情况
            saleInfoTV.setText(
                    "月销 " + replaceStrNULL(sivo.getMonthlySalesOrder()) + "单 "
                            + "月销 " + replaceStrNULL(sivo.getTotalMonthlySales()) + "元");

            //地址
            addressTV.setText(
                    replaceStrNULL(sivo.getProvinceName())
                            + "."
                            + replaceStrNULL(sivo.getCityName())
                            + "."
                            + replaceStrNULL(sivo.getAreaName()));

            //按钮
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    acceptInvite(sivo);
                }
            });
            // Tapping anywhere on the row does the same as the accept button.
            layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    acceptInvite(sivo);
                }
            });

            //留言
            remarkTV.setVisibility(View.VISIBLE);
            // The remark line is hidden when the invitation message is null or empty, otherwise
            // shown with a prefix.
            if("".equals(replaceStrNULL(sivo.getInvitationMessage()))){
                remarkTV.setVisibility(View.GONE);
            }else{
                remarkTV.setText("邀请留言 ：" + replaceStrNULL(sivo.getInvitationMessage()));
            }

            //状态
            typeTV.setTextColor(getResources().getColor(R.color.red));
            // Status "1" shows the prompt text and the "you added them" label; any other status
            // shows the accept button and the "they added you" label.
            if("1".equals(replaceStrNULL(sivo.getStatus()))){
                promptTV.setVisibility(View.VISIBLE);
                typeTV.setText("你加对方");
            }else{
                button.setVisibility(View.VISIBLE);
                typeTV.setText("对方加你");
            }

            newLL.addView(view);
        }
    }

    /**
     * 通过邀请
     * @param model
     */
    private void acceptInvite(SupplierInfoVO model){
        // This local type shadows the field: it becomes the "status" extra, "1" for every entry
        // whose own type is not "4" and empty for type "4". The field this.type decides addType:
        // "1" on a type-1 screen, "2" for types 2 and 3.
        String type = "";
        if(!"4".equals(replaceStrNULL(model.getType()))){
            type = "1";
        }
        Intent intent = new Intent(this, MicroShopHomepageActivity_.class);
        intent.putExtra("userCode", model.getUserCode());
        intent.putExtra("type", "1");
        intent.putExtra("status", type);
        if("1".equals(this.type)){
            intent.putExtra("addType", "1");
        }else {
            intent.putExtra("addType", "2");
        }
        startActivityForResult(intent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the detail screen started by acceptInvite returns OK, the caller will receive
        // RESULT_OK and the list reloads from page 1, repeating the onRefresh reset without the
        // pull animation.
        if (requestCode == 11 && resultCode == RESULT_OK) {

            resultCodeStr = RESULT_OK;

            //刷新
            pageNo = 1;
            isRefresh = true;
            endLL.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadmore(true);
            moreNewMicroPresenter.getNewInfo(type);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same setResult(resultCodeStr) path as the header back
        // button instead of the default back handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(resultCodeStr);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
