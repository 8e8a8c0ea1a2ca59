/*
 * Drives the wallet withdrawal screen: selectInfo loads the withdrawal data and saveExtraction
 * submits a withdrawal request. Both go through WalletWithdrawalModel with the stored Context and
 * Handler, and results come back through anonymous callbacks. On a non-success tag, requestFailed
 * gets a second argument, "select" or "save", so the view can tell the two requests apart; the
 * parse-failure path of selectInfo passes an empty label instead.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.WalletWithdrawalModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.WithdrawalDataVO;
import com.teldeto.vigo.view.microbusiness.WalletWithdrawalView;

import org.json.JSONObject;

/**
 * 
 * @ClassName: WalletWithdrawalPresenter
 * @Description: 钱包提现
 * 
 */
public class WalletWithdrawalPresenter {

	private Context mContext;
	private Handler mHandler;
	private WalletWithdrawalModel walletWithdrawalModel;
	private WalletWithdrawalView walletWithdrawalView;

	public WalletWithdrawalPresenter(Context mContext, Handler mHandler, WalletWithdrawalView walletWithdrawalView) {
		this.walletWithdrawalView = walletWithdrawalView;
		walletWithdrawalModel = new WalletWithdrawalModel();
		this.mContext = mContext;
		this.mHandler = mHandler;
	}

	/**
	 * 加载提现数据
	 */
	public void selectInfo() {
		// No parameters are sent beyond the context and handler; the request itself carries no
		// input from the view.
		walletWithdrawalModel.selectInfo(mContext, mHandler, new RequestResultInterface() {
			
			@Override
			public void requestResult(String requestTag, String result) {
				if ("1".equals(requestTag)) {
					try {
						// The data object is mapped with Gson into WithdrawalDataVO; a missing
						// field or a mapping error throws into the catch instead of reaching
						// selectSuccess.
						JSONObject jsonObject =new JSONObject(result).getJSONObject("data");
						WithdrawalDataVO withdrawalDataVO =new Gson().fromJson(jsonObject.toString(), WithdrawalDataVO.class);
						walletWithdrawalView.selectSuccess(withdrawalDataVO);

					} catch (Exception e) {
						e.printStackTrace();
						walletWithdrawalView.requestFailed("返回数据有误,请联系管理员","");
					}
				} else if ("-100".equals(requestTag)) {
					walletWithdrawalView.requestFailed("-100","select");

				}else{
					walletWithdrawalView.requestFailed(requestTag,"select");
				}
				
			}
		});
	}

	/**
	 * 提交提现申请
	 */
	public void saveExtraction() {
		// The form values are taken from the view at submit time, so whatever it holds when this
		// is called is what gets sent.
		SendVO sendVO = walletWithdrawalView.getSendVO();
		walletWithdrawalModel.saveExtraction(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String requestTag, String result) {
				if ("1".equals(requestTag)) {
					// A "1" tag reads no response body; the view is only told that the withdrawal
					// went through.
					walletWithdrawalView.withdrawalSuccess();
				} else if ("-100".equals(requestTag)) {
					// -100 is passed on as the literal tag with the "save" label, as other tags
					// are in the else branch.
					walletWithdrawalView.requestFailed("-100","save");
				}else {
					walletWithdrawalView.requestFailed(requestTag,"save");
				}
			}
		});
		
	}
}
