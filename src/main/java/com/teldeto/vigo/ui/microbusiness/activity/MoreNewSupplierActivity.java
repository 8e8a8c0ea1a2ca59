/*
 * Shows a paged list of suppliers who have invited the user, with one inflated row per supplier
 * inside a LinearLayout under a SmartRefreshLayout. init builds the presenter and asks for the
 * first page. The presenter reads the paging values from getSendVO and answers through
 * getNewSuccess or requestFailed. The shared fields isRefresh and pageNo decide whether a response
 * replaces the rows or appends to them. A pull-down, a load-more, or a successful return from the
 * supplier homepage sets these fields before calling getNewInfo again, and leaving by the header
 * arrow or the back key hands resultCode to the caller.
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
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.presenter.microbusiness.MoreNewSupplierPresenter;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierResultVO;
import com.teldeto.vigo.view.microbusiness.MoreNewSupplierView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 更多新供应商
 *
 */
@EActivity(R.layout.activity_more_new_micro)
public class MoreNewSupplierActivity extends NewBaseActivity implements MoreNewSupplierView {

    @ViewById
    ImageButton headLeft;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the supplier rows; initVendors only appends to it, and it is cleared only when a
     * response arrives in refresh mode.
     */
    @ViewById
    LinearLayout newLL;
    /**
     * End-of-list marker, shown once the server's page number reaches its total page count and
     * hidden again before each reload from page 1.
     */
    @ViewById
    LinearLayout endLL;

    /**
     * Built in init; every request goes through getNewInfo, which takes its paging from getSendVO.
     */
    MoreNewSupplierPresenter moreNewSupplierPresenter;

    /**
     * True means the next successful response replaces all rows, false means it appends; it is set
     * before every getNewInfo call.
     */
    boolean isRefresh = true;
    /**
     * One-based page to request: raised on load-more, reset to 1 on refresh, overwritten by the
     * server's page number on success, and lowered again when a load-more fails.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * Never changed in this class, so 0 is what setResult hands back unless something else assigns
     * it.
     */
    int resultCode = 0;

    DisplayImageOptions options; // DisplayImageOptions是用于设置图片显示的类


    /**
     * Mirrors the rows in newLL: cleared and appended at the same points as the views.
     */
    List<SupplierInfoVO> newMicroList = new ArrayList<SupplierInfoVO>();

    /**
     * Runs once the views are bound, called from onViewChanged in MoreNewSupplierActivity_; the
     * refresh layout is configured before the first request because responses call finishRefresh
     * or finishLoadmore on it.
     */
    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        // Passes this activity as both context and view, plus the handler inherited from the base
        // class.
        moreNewSupplierPresenter = new MoreNewSupplierPresenter(this, handler, this);
        initSmartRefreshLayout();

        // The first request relies on the field defaults, isRefresh true and pageNo 1, so it
        // behaves like a refresh.
        moreNewSupplierPresenter.getNewInfo();

        // 创建配置ImageLoader
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        // Configures the shared ImageLoader singleton with three threads and a disk cache in the
        // FileUtils.getMicreImage directory, whose file names are MD5 hashes of the image URLs.
        ImageLoader.getInstance().init(configuration);

        // Used by every displayImage call in initVendors; with null placeholders the image view
        // shows nothing while loading or after a failure, and RGB_565 takes two bytes per pixel.
        options = new DisplayImageOptions.Builder()
                // 设置图片在下载期间显示的图片
                .showImageOnLoading(null)
                // 设置图片Uri为空或是错误的时候显示的图片
                .showImageForEmptyUri(null)
                // 设置图片加载/解码过程中错误时候显示的图片
                .showImageOnFail(null)
                // 设置下载的图片是否缓存在内存中
                .cacheInMemory(true)
                // 设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(true)
                // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .considerExifParams(true)
                // 设置图片以何种编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }


    private void initSmartRefreshLayout(){
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//数据更新时平滑滚动到新内容位置
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);//打开数据加载完成时跟随效果
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Switches to append mode and asks for the following page, so after page 2 has
                // loaded the request carries pageNo 3.
                isRefresh = false;
                pageNo++;
                moreNewSupplierPresenter.getNewInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads from page 1; load-more is re-enabled here because reaching the last page
                // switched it off.
                isRefresh = true;
                pageNo = 1;
                endLL.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(true);
                moreNewSupplierPresenter.getNewInfo();
            }
        });
    }

    @Click
    void headLeft() {
        // Hands resultCode back to the starting activity before closing, the same as the back key.
        setResult(resultCode);
        finish();
    }


    /**
     * Called by the presenter to build each request; page number and size are sent as strings, for
     * example "1" and "10".
     */
    @Override
    public SendVO getSendVO() {
        SendVO vo = new SendVO();
        PageVO pageVO = new PageVO();
        pageVO.setPageNo(pageNo + "");
        pageVO.setPageSize(pageSize + "");
        vo.setPage(pageVO);

        return vo;
    }

    /**
     * Takes the server's page number over the local one; when it reaches totalPage (for example
     * page "3" of "3") load-more is disabled and the end marker is shown. Both values go through
     * Integer.parseInt, so a non-numeric string throws NumberFormatException.
     */
    @Override
    public void getNewSuccess(SupplierResultVO supplierResultVO, PageVO page) {
        pageNo = Integer.parseInt(page.getPageNo());
        if (pageNo >= Integer.parseInt(page.getTotalPage())) {
            smartRefreshLayout.setEnableLoadmore(false);
            endLL.setVisibility(View.VISIBLE);
        }

        // A refresh drops every existing row and entry before adding the new ones; a load-more
        // keeps them.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
            newLL.removeAllViews();
            newMicroList.clear();
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }

        // A null result or an empty or null vendor list leaves tempList empty, so no rows are
        // added but the paging state above is still applied.
        List<SupplierInfoVO> tempList = new ArrayList<SupplierInfoVO>();
        if (supplierResultVO != null && supplierResultVO.getNewVendors() != null && supplierResultVO.getNewVendors().size() > 0) {
            tempList = supplierResultVO.getNewVendors();
        }
        newMicroList.addAll(tempList);
        initVendors(tempList);
    }

    /**
     * A result of "-100" shows no toast, and any other result is shown as-is. A failed load-more
     * steps pageNo back so the next load-more asks for the same page again: pageNo 3 fails, drops
     * to 2, and the next load-more sends 3. Both branches close the loading animation with true.
     */
    @Override
    public void requestFailed(String result) {
        if (!"-100".equals(result)) {
            showShortToast(result);
        }

        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            pageNo--;
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    /**
     * Inflates one row per supplier and appends it to newLL without clearing; getNewSuccess does
     * any clearing first.
     */
    private void initVendors(List<SupplierInfoVO> microInfoVOList) {

        for (final SupplierInfoVO vo : microInfoVOList) {

            View view = LayoutInflater.from(this).inflate(R.layout.more_new_supplier_item, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
            ImageView supplierImg = (ImageView) view.findViewById(R.id.supplierImg);
            TextView supplierName = (TextView) view.findViewById(R.id.supplierName);
            TextView address = (TextView) view.findViewById(R.id.address);
            TextView contactName = (TextView) view.findViewById(R.id.contactName);
            TextView operateType = (TextView) view.findViewById(R.id.operateType);
            TextView remark = (TextView) view.findViewById(R.id.remark);

            TextView typeTV = (TextView) view.findViewById(R.id.typeTV);
            final Button acceptBtn = (Button) view.findViewById(R.id.acceptBtn);

            // When the cleaned head URL is non-empty and contains "cdn.example", the suffix from
            // ImageConstant's getUserImage is appended before the image is loaded.
            String headUrl = replaceStrNULL(vo.getMicroHeadUrl());
            if (!"".equals(headUrl) && headUrl.contains("cdn.example")) {
                headUrl += ImageConstant.getInstance(this).getUserImage();
            }
            ImageLoader.getInstance().displayImage(headUrl, supplierImg, options);

            supplierName.setText(vo.getMicroName());

            String provinceName = replaceStrNULL(vo.getProvinceName());
            String cityName = replaceStrNULL(vo.getCityName());
            String areaName = replaceStrNULL(vo.getAreaName());

            // Province, city and area are joined with dots in that order, for example "A.B.C".
            address.setText(provinceName + "." + cityName + "." + areaName);
            contactName.setText("店主：" + replaceStrNULL(vo.getUserName()) + "(" + replaceStrNULL(vo.getPhoneNumber()) + ")");

            // The operate type code is mapped to a name through DataDictionary, and the line is
            // hidden when that name is empty.
            String operateTypeName = DataDictionary.operateType(replaceStrNULL(vo.getOperateType()));
            if ("".equals(operateTypeName)) {
                operateType.setVisibility(View.GONE);
            } else {
                operateType.setVisibility(View.VISIBLE);
                operateType.setText("主营:" + operateTypeName);
            }

            // The emptiness check uses the cleaned value, while the displayed text uses
            // getInvitationMessage directly.
            String remarkStr = replaceStrNULL(vo.getInvitationMessage());
            if (!"".equals(remarkStr)) {
                remark.setText("邀请留言:" + vo.getInvitationMessage());
            } else {
                remark.setVisibility(View.GONE);
            }

            // The button and the whole row both open the same supplier homepage for this row's
            // userCode.
            acceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    acceptInvite(vo.getUserCode());
                }
            });
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    acceptInvite(vo.getUserCode());
                }
            });

            // Every row gets a visible accept button and the same red label.
            acceptBtn.setVisibility(View.VISIBLE);
            typeTV.setText("供货商邀请你");
            typeTV.setTextColor(getResources().getColor(R.color.red));

            newLL.addView(view);
        }
    }



    /**
     * Opens SupplierShopHomepageActivity_ with the userCode and with type and status set to "1";
     * request code 11 is the one onActivityResult checks.
     */
    private void acceptInvite(String userCode) {
        Intent intent = new Intent(MoreNewSupplierActivity.this, SupplierShopHomepageActivity_.class);
        intent.putExtra("userCode", userCode);
        intent.putExtra("type","1");
        intent.putExtra("status","1");
        startActivityForResult(intent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 with RESULT_OK reloads, resetting the same state a pull-down refresh
        // does.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            pageNo = 1;
            isRefresh = true;
            endLL.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadmore(true);
            moreNewSupplierPresenter.getNewInfo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the header arrow: resultCode is set, the activity finishes, and the
        // event is consumed; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MoreNewSupplierActivity.this.setResult(resultCode);
            MoreNewSupplierActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
