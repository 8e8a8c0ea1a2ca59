/*
 * Loads a page of the newest micro shops through MoreNewMicroModel and passes the results to
 * MoreNewMicroView. getNewInfo takes the request data from the view's getSendVO plus a page size
 * from the caller. Its callback maps the response's "data" and "page" objects with Gson into
 * MicroResultVO and PageVO. Failures reach the view through requestFailed with a single message
 * argument and no operation tag.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.MoreNewMicroModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.MicroResultVO;
import com.teldeto.vigo.view.microbusiness.MoreNewMicroView;

import org.json.JSONObject;

public class MoreNewMicroPresenter {
    /**
     * 小微商-最新微商-最新微商
     */
    private MoreNewMicroModel moreNewMicroModel;
    /**
     * 小微商-最新微商-最新微商VIEW接口实例
     */
    private MoreNewMicroView moreNewMicroView;

    private Context mContext;
    private Handler mHandler;

    /**
     * 小微商-最新微商-管理数据构造器
     *
     * @param context
     * @param handler
     * @param view    最新微商-最新微商
     */
    public MoreNewMicroPresenter(Context context, Handler handler, MoreNewMicroView view) {
        this.moreNewMicroView = view;
        this.moreNewMicroModel = new MoreNewMicroModel();
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * 小微商-最新微商-获取最新微商信息
     */
    public void getNewInfo(String pageSize) {
        SendVO sendVO = moreNewMicroView.getSendVO();
        // pageSize is passed to the model as a String without change; the presenter neither checks
        // nor converts it.
        this.moreNewMicroModel.getNewInfo(this.mContext, this.mHandler, sendVO, pageSize, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    // 运行成功

                    try {
                        JSONObject jsonObj = new JSONObject(result);

                        JSONObject jsonData = jsonObj.getJSONObject("data");
                        // Both members are required here. A response like {"data":{...}} without
                        // "page" makes getJSONObject throw, so even valid data ends in the retry
                        // message instead of getNewSuccess.
                        JSONObject jsonPage = jsonObj.getJSONObject("page");

                        MicroResultVO microResultVO = new Gson().fromJson(
                                jsonData.toString(), MicroResultVO.class);

                        PageVO pageVO = new Gson().fromJson(
                                jsonPage.toString(), PageVO.class);
                        moreNewMicroView.getNewSuccess(microResultVO, pageVO);


                    } catch (Exception e) {
                        // 记录错误日志
                        e.printStackTrace();
                        moreNewMicroView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if ("-100".equals(responseCode)) {
                    // The view gets "-100" as the message, which is the same call the final branch
                    // would make.
                    moreNewMicroView.requestFailed("-100");

                } else {
                    // 运行失败
                    moreNewMicroView.requestFailed(responseCode);
                }
            }
        });

    }

}
