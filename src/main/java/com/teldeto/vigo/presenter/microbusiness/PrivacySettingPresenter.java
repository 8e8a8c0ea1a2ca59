/*
 * Reads and writes privacy settings through a PrivacySettingModel for a PrivacySettingView.
 * updatedCommodity takes its request from the view and calls the model's updatePrivacySetting,
 * reporting only success or failure. selectCommodity takes the request from its caller, calls
 * getPrivacySetting and maps the reply's data object to a PrivacySettingVO. In both, result code
 * "1" means success and every other code is handed to requestFailed as is.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.PrivacySettingModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.PrivacySettingVO;
import com.teldeto.vigo.view.microbusiness.PrivacySettingView;

import org.json.JSONObject;

public class PrivacySettingPresenter {

	private PrivacySettingView privacySettingView;
	private PrivacySettingModel privacySettingModel;
	private Context mContext;
	private Handler mHandler;

	public PrivacySettingPresenter(Context context, Handler handler,
			PrivacySettingView privacySettingView) {
		this.privacySettingView = privacySettingView;
		this.privacySettingModel = new PrivacySettingModel();
		this.mContext = context;
		this.mHandler = handler;
	}

	public void updatedCommodity() {
		// The request comes from the view when this runs, not from a parameter, so the view's
		// input must already be filled in.
		SendVO sendVO = privacySettingView.getSendVO();
		privacySettingModel.updatePrivacySetting(mContext, mHandler, sendVO,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						// On success the reply body is ignored; only the code decides the outcome.
						if ("1".equals(resultCode)) {
							privacySettingView.updateSuccess();
							
						} else if ("-100".equals(resultCode)) {
							privacySettingView.requestFailed("-100");
						} else {
							privacySettingView.requestFailed(resultCode);
						}
					}
				});
	}

	public void selectCommodity(SendVO sendVO) {

		privacySettingModel.getPrivacySetting(mContext, mHandler, sendVO,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {

							try {
								JSONObject jsonObject = new JSONObject(value);
								// A reply without a data object throws here and ends in the catch,
								// so the view gets the retry message instead of selectSuccess.
								JSONObject data = jsonObject
										.getJSONObject("data");
								PrivacySettingVO result = new Gson().fromJson(
										data.toString(),
										PrivacySettingVO.class);
								// Logs the parsed settings at error level under the tag
								// selectCommodity on every successful load.
								Log.e("selectCommodity", result.toString());
								privacySettingView.selectSuccess(result);
							} catch (Exception e) {
								e.printStackTrace();
								privacySettingView.requestFailed("获取商品详细失败,请稍后重试!");
							}

						} else if ("-100".equals(resultCode)) {
							privacySettingView.requestFailed("-100");
						} else {
							privacySettingView.requestFailed(resultCode);
						}
					}
				});
	}
}
