/*
 * Shows a paged, sortable list of MicroDetailVO entries, filtered by region, main type, phone and
 * number. Each query goes through SelectMicroPresenter, which reads its request from getSendVO and
 * reports back through selectSuccess or requestFailed. pageNo, isRefresh and orderByClause are the
 * state shared across those calls. A refresh, search or sort change restarts at page 1 and
 * replaces the list, while load-more appends to it. Tapping a row opens the shop homepage for a
 * result, and a RESULT_OK from it is passed back when this screen closes.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.citySelect.CityPickerPopWindos;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.BaseSpinner;
import com.teldeto.vigo.presenter.supplier.SelectMicroPresenter;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.MicroShopHomepageActivity_;
import com.teldeto.vigo.ui.supplier.adapter.SelectMicroAdapter;
import com.teldeto.vigo.ui.supplier.vo.MicroDetailVO;
import com.teldeto.vigo.ui.supplier.vo.SelectMicroResultVO;
import com.teldeto.vigo.view.supplier.SelectMicroView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_select_micro)
public class SelectMicroActivity extends NewBaseActivity implements SelectMicroView {

    @ViewById
    ImageButton headLeft;
    @ViewById
    TextView titleTV;
    @ViewById
    TextView area;
    @ViewById
    Spinner mainType;
    /**
     * Created in init; resetBtn reuses it to put the spinner back on the empty key, which
     * getSendVO treats as no type filter.
     */
    BaseSpinner bs = null;
    @ViewById
    EditText microTel;
    @ViewById
    EditText microNo;
    @ViewById
    Button selectBtn;
    @ViewById
    Button resetBtn;
    @ViewById
    RecyclerView microRV;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    RadioButton compreSort;
    @ViewById
    RadioButton salesVolumeSort;
    @ViewById
    RadioButton salesSort;

    SelectMicroPresenter selectMicroPresenter;

    /**
     * True for page-1 loads (refresh, search, sort), so selectSuccess replaces microList; false
     * for load-more, so it appends and requestFailed rolls pageNo back.
     */
    boolean isRefresh = true; // 下拉刷新
    /**
     * Stays true until the first selectSuccess; while true, radioChange ignores sort changes,
     * including the one init causes by checking compreSort.
     */
    boolean isFirst = true;
    /**
     * 1-based page to request next; each success overwrites it with the page number the server
     * reports.
     */
    int pageNo = 1;
    int pageSize = 10;
    SelectMicroAdapter selectMicroAdapter;
    /**
     * The adapter is built over this same list instance, so it is cleared and appended in place
     * and never reassigned.
     */
    List<MicroDetailVO> microList = new ArrayList<MicroDetailVO>();
    private String orderByClause = "0";//0对应compreSort，1对应salesVolumeSort，2对应salesSort
    /**
     * Read from the launching intent in init and forwarded unchanged to the shop homepage; any
     * value other than "1" gets the second title.
     */
    String addType ="1";//1添加上级partner 2添加的是下级partner
    /**
     * Starts at 0, which is RESULT_CANCELED, until the shop page returns RESULT_OK; headLeft and
     * the back key both hand it to setResult.
     */
    int resultCodeStr = 0;
    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        addType = this.getIntent().getStringExtra("addType");
        initSmartRefreshLayout();
        bs = new BaseSpinner(this);
        // An empty default key leaves no type chosen, so getSendVO omits the operate type.
        bs.initSprinnerByKey(mainType, R.array.mainTypeValue, R.array.mainTypeCode, "");
        selectMicroPresenter = new SelectMicroPresenter(this, handler, this);
        // Listeners are attached before init runs, so this fires compreSort(), sets orderByClause
        // to "0" and reaches radioChange, which returns early because isFirst is still true.
        compreSort.setChecked(true);
        if("1".equals(addType)){
            titleTV.setText("查询上级代理商");
        }else{
            titleTV.setText("查询下级代理商");
        }
    }

    /**
     * 初始化刷新部件
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request so getSendVO asks for the next page; requestFailed
                // undoes this if the load fails.
                pageNo++;
                isRefresh = false;
                selectMicroPresenter.selectmicro();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                selectMicroPresenter.selectmicro();
                // Re-enables load-more, which selectSuccess switches off once the last page
                // arrives.
                smartRefreshLayout.setEnableLoadmore(true);
            }
        });

    }
    /**
     * Only the isChecked true event acts, so a button being unchecked never starts a query.
     */
    @CheckedChange
    void compreSort(RadioButton compreSort, boolean isChecked) {
        if (isChecked) {
            orderByClause = "0";
            radioChange();
        }
    }
    @CheckedChange
    void salesVolumeSort(RadioButton salesVolumeSort, boolean isChecked) {
        if (isChecked) {
            orderByClause = "1";
            radioChange();
        }
    }
    @CheckedChange
    void salesSort(RadioButton salesSort, boolean isChecked) {
        if (isChecked) {
            orderByClause = "2";
            radioChange();
        }
    }

    /**
     * Restarts at page 1 with the new orderByClause and replaces the list, the same steps as
     * selectBtn.
     */
    private void radioChange(){
        if (isFirst)
            return;
        pageNo = 1;
        isRefresh = true;
        selectMicroPresenter.selectmicro();
        smartRefreshLayout.setEnableLoadmore(true);
    }

    /**
     * Returns resultCodeStr to the caller, the same path the back key takes in onKeyDown.
     */
    @Click
    void headLeft() {
        setResult(resultCodeStr);//返回码
        finish();
    }

    @Click
    void area() {
        closeInput();
        // The picker is handed the area view; getSendVO reads area's text to decide whether a
        // region is set and its tag for the codes.
        CityPickerPopWindos cityPicker = new CityPickerPopWindos(SelectMicroActivity.this, area, 2);
        cityPicker.showAtLocation((View) findViewById(R.id.body), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clears the filters only; the list on screen stays until the next search.
     */
    @Click
    void resetBtn() {
        area.setText("");
        // The tag is cleared along with the text so getSendVO sees empty text and skips splitting
        // the region codes.
        area.setTag("");
        bs.initSprinnerByKey(mainType, R.array.mainTypeValue, R.array.mainTypeCode, "");
        microTel.setText("");
        microNo.setText("");
    }

    @Click
    void selectBtn() {
        pageNo = 1;
        isRefresh = true;
        selectMicroPresenter.selectmicro();
        smartRefreshLayout.setEnableLoadmore(true);
    }

    /**
     * Builds the request for the current page and filters; blank inputs are left unset rather than
     * sent as empty strings. With pageNo 2 and pageSize 10 the page is sent as "2" and "10".
     */
    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();// 发送对象
        PageVO pageVO = new PageVO();
        pageVO.setPageNo(pageNo + "");
        pageVO.setPageSize(pageSize + "");
        sendVO.setPage(pageVO);

        DataVO dataVO = new DataVO();
        dataVO.setOrderByClause(orderByClause);
        if (!"".equals(getTextStr(area))) {
            // The tag is expected to hold at least three space-separated codes in province, city,
            // area order; a tag "P C A" yields P, C and A.
            String[] pStr = area.getTag().toString().trim().split(" ");
            dataVO.setProvinceCode(pStr[0]);
            dataVO.setCityCode(pStr[1]);
            dataVO.setAreaCode(pStr[2]);
        }
        if (!"".equals(bs.getSpinnerKey(mainType))) {
            dataVO.setOperateType(bs.getSpinnerKey(mainType));
        }
        if (!"".equals(getTextStr(microTel))) {
            dataVO.setPhoneNumber(getTextStr(microTel));
        }
        if (!"".equals(getTextStr(microNo))) {
            dataVO.setMicroNo(getTextStr(microNo));
        }
        sendVO.setData(dataVO);

        return sendVO;
    }

    @Override
    public void selectSuccess(SelectMicroResultVO resultVO, PageVO pageVO) {
        isFirst = false;
        if (isRefresh)
            smartRefreshLayout.finishRefresh(true);
        else
            smartRefreshLayout.finishLoadmore(true);
        // The server's page number replaces the local one; once it reaches totalPage, e.g. page
        // "3" of "3", load-more is switched off.
        pageNo = Integer.parseInt(pageVO.getPageNo());
        if (pageNo >= Integer.parseInt(pageVO.getTotalPage())) {
            smartRefreshLayout.setEnableLoadmore(false);
        }
        // With results, a refresh replaces the list and a load-more appends; with none, a refresh
        // clears it and a load-more leaves it as is.
        if (resultVO != null && resultVO.getList() != null && resultVO.getList().size() > 0) {
            List<MicroDetailVO> list = resultVO.getList();
            if (isRefresh)
                microList.clear();
            microList.addAll(list);
        } else if (isRefresh) {
            // 刷新的时候没有数据，清空
            microList.clear();
        }
        initMicroAdapter();
    }

    @Override
    public void requestFailed(String msg) {
        // Both branches finish with success=true so the spinner always stops. A failed load-more
        // rolls the page number back, so the next attempt asks for the same page.
        if (isRefresh)
            smartRefreshLayout.finishRefresh(true);
        else {
            smartRefreshLayout.finishLoadmore(true);
            pageNo--;
        }
        // "-100" suppresses the toast; any other message is shown.
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }
    }

    /**
     * The first call binds the adapter to microList, sets up a one-column grid and the row click
     * handler; later calls only ask the adapter to redraw the same list.
     */
    private void initMicroAdapter() {
        if (selectMicroAdapter == null) {
            selectMicroAdapter = new SelectMicroAdapter(this, microList);
            selectMicroAdapter.setHasStableIds(true);
            microRV.setHasFixedSize(true);
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
            layoutManager.setAutoMeasureEnabled(true);// 允许自动测量大小
            microRV.setLayoutManager(layoutManager);
            microRV.setAdapter(selectMicroAdapter);
            microRV.setDrawingCacheEnabled(true);
            microRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

            selectMicroAdapter.setOnItemClickListener(new SelectMicroAdapter.OnItemClickListener() {
                @Override
                public void detail(MicroDetailVO microDetailVO) {
                    Intent i = new Intent(SelectMicroActivity.this, MicroShopHomepageActivity_.class);
                    // 设置传入的参数
                    i.putExtra("userCode",microDetailVO.getUserCode());
                    i.putExtra("type","1");
                    i.putExtra("status","1");
                    i.putExtra("addType",addType);
                    i.putExtra("isShow","N");
                    // Request code 10 is the one onActivityResult checks to record RESULT_OK.
                    startActivityForResult(i,10);
                }
            });
        } else {
            selectMicroAdapter.notifyDataSetChanged(microList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10 is handled, and a later non-OK result does not reset an earlier
        // RESULT_OK.
        switch (requestCode){
            case 10:
                /**
                 * 记下返回码，关闭本页面时传回上一页
                 */
                if(resultCode==RESULT_OK){
                    resultCodeStr = RESULT_OK;
                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监控/拦截/屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(resultCodeStr);//返回码
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
