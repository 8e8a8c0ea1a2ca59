/*
 * Lets a supplier compose a post tied to one of their commodities, with either image URLs or one
 * video, and submits it through NewAddDynamicPresenter. The "type" intent extra picks the mode:
 * "1" shows the image grid, and any other value shows the video area. Picked media come back in
 * onActivityResult, are size-checked (large images are compressed first) and are handed to the
 * presenter's upload; uploadSuccess then stores each returned URL in imgUrlList or videourl. The
 * presenter also fills the commodity spinner through selectSuccess, and on submit the request body
 * is built by getSendVO. The back button finishes the screen, and addSuccess finishes it with
 * RESULT_OK.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.BaseSpinner;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.presenter.supplier.NewAddDynamicPresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.adapter.SupplierCommodityImageAdapter;
import com.teldeto.vigo.ui.supplier.vo.DynamicCommodityListVO;
import com.teldeto.vigo.ui.supplier.vo.DynamicCommodityVO;
import com.teldeto.vigo.ui.supplier.vo.DynamicDataVO;
import com.teldeto.vigo.view.supplier.NewAddDynamicView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_new_add_dynamic)
public class NewAddDynamicActivity extends NewBaseActivity implements NewAddDynamicView{

    @ViewById
    ImageButton headLeft;
    @ViewById
    EditText content;
    @ViewById
    RecyclerView imageRV;
    @ViewById
    Spinner commoditySp;
    @ViewById
    Button insureBtn;
    @ViewById
    ImageView playImg;
    @ViewById
    ImageView videoImage;
    @ViewById
    ImageView deleteVideoImg;
    @ViewById
    ImageView addVideoImg;
    @ViewById
    LinearLayout videoLL;
    @ViewById
    FrameLayout videoFL;
    /**
     * Defaults to "1" but is overwritten from the intent in init; a missing extra leaves it null,
     * which follows the video branch everywhere.
     */
    private String type = "1";
    /**
     * Built only in video mode, which is the only mode where it is used to show the thumbnail.
     */
    DisplayImageOptions options;
    SupplierCommodityImageAdapter supplierCommodityImageAdapter;
    /**
     * Holds uploaded image URLs in order. Entries equal to "camera" are skipped when building the
     * request, and only the first nine positions are mapped.
     */
    private List<String> imgUrlList = new ArrayList<>();
    BaseSpinner bs;
    /**
     * A null or empty value means no video is attached; deleteVideoImg resets it to "".
     */
    private String videourl;
    @ViewById
    LinearLayout imgLL;
    NewAddDynamicPresenter newAddDynamicPresenter;

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        type = getIntent().getStringExtra("type");
        bs = new BaseSpinner(this);
        newAddDynamicPresenter = new NewAddDynamicPresenter(this,handler,this);
        // The commodity request is sent in both modes, and if it returns no commodities,
        // selectSuccess closes the screen.
        newAddDynamicPresenter.selectCommodity();
        if ("1".equals(type)){
            imgLL.setVisibility(View.VISIBLE);
            videoLL.setVisibility(View.GONE);
            initImageAdapter();
        } else {
            imgLL.setVisibility(View.GONE);
            videoLL.setVisibility(View.VISIBLE);
            // Configures the global ImageLoader with 3 threads and an unlimited disk cache in the
            // commodity image directory, using MD5-based file names.
            ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                    .threadPoolSize(3)
                    .threadPriority(1000)
                    .diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .build();
            // The singleton must be initialised here before uploadSuccess displays the video
            // thumbnail.
            ImageLoader.getInstance().init(configuration);

            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(null)
                    .showImageForEmptyUri(null)
                    .showImageOnFail(null)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
    }


    @Override
    public SendVO getSendVO() {
        // Each url slot N is filled from index N-1 only when the list is long enough and that
        // entry is not "camera". For example, ["a","camera","b"] sets url1 to "a", leaves url2
        // unset and sets url3 to "b".
        SendVO vo = new SendVO();
        DynamicDataVO dynamicDataVO = new DynamicDataVO();
        dynamicDataVO.setType(type);
        dynamicDataVO.setContent(getTextStr(content));
        dynamicDataVO.setVideoUrl(videourl);
        dynamicDataVO.setIsWeb("1");
        // The key is "" while the prompt entry is selected, which insureBtn rejects before this is
        // reached.
        dynamicDataVO.setCommodityCode(bs.getSpinnerKey(commoditySp));
        dynamicDataVO.setCommodityName(bs.getSpinnerValue(commoditySp));
        if (imgUrlList.size() > 0 && !"camera".equals(imgUrlList.get(0))){
            dynamicDataVO.setUrl1(imgUrlList.get(0));
        }
        if (imgUrlList.size() > 1 && !"camera".equals(imgUrlList.get(1))){
            dynamicDataVO.setUrl2(imgUrlList.get(1));
        }
        if (imgUrlList.size() > 2 && !"camera".equals(imgUrlList.get(2))){
            dynamicDataVO.setUrl3(imgUrlList.get(2));
        }
        if (imgUrlList.size() > 3 && !"camera".equals(imgUrlList.get(3))){
            dynamicDataVO.setUrl4(imgUrlList.get(3));
        }
        if (imgUrlList.size() > 4 && !"camera".equals(imgUrlList.get(4))){
            dynamicDataVO.setUrl5(imgUrlList.get(4));
        }
        if (imgUrlList.size() > 5 && !"camera".equals(imgUrlList.get(5))){
            dynamicDataVO.setUrl6(imgUrlList.get(5));
        }
        if (imgUrlList.size() > 6 && !"camera".equals(imgUrlList.get(6))){
            dynamicDataVO.setUrl7(imgUrlList.get(6));
        }
        if (imgUrlList.size() > 7 && !"camera".equals(imgUrlList.get(7))){
            dynamicDataVO.setUrl8(imgUrlList.get(7));
        }
        if (imgUrlList.size() > 8 && !"camera".equals(imgUrlList.get(8))){
            dynamicDataVO.setUrl9(imgUrlList.get(8));
        }
        vo.setData(dynamicDataVO);
        return vo;
    }

    @Override
    public void uploadSuccess(String url) {
        // In image mode, the URL is appended and the grid is rebuilt. In video mode, the URL is
        // stored, the add button is swapped for the preview frame, and a still image is loaded
        // from the video URL with a frame query appended.
        if ("1".equals(type)){
            imgUrlList.add(url);
            initImageAdapter();
        } else {
            videourl = url;
            addVideoImg.setVisibility(View.GONE);
            videoFL.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(videourl + "?vframe/jpg/offset/0", videoImage, options);
        }
    }

    @Override
    public void selectSuccess(DynamicCommodityListVO response) {
        // A null response, a null list or an empty list ends the screen after a toast, since a
        // post needs a commodity.
        if(response == null || response.getList() == null || response.getList().size() <= 0){
            showShortToast("您还没有任何产品在售");
            finish();
        } else {
            List<DynamicCommodityVO> list = response.getList();
            // Index 0 holds the prompt with an empty key, so both arrays are one longer than the
            // list; for example, 2 commodities give 3 entries, with their codes at indexes 1 and
            // 2.
            String[] value = new String[list.size() + 1];
            String[] key = new String[list.size() + 1];
            value[0] = "请选择所属商品";
            key[0] = "";
            for (int i = 0; i < list.size(); i++){
                value[i + 1] = list.get(i).getCommodityName();
                key[i + 1] = list.get(i).getCommodityCode();
            }
            bs.initSprinnerByKey(commoditySp,value,key,"");
        }
    }

    @Override
    public void addSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void requestFailed(String msg) {
        // The message "-100" is suppressed; any other failure text is shown as a toast.
        if (!"-100".equals(msg))
            showShortToast(msg);
    }

    @Click
    void headLeft(){
        finish();
    }

    @Click
    void insureBtn(){
        // Checks run in order and stop at the first failure: content, then commodity, then the
        // media required by the mode.
        if ("".equals(getTextStr(content))){
            showShortToast("请输入动态内容");
            return;
        }
        if ("".equals(bs.getSpinnerKey(commoditySp))){
            showShortToast("请选择所属商品");
            return;
        }
        // A list with only one entry counts as no image, so image mode needs at least two entries;
        // for example, a list of size 1 is rejected here.
        if ("1".equals(type) && imgUrlList.size() <=1){
            showShortToast("请至少上传一张图片");
            return;
        }
        // Video mode requires a non-null, non-empty URL from a finished upload.
        if ("2".equals(type) && (videourl == null || "".equals(videourl))){
            showShortToast("请至少上传一条视频");
            return;
        }
        newAddDynamicPresenter.insertDynamic();
    }

    @Click
    void addVideoImg(){
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // Request code 20 routes the result to the video branch of onActivityResult.
        startActivityForResult(intent, 20);
    }

    @Click
    void deleteVideoImg(){
        // After clearing, insureBtn rejects video mode until a new upload succeeds.
        videourl = "";
        addVideoImg.setVisibility(View.VISIBLE);
        videoImage.setBackgroundResource(0);
        videoFL.setVisibility(View.GONE);
    }

    @Click
    void playImg() {
        // The MIME type is derived from the URL's file extension, and the video opens in whichever
        // app handles ACTION_VIEW for that type.
        String url = videourl;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent mediaIntent = new Intent(Intent.ACTION_VIEW);
        mediaIntent.setDataAndType(Uri.parse(url), mimeType);
        startActivity(mediaIntent);
    }

    private void initImageAdapter() {
        if (supplierCommodityImageAdapter == null) {
            // The adapter is created once around imgUrlList, with 9 as its third argument; later
            // calls pass the same list back to refresh it.
            supplierCommodityImageAdapter = new SupplierCommodityImageAdapter(this, imgUrlList,9);
            supplierCommodityImageAdapter.setHasStableIds(true);
        } else {
            supplierCommodityImageAdapter.notifyDataSetChanged(imgUrlList);
        }
        // The layout manager (with 3 as its second argument), the adapter and the delete/upload
        // callbacks are set again on every call.
        imageRV.setHasFixedSize(true);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 3);
        layoutManager.setAutoMeasureEnabled(true);
        imageRV.setLayoutManager(layoutManager);
        imageRV.setAdapter(supplierCommodityImageAdapter);
        imageRV.setDrawingCacheEnabled(true);
        imageRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        supplierCommodityImageAdapter.setOnItemClickListener(new SupplierCommodityImageAdapter.OnItemClickListener() {
            @Override
            public void delete(String img) {
                deleteImg(img);
            }

            @Override
            public void upload() {
                chooseImg();
            }
        });
    }

    private void deleteImg(String img) {
        // Scans from the end and removes only the last matching entry, so an earlier duplicate URL
        // stays in the list.
        for (int i = imgUrlList.size() - 1; i >= 0; i--) {
            if (img.equals(imgUrlList.get(i))) {
                imgUrlList.remove(i);
                break;
            }
        }
        initImageAdapter();
    }

    private void chooseImg() {
        // The picker opens only if checkSelfPermissions returns true; otherwise this call does
        // nothing.
        if (!checkSelfPermissions()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 comes from chooseImg, and the DATA column supplies a file path that is passed to
        // zipImage.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Uri dataImage = data.getData();
            String[] images = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(dataImage, images, null, null, null);
            try {
                int columnIndex = cursor.getColumnIndex(images[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    zipImage(cursor.getString(columnIndex));
                }
            } finally {
                // The cursor is closed in finally, so it is released even if zipImage throws.
                cursor.close();
            }
        } else if(requestCode == 20 && resultCode == RESULT_OK) {
            // Code 20 comes from addVideoImg, and the file path is read from the DATA column in
            // the same way.
            Uri dataVideo = data.getData();
            final String[] images = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(dataVideo, images, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(images[0]);
            String fileUrl = cursor.getString(columnIndex);
            try {
                // 30 * 1024 * 1024 = 31457280; a larger file is rejected with a toast and nothing
                // is uploaded.
                if (getFileSize(new File(fileUrl)) > (30 * 1024 * 1024)){//判断文件大小是否大于30M,大于30M则不上传
                    showShortToast("您选择的视频太大,请重新选择");
                }else{
                    newAddDynamicPresenter.upload(fileUrl);
                }
            } catch (Exception e) {
                // Any exception from the size check or the upload call is only printed, with no
                // message to the user.
                e.printStackTrace();
            }
            cursor.close();
        }
    }


    /**
     * 压缩照片
     *
     * @param path
     */
    private void zipImage(String path) {
        try {
            // Files above 500 * 1024 = 512000 are compressed to JPEG at quality 80 in the cache
            // image directory; smaller files are uploaded unchanged.
            if (getFileSize(new File(path)) > (500 * 1024)) {
                String filePath = FileUtils.getCacheImage();
                File zipCompress = new Compressor.Builder(this)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(filePath)
                        .build()
                        .compressToFile(new File(path));
                // If the compressed file is missing, the toast is shown but the original path is
                // still uploaded below.
                if (new File(zipCompress.getPath()).exists()) {
                    path = zipCompress.getPath();
                } else {
                    showShortToast("图片压缩失败，请重新选择");
                }
            }
            newAddDynamicPresenter.upload(path);
        } catch (Exception e) {
            // On failure nothing is uploaded and the user is told to pick again.
            e.printStackTrace();
            showShortToast("图片上传失败，请重新选择");
        }
    }

}
