/*
 * Shows a paged feed of dynamic entries, each with images or a video and optional text, and lets
 * the user add a new entry. init sets up load-more, asks the presenter for page 1 and configures
 * the image loader. Each reply adds to dynamicList, and initDynamic then rebuilds every row inside
 * dynamicLL from that list. Pull-down refresh is off, so the feed goes back to page 1 only when
 * the add screen returns RESULT_OK. pageNo and isRefresh are shared by the listener, getSendVO and
 * the reply handlers, and must be set before each select call.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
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
import com.teldeto.vigo.base.util.DateUtils;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.presenter.supplier.CommodityDynamicPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.activity.DynamicTypePopWindow;
import com.teldeto.vigo.ui.supplier.activity.NewAddDynamicActivity_;
import com.teldeto.vigo.ui.supplier.vo.DynamicDataVO;
import com.teldeto.vigo.ui.supplier.vo.DynamicResultVO;
import com.teldeto.vigo.view.supplier.CommodityDynamicView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 商品动态
 */
@EFragment(R.layout.commodity_dynamic_manage)
public class CommodityDynamicFragment extends NewBaseFragment implements CommodityDynamicView{

    //全部动态
    @ViewById
    LinearLayout dynamicLL;

    /**
     * 图片管理异步配置对象
     */
    DisplayImageOptions options;

    //上新按钮
    @ViewById
    ImageView uploadNewImg;

    @ViewById
    LinearLayout endLL;

    @ViewById
    SmartRefreshLayout smartRefreshLayout;

    CommodityDynamicPresenter commodityDynamicPresenter;

    /**
     * Each item's createTime is compared with this value. The value is set to DateUtils.getDate()
     * at each rebuild and then holds the previous item's createTime.
     */
    String tempTime = DateUtils.getDate();

    //当前页码
    int pageNo = 1;

    //分页现在默认十条数据
    int pageSize = 10;

    //是否刷新
    boolean isRefresh = true;


    @Override
    protected void loginout() {

    }

    /**
     * Holds every entry loaded so far across pages. initDynamic redraws all of them on each reply,
     * not just the newest page.
     */
    List<DynamicDataVO> dynamicList = new ArrayList<>();

    @AfterViews
    @Override
    protected void  init(){
        setStatusBarFullTransparent(R.color.backgroundMain);

        initSmartRefreshLayout();

        commodityDynamicPresenter = new CommodityDynamicPresenter(getActivity(),handler,this);
        commodityDynamicPresenter.select();

        // 缓存文件夹路径
        File cacheDir = new File(FileUtils.getDynamicImage());
        // The loader uses three threads, an unbounded disk cache in the folder given by
        // FileUtils.getDynamicImage, and MD5-derived file names. It is configured on every init
        // call.
        ImageLoaderConfiguration loaderConfig = new ImageLoaderConfiguration.Builder(getActivity())
                .threadPoolSize(3)
                .threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(cacheDir)) // 硬盘缓存空间不限制
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()) // md5加密返回字符串
                .build();
        ImageLoader.getInstance().init(loaderConfig);
        // No placeholder images are set for loading, for empty URIs or for failures. RGB_565
        // stores two bytes per pixel instead of the four used by ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null) //加载中的图片
                .showImageForEmptyUri(null) //url为空的图片
                .showImageOnFail(null) //加载失败时的图片
                .cacheInMemory(true) //是否缓存到内存
                .cacheOnDisk(true) //是否缓存到SD
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    private void initSmartRefreshLayout(){
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(getActivity(),"加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Pull-down is disabled here, so the empty onRefresh below has no effect; reloading page 1
        // happens in onActivityResult.
        smartRefreshLayout.setEnableRefresh(false);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page is advanced before select so that getSendVO sends the new page;
                // requestFailed steps it back on failure.
                pageNo = pageNo + 1;
                commodityDynamicPresenter.select();
            }
        });
    }

    @Click
    void uploadNewImg(){
        // The popup reports the chosen type, which is passed on as the "type" extra. Request code
        // 20 ties the result to onActivityResult.
        final DynamicTypePopWindow dynamicTypePopWindow = new DynamicTypePopWindow(getActivity());
        dynamicTypePopWindow.setBackgroundDrawable(null);
        dynamicTypePopWindow.setOutsideTouchable(false);
        dynamicTypePopWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        dynamicTypePopWindow.setOnItemClickListener(new DynamicTypePopWindow.OnItemClickListener() {
            @Override
            public void choose(String type) {
                //判断type 跳转到添加动态界面
                Intent intent=new Intent(getActivity(), NewAddDynamicActivity_.class);
                intent.putExtra("type",type);
                startActivityForResult(intent,20);
            }
        });

    }

    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();

        //set page
        PageVO pageVO = new PageVO();
        //当前页数
        pageVO.setPageNo(""+pageNo);
        //分页现在默认十条数据
        pageVO.setPageSize(""+pageSize);
        sendVO.setPage(pageVO);

        //set data
        DataVO dataVO = new DataVO();
        //是否网页
        dataVO.setIsWeb("1");
        sendVO.setData(dataVO);

        return sendVO;
    }

    @Override
    public void selectSuccess(DynamicResultVO result,PageVO page) {
        // Only the footer is finished, because pull-down refresh is disabled and every later
        // request is either a load-more or a reload started from onActivityResult.
        smartRefreshLayout.finishLoadmore();
        //绑定总数据
        if(isRefresh){
            // A reload empties both the list and the row container before the new page is added.
            dynamicList.clear();
            dynamicLL.removeAllViews();
        }


        // The server's page number replaces pageNo. At or past totalPage, e.g. "4" of "4", the end
        // marker appears and load-more stops; endLL is hidden again only in onActivityResult.
        pageNo = Integer.parseInt(page.getPageNo());

        if(pageNo >= Integer.parseInt(page.getTotalPage())){
            endLL.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadmore(false);
        }



        // An empty page adds nothing, but initDynamic still redraws the existing entries.
        if(result != null && result.getList() != null && result.getList().size() > 0){

            List<DynamicDataVO> list = result.getList();

            dynamicList.addAll(list);
        }

        initDynamic();
    }

    @Override
    public void requestFailed(String message) {
        smartRefreshLayout.finishLoadmore();
        if(!isRefresh){
            // Undoes the load-more advance, e.g. 2 → 3 → back to 2, so the next pull retries page
            // 3.
            pageNo = pageNo - 1;
        }
        if(!"-100".equals(message)){
            showShortToast(message);
        }

    }

    /**
     * 绑定动态
     */
    private void initDynamic(){
        // 列表保存了全部动态，重新绑定前清掉旧的item
        dynamicLL.removeAllViews();
        // The reset is needed because every row is redrawn; without it the first row would be
        // compared with the last row of the previous pass.
        tempTime = DateUtils.getDate();
        for (final DynamicDataVO ddVO : dynamicList) {
            // Each entry inflates a fresh row with no parent, and the views found below belong
            // only to this row.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.commodity_dynamic_item, null);
            //动态item组件
            TextView timeTV = (TextView) itemView.findViewById(R.id.timeTV);//天时间
            LinearLayout imgLL = (LinearLayout) itemView.findViewById(R.id.imgLL);//图片容器
            LinearLayout imgItemLL1 = (LinearLayout) itemView.findViewById(R.id.imgItemLL1);
            LinearLayout imgItemLL2 = (LinearLayout) itemView.findViewById(R.id.imgItemLL2);
            ImageView image1 = (ImageView) itemView.findViewById(R.id.image1);//图片
            ImageView image2 = (ImageView) itemView.findViewById(R.id.image2);//图片
            ImageView image3 = (ImageView) itemView.findViewById(R.id.image3);//图片
            ImageView image4 = (ImageView) itemView.findViewById(R.id.image4);//图片
            ImageView videoImage=(ImageView) itemView.findViewById(R.id.videoImage);//视频图片
            LinearLayout contentLL = (LinearLayout) itemView.findViewById(R.id.contentLL);//文字容器
            TextView dynamicContent = (TextView) itemView.findViewById(R.id.dynamicContent);//文字
            TextView imgNumTV = (TextView) itemView.findViewById(R.id.imgNumTV);//图片标签
            FrameLayout videoFL=(FrameLayout) itemView.findViewById(R.id.videoFL);//视频容器

            // Missing or empty content hides the text block.
            if("".equals(replaceStrNULL(ddVO.getContent()))){
                contentLL.setVisibility(View.GONE);
            }else{
                contentLL.setVisibility(View.VISIBLE);
                dynamicContent.setText(ddVO.getContent());
            }

            // Type "1" uses the image layout; every other type value falls through to the video
            // branch.
            if("1".equals(replaceStrNULL(ddVO.getType())))//图片
            {
                imgLL.setVisibility(View.VISIBLE);
                videoFL.setVisibility(View.GONE);

                int picNum = 0;

                // picNum counts the non-empty URLs among url1 to url9, although only the first
                // four are drawn into image1 to image4.
                if(!"".equals(replaceStrNULL(ddVO.getUrl1()))){
                    ImageLoader.getInstance().displayImage(getImageUrl(replaceStrNULL(ddVO.getUrl1())),image1,options);
                    picNum ++;
                }
                if(!"".equals(replaceStrNULL(ddVO.getUrl2()))){
                    imgItemLL2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(getImageUrl(replaceStrNULL(ddVO.getUrl2())),image2,options);
                    picNum ++;
                }else{
                    imgItemLL2.setVisibility(View.GONE);
                }
                if(!"".equals(replaceStrNULL(ddVO.getUrl3()))){
                    image3.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(getImageUrl(replaceStrNULL(ddVO.getUrl3())),image3,options);
                    picNum ++;
                }else{
                    image3.setVisibility(View.GONE);
                }
                if(!"".equals(replaceStrNULL(ddVO.getUrl4()))){
                    image4.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(getImageUrl(replaceStrNULL(ddVO.getUrl4())),image4,options);
                    picNum ++;
                }else if(picNum == 3){
                    image4.setVisibility(View.VISIBLE);
                }else{
                    image4.setVisibility(View.GONE);
                }
                if(!"".equals(replaceStrNULL(ddVO.getUrl5()))){
                    picNum ++;
                }
                if(!"".equals(replaceStrNULL(ddVO.getUrl6()))){
                    picNum ++;
                }
                if(!"".equals(replaceStrNULL(ddVO.getUrl7()))){
                    picNum ++;
                }
                if(!"".equals(replaceStrNULL(ddVO.getUrl8()))){
                    picNum ++;
                }
                if(!"".equals(replaceStrNULL(ddVO.getUrl9()))){
                    picNum ++;
                }
                // The count label appears only for two or more images, e.g. url1, url2 and url5
                // set gives "共3张".
                if(picNum > 1){
                    imgNumTV.setVisibility(View.VISIBLE);
                    imgNumTV.setText("共"+picNum+"张");
                }

            }else//视频
            {
                imgLL.setVisibility(View.GONE);
                videoFL.setVisibility(View.VISIBLE);
                // The thumbnail is loaded from the video URL with a fixed query suffix appended.
                ImageLoader.getInstance().displayImage(replaceStrNULL(ddVO.getVideoUrl())+"?vframe/jpg/offset/0",videoImage,options);

                // Tapping the video area passes the video URL to playVideo.
                videoFL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playVideo(ddVO.getVideoUrl());
                    }
                });

            }

            // createTime is split on "-", and the label joins the third part, the second part and
            // "月"; for parts Y, MM and DD it is DD+MM+"月". The split must therefore yield at least
            // three parts.
            String dstime = replaceStrNULL(ddVO.getCreateTime());
            String[] tempDays = dstime.split("-");
            timeTV.setText(setTimeSize(tempDays[2] + tempDays[1] + "月"));
            // A row whose createTime equals the previous row's hides its label with INVISIBLE,
            // which keeps the label's space in the layout.
            if(tempTime.equals(dstime)){
                timeTV.setVisibility(View.INVISIBLE);
            }
            tempTime = dstime;
            dynamicLL.addView(itemView);
        }

    }

    /**
     * 获取对应的图片尺寸
     */
    private String getImageUrl(String iPath){

        // Empty paths pass through unchanged; all others get the dynamic-image suffix from
        // ImageConstant appended.
        if(!"".equals(iPath)){
            iPath =iPath+ImageConstant.getInstance(getActivity()).getDynamic();
        }

        return iPath;
    }


    private void playVideo(String targetUrl) {

        // MimeTypeMap takes the extension from the URL and maps it to a MIME type, so the system
        // can pick an app that handles that type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(targetUrl);//通过视频地址拿到文件扩展名

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);//拿到对应的MIME类型

        // 交给系统播放器打开视频
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(targetUrl), mimeType);
        startActivity(intent);
    }
    /**
     * 设置Text时间
     *@param time 时间
     */
    protected Spannable setTimeSize(String time) {
        Spannable wordtoSpan = new SpannableString(time);
        if(time == null){
            return wordtoSpan;
        }
        // Characters from index 2 to the end are drawn at 0.6 size, so a two-digit day stays full
        // size while the month and "月" appear smaller.
        wordtoSpan.setSpan(new RelativeSizeSpan((float) 0.6), 2, time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//时间后面
        return wordtoSpan;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful add reloads from page 1 as a refresh, hiding the end marker and turning
        // load-more back on.
        if(requestCode == 20 && resultCode == Activity.RESULT_OK ){
            pageNo = 1;
            isRefresh = true;
            endLL.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadmore(true);
            commodityDynamicPresenter.select();
        }
    }

}
