/*
 * Loads agent listings for an agent screen through AgentManageModel. getAgentInfo and getNewInfo
 * follow the same steps: read the SendVO from the view, send it through the model, then map the
 * reply's "data" to a MicroResultVO and its "page" to a PageVO and hand both to the view. They
 * differ only in the model method they call and the success callback, getInfoSuccess or
 * getNewSuccess. Both send failures to the same requestFailed.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.AgentManageModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.MicroResultVO;
import com.teldeto.vigo.view.microbusiness.AgentManageView;

import org.json.JSONObject;

/*************************************************************
 *
 *
 *	微商属性:	代理用户信息
 *
 **************************************************************/
public class AgentManagePresenter {

    private Context mContext;// 上下文

    private Handler mHandler;// 消息处理

    private AgentManageView agentManageView;// 显示界面

    private AgentManageModel agentManageModel;// 数据处理

    public AgentManagePresenter(Context mContext, Handler mHandler, AgentManageView agentManageView) {
        this.agentManageView = agentManageView;
        this.agentManageModel = new AgentManageModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * 获取代理信息
     */
    public void getAgentInfo() {
        // The request body is read from the view at call time and is not stored in the presenter.
        SendVO sendVO = agentManageView.getSendVO();
        agentManageModel.getAgentInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                if ("1".equals(result)) {
                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("data");
                        // "page" is read from the top level of the reply, beside "data" and not
                        // inside it. If either key is missing, the lookup throws and the catch
                        // sends a fixed message, so getInfoSuccess never receives half a result.
                        JSONObject arg2 = arg0.getJSONObject("page");

                        MicroResultVO vo = new Gson().fromJson(arg1.toString(), MicroResultVO.class);
                        PageVO vo1 = new Gson().fromJson(arg2.toString(), PageVO.class);

                        agentManageView.getInfoSuccess(vo, vo1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        agentManageView.requestFailed("获取失败,请稍后重试!");
                    }

                } else {
                    // Any code other than "1", "-100" included, reaches requestFailed unchanged.
                    if ("-100".equals(result)) {
                        agentManageView.requestFailed(result);
                    } else {
                        agentManageView.requestFailed(result);
                    }

                }
            }
        });
    }

    /**
     * 获取新代理信息
     */
    public void getNewInfo() {
        // Same flow as getAgentInfo; only the model method and the success callback differ.
        SendVO sendVO = agentManageView.getSendVO();
        agentManageModel.getNewInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                if ("1".equals(result)) {
                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("data");
                        // As in getAgentInfo, both "data" and "page" must be present before
                        // getNewSuccess is called.
                        JSONObject arg2 = arg0.getJSONObject("page");

                        MicroResultVO vo = new Gson().fromJson(arg1.toString(), MicroResultVO.class);
                        PageVO vo1 = new Gson().fromJson(arg2.toString(), PageVO.class);

                        agentManageView.getNewSuccess(vo, vo1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        agentManageView.requestFailed("获取失败,请稍后重试!");
                    }

                } else {
                    if ("-100".equals(result)) {
                        agentManageView.requestFailed(result);
                    } else {
                        agentManageView.requestFailed(result);
                    }

                }
            }
        });
    }
}
