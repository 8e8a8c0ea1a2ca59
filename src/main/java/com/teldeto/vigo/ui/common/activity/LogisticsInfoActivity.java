/*
 * Shows the logistics details for one order: init reads the order number, order status and
 * tracking number from the launching intent, closes the screen if a required value is blank, and
 * asks a LogisticsInfoPresenter to load the traces. The presenter answers through the
 * LogisticsInfoView callbacks. selectSuccess fills the header views and the tracesList field, then
 * initTraces inflates one timeline row per trace into tracesLL. requestFailed shows the error and
 * closes the screen. The copy button puts the courier name and tracking number on the clipboard.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.presenter.common.LogisticsInfoPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.LogisticsInfoTracesVO;
import com.teldeto.vigo.ui.common.vo.LogisticsInfoVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.LogisticsInfoView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The view fields are bound by the LogisticsInfoActivity_ subclass before init runs, so init and
 * the callbacks can use them without null checks.
 */
@EActivity(R.layout.activity_logistics_info)
public class LogisticsInfoActivity extends NewBaseActivity implements LogisticsInfoView{

    @ViewById
    ImageButton headLeft;
    @ViewById
    TextView orderNo;
    @ViewById
    TextView orderStatus;
    @ViewById
    TextView companyName;
    @ViewById
    TextView logisticCode;
    @ViewById
    TextView deliveryTime;
    @ViewById
    LinearLayout body;
    @ViewById
    LinearLayout deliveryTimeLL;
    @ViewById
    LinearLayout tracesLL;
    @ViewById
    Button copyBtn;

    /**
     * These default to empty strings, but init overwrites them with the intent extras, which may
     * be null when an extra is absent.
     */
    private String orderNoStr = "";
    private String orderStatusStr = "";
    private String trackingNumberStr = "";

    LogisticsInfoPresenter logisticsInfoPresenter;

    /**
     * Holds only the traces from the latest successful response; selectSuccess clears it before
     * refilling.
     */
    List<LogisticsInfoTracesVO> tracesList = new ArrayList<>();


    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);

        orderNoStr = getIntent().getStringExtra("orderNo");
        orderStatusStr = getIntent().getStringExtra("orderStatus");
        trackingNumberStr = getIntent().getStringExtra("trackingNumber");

        // The order number and tracking number are both required, because getSendVO sends them as
        // the request data. The order status extra is read but not checked. The return stops init
        // after finish() so that no presenter is created and no request starts.
        if("".equals(replaceStrNULL(orderNoStr)) || "".equals(replaceStrNULL(trackingNumberStr))){
            showShortToast("参数异常,请联系管理员");
            finish();
            return;
        }

        // The presenter is built only after the intent values are validated, because getSendVO
        // reads them.
        logisticsInfoPresenter = new LogisticsInfoPresenter(this,handler,this);

        logisticsInfoPresenter.selectTraces();

    }

    @Click
    void headLeft(){
        finish();
    }

    @Click
    void copyBtn(){
        // The text comes from what is already on screen, so it holds the courier name only after
        // selectSuccess has filled companyName and logisticCode.
        String remark="物流公司："+getTextStr(companyName)+"，快递单号："+getTextStr(logisticCode);
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text",remark));
        showShortToast("复制成功");
    }

    /**
     * Packs the order number and tracking number that init read into the DataVO payload of a new
     * SendVO.
     */
    @Override
    public SendVO getSendVO() {
        SendVO sendVO=new SendVO();
        DataVO dataVO=new DataVO();
        dataVO.setOrderNo(orderNoStr);
        dataVO.setTrackingNumber(trackingNumberStr);
        sendVO.setData(dataVO);
        return sendVO;
    }

    @Override
    public void selectSuccess(LogisticsInfoVO vo) {
        // A null result leaves every view as it was and only shows a toast.
        if (vo == null) {
            showShortToast("暂无物流信息");
            return;
        }
        orderNo.setText(orderNoStr);
        // The order number and tracking number shown are the intent values, not values from the
        // response. Only the status and company come from vo.
        orderStatus.setText(DataDictionary.orderStatus(vo.getStatusOrder()));
        logisticCode.setText(trackingNumberStr);
        companyName.setText(replaceStrNULL(vo.getCompanyName()));
        // The estimated-delivery row appears only when the response carries a non-blank time;
        // otherwise it is removed from the layout entirely.
        if(!"".equals(replaceStrNULL(vo.getEstimatedDeliveryTime()))){
            deliveryTimeLL.setVisibility(View.VISIBLE);
            deliveryTime.setText(vo.getEstimatedDeliveryTime());
        }else{
            deliveryTimeLL.setVisibility(View.GONE);
        }

        // The list is cleared before the size check, so a response with no traces empties it.
        // initTraces is then skipped, which adds no rows to tracesLL.
        tracesList.clear();
        if (vo.getTraces()!=null && vo.getTraces().size()>0) {
            List<LogisticsInfoTracesVO> voList=vo.getTraces();
            tracesList.addAll(voList);
            initTraces();
        }
    }

    @Override
    public void requestFailed(String errorMsg) {
        // An error message equal to "-100" is ignored: no toast, and the screen stays open. Any
        // other message is shown and the activity finishes.
        if(!"-100".equals(errorMsg)){
            showShortToast(errorMsg);
            finish();
        }
    }


    /**
     * 初始化物流信息
     */
    private void initTraces() {
        // Rows are added in list order, so index 0 becomes the top row of tracesLL.
        for (int i = 0; i < tracesList.size(); i++) {
            LogisticsInfoTracesVO tracesVO = tracesList.get(i);
            View logisticsItem = LayoutInflater.from(this).inflate(R.layout.logistics_info_item,null);
            View view1 = logisticsItem.findViewById(R.id.view1);
            View view2 = logisticsItem.findViewById(R.id.view2);
            ImageView imageView = (ImageView) logisticsItem.findViewById(R.id.imageView);
            TextView acceptStation = (TextView) logisticsItem.findViewById(R.id.acceptStation);
            TextView acceptTime = (TextView) logisticsItem.findViewById(R.id.acceptTime);

            acceptStation.setText(replaceStrNULL(tracesVO.getAcceptStation()));
            acceptTime.setText(replaceStrNULL(tracesVO.getAcceptTime()));
            // view1 and view2 are the connector lines above and below each row's icon. With three
            // traces, row 0 hides the upper line and uses the "on" icon and title_second colour.
            // Row 1 shows both lines. Row 2 drops the lower line, and rows 1 and 2 use the "pre"
            // icon and title_three colour. A single trace keeps the upper line, uses the "on"
            // styling, and drops the lower line.
            if (tracesList.size() > 1) {
                if (i == 0) {
                    view1.setVisibility(View.INVISIBLE);
                    acceptStation.setTextColor(getResources().getColor(R.color.title_second));
                    imageView.setBackgroundResource(R.drawable.logistics_on);
                    view2.setVisibility(View.VISIBLE);
                } else if (i == tracesList.size() - 1) {
                    view1.setVisibility(View.VISIBLE);
                    acceptStation.setTextColor(getResources().getColor(R.color.title_three));
                    imageView.setBackgroundResource(R.drawable.logistics_pre);
                    view2.setVisibility(View.GONE);
                } else {
                    view1.setVisibility(View.VISIBLE);
                    acceptStation.setTextColor(getResources().getColor(R.color.title_three));
                    imageView.setBackgroundResource(R.drawable.logistics_pre);
                    view2.setVisibility(View.VISIBLE);
                }
            } else {
                view1.setVisibility(View.VISIBLE);
                acceptStation.setTextColor(getResources().getColor(R.color.title_second));
                imageView.setBackgroundResource(R.drawable.logistics_on);
                view2.setVisibility(View.GONE);
            }
            tracesLL.addView(logisticsItem);
        }
    }
}
