/*
 * Screen for adding or editing one commodity: it gathers the form fields, validates them, and
 * sends them through SupplierAddCommodityPresenter, which reports back through the
 * SupplierAddCommodityView callbacks. In update mode, init asks the presenter for the commodity's
 * details, and selectSuccess then fills the form through initData. Images flow through a chain of
 * activity results: pick from the gallery (request 10), crop to a fixed file (request 11),
 * compress if large, upload, and then append the returned URL to imgUrlList, which both the image
 * grid and getSendVO read. The packing rule and the print-order spinner are coupled, because the
 * spinner's option texts embed the current packing rule, so every rule change rewrites
 * printExpressOrderArray and re-initialises the spinner.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.Constant;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.BaseSpinner;
import com.teldeto.vigo.base.util.CommomDialog;
import com.teldeto.vigo.base.util.CustomToast;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.presenter.supplier.SupplierAddCommodityPresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.adapter.SelectivePackingAdapter;
import com.teldeto.vigo.ui.supplier.adapter.SupplierCommodityImageAdapter;
import com.teldeto.vigo.ui.supplier.vo.SupplierCommodityVO;
import com.teldeto.vigo.view.supplier.SupplierAddCommodityView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 功能描述:新增修改商品
 **/

@EActivity(R.layout.activity_supplier_add_commodity)
public class SupplierAddCommodityActivity extends NewBaseActivity implements SupplierAddCommodityView {
    @ViewById
    TextView titleTV;
    @ViewById
    ImageButton headLeft;
    @ViewById
    TextView commodityCode;
    @ViewById
    EditText commodityName;
    @ViewById
    EditText commodityFeatures;
    @ViewById
    TextView commodityType;
    @ViewById
    ImageView choosingCommodityType;
    @ViewById
    TextView commodityRule;
    @ViewById
    EditText commodityWeight;
    @ViewById
    EditText standardRemarks;
    @ViewById
    EditText commodityRemarks;
    @ViewById
    EditText retailPrice;
    @ViewById
    EditText agencyPrice;
    @ViewById
    EditText promotionNote;
    @ViewById
    Spinner printExpressOrder;
    @ViewById
    RecyclerView imageRV;
    @ViewById
    ImageView packingSpecifications;
    @ViewById
    Button addBtn;
    @ViewById
    Button updateBtn;
    @ViewById
    Button stopSalesBtn;
    @ViewById
    ImageView agencyPriceTips;
    @ViewById
    ImageView retailPriceTips;
    @ViewById
    ImageView standardRemarksTips;


    /**
     * Built in init, so every click handler and callback assumes init has already run.
     */
    SupplierAddCommodityPresenter supplierAddCommodityPresenter;
    SupplierCommodityImageAdapter supplierCommodityImageAdapter;       //图片的adapter

    /**
     * Replaced by selectSuccess with the fetched commodity; the form is then read back from the
     * views in getSendVO, not from this object.
     */
    private SupplierCommodityVO supplierCommodityVO = new SupplierCommodityVO();       //商品实体类
    /**
     * Overwritten in init by the "type" intent extra, which may be null; any value other than
     * "add" or "update" skips both setup branches in init.
     */
    private String type = "add";        //类型为新增add还是修改update
    private String commodityCodeStr = "";

    /**
     * Shared list of image URLs, in display order, used by the image adapter, deleteImg, getSendVO
     * and the count check in addOrUpdate; initData clears and rebuilds it.
     */
    List<String> imgUrlList = new ArrayList<>();
    private BaseSpinner baseSpinner;
    /**
     * Spinner display texts, edited in place by replaceText so the options show the chosen packing
     * rule; printExpressOrderKeyArray holds the matching keys, with "-1" meaning nothing is
     * chosen.
     */
    private String[] printExpressOrderArray;
    private String[] printExpressOrderKeyArray;

    /**
     * Zero means the next spinner selection callback is swallowed without a dialog; it is set to 1
     * after that callback and reset to 0 whenever the spinner is re-initialised, because a Spinner
     * reports its programmatic selection through onItemSelected as well.
     */
    private int firstEntry = 0;

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        supplierAddCommodityPresenter = new SupplierAddCommodityPresenter(SupplierAddCommodityActivity.this, handler, SupplierAddCommodityActivity.this);
        type = getIntent().getStringExtra("type");
        commodityCodeStr = getIntent().getStringExtra("commodityCode");  //获取商品码

        baseSpinner = new BaseSpinner(this);
        printExpressOrderArray = getResources().getStringArray(R.array.printExpressOrder);
        printExpressOrderKeyArray = getResources().getStringArray(R.array.printExpressOrderKey);

        printExpressOrder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Skips the callback fired by the spinner's own initialisation, so the tip dialog
                // only appears for a selection the user makes.
                if (firstEntry != 0) {

                    String tipMessage = "";
                    // With no packing rule chosen yet, any pick only prompts the user to choose
                    // one, since the option texts cannot name a rule.
                    if ("".equals(getTextStr(commodityRule))) {
                        tipMessage = "请选择包装规格!";
                    } else {

                        // Positions above 1 are multi-box print options: in the template, X
                        // becomes the packing rule and Y becomes position minus 1, so with rule
                        // text R and position 3, X is replaced by R and Y by "2".
                        if (position > 1) { //选多箱打印
                            tipMessage = getResources().getString(R.string.multiplePrintExpressOrder);
                            if (!"".equals(getTextStr(commodityRule))) {
                                tipMessage = tipMessage.replaceAll("X", getTextStr(commodityRule)).replaceAll("Y", "" + (position - 1));
                            }
                        } else if (position == 1) {  //选打印面单
                            tipMessage = getResources().getString(R.string.printExpressOrder);
                        }
                    }

                    // Position 0 with a rule set leaves tipMessage empty, so no dialog is shown.
                    if (!"".equals(tipMessage)) {
                        CommomDialog commomDialog = new CommomDialog(SupplierAddCommodityActivity.this, tipMessage, false, new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示");
                        commomDialog.show();
                    }
                } else {
                    firstEntry = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Add mode starts the spinner on key "-1" (nothing chosen) and shows an empty image grid;
        // update mode sets neither until the fetched details arrive in initData.
        if ("add".equals(type)) {    //新增
            baseSpinner.initSprinnerByKey(printExpressOrder, printExpressOrderArray, printExpressOrderKeyArray, "-1");
            titleTV.setText("新增商品");
            initImageAdapter();    //初始化图片的adapter
        } else if ("update".equals(type)) { //修改
            // A missing commodity code in update mode closes the screen at once, because the
            // detail request needs the code.
            if ("".equals(replaceStrNULL(commodityCodeStr))) {
                showShortToast("参数有误,请联系管理员");
                finish();
                return;
            }

            titleTV.setText("修改商品");
            SendVO sendVO = new SendVO();
            DataVO dataVO = new DataVO();
            dataVO.setCommodityCode(commodityCodeStr);
            sendVO.setData(dataVO);
            supplierAddCommodityPresenter.selectCommodity(sendVO);  //获取商品详情
        }
    }

    @Click
    void headLeft() {
        finish();
    }

    @Click
    void addBtn() {
        addOrUpdate();
    }

    @Click
    void updateBtn() {
        addOrUpdate();
    }

    /**
     * Checks each required field in a fixed order and stops at the first failure with its own
     * toast, so only one message appears per tap; the presenter itself fetches the data through
     * getSendVO.
     */
    protected void addOrUpdate() {
        if ("".equals(getTextStr(commodityName))) {
            showShortToast("请输入商品名称");
            return;
        }
        if ("".equals(getTextStr(commodityType))) {
            showShortToast("请选择商品类型");
            return;
        }
        if ("".equals(getTextStr(commodityFeatures))) {
            showShortToast("请输入商品特色");
            return;
        }
        if ("".equals(getTextStr(commodityRule))) {
            showShortToast("请选择商品包装规格");
            return;
        }
        if ("".equals(getTextStr(commodityWeight))) {
            showShortToast("请输入商品重量");
            return;
        }

        if ("".equals(getTextStr(retailPrice))) {
            showShortToast("请输入建议零售价格");
            return;
        }
        if ("".equals(getTextStr(agencyPrice))) {
            showShortToast("请输入微商代理价格");
            return;
        }

        // Both prices are parsed only for the comparison; an agency price above the retail price
        // is rejected, and text that does not parse as a number gets the separate "enter a correct
        // price" toast.
        try {
            if (Double.parseDouble(getTextStr(agencyPrice)) > Double.parseDouble(getTextStr(retailPrice))) {
                showShortToast("代理价格不能大于零售价格");
                return;
            }
        } catch (NumberFormatException e) {
            showShortToast("请输入正确的价格");
            return;
        }

        // "-1" is the key of the unchosen spinner entry set up in init, or restored by
        // replacePackingText.
        if ("-1".equals(baseSpinner.getSpinnerKey(printExpressOrder))) {
            showShortToast("请选择打单设置");
            return;
        }


        // This passes only when imgUrlList holds more than one entry.
        if (imgUrlList.size() <= 1) {
            showShortToast("请至少上传一张商品图片");
            return;
        }

        // Any type other than "add" goes to the update call.
        if ("add".equals(type)) {
            supplierAddCommodityPresenter.addCommodity();
        } else {
            supplierAddCommodityPresenter.updatedCommodity();
        }
    }

    @Click
    void stopSalesBtn() {
        Log.e("commodityCodeStr:", commodityCodeStr);
        DataVO vo = new DataVO();
        vo.setCommodityCode(commodityCodeStr);
        // The status value is sent unchanged with the code received from the intent;
        // stopSaleSuccess then closes the screen with an OK result.
        vo.setStatus("2");
        supplierAddCommodityPresenter.stopSale(vo);
    }

    /**
     * Called by the presenter to build the add or update request from the current view contents,
     * with null texts turned into empty strings by replaceStrNULL.
     */
    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();

        SupplierCommodityVO vo = new SupplierCommodityVO();
        vo.setCommodityCode(replaceStrNULL(getTextStr(commodityCode)));
        vo.setCommodityName(replaceStrNULL(getTextStr(commodityName)));
        vo.setCommodityRule(replaceStrNULL(getTextStr(commodityRule)));
        // The type code lives in the view's tag, set by the type picker result or by initData;
        // addOrUpdate checks only the visible type text beforehand.
        vo.setCommodityType(commodityType.getTag().toString());
        vo.setPrintingSettings(baseSpinner.getSpinnerKey(printExpressOrder));
        vo.setCommodityFeatures(replaceStrNULL(getTextStr(commodityFeatures)));
        vo.setCommodityWeight(replaceStrNULL(getTextStr(commodityWeight)));
        vo.setStandardRemarks(replaceStrNULL(getTextStr(standardRemarks)));
        vo.setRetailPrice(replaceStrNULL(getTextStr(retailPrice)));
        vo.setAgencyPrice(replaceStrNULL(getTextStr(agencyPrice)));
        vo.setPromotionNote(replaceStrNULL(getTextStr(promotionNote)));

        // Images map by list position onto url1 to url6: the first entry is copied as it is, while
        // later entries equal to "camera" are left unset, and entries beyond the sixth are not
        // sent.
        if (imgUrlList.size() > 0) {
            vo.setUrl1(imgUrlList.get(0));
        }
        if (imgUrlList.size() > 1) {
            if (!"camera".equals(imgUrlList.get(1))) {
                vo.setUrl2(imgUrlList.get(1));
            }
        }
        if (imgUrlList.size() > 2) {
            if (!"camera".equals(imgUrlList.get(2))) {
                vo.setUrl3(imgUrlList.get(2));
            }
        }
        if (imgUrlList.size() > 3) {
            if (!"camera".equals(imgUrlList.get(3))) {
                vo.setUrl4(imgUrlList.get(3));
            }
        }
        if (imgUrlList.size() > 4) {
            if (!"camera".equals(imgUrlList.get(4))) {
                vo.setUrl5(imgUrlList.get(4));
            }
        }
        if (imgUrlList.size() > 5) {
            if (!"camera".equals(imgUrlList.get(5))) {
                vo.setUrl6(imgUrlList.get(5));
            }
        }

        vo.setCommodityRemarks(replaceStrNULL(getTextStr(commodityRemarks)));

        // Every request built here carries isWeb "1".
        vo.setIsWeb("1");
        sendVO.setData(vo);
        return sendVO;
    }

    @Override
    public void uploadImgSuccess(String imgUrl) {
        // New uploads are appended, so they take the next free url slot in getSendVO, and the grid
        // is refreshed through initImageAdapter.
        imgUrlList.add(imgUrl);
        initImageAdapter();    //初始化图片的adapter
    }

    @Override
    public void addSuccess() {
        // -1 is Activity.RESULT_OK, which tells the calling screen that the data changed.
        setResult(-1);
        finish();
    }

    @Override
    public void selectSuccess(SupplierCommodityVO supplierCommodityVO) {
        this.supplierCommodityVO = supplierCommodityVO;
        // Fetched details without a commodity code close the screen instead of filling the form.
        if ("".equals(replaceStrNULL(this.supplierCommodityVO.getCommodityCode()))) {
            showShortToast("商品代码不能为空");
            finish();
        } else {
            initData(supplierCommodityVO);
        }
    }


    @Override
    public void updateSuccess() {
        setResult(-1);
        finish();
    }

    @Override
    public void stopSaleSuccess() {
        setResult(-1);
        finish();
    }

    @Override
    public void requestFailed(String msg) {
        // "-100" closes the screen without a toast; other messages are shown, and the screen also
        // closes when the message says the detail fetch failed, since an update form cannot work
        // without the details.
        if (!"-100".equals(msg)) {
            showShortToast(msg);
            if (msg.contains("获取商品详细失败")) {
                finish();
            }
        } else {
            finish();
        }

    }

    /**
     * 功能描述:图片的adapter
     **/
    private void initImageAdapter() {
        // The adapter is created once, with a limit of 6, and is later only given the updated
        // list, while the layout manager, adapter binding and click listener are set again on
        // every call.
        if (supplierCommodityImageAdapter == null) {
            supplierCommodityImageAdapter = new SupplierCommodityImageAdapter(this, imgUrlList, 6);
            supplierCommodityImageAdapter.setHasStableIds(true);
        } else {
            supplierCommodityImageAdapter.notifyDataSetChanged(imgUrlList);
        }
        imageRV.setHasFixedSize(true);
        // 创建一个网格布局管理器
        final MyGridLayoutManager layoutManager = new MyGridLayoutManager(SupplierAddCommodityActivity.this, 3);
        // 设置布局管理器
        layoutManager.setAutoMeasureEnabled(true);
        imageRV.setLayoutManager(layoutManager);
        // 设置adapter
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
                uploadImg();
            }

        });
    }

    /**
     * 功能描述:删除图片的地址
     **/
    private void deleteImg(String img) {
        // Searches from the end and removes only the last entry equal to img, so one duplicate URL
        // stays in the list.
        for (int i = imgUrlList.size() - 1; i >= 0; i--) {
            if (img.equals(imgUrlList.get(i))) {
                imgUrlList.remove(i);
                break;
            }
        }
        initImageAdapter();    //初始化图片的adapter
    }

    /**
     * 功能描述:上传图片
     **/
    private void uploadImg() {
        // Stops without a message when checkSelfPermissions returns false.
        if (!checkSelfPermissions()) {
            return;
        }
        // Request 10 leads to cropImage in onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each step runs only on RESULT_OK (-1), so cancelling the picker, the cropper or the type
        // chooser leaves the form as it was.
        if (requestCode == 10 && resultCode == -1) {
            cropImage(data.getData());//返回图片
        } else if (requestCode == 11 && resultCode == -1) {
            // The cropper wrote its output to Constant.CROP_IMG_URL, the "output" URI set in
            // cropImage, so that file is read here, not the intent data.
            zipImage(Constant.CROP_IMG_URL);
        } else if (requestCode == 12 && resultCode == -1) {
            // Request 12 returns the chosen type name for display and its code, which is stored in
            // the tag for getSendVO.
            commodityType.setText(data.getStringExtra("commoditySmallName"));
            commodityType.setTag(data.getStringExtra("commoditySmallCode"));
        }
    }

    /**
     * Asks a crop activity for a 1:1 image of 640x640 written as JPEG to the CROP_IMG_URL file;
     * because return-data is false, the result arrives as that file and not as a bitmap in the
     * intent.
     */
    public void cropImage(Uri uri) {
        Log.e("uri=====", uri + "");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        Uri imageUrl = Uri.parse("file://" + Constant.CROP_IMG_URL);
        // Removes clip.jpg from the cache image directory before cropping, so it cannot hold a
        // leftover crop.
        if (new File(FileUtils.getCacheImage() + "clip.jpg").exists()) {
            new File(FileUtils.getCacheImage() + "clip.jpg").delete();
        }
        Log.e("uriClipUri=====", imageUrl + "");
        intent.putExtra("output", imageUrl);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, 11);
    }

    /**
     * 功能描述:压缩图片
     **/

    private void zipImage(String imageUrl) {

        try {
            long fileSize = getFileSize(new File(imageUrl));
            // Only files above 512000 bytes are recompressed, as JPEG at quality 80, into the
            // cache image directory; smaller files are uploaded as they are.
            if (fileSize > 512000) {
                String Destinationdir = FileUtils.getCacheImage();
                File comressFile = new Compressor.Builder(this)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Destinationdir)
                        .build()
                        .compressToFile(new File(imageUrl));
                // If the compressed file is missing, the toast is shown, but the upload below
                // still runs with the uncompressed path.
                if (new File(comressFile.getPath()).exists()) {
                    imageUrl = comressFile.getPath();
                } else {
                    showShortToast("图片压缩失败，请重新选择");
                }
            }

            // Uploads the file; on success the presenter calls uploadImgSuccess with the URL. Any
            // exception from sizing, compressing or starting the upload skips the upload and shows
            // the failure toast.
            supplierAddCommodityPresenter.uploadImg(imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast("图片处理失败，请重新选择");
        }

    }

    /**
     * 功能描述:修改查询数据适配
     **/

    private void initData(SupplierCommodityVO supplierCommodityVO) {

        // The form is filled only when the commodity ID is not empty; either way the image grid is
        // refreshed at the end.
        if (supplierCommodityVO != null && !"".equals(supplierCommodityVO.getCommodityId())) {
            commodityCode.setText(replaceStrNULL(supplierCommodityVO.getCommodityCode()));
            commodityName.setText(replaceStrNULL(supplierCommodityVO.getCommodityName()));
            commodityFeatures.setText(replaceStrNULL(supplierCommodityVO.getCommodityFeatures()));
            commodityType.setText(replaceStrNULL(supplierCommodityVO.getCommodityTypeName()));
            commodityType.setTag(replaceStrNULL(supplierCommodityVO.getCommodityType()));
            commodityRule.setText(replaceStrNULL(supplierCommodityVO.getCommodityRule()));
            commodityWeight.setText(replaceStrNULL(supplierCommodityVO.getCommodityWeight()));
            standardRemarks.setText(replaceStrNULL(supplierCommodityVO.getStandardRemarks()));
            retailPrice.setText(replaceStrNULL(supplierCommodityVO.getRetailPrice()));
            agencyPrice.setText(replaceStrNULL(supplierCommodityVO.getAgencyPrice()));
            promotionNote.setText(replaceStrNULL(supplierCommodityVO.getPromotionNote()));
            commodityRemarks.setText(replaceStrNULL(supplierCommodityVO.getCommodityRemarks()));

            // Puts the fetched packing rule into the X placeholder of the print option texts
            // before the spinner is built from them, so the options show the rule.
            replaceText("X", replaceStrNULL(supplierCommodityVO.getCommodityRule()));
            baseSpinner.initSprinnerByKey(printExpressOrder, printExpressOrderArray, printExpressOrderKeyArray,
                    replaceStrNULL(supplierCommodityVO.getPrintingSettings()));

            // "N" locks both price fields and gives them the main background colour; any other
            // value keeps them editable.
            if ("N".equals(replaceStrNULL(supplierCommodityVO.getIsUpdatePrice()))) {
                retailPrice.setEnabled(false);
                agencyPrice.setEnabled(false);
                retailPrice.setBackgroundColor(getResources().getColor(R.color.backgroundMain));
                agencyPrice.setBackgroundColor(getResources().getColor(R.color.backgroundMain));
            } else {
                retailPrice.setEnabled(true);
                agencyPrice.setEnabled(true);
                retailPrice.setBackgroundColor(getResources().getColor(R.color.transparent));
                agencyPrice.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
            // In update mode the name can never be edited.
            commodityName.setEnabled(false);
            commodityName.setBackgroundColor(getResources().getColor(R.color.backgroundMain));

            // Rebuilds the images from url1 to url6 and skips empty slots, so later URLs move
            // forward, for example url1 and url3 set give a two-entry list.
            imgUrlList.clear();
            if (!"".equals(replaceStrNULL(supplierCommodityVO.getUrl1()))) {
                imgUrlList.add(supplierCommodityVO.getUrl1());
            }
            if (!"".equals(replaceStrNULL(supplierCommodityVO.getUrl2()))) {
                imgUrlList.add(supplierCommodityVO.getUrl2());
            }
            if (!"".equals(replaceStrNULL(supplierCommodityVO.getUrl3()))) {
                imgUrlList.add(supplierCommodityVO.getUrl3());
            }
            if (!"".equals(replaceStrNULL(supplierCommodityVO.getUrl4()))) {
                imgUrlList.add(supplierCommodityVO.getUrl4());
            }
            if (!"".equals(replaceStrNULL(supplierCommodityVO.getUrl5()))) {
                imgUrlList.add(supplierCommodityVO.getUrl5());
            }
            if (!"".equals(replaceStrNULL(supplierCommodityVO.getUrl6()))) {
                imgUrlList.add(supplierCommodityVO.getUrl6());
            }
        }

        initImageAdapter();    //初始化图片的adapter
    }


    /**
     * 功能描述:包装规格
     **/
    SelectivePackingAdapter selectivePackingAdapter;

    /**
     * 功能描述:包装规格
     **/
    public void packingSpecifications() {
        // Builds a fresh dialog on each call from the commodityRuleValue array, shown five per
        // row, while the adapter is reused across calls.
        List<String> packingStringList = new ArrayList<>();
        String[] packing = getResources().getStringArray(R.array.commodityRuleValue);
        for (int i = 0; i < packing.length; i++) {
            packingStringList.add(packing[i]);
        }

        View view = getLayoutInflater().inflate(R.layout.supplier_packing_pop_window, null, false);

        RecyclerView packingRV = (RecyclerView) view.findViewById(R.id.packingId);
        Button packingCustomOk = (Button) view.findViewById(R.id.packingCustomOk);
        EditText packingCustom = (EditText) view.findViewById(R.id.packingCustom);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);

        if (selectivePackingAdapter == null) {
            selectivePackingAdapter = new SelectivePackingAdapter(this, packingStringList);
            selectivePackingAdapter.setHasStableIds(true);
        } else {
            selectivePackingAdapter.notifyDataSetChanged(packingStringList);
        }
        packingRV.setHasFixedSize(true);
        // 创建一个网格布局管理器
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(SupplierAddCommodityActivity.this, 5);
        // 设置布局管理器
        layoutManager.setAutoMeasureEnabled(true);
        packingRV.setLayoutManager(layoutManager);
        packingRV.setNestedScrollingEnabled(false);
        // 设置adapter
        packingRV.setAdapter(selectivePackingAdapter);
        packingRV.setDrawingCacheEnabled(true);
        packingRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);


        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);     //添加动画

        selectivePackingAdapter.setOnItemClickListener(new SelectivePackingAdapter.OnItemClickListener() {
            @Override
            public void result(String packingName) {
                // replacePackingText runs before commodityRule is set, because it reads the
                // current rule as the text to replace in the spinner options; swapping these two
                // lines would stop the options from updating.
                replacePackingText(packingName);
                commodityRule.setText(packingName);
                dialog.dismiss();
            }
        });

        packingCustomOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packingConfim = getTextStr(packingCustom);
                // A custom rule must be 1 to 5 characters long; otherwise a toast is shown and the
                // dialog stays open.
                if (packingConfim.length() > 5) {
                    Toast.makeText(getApplicationContext(), "包装规格定义过长,包装规格定义不要超过五个字!", Toast.LENGTH_SHORT).show();
                } else if (packingConfim.length() == 0) {
                    Toast.makeText(getApplicationContext(), "请填写规格!", Toast.LENGTH_SHORT).show();
                } else {
                    replacePackingText(packingConfim);
                    commodityRule.setText(packingConfim);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 功能描述:代理价格解释
     **/

    @Click
    public void agencyPriceTips() {
        CustomToast.INSTANCE.showToast(SupplierAddCommodityActivity.this, "提示：给下级代理统一的代理价格，如果个别代理有不同代理价格，则可在“授权代理商品”界面授权时进行修改");
    }

    /**
     * 功能描述:零售价格解释
     **/
    @Click
    public void retailPriceTips() {
        CustomToast.INSTANCE.showToast(SupplierAddCommodityActivity.this, "提示：用于指导下级代理统一的市场零售价格");
    }

    /**
     * 功能描述:特殊备注解释
     **/
    @Click
    public void standardRemarksTips() {
        CustomToast.INSTANCE.showToast(SupplierAddCommodityActivity.this, "提示：如果“包装规格”选择的是“箱”，则包装备注可以输入:“1箱24个");

    }

    /**
     * 功能描述:促销备注解释
     **/
    @Click
    public void promotionTips() {
        CustomToast.INSTANCE.showToast(SupplierAddCommodityActivity.this, "提示：如果您的商品有促销，则可在此输入促销信息，输入成功后各级代理的商品名称后面会是显示备注内容，如：“买1送1");

    }

    /**
     * 功能描述:包装
     **/
    @Click
    public void commodityRule() {
        packingSpecifications();
    }

    /**
     * 功能描述:商品类型
     **/
    @Click
    public void commodityType() {
        choosingCommodityType();
    }

    /**
     * 功能描述:选择商品类型
     **/


    public void choosingCommodityType() {
        Intent intent = new Intent();
        intent.setClass(SupplierAddCommodityActivity.this, SupplierChoosingCommodiyTypeActivity_.class);
        startActivityForResult(intent, 12);
    }

    /**
     * Cancels any tip shown by CustomToast so it does not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CustomToast.INSTANCE.cancelToast();
    }

    /**
     * Swaps the old packing rule, or the X placeholder if none was set, for the new one in the
     * print option texts, then re-initialises the spinner while keeping the chosen key; "-1" is
     * passed as null to the spinner instead.
     */
    public void replacePackingText(String packingName) {
        // Makes the selection callback fired by the re-initialisation below skip the tip dialog.
        firstEntry = 0;
        String spinnerkey = baseSpinner.getSpinnerKey(printExpressOrder);

        // 替换打单选项中当前的包装规格,未选择时替换占位符X
        replaceText(!"".equals(getTextStr(commodityRule)) ? getTextStr(commodityRule) : "X", packingName);

        if ("-1".equals(spinnerkey)) {
            baseSpinner.initSprinnerByKey(printExpressOrder, printExpressOrderArray, printExpressOrderKeyArray, null);
        } else {
            baseSpinner.initSprinnerByKey(printExpressOrder, printExpressOrderArray, printExpressOrderKeyArray, spinnerkey);
        }

    }

    /**
     * Edits every option from index 2 onward in place by replacing beforeText.length() characters
     * at a fixed offset with afterText: the offset is 3, or 4 from index 11 onward, so with
     * beforeText "X" and afterText "箱", the single character at offset 3 becomes "箱".
     */
    public void replaceText(String beforeText, String afterText) {
        for (int i = 2; i < printExpressOrderArray.length; i++) {
            String printStr = printExpressOrderArray[i];
            int startIndex = 3;
            if (i >= 11) {
                startIndex = 4;
            }
            printExpressOrderArray[i] = new String(new StringBuffer(printStr).replace(startIndex, beforeText.length() + startIndex, afterText));
        }

    }

}
