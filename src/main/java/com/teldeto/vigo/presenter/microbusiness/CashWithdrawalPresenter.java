/*
 * Runs a cash-withdrawal screen through CashWithdrawalModel. selectInfo loads withdrawal data,
 * updateInfo submits the withdrawal the view describes, getVerificationCode requests a code, and
 * getWechatInfo sends a caller-given code and parses the WeChat info in the reply. updateInfo and
 * getVerificationCode report failures differently from the two queries: they read a server message
 * from the reply's "result" object and pass it to response. selectInfo and getWechatInfo send
 * failures to requestFailed. Nothing is kept between calls, so the view alone decides in what
 * order they run.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.CashWithdrawalModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.WechatInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.WithdrawalDataVO;
import com.teldeto.vigo.view.microbusiness.CashWithdrawalView;

import org.json.JSONObject;

/*************************************************************
 *
 *
 *	微商属性:	提现
 *
 **************************************************************/
public class CashWithdrawalPresenter {

    private Context mContext;// 上下文

    private Handler mHandler;// 消息处理

    private CashWithdrawalView cashWithdrawalView;// 显示界面

    private CashWithdrawalModel cashWithdrawalModel;// 数据处理

    public CashWithdrawalPresenter(Context mContext, Handler mHandler, CashWithdrawalView cashWithdrawalView) {
        this.cashWithdrawalView = cashWithdrawalView;
        this.cashWithdrawalModel = new CashWithdrawalModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * 查询提现信息
     */
    public void selectInfo() {
        cashWithdrawalModel.selectInfo(mContext, mHandler, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                if ("1".equals(result)) {
                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("data");
                        // The whole "data" object maps to a WithdrawalDataVO; a missing key or bad
                        // JSON ends in the catch with a fixed message.
                        WithdrawalDataVO vo = new Gson().fromJson(arg1.toString(), WithdrawalDataVO.class);

                        cashWithdrawalView.selectSuccess(vo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        cashWithdrawalView.requestFailed("返回数据有误,请联系管理员");
                    }

                } else {
                    // Any code other than "1", "-100" included, is handed to requestFailed
                    // unchanged.
                    if ("-100".equals(result)) {
                        cashWithdrawalView.requestFailed(result);
                    } else {
                        cashWithdrawalView.requestFailed(result);
                    }
                }
            }
        });
    }

    /**
     * 提现
     */
    public void updateInfo() {
        // The withdrawal details are taken from the view at call time.
        SendVO sendVO = cashWithdrawalView.getSendVO();
        cashWithdrawalModel.updateInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                if ("1".equals(result)) {
                    // On success the reply body is ignored; updateSuccess takes no data.
                    cashWithdrawalView.updateSuccess();
                } else {
                    // On failure the view gets the server's own text: the body is parsed and
                    // result.message goes to response. For example, {"result":{"message":"x"}}
                    // shows "x". If the body isn't JSON, or lacks result or message, a fixed
                    // fallback text is shown instead.
                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("result");

                        cashWithdrawalView.response(arg1.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        cashWithdrawalView.response("提交失败,请联系管理员");
                    }

                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param flag 成功后回传给界面的标识
     *
     */
    public void getVerificationCode(final int flag) {

        // 发送数据拼接
        SendVO sendVO = new SendVO();
        // The request is built here, not taken from the view. Only the message type is set, always
        // to "6", whatever the flag.
        DataVO dataVO = new DataVO();
        dataVO.setMessageType("6");
        sendVO.setData(dataVO);

        // flag is not part of the request. The callback captures it, which is why the parameter is
        // final, and returns it unchanged only on success.
        cashWithdrawalModel.getVerificationCode(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                if ("1".equals(result)) {
                    cashWithdrawalView.getVerificationCodeSuccess(flag);
                } else {

                    // Failure handling matches updateInfo: result.message from the body, or a
                    // fixed fallback if it can't be read. The flag is not reported on failure.
                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("result");

                        cashWithdrawalView.response(arg1.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        cashWithdrawalView.response("返回数据有误,请联系管理员");
                    }
                }
            }
        });

    }

    /**
     * 获取微信信息
     */
    public void getWechatInfo(String code) {
        // The code is passed straight to the model; the presenter does not check it for null or
        // empty.
        cashWithdrawalModel.getWechatInfo(mContext,mHandler,code,new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                if ("1".equals(result)) {
                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("data");
                        // The WeChat data maps from "data"; a missing key or parse error sends a
                        // fixed text to requestFailed instead.
                        WechatInfoVO vo = new Gson().fromJson(arg1.toString(),WechatInfoVO.class);

                        cashWithdrawalView.getWechatSuccess(vo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        cashWithdrawalView.requestFailed("微信授权失败,请稍候重试！");
                    }
                } else {
                    // Non-"1" codes reach requestFailed as the raw code string.
                    if ("-100".equals(result)) {
                        cashWithdrawalView.requestFailed(result);
                    } else {
                        cashWithdrawalView.requestFailed(result);
                    }

                }
            }
        });
    }


}
