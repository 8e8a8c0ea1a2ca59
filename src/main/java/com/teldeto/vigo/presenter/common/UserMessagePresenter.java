/*
 * Reads the user's message records and updates message status for a message view. selectMsg sends
 * an empty SendVO through UserMessageModel and parses the reply's "data" object into a
 * UserMessageRecordVO. updateMsgStatus goes through AccountManageModel from the microbusiness
 * package instead and reports nothing to the view. Context and Handler are stored and passed to
 * both models.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.UserMessageModel;
import com.teldeto.vigo.model.microbusiness.impl.AccountManageModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.UserMessageRecordVO;
import com.teldeto.vigo.view.common.UserMessageView;

import org.json.JSONObject;

public class UserMessagePresenter {

    private UserMessageView userMessageView;;
    private UserMessageModel userMessageModel;

    private Context mContext;
    private Handler mHandler;

    /**
     * This second model is used only by updateMsgStatus.
     */
    private AccountManageModel accountManageModel;


    public UserMessagePresenter(Context mContext, Handler mHandler, UserMessageView userMessageView) {
        this.userMessageView = userMessageView;
        this.userMessageModel = new UserMessageModel();
        this.accountManageModel = new AccountManageModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }


    public void selectMsg() {
        // The request carries a fresh SendVO with no fields set, so no filter or paging values are
        // sent.
        SendVO sendVO = new SendVO();
        userMessageModel.selectMsg(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if("1".equals(s)){
                    try {
                        UserMessageRecordVO vo = null;
                        JSONObject dataJson = new JSONObject(result).getJSONObject("data");
                        // Gson maps only the fields that UserMessageRecordVO declares. A missing
                        // "data" object throws and is shown as the retry message.
                        vo = new Gson().fromJson(dataJson.toString(), UserMessageRecordVO.class);
                        userMessageView.selectMsgSuccess(vo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        userMessageView.requestFailed("获取失败,请稍后重试!");
                    }
                }else if("-100".equals(s)){
                    userMessageView.requestFailed("-100");
                }else{
                    userMessageView.requestFailed(s);
                }
            }
        });

    }

    /**
     * The id and false are passed to the model, and the view receives no result from this call.
     */
    public void updateMsgStatus(String id){
        accountManageModel.updateMsgStatus(mContext,mHandler,id,false,null);
    }
}
