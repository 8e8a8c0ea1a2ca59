/*
 * Loads a page of message records. selectMsgRecordList takes the request from MessageListView,
 * sends it through MessageListModel and, on code "1", reads both the data and page objects from
 * the response. The view then gets the list held in MessageListResultVO together with the paging
 * info, or requestFailed otherwise.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.MessageListModel;
import com.teldeto.vigo.ui.common.vo.MessageListResultVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.view.common.MessageListView;

import org.json.JSONObject;

public class MessageListPresenter {
    private MessageListModel messageListModel;
    private MessageListView messageListView;
    private Context mContext;
    private Handler mHandler;

    public MessageListPresenter(Context mContext, Handler mHandler, MessageListView messageListView) {
        this.messageListView = messageListView;
        this.messageListModel = new MessageListModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    public void selectMsgRecordList () {
        messageListModel.selectMsgList(mContext, mHandler, messageListView.getSendVO(),
                new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnData) {
                if ("1".equals(code)) {
                    try {
                        JSONObject temp = new JSONObject(returnData);

                        JSONObject data = temp.getJSONObject("data");
                        MessageListResultVO dataVO = new Gson ().fromJson(data.toString(), MessageListResultVO.class);

                        // page is a top-level sibling of data, not inside it. If page is missing,
                        // getJSONObject throws and the catch reports failure even though data
                        // parsed.
                        JSONObject page = temp.getJSONObject("page");
                        PageVO pageVO = new Gson().fromJson(page.toString(), PageVO.class);

                        // Only the list inside the result object is passed on, paired with the
                        // page info.
                        messageListView.selectMsgListSuccess(dataVO.getList(), pageVO);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any JSON or binding error lands here with a fixed message rather than a
                        // server code.
                        messageListView.requestFailed("获取失败,请稍后重试!");
                    }
                } else if("-100".equals(code)) {
                    messageListView.requestFailed("-100");
                } else {
                    messageListView.requestFailed(code);
                }
            }
        });
    }
}
