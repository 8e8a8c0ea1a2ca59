/*
 * Shows the supplier's orders under five tabs, with pull-to-refresh, paged load-more and search,
 * and runs waybill printing, reprinting, pickup reservation, reservation cancelling and
 * tracking-number entry through dialogs. The fragment is the view for
 * SupplierOrderManagePresenter: it calls presenter methods such as selectOrder, queryPrinter,
 * getBoxes and printOrder. The presenter calls back getSendVO and getReservationVO to build
 * request bodies, and selectSuccess, requestFailed, printSuccess or returnSuccess with results.
 * The fields pageNo, isRefresh, selectType, printMark and clickOrderType steer each query.
 * orderList is shared with the adapter and carries the per-order "Y" selection flags that batch
 * printing reads. The presenter is created in init, and the tab, refresh and search handlers that
 * call selectOrder depend on it.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseFragment;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.base.util.BaseSpinner;
import com.teldeto.vigo.base.util.CommomDialog;
import com.teldeto.vigo.base.util.DateUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.supplier.SupplierOrderManagePresenter;
import com.teldeto.vigo.ui.common.activity.LogisticsInfoActivity_;
import com.teldeto.vigo.ui.common.adapter.MyGridLayoutManager;
import com.teldeto.vigo.ui.common.vo.BoxInfoVO;
import com.teldeto.vigo.ui.common.vo.CourierCompanyVO;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.PrintingSettingVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.MicroOrderDetailActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.QueryStatsActivity_;
import com.teldeto.vigo.ui.microbusiness.vo.OrderManageResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderVO;
import com.teldeto.vigo.ui.supplier.adapter.SupplierOrderAdapter;
import com.teldeto.vigo.ui.supplier.vo.LogisticsCompanyVO;
import com.teldeto.vigo.ui.supplier.vo.OrderNoVO;
import com.teldeto.vigo.ui.supplier.vo.ReservationVO;
import com.teldeto.vigo.view.supplier.SupplierOrderManageView;
import com.teldeto.vigo.zbar.CaptureBarCodeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.supplier_order_manager)
public class SupplierOrderManageFragment extends NewBaseFragment
        implements SupplierOrderManageView {

    @ViewById
    RadioButton commpage1;
    @ViewById
    RadioButton commpage2;
    @ViewById
    RadioButton commpage3;
    @ViewById
    RadioButton commpage4;
    @ViewById
    RadioButton commpage5;

    @ViewById
    LinearLayout queryStatsLL;
    @ViewById
    LinearLayout noOrderLL;

    @ViewById
    RecyclerView orderRV;

    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    EditText searchContent;

    /**
     * Supplies the stored user_type, express_agreement_method and connection_method values. Those
     * values decide the query body, whether batch printing is shown, and whether printing is
     * blocked.
     */
    SharedPreferencesUtil sp;

    @ViewById
    LinearLayout settlement;
    @ViewById
    TextView orderTotalTV;

    /**
     * The batch-print row is made visible only by the first tab; every other tab hides it.
     */
    @ViewById
    LinearLayout batchPrintingLL;
    @ViewById
    CheckBox batchPrintingCB;
    @ViewById
    Button batchPrintingButton;

    @ViewById
    Button searchOrder;
    /**
     * Every tab switch hides this view in changeChecked.
     */
    @ViewById
    LinearLayout endLL;

    /**
     * Created on the first initOrderAdapter call and reused afterwards. It holds the same
     * orderList instance, so changes to orderList reach the screen on the next initOrderAdapter
     * call.
     */
    private SupplierOrderAdapter orderAdapter;
    /**
     * Index of the box picked in the reprint dialog. It is reset to 0 each time that dialog opens
     * and read when the start button is pressed.
     */
    private int boxindex = 0;
    /**
     * Sent as the query status by getSendVO. The default "2" matches the first tab, which is
     * selected when init runs its first query.
     */
    private String selectType = "2";
    SupplierOrderManagePresenter supplierOrderManagePresenter;
    /**
     * When true, the next result replaces orderList and closeRefresh finishes the header
     * animation. When false, the result is appended and the footer animation is finished instead.
     */
    boolean isRefresh = true;
    /**
     * Filled once by initLogistcsCompany and offered as the choices in the pickup reservation
     * dialog.
     */
    List<LogisticsCompanyVO> logisticsCampaniles;
    /**
     * The courier chosen in the reservation dialog. It is reset to empty each time that dialog
     * opens and read by reservationDialog and getReservationVO.
     */
    String companyName;
    String companyCode;
    /**
     * Page size is fixed at 10. pageNo is 1-based and is overwritten by the page number the server
     * reports in selectSuccess.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    /**
     * Shared with the adapter. It is cleared on tab change and on refresh, and appended to on
     * load-more.
     */
    List<OrderVO> orderList = new ArrayList<OrderVO>();
    /**
     * Inflated once and reused by every tracking-number dialog. onActivityResult also writes
     * scanner results into its tracking number field.
     */
    private View supplementDialog;
    /**
     * The courier chosen in the print dialog. openBoxInfoDialog clears it, and
     * initBoxInfoAndCompany presets it from the default flag or sets it on a click.
     */
    String printingCompanyName;
    String printingCompanyCode;
    /**
     * Sent only when selectType is "2". The first tab uses "N" and the second tab uses "Y".
     */
    String printMark = "N";
    /**
     * The third tab sets this to "3" and tabs four and five set it to "". The value is pushed to
     * the adapter, and batch selection is offered only while it is "1".
     */
    private String clickOrderType = "1";// 1待打印，2已打印
    /**
     * Binds a Spinner to parallel display and key arrays. showSingleChoiceDialog replaces this
     * instance with a new one.
     */
    BaseSpinner bs;
    @ViewById
    TextView tutorialTV;

    @Override
    @AfterViews
    protected void init() {
        // The refresh layout and the presenter must both exist before the first selectOrder call.
        // isRefresh starts as true, so the first response replaces the list.
        setStatusBarFullTransparent(R.color.backgroundMain);
        initSmartRefreshLayout();
        bs = new BaseSpinner(getActivity());
        sp = new SharedPreferencesUtil(Objects.requireNonNull(getActivity()));
        supplierOrderManagePresenter = new SupplierOrderManagePresenter(getActivity(), handler, this);
        supplierOrderManagePresenter.selectOrder();
        initLogistcsCompany();
    }

    @Click
    void tutorialTV() {
        // Opens the supplier order help page through the base fragment's loadH5, with the title
        // and page path given here.
        String path = "http://help.example/view/help/supplier/helpSupplierOrder.html";
        loadH5("操作帮助", path, "Y");
    }

    /**
     * 初始化上下拉刷新
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(getActivity(), "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Load-more asks for the next page and keeps the current rows; refresh goes back to page
        // 1.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo is advanced before the request. If the request fails, requestFailed steps
                // it back so the next load-more asks for the same page again.
                isRefresh = false;
                pageNo++;
                supplierOrderManagePresenter.selectOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新数据,隐藏结算框
                settlement.setVisibility(View.GONE);
                // This is also the path used after detail results, print success and presenter
                // success messages.
                onRefreshData();
            }
        });
    }

    /**
     * Resets to page 1 in replace mode and re-enables load-more, which selectSuccess turns off
     * once the last page has loaded.
     */
    void onRefreshData() {
        isRefresh = true;
        pageNo = 1;
        supplierOrderManagePresenter.selectOrder();
        smartRefreshLayout.setEnableLoadmore(true);
    }

    @CheckedChange
    void commpage1(boolean b) {
        // The search box is cleared on every checked change, including when a tab is unchecked, so
        // a search never carries over into another tab's query.
        searchContent.setText("");
        if (b) {
            clickOrderType = "1";
            selectType = "2";
            printMark = "N";
            batchPrintingLL.setVisibility(View.VISIBLE);
            // changeChecked reads the filter fields set above, so those fields must be assigned
            // before it runs.
            changeChecked();
        }
    }

    @CheckedChange
    void commpage2(boolean b) {
        searchContent.setText("");
        if (b) {
            batchPrintingLL.setVisibility(View.GONE);
            clickOrderType = "2";
            selectType = "2";
            printMark = "Y";
            // 隐藏结算框
            settlement.setVisibility(View.GONE);
            // setChecked does not fire the @Click handler, so batchPrintingCB is called directly
            // to clear every selection flag and hide the settlement bar.
            batchPrintingCB.setChecked(false);
            batchPrintingCB(batchPrintingCB);
            changeChecked();
        }
    }

    @CheckedChange
    void commpage3(boolean b) {
        searchContent.setText("");
        if (b) {
            batchPrintingLL.setVisibility(View.GONE);
            clickOrderType = "3";
            // selectType is not "2" here, so getSendVO leaves printMark out of the query.
            selectType = "3";
            // 取消全选
            settlement.setVisibility(View.GONE);
            // changeChecked has already emptied orderList, so the checkbox reset that follows only
            // updates the checkbox text, the count and the settlement bar.
            changeChecked();
            batchPrintingCB.setChecked(false);
            batchPrintingCB(batchPrintingCB);
        }
    }

    @CheckedChange
    void commpage4(boolean b) {
        searchContent.setText("");
        if (b) {
            batchPrintingLL.setVisibility(View.GONE);
            clickOrderType = "";
            selectType = "4";
            // 隐藏结算框
            settlement.setVisibility(View.GONE);
            changeChecked();
            batchPrintingCB.setChecked(false);
            batchPrintingCB(batchPrintingCB);
        }
    }

    @CheckedChange
    void commpage5(boolean b) {
        searchContent.setText("");
        if (b) {
            batchPrintingLL.setVisibility(View.GONE);
            clickOrderType = "";
            selectType = "C";
            // 隐藏结算框
            settlement.setVisibility(View.GONE);
            changeChecked();
            batchPrintingCB.setChecked(false);
            batchPrintingCB(batchPrintingCB);
        }
    }

    /**
     * Empties the list and redraws it at once so the previous tab's rows disappear before the new
     * response arrives. It then requests page 1 in replace mode.
     */
    private void changeChecked() {
        endLL.setVisibility(View.GONE);
        pageNo = 1;
        isRefresh = true;
        orderList.clear();
        initOrderAdapter();
        supplierOrderManagePresenter.selectOrder();
        smartRefreshLayout.setEnableLoadmore(true);
    }

    /**
     * The presenter calls this to build the order query. Example: second tab, page 3, search text
     * "abc" gives status "2", printMark "Y", pageNo "3", pageSize "10", isBuyer "2" and
     * productName "abc".
     */
    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();
        PageVO pageVO = new PageVO();
        pageVO.setPageSize(pageSize + "");
        pageVO.setPageNo(pageNo + "");

        DataVO dataVO = new DataVO();
        dataVO.setStatus(selectType);
        if ("2".equals(selectType)) {
            dataVO.setPrintMark(printMark);
        }
        dataVO.setBuyerUserType(sp.getAttribute("user_type"));
        dataVO.setIsBuyer("2");

        String labelCode = getTextStr(searchContent);
        // The search text becomes productName only when it is non-empty; otherwise no name filter
        // is sent.
        if (labelCode.length() > 0) {
            dataVO.setProductName(labelCode);
        }
        sendVO.setData(dataVO);
        sendVO.setPage(pageVO);
        return sendVO;
    }

    @Override
    public SendVO getReservationVO(String dataTamp, String slot, List<OrderNoVO> orderNolist) {
        SendVO sendVO = new SendVO();
        ReservationVO reservationVO = new ReservationVO();
        reservationVO.setList(orderNolist);
        reservationVO.setCompanyName(companyName);
        reservationVO.setCompanyCode(companyCode);
        reservationVO.setStartDate(dataTamp);
        reservationVO.setEndDate(slot);
        sendVO.setData(reservationVO);
        return sendVO;
    }

    @Override
    public void selectSuccess(OrderManageResultVO data, PageVO pageVO) {
        // The local page counter follows the page number the server reports.
        pageNo = Integer.parseInt(pageVO.getPageNo());

        // 判断请求列表是否为空
        if (null != data && null != data.getList() && data.getList().size() > 0) {
            List<OrderVO> pageOrders = data.getList();

            // Load-more is switched off once the reported page reaches totalPage. For example,
            // page 3 of 3 leaves no further page to load.
            if (pageNo >= Integer.parseInt(pageVO.getTotalPage())) {
                smartRefreshLayout.setEnableLoadmore(false);
            }
            // A refresh replaces the rows; a load-more appends the new page.
            if (isRefresh) {
                noOrderLL.setVisibility(View.GONE);
                orderList.clear();
            }
            orderList.addAll(pageOrders);
        } else {
            if (pageNo >= Integer.parseInt(pageVO.getTotalPage())) {
                smartRefreshLayout.setEnableLoadmore(false);
            }

            // An empty first page shows the no-orders view and disables load-more. An empty
            // load-more page leaves the current rows in place.
            if (isRefresh) {
                orderList.clear();
                noOrderLL.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        }
        // The select-all checkbox is shown only when express_agreement_method is "2",
        // connection_method is "1", the tab type is "1" and there is at least one order.
        String prop = sp.getAttribute("express_agreement_method");
        String connection_method = sp.getAttribute("connection_method");
        if ("2".equals(prop) && orderList != null && orderList.size() > 0
                && "1".equals(clickOrderType) && "1".equals(connection_method)) {
            batchPrintingCB.setVisibility(View.VISIBLE);
        } else {
            batchPrintingCB.setVisibility(View.GONE);
        }
        // While select-all is still checked, this also marks the newly appended orders, so a
        // loaded page joins the batch.
        if (batchPrintingCB.isChecked()) {
            selectAll(batchPrintingCB.isChecked());
        }
        initOrderAdapter();
        // Ends the header or footer animation, whichever matches isRefresh.
        closeRefresh();
    }

    @Override
    public void returnSuccess(String msg) {
        // Shows the presenter's message and reloads page 1 so the list reflects the change.
        showShortToast(msg);
        onRefreshData();
    }

    @Override
    public void getCourierCompanyVO(PrintingSettingVO piv, final OrderVO odVO) {
        // Reached after queryPrinter. odVO is null for batch printing and holds the single order
        // when one order's print button was used.
        openBoxInfoDialog(piv, odVO);
    }

    /**
     * Fills a box spinner and a courier radio group from the printer settings. The OK button
     * checks that a box and a courier are chosen, builds the order number list, asks for
     * confirmation and then calls printOrder.
     */
    private void openBoxInfoDialog(final PrintingSettingVO piv, final OrderVO odVO) {
        printingCompanyName = "";
        printingCompanyCode = "";
        List<CourierCompanyVO> list = piv.getList();
        List<BoxInfoVO> boxInfoVOList = piv.getBoxList();
        // The name and code arrays line up by index. The default box code is taken from the last
        // box flagged "Y" and passed so the spinner preselects that box.
        String[] nameStr = new String[boxInfoVOList.size()];
        String[] codeStr = new String[boxInfoVOList.size()];
        String defaultPrinterBoxCode = "";// 默认选中的盒子编码
        for (int i = 0; boxInfoVOList != null && i < boxInfoVOList.size(); i++) {
            nameStr[i] = boxInfoVOList.get(i).getPrinterBoxName();
            codeStr[i] = boxInfoVOList.get(i).getPrinterBoxCode();
            if ("Y".equals(boxInfoVOList.get(i).getDefaultPrinterFlag())) {
                defaultPrinterBoxCode = boxInfoVOList.get(i).getPrinterBoxCode();
            }
        }
        View view = getLayoutInflater().inflate(R.layout.express_printing_dialog, null, false);
        // 创建Dialog并设置样式主题
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        final Spinner openBoxInfo = view.findViewById(R.id.openBoxInfo);
        final RadioGroup rg = view.findViewById(R.id.courierCompanyListLL);
        bs.initSprinnerByKey(openBoxInfo, nameStr, codeStr, defaultPrinterBoxCode);
        // Passing -1 means nothing is explicitly selected, so the courier flagged as default gets
        // the check mark and is stored into printingCompanyName and printingCompanyCode.
        initBoxInfoAndCompany(list, rg, -1);
        final AlertDialog parentDialog = builder.show();
        // 在show()之后写窗口的设置属性
        Window dialogWindow = parentDialog.getWindow();
        // 设置显示的位置和动画
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // 设置点击空白处不消失
        parentDialog.setCanceledOnTouchOutside(false);

        Button ok = view.findViewById(R.id.okBtn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CourierCompanyVO courierCompanyVO = new CourierCompanyVO();

                String boxName = bs.getSpinnerValue(openBoxInfo);
                final String boxCode = bs.getSpinnerKey(openBoxInfo);
                // A box and a courier must both be chosen before anything is sent.
                if ("".equals(replaceStrNULL(boxName))) {
                    showLongToast("请选择盒子");
                    return;
                }
                if ("".equals(replaceStrNULL(printingCompanyName))) {
                    showLongToast("请选择快递公司");
                    return;
                }

                // This local list shadows the orderList field and holds only order numbers.
                List<OrderNoVO> orderList = new ArrayList<OrderNoVO>();
                // A null order means batch mode, so every order flagged "Y" in the field orderList
                // is printed.
                if (null == odVO) {
                    List<String> orderListStr = getPrintOrderList();
                    if (orderListStr.size() < 0) {
                        showLongToast("请选择要打印的订单");
                        return;
                    }
                    for (String orderNo : orderListStr) {
                        OrderNoVO orderNoVO = new OrderNoVO();
                        orderNoVO.setOrderNo(orderNo);
                        orderList.add(orderNoVO);
                    }
                } else {
                    OrderNoVO orderNoVO = new OrderNoVO();
                    orderNoVO.setOrderNo(odVO.getOrderInfo().getOrderNo());
                    orderList.add(orderNoVO);
                }
                courierCompanyVO.setList(orderList);
                courierCompanyVO.setPrinterBoxCode(boxCode);
                courierCompanyVO.setPrinterBoxName(boxName);
                courierCompanyVO.setCompanyName(printingCompanyName);
                courierCompanyVO.setCompanyCode(printingCompanyCode);
                // The connection method is copied from the printer settings that the presenter
                // returned.
                courierCompanyVO.setConnectionMethod(piv.getConnectionMethod());
                final SendVO sendVO = new SendVO();
                sendVO.setData(courierCompanyVO);
                CommomDialog dialog = new CommomDialog(SupplierOrderManageFragment.this.getContext(),
                        "您是否要打印吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirmation prints and closes both dialogs. Cancelling leaves
                        // the selection dialog open for changes.
                        if (confirm) {
                            // 调打印的接口
                            supplierOrderManagePresenter.printOrder(sendVO);
                            dialog.dismiss();
                            parentDialog.dismiss();
                        }
                    }
                }).setTitle("提示");
                dialog.show();
            }
        });
        Button quite = view.findViewById(R.id.quiteBtn);
        quite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentDialog.dismiss();
            }
        });
    }

    /**
     * 绑定数据到选项框中
     */
    public void initBoxInfoAndCompany(final List<CourierCompanyVO> courierCompanyVOList,
                                      final RadioGroup radiogroup, int position1) {
        // Rebuilds every courier button on each call. With position1 at 0 or above, only that
        // index gets the check drawable. Otherwise the buttons flagged "Y" are marked, and the
        // last one is recorded as the selection. Example: tapping the third courier calls this
        // again with 2, so only that button shows the check.
        radiogroup.removeAllViews();
        for (int i = 0; courierCompanyVOList != null && i < courierCompanyVOList.size(); i++) {
            final int position = i;
            final RadioButton radioButton = (RadioButton) LayoutInflater
                    .from(getActivity()).inflate(R.layout.logistics_choice_item, null);
            radioButton.setText(courierCompanyVOList.get(i).getCompanyName());
            // The tag carries the company code, which the click handler reads back.
            radioButton.setTag(courierCompanyVOList.get(i).getCompanyCode());
            if (position1 >= 0) {
                if (i == position1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.check);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    radioButton.setCompoundDrawables(null, null, drawable, null);
                }
            } else {
                if ("Y".equals(replaceStrNULL(
                        courierCompanyVOList.get(i).getDefaultPrintFlag()))) {
                    Drawable drawable = getResources().getDrawable(R.drawable.check);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    radioButton.setCompoundDrawables(null, null, drawable, null);
                    printingCompanyName = courierCompanyVOList.get(i).getCompanyName();
                    printingCompanyCode = courierCompanyVOList.get(i).getCompanyCode();
                }
            }
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rebuild with a position of 0 or more does not touch the printing fields,
                    // so the two assignments after it decide the stored selection.
                    initBoxInfoAndCompany(courierCompanyVOList, radiogroup, position);
                    printingCompanyName = radioButton.getText().toString();
                    printingCompanyCode = radioButton.getTag().toString();
                }
            });
            radiogroup.addView(radioButton);
        }
    }

    /**
     * Parses comma-separated "name-code" pairs. For example, the first entry yields the text
     * before the hyphen as the name and "SF" as the code.
     */
    public void initLogistcsCompany() {
        logisticsCampaniles = new ArrayList<LogisticsCompanyVO>();
        String str = "顺丰速运-SF,中通快递-ZTO,韵达速递-YD,百世快递-HTKY";
        String[] str1 = str.split(",");

        for (int i = 0; i < str1.length; i++) {
            LogisticsCompanyVO cpany = new LogisticsCompanyVO();
            cpany.setCompanyName(str1[i].split("-")[0]);
            cpany.setCompanyCode(str1[i].split("-")[1]);
            logisticsCampaniles.add(cpany);
        }
    }

    @Override
    public void requestFailed(String error_msg) {
        // A message equal to "-100" is not shown as a toast; any other message is.
        if (!"-100".equals(error_msg)) {
            showShortToast(error_msg);
        }
        // Steps back the page that onLoadmore advanced, for example from 3 to 2, so a retry asks
        // for the same page. It also steps back after a failed refresh while the list is empty.
        if (!isRefresh || orderList.isEmpty()) {
            pageNo--;
        }
        closeRefresh();
    }

    @Override
    public void showErrorToast(String msg) {
        showLongToast(msg);
    }

    @Override
    public void selectBoxsSuccess(final OrderVO odVO, List<BoxInfoVO> boxInfoVOList) {
        if (boxInfoVOList != null && boxInfoVOList.size() > 0) {
            boxindex = 0;
            final String[] boxNameList = new String[boxInfoVOList.size()];
            final String[] boxCodeList = new String[boxInfoVOList.size()];
            for (int i = 0; i < boxInfoVOList.size(); i++) {
                boxNameList[i] = boxInfoVOList.get(i).getPrinterBoxName();
                boxCodeList[i] = boxInfoVOList.get(i).getPrinterBoxCode();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("请选择打印盒子");
            builder.setSingleChoiceItems(boxNameList, boxindex,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            boxindex = which;
                        }
                    });
            builder.setPositiveButton("开始打印",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The request body is assembled by string concatenation with
                            // single-quoted keys rather than through SendVO. The order number and
                            // the chosen box name and code are inserted as they are.
                            final String sendJson = "{'data':{'list':[{'orderNo':'"
                                    + odVO.getOrderInfo().getOrderNo()
                                    + "'}],'printerBoxName'" + ":'"
                                    + boxNameList[boxindex] + "','printerBoxCode'" + ":'"
                                    + boxCodeList[boxindex] + "'}}";
                            CommomDialog dialog1 = new CommomDialog(SupplierOrderManageFragment.this.getContext(),
                                    "您是否要补打吗？", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        supplierOrderManagePresenter.boxPrint(sendJson);
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitle("提示");
                            dialog1.show();
                        }
                    });
            builder.setNegativeButton("取消打印", null);
            builder.show();
        } else {
            // Without any box the reprint cannot go ahead, so only a hint is shown.
            showLongToast("没有找到盒子信息，请在我的店铺中点击打印设置后提交。");
        }
    }

    @Override
    public void printSuccess(String msg) {
        // Clears the batch selection and the settlement bar before reloading, so printed orders do
        // not stay selected.
        showShortToast(msg);
        batchPrintingCB.setChecked(false);
        batchPrintingCB(batchPrintingCB);
        settlement.setVisibility(View.GONE);
        onRefreshData();
    }

    /**
     * Must run after every response, success or failure, or the refresh animation keeps spinning.
     */
    private void closeRefresh() {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(true);
        } else {
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    @Click
    void queryStatsLL() {
        startActivity(new Intent(getActivity(), QueryStatsActivity_.class));
    }

    /**
     * Request code 10 lets onActivityResult reload the list when the detail screen returns
     * RESULT_OK.
     */
    private void orderDetail(String orderNo) {
        Intent i = new Intent(getActivity(), MicroOrderDetailActivity_.class);
        i.putExtra("orderNo", orderNo);
        i.putExtra("Attribute", "2");
        startActivityForResult(i, 10);
    }

    private void logisticsInfo(OrderVO orderVO) {
        Intent i = new Intent(getActivity(), LogisticsInfoActivity_.class);
        i.putExtra("orderNo", orderVO.getOrderInfo().getOrderNo());
        i.putExtra("trackingNumber", orderVO.getOrderInfo().getTrackingNumber());
        startActivity(i);
    }

    /**
     * The first call creates the adapter and layout manager and wires the item callbacks. Later
     * calls push the current tab type, status and list to the existing adapter.
     */
    private void initOrderAdapter() {
        if (null == orderAdapter) {
            orderAdapter = new SupplierOrderAdapter(getActivity(), orderList);
            orderAdapter.setHasStableIds(true);
            orderRV.setHasFixedSize(true);
            MyGridLayoutManager mGridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
            mGridLayoutManager.setAutoMeasureEnabled(true);
            orderRV.setLayoutManager(mGridLayoutManager);
            orderRV.setAdapter(orderAdapter);
            orderRV.setDrawingCacheEnabled(true);

            orderRV.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_AUTO);
            orderAdapter.setOnItemClickListener(new SupplierOrderAdapter.OnItemClickListener() {
                @Override
                public void detail(OrderVO orderVO) {
                    orderDetail(orderVO.getOrderInfo().getOrderNo());
                }

                @Override
                public void logistics(OrderVO orderVO) {
                    // Tracking is refused when the order has an empty tracking number or its own
                    // express_agreement_method is "3"; otherwise the tracking screen opens.
                    if ((orderVO.getOrderInfo() != null && "".equals(replaceStrNULL(orderVO.getOrderInfo().getTrackingNumber()))) || "3".equals(orderVO.getOrderInfo().getExpressAgreementMethod())) {
                        showAlertDialog("提示", "该订单为导出打印订单，无法查看物流信息。", null);
                    } else {
                        logisticsInfo(orderVO);
                    }
                }

                // Starts a pickup reservation for a single order.
                @Override
                public void result(String orderNo) {
                    List<OrderNoVO> orderNolist = new ArrayList<OrderNoVO>();
                    OrderNoVO orderNoVO = new OrderNoVO();
                    orderNoVO.setOrderNo(orderNo);
                    orderNolist.add(orderNoVO);
                    showSingleChoiceDialog(orderNolist);
                }

                @Override
                public void supplement(String orderNo, String trackingNumber) {
                    supplementWindows(orderNo, trackingNumber);
                }

                @Override
                public void cancelAppiontment(String orderNo, String companyCode, String companyName) {
                    cancelAppointmentsDialog(orderNo, companyCode, companyName);
                }

                // componentId 1 prints a new waybill through queryPrinter and then
                // openBoxInfoDialog. Any other id reprints through getBoxes and then
                // selectBoxsSuccess. Method "3" blocks printing: for id 1 from the stored
                // settings, and for id 2 from the order. Id 1 is also blocked when the stored
                // method is "2" and the connection is "0".
                @Override
                public void print(int componentId, OrderVO order) {
                    String expressAgreementMethod = sp.getAttribute("express_agreement_method");
                    if ((1 == componentId && "3".equals(expressAgreementMethod)) || (2 == componentId && "3".equals(order.getOrderInfo().getExpressAgreementMethod()))) {
                        showAlertDialog("提示", "当前打印方式为导出打印方式，请移至电脑上进行处理。", null);
                    } else {
                        if (1 == componentId) {
                            String prop = sp.getAttribute("express_agreement_method");
                            String connection_method = sp.getAttribute("connection_method");
                            if ("2".equals(prop) && "0".equals(connection_method)) {
                                showAlertDialog("提示", "您当前是电脑直连打印模式，手机客户端无法操作，请在电脑上进行处理。如需在手机上进行处理，请在我的店铺中进行打印设置。", null);
                                return;
                            }
                            printExpress(order);
                        } else {
                            printAgain(order);
                        }
                    }
                }

                // Updates the flag of the order at this position and recounts the selection.
                // Example: with 10 orders, selecting the tenth checks the header box and shows the
                // cancel-all text; clearing one brings it back to unchecked. A count of 0 hides
                // the settlement bar.
                @Override
                public void printCheckBoxClick(boolean isChecked, int position) {
                    if (isChecked) {
                        orderList.get(position).getOrderInfo().setSelected("Y");
                        settlement.setVisibility(View.VISIBLE);
                    } else {
                        orderList.get(position).getOrderInfo().setSelected("");
                    }
                    int sum = getPrintOrderList().size();
                    if (sum <= 0) {
                        batchPrintingCB.setText("全部打印");
                        batchPrintingCB.setChecked(false);
                        settlement.setVisibility(View.GONE);
                    } else {
                        if (sum == orderList.size()) {
                            batchPrintingCB.setText("取消全部打印");
                            batchPrintingCB.setChecked(true);
                        } else {
                            batchPrintingCB.setText("全部打印");
                            batchPrintingCB.setChecked(false);
                        }
                    }
                    orderTotalTV.setText(sum + "");
                }
            });

        } else {
            // notifyDataSetChanged here is the adapter's overload that takes the list.
            orderAdapter.setClickOrderType(clickOrderType);
            orderAdapter.setSelectType(selectType);
            orderAdapter.notifyDataSetChanged(orderList);
        }
    }

    private void printExpress(OrderVO orderVO) {
        supplierOrderManagePresenter.queryPrinter(orderVO);
    }

    private void printAgain(OrderVO orderVO) {
        supplierOrderManagePresenter.getBoxes(orderVO);
    }

    @Click
    public void batchPrintingCB(View batchPrintingCB) {
        selectAll(((CheckBox) batchPrintingCB).isChecked());
        initOrderAdapter();
    }

    /**
     * true marks every unselected order "Y"; false clears every flag. The count label, checkbox
     * text and settlement bar are then updated to match.
     */
    public void selectAll(Boolean checkBoxState) {
        if (checkBoxState) {
            for (OrderVO orderVO : orderList) {
                if ("".equals(replaceStrNULL(orderVO.getOrderInfo().getSelected()))) {
                    orderVO.getOrderInfo().setSelected("Y");
                }
            }
        } else {
            for (OrderVO orderVO : orderList) {
                orderVO.getOrderInfo().setSelected("");
            }
        }
        int sum = getPrintOrderList().size();
        orderTotalTV.setText(sum + "");
        if (checkBoxState) {
            batchPrintingCB.setText("取消全部打印");
            settlement.setVisibility(View.VISIBLE);
        } else {
            batchPrintingCB.setText("全部打印");
            settlement.setVisibility(View.GONE);
        }
    }

    /**
     * Collects, in list order, the numbers of the orders flagged "Y". No selection counter is
     * stored, so every count is derived by calling this.
     */
    private List<String> getPrintOrderList() {
        List<String> orderList1 = new ArrayList<String>();
        if (orderList != null) {
            for (int i = 0; i < orderList.size(); i++) {
                if ("Y".equals(orderList.get(i).getOrderInfo().getSelected())) {
                    orderList1.add(orderList.get(i).getOrderInfo().getOrderNo());
                }
            }
        }
        return orderList1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 comes from the order detail screen. Code 120 comes from the scanner started in
        // the tracking-number dialog, and its result is written into that dialog's input.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }else if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            Log.e("bundle:", bundle.getString("extra_string"));
            String scanResult = bundle == null ? "" : bundle.getString("extra_string");

            if (!"".equals(scanResult)) {
                ((EditText) supplementDialog.findViewById(R.id.trackingNumber)).setText(scanResult);
            } else {
                showShortToast("扫码失败,请刷新重试！");
            }
        }
    }

    /**
     * Clears any batch selection, then reloads page 1 with the current tab filter plus the search
     * text that getSendVO reads.
     */
    @Click
    public void searchOrder() {
        // 取消全选
        settlement.setVisibility(View.GONE);
        batchPrintingCB.setChecked(false);
        batchPrintingCB(batchPrintingCB);

        isRefresh = true;
        pageNo = 1;
        supplierOrderManagePresenter.selectOrder();
        smartRefreshLayout.setEnableLoadmore(true);
    }

    @Click
    public void batchPrintingButton() {
        List<String> orderListStr = getPrintOrderList();
        if (orderListStr.size() > 0) {
            supplierOrderManagePresenter.queryPrinter(null);
        } else {
            showLongToast("请选择要打印的订单");
        }
    }

    @Override
    protected void loginout() {

    }

    /**
     * On confirmation, sends the order number and courier to reservationRemove. The presenter's
     * success message then triggers a reload through returnSuccess.
     */
    private void cancelAppointmentsDialog(final String orderNo, final String companyCode, final String companyName) {
        CommomDialog dialog = new CommomDialog(getActivity(), "取消预约后不能再次预约"
                + companyName + "，但可以预约其他快递公司，是否进行取消预约？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    SendVO sendVO = new SendVO();
                    ReservationVO reservationVO = new ReservationVO();
                    reservationVO.setOrderNo(orderNo);
                    reservationVO.setCompanyCode(companyCode);
                    reservationVO.setCompanyName(companyName);
                    sendVO.setData(reservationVO);
                    supplierOrderManagePresenter.reservationRemove(sendVO);
                    dialog.dismiss();
                }
            }
        }).setTitle("提示");
        dialog.show();
    }

    /**
     * Splits the slot key on the hyphen and prefixes both halves with the day key. Example: day
     * key D and "10:00:00-11:00:00" give "D 10:00:00" and "D 11:00:00". These are passed on to
     * reservationSave.
     */
    private void reservationDialog(final AlertDialog parentDialog, final String day,
                                   final String slot, final String dataTamp,
                                   final String slotCode, final List<OrderNoVO> orderNobelist) {
        CommomDialog dialog = new CommomDialog(getActivity(),
                "您是否预约" + companyName + ", 取件时间" + day + " " + slot + "?",
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            String[] slotArray = slotCode.split("-");
                            String varTime1 = dataTamp + " " + slotArray[0];
                            String varTime2 = dataTamp + " " + slotArray[1];
                            supplierOrderManagePresenter.reservationSave(varTime1, varTime2, orderNobelist);
                            dialog.dismiss();
                            parentDialog.dismiss();
                        }
                    }
                }).setTitle("提示");
        dialog.show();
    }

    /**
     * Builds the reservation dialog with day and time-slot spinners and the courier radio buttons.
     * The OK button requires a courier, and changing the day refreshes the available slots.
     */
    private void showSingleChoiceDialog(final List<OrderNoVO> orderNolist) {
        companyName = "";
        companyCode = "";
        View view = getLayoutInflater().inflate(R.layout.logistics_choice_dialog, null, false);
        // 创建Dialog并设置样式主题
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // This replaces the shared bs field that the print dialog also uses.
        bs = new BaseSpinner(getActivity());
        final Spinner day = view.findViewById(R.id.day);
        final Spinner timeSlot = view.findViewById(R.id.timeSlot);
        String[] dayArrayName = getDay(1);
        String[] dayArrayCode = getDay(0);
        // Names and codes line up by index; the codes also carry seconds.
        // filterExpirationTimePeriod appends ":00" for names (type 1) and not for codes (type 0),
        // so both are compared as HH:mm:ss.
        String[] timeSlotArrayName = new String[]{"10:00-11:00", "11:00-13:00", "13:00-15:00", "15:00-17:00", "17:00-19:00"};
        String[] timeSlotArrayCode = new String[]{"10:00:00-11:00:00", "11:00:00-13:00:00", "13:00:00-15:00:00", "15:00:00-17:00:00", "17:00:00-19:00:00"};
        bs.initSprinnerByKey(day, dayArrayName, dayArrayCode, null);
        bs.initSprinnerByKey(timeSlot,
                filterExpirationTimePeriod(timeSlotArrayName, 1),
                filterExpirationTimePeriod(timeSlotArrayCode, 0),
                null);
        final RadioGroup radioGroup = view.findViewById(R.id.logisticsChoiceLL);
        for (int i = 0; logisticsCampaniles != null && i < logisticsCampaniles.size(); i++) {
            final RadioButton radioButton = (RadioButton) LayoutInflater
                    .from(getActivity())
                    .inflate(R.layout.logistics_choice_item, null);
            radioButton.setText(logisticsCampaniles.get(i).getCompanyName());
            radioButton.setTag(logisticsCampaniles.get(i).getCompanyCode());
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    companyName = radioButton.getText().toString();
                    companyCode = radioButton.getTag().toString();
                }
            });
            radioGroup.addView(radioButton);
        }
        final AlertDialog dialog = builder.show();
        // 在show()之后写窗口的设置属性
        Window dialogWindow = dialog.getWindow();
        // 设置显示的位置和动画
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // 设置点击空白处不消失
        dialog.setCanceledOnTouchOutside(false);
        Button ok = view.findViewById(R.id.okBtn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dayName = bs.getSpinnerValue(day);
                String dataTamp = bs.getSpinnerKey(day);
                String slotName = bs.getSpinnerValue(timeSlot);
                String slotCode = bs.getSpinnerKey(timeSlot);

                // Both fields were reset to "" when the dialog opened, so this check passes only
                // after a courier button has been clicked.
                if (companyName != null && !"".equals(companyCode)) {
                    reservationDialog(dialog, dayName, slotName, dataTamp, slotCode, orderNolist);
                } else {
                    showShortToast("请选择物流公司!");
                }
            }
        });
        Button quite = view.findViewById(R.id.quiteBtn);
        quite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String dayName = bs.getSpinnerValue(day);
                // Only the today entry filters out past slots; any other day shows all five.
                if ("今天".equals(dayName)) {
                    bs.initSprinnerByKey(timeSlot,
                            filterExpirationTimePeriod(timeSlotArrayName, 1),
                            filterExpirationTimePeriod(timeSlotArrayCode, 0),
                            null);
                } else {
                    bs.initSprinnerByKey(timeSlot, timeSlotArrayName, timeSlotArrayCode, null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reuses the inflated view. A view can have only one parent, so it is detached from the
     * previous dialog's container before it is set on the new builder.
     */
    private void supplementWindows(final String orderNo, String trackingNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (null == supplementDialog) {
            supplementDialog = getLayoutInflater().inflate(R.layout.supplement_dialog, null, false);
        } else {
            ((ViewGroup) supplementDialog.getParent()).removeAllViews();
        }

        builder.setView(supplementDialog);
        final EditText trackingNumber1 = supplementDialog.findViewById(R.id.trackingNumber);
        final AlertDialog dialog = builder.show();
        TextView title = supplementDialog.findViewById(R.id.title);

        // The title shows the tracking number that was passed in.
        title.setText(trackingNumber);
        Button quiteBtn = supplementDialog.findViewById(R.id.quiteBtn);
        quiteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackingNumber1.setText("");
                dialog.dismiss();
            }
        });
        ImageView scanCodeImg = supplementDialog.findViewById(R.id.scanCodeImg);
        scanCodeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CaptureBarCodeActivity.class);
                startActivityForResult(intent, 120);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        Button okBtn = supplementDialog.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty input is rejected. Otherwise the number is captured into the request
                // and the message before the field is cleared, and submitting waits for
                // whetherToAdd's confirmation.
                if (!"".equals(getTextStr(trackingNumber1))) {
                    OrderNoVO orderNoVO = new OrderNoVO();
                    orderNoVO.setOrderNo(orderNo);
                    orderNoVO.setTrackingNumber(getTextStr(trackingNumber1));
                    SendVO sendVO = new SendVO();
                    sendVO.setData(orderNoVO);
                    String msg = "您填写的单号为：" + getTextStr(trackingNumber1) + "，填写后不能进行修改，确定提交吗？";
                    whetherToAdd(dialog, sendVO, msg);
                    trackingNumber1.setText("");
                } else {
                    showShortToast("请输入单号!");
                }
            }
        });
    }

    /**
     * On confirmation, sends the tracking number through reservationUpdate and closes both the
     * confirmation and the input dialog. Cancelling leaves the input dialog open.
     */
    private void whetherToAdd(final AlertDialog parentDialog, final SendVO sendVO, String msg) {
        CommomDialog dialog = new CommomDialog(getActivity(), msg, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    supplierOrderManagePresenter.reservationUpdate(sendVO);
                    dialog.dismiss();
                    parentDialog.dismiss();
                }
            }
        }).setTitle("提示");
        dialog.show();
    }

    /**
     * 获取可预约的日期（今天及往后两天）
     *
     * @param type 1名字，0值
     */
    public String[] getDay(int type) {
        // Compares the current time with today at 17:00:00 through DateUtils. A result of 1 offers
        // three days; any other result offers two. Names (type 1) and keys (type 0) come from
        // separate calls, and the spinner pairs them by index.
        String timeDay = DateUtils.getSysDate();
        String completeTime = DateUtils.getDateNow() + " 17:00:00";
        int result = DateUtils.dataContrast(timeDay, completeTime);
        if (result == 1) {
            if (type == 1) {
                return "今天,明天,后天".split(",");
            } else {
                // The keys come from DateUtils.add with 0, -1 and -2, in the same order as the
                // three names.
                return new String[]{DateUtils.add(0), DateUtils.add(-1), DateUtils.add(-2)};
            }
        } else {
            if (type == 1) {
                return "明天, 后天".split(",");
            } else {
                return (DateUtils.add(-1) + "," + DateUtils.add(-2)).split(",");
            }
        }
    }

    /**
     * 过滤过期时间段
     */
    public String[] filterExpirationTimePeriod(String[] arr, int type) {
        // If the comparison with today at 17:00:00 returns 0, the list is returned unfiltered.
        String timeDay = DateUtils.getSysDate();
        String completeTime = DateUtils.getDateNow() + " 17:00:00";
        int result = DateUtils.dataContrast(timeDay, completeTime);
        List<String> list = new ArrayList<String>(Arrays.asList(arr));
        if (result == 0) {
            return list.toArray(new String[]{});
        }
        int delCount = 0;
        // Counts the leading slots whose start time today compares as 0 against now, and stops at
        // the first slot that does not. The loop never reaches the last entry, so a non-empty list
        // keeps at least one slot.
        for (int i = 0; (i < list.size()) && (i + 1 < list.size()); i++) {
            String elem = list.get(i);
            String completeTime1;
            if (type == 1) {
                completeTime1 = DateUtils.getDateNow() + " " + elem.split("-")[0] + ":00";
            } else {
                completeTime1 = DateUtils.getDateNow() + " " + elem.split("-")[0];
            }
            result = DateUtils.dataContrast(timeDay, completeTime1);
            if (result == 0) {
                delCount++;
            } else
                break;
        }

        // Removes the counted slots from the front. Example: if two leading slots are counted,
        // five slots become the last three.
        for (int i = 0; i < delCount; i++) {
            list.remove(0);
        }
        return list.toArray(new String[list.size()]);
    }
}
