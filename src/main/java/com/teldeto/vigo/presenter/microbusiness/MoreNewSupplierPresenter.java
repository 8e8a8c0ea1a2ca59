/*
 * Loads the newest suppliers through MoreNewSupplierModel and passes the results to
 * MoreNewSupplierView. getNewInfo reads its request from the view's getSendVO. Its callback maps
 * the response's "data" and "page" objects with Gson into SupplierResultVO and PageVO for
 * getNewSuccess. Every failure, whether a non-"1" code or a parse error, reaches the view through
 * requestFailed with a single message and no operation tag.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.MoreNewSupplierModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierResultVO;
import com.teldeto.vigo.view.microbusiness.MoreNewSupplierView;

import org.json.JSONObject;

/**
 * 小微商-最新供应商-管理数据
 */
public class MoreNewSupplierPresenter {
    /**
     * 小微商-最新供应商-最新供应商
     */
    private MoreNewSupplierModel moreNewSupplierModel;
    /**
     * 小微商-最新供应商-最新供应商VIEW接口实例
     */
    private MoreNewSupplierView moreNewSupplierView;

    private Context mContext;
    private Handler mHandler;

    /**
     * 小微商-最新供应商-管理数据构造器
     *
     * @param context
     * @param handler
     * @param view    最新供应商-最新供应商
     */
    public MoreNewSupplierPresenter(Context context, Handler handler, MoreNewSupplierView view) {
        this.moreNewSupplierView = view;
        this.moreNewSupplierModel = new MoreNewSupplierModel();
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * 小微商-最新供应商-获取最新供应商信息
     */
    public void getNewInfo() {
        // Unlike the micro-shop list, no separate page size is passed to the model; the view's
        // SendVO is the only request input.
        SendVO sendVO = moreNewSupplierView.getSendVO();
        this.moreNewSupplierModel.getNewInfo(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    // 运行成功

                    try {
                        JSONObject jsonObj = new JSONObject(result);

                        JSONObject jsonData = jsonObj.getJSONObject("data");
                        // "page" is required alongside "data". If the server omits it,
                        // getJSONObject throws and the view gets the retry message instead of the
                        // supplier list.
                        JSONObject jsonPage = jsonObj.getJSONObject("page");

                        SupplierResultVO supplierResultVO = new Gson().fromJson(
                                jsonData.toString(), SupplierResultVO.class);

                        PageVO pageVO = new Gson().fromJson(
                                jsonPage.toString(), PageVO.class);
                        moreNewSupplierView.getNewSuccess(supplierResultVO, pageVO);


                    } catch (Exception e) {
                        // 记录错误日志
                        e.printStackTrace();
                        moreNewSupplierView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(responseCode)) {
                    // The view gets "-100" as the message, which is the same call the final branch
                    // would make.
                    moreNewSupplierView.requestFailed("-100");

                } else {
                    // 运行失败
                    moreNewSupplierView.requestFailed(responseCode);
                }
            }
        });

    }

}
