/*
 * Loads and saves printer settings for a settings view through PrintingSettingModel. queryPrinter
 * sends a caller-supplied SendVO and, on status "1", maps the reply's "data" object into a
 * PrintingSettingVO with Gson. addPrinter takes its SendVO from the view and does not read the
 * reply body. Both callbacks follow the same status rules: "1" is success, "-100" is forwarded as
 * that literal, and any other status string is shown as the failure message.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.PrintingSettingModel;
import com.teldeto.vigo.ui.common.vo.PrintingSettingVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.PrintingSettingView;

import org.json.JSONObject;

public class PrintingSettingPresenter {

    private PrintingSettingView printingSettingView;
    private PrintingSettingModel printingSettingModel;

    private Context mContext;
    private Handler mHandler;

    public PrintingSettingPresenter(Context mContext,Handler mHandler, PrintingSettingView printingSettingView) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.printingSettingView = printingSettingView;
        this.printingSettingModel = new PrintingSettingModel();
    }

    public void queryPrinter(SendVO sendVO) {
        printingSettingModel.queryPrinter(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if ("1".equals(s)) {//返回1代表请求成功,但还需解析data里的内容
                    try {
                        // A missing or non-object "data" throws a JSONException. That lands in the
                        // catch and produces the "fetch failed" message instead of a partial
                        // update.
                        JSONObject dataJson = new JSONObject(result).getJSONObject("data");
                        PrintingSettingVO printingSettingVO = new Gson().fromJson(dataJson.toString(),PrintingSettingVO.class);
                        // The parsed settings go to selectCourierCompany, which is the view's
                        // display callback for this query.
                        printingSettingView.selectCourierCompany(printingSettingVO);
                    }catch (Exception e){
                        e.printStackTrace();
                        printingSettingView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(s)) {
                    printingSettingView.requestFailed("-100");
                } else {
                    printingSettingView.requestFailed(s);
                }
            }
        });
    }

    public void addPrinter() {
        // The view must have filled its SendVO before this call, because it is read once here and
        // sent as is.
        SendVO sendVO = printingSettingView.getSendVO();

        printingSettingModel.addPrinter(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if ("1".equals(s)) {
                    try {
                        // Only the status matters here and result is ignored. If the view's own
                        // callback throws, the error becomes the "submit failed" message.
                        printingSettingView.addCourierCompanySucces();
                    }catch (Exception e){
                        e.printStackTrace();
                        printingSettingView.requestFailed("提交失败,请稍后重试!");
                    }
                } else if ("-100".equals(s)) {
                    printingSettingView.requestFailed("-100");
                } else {
                    printingSettingView.requestFailed(s);
                }
            }
        });
    }
}
