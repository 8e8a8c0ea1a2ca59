/*
 * Loads account counters for the user tab. getOrderNum calls UserFragmentModel with the stored
 * Context and Handler. On status "1", it maps data.user into an AccountVO and hands it to
 * getOrderNumSuccess.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.UserFragmentModel;
import com.teldeto.vigo.ui.common.vo.AccountVO;
import com.teldeto.vigo.view.common.UserFragmentView;

import org.json.JSONObject;

public class UserFragmentPresenter {

    private UserFragmentModel userFragmentModel;
    private UserFragmentView userFragmentView;;

    private Context mContext;
    private Handler mHandler;

    public UserFragmentPresenter(Context mContext, Handler mHandler, UserFragmentView userFragmentView) {
        this.userFragmentView = userFragmentView;
        this.userFragmentModel = new UserFragmentModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    public void getOrderNum() {
        userFragmentModel.getOrderNum(mContext, mHandler, new RequestResultInterface() {
            @Override
            public void requestResult(String s, String result) {
                if("1".equals(s)){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        // A success reply without "user" is reported as a parameter error, which
                        // keeps a null AccountVO from reaching the view.
                        if(dataJson.has("user")){
                            JSONObject userJson  = dataJson.getJSONObject("user");
                            AccountVO accountVO = new Gson().fromJson(userJson.toString(),AccountVO.class);
                            userFragmentView.getOrderNumSuccess(accountVO);
                        }else{
                            userFragmentView.requestFailed("返回参数异常,请联系管理员");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        userFragmentView.requestFailed("获取数量失败,请稍候重试!");
                    }
                }else if("-100".equals(s)){
                    // "-100" is forwarded as that literal so the view can handle it apart from
                    // ordinary message text.
                    userFragmentView.requestFailed("-100");
                }else{
                    userFragmentView.requestFailed(s);
                }
            }
        });
    }
}
