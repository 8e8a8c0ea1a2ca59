/*
 * Loads and updates agent pricing for a SetAgentPriceView through a SetAgentPriceModel.
 * selectAgent asks the model's selectCommodity for the given price type and maps the reply's data
 * to a SetCommodityResultVO. saveCommodityPrice and stopSale only report success or failure. Every
 * callback treats result code "1" as success and forwards any other code as is to requestFailed.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.SetAgentPriceModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityResultVO;
import com.teldeto.vigo.view.microbusiness.SetAgentPriceView;

import org.json.JSONObject;

public class SetAgentPricePresenter {

	private SetAgentPriceView setAgentPriceView;
	private SetAgentPriceModel setAgentPriceModel;
	private Context mContext;
	private Handler mHandler;

	public SetAgentPricePresenter(Context context, Handler handler,
			SetAgentPriceView setAgentPriceView) {
		this.setAgentPriceView = setAgentPriceView;
		this.setAgentPriceModel = new SetAgentPriceModel();
		this.mContext = context;
		this.mHandler = handler;
	}

	/**
	 * Calls the model's selectCommodity with priceType, so the view receives the result through
	 * selectCommoditySuccess.
	 */
	public void selectAgent(String priceType) {

		setAgentPriceModel.selectCommodity(mContext, mHandler, priceType,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {

							try {
								JSONObject jsonObject = new JSONObject(value);
								// getJSONObject throws if data is missing or is not an object; the
								// catch turns that into the fixed retry message.
								JSONObject data = jsonObject
										.getJSONObject("data");
								SetCommodityResultVO setCommodityResultVO = new Gson().fromJson(
										data.toString(), SetCommodityResultVO.class);
								setAgentPriceView.selectCommoditySuccess(setCommodityResultVO);
							} catch (Exception e) {
								e.printStackTrace();
								setAgentPriceView.requestFailed("获取失败,请稍后重试!");
							}

						} else if ("-100".equals(resultCode)) {
							setAgentPriceView.requestFailed("-100");
						} else {
							setAgentPriceView.requestFailed(resultCode);
						}
					}
				});
	}

	/**
	 * Wraps the given DataVO in a new SendVO, so callers supply only the data part and the
	 * envelope is built here on each call.
	 */
	public void saveCommodityPrice(DataVO dataVo) {
		SendVO sendVo = new SendVO();
		sendVo.setData(dataVo);
		setAgentPriceModel.saveCommodityPrice(mContext, mHandler, sendVo,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						// The reply body is not read; the code alone decides.
						if ("1".equals(resultCode)) {
							setAgentPriceView.saveCommodityPriceSuccess();
						} else if ("-100".equals(resultCode)) {
							setAgentPriceView.requestFailed("-100");
						} else {
							setAgentPriceView.requestFailed(resultCode);
						}
					}
				});
	}

	/**
	 * Unlike saveCommodityPrice, the caller passes the whole SendVO, which goes to the model
	 * unchanged.
	 */
	public void stopSale(SendVO dataVo) {
		setAgentPriceModel.stopSaleCommodity(mContext, mHandler, dataVo,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {
							setAgentPriceView.stopSaleSuccess();
						} else if ("-100".equals(resultCode)) {
							setAgentPriceView.requestFailed("-100");
						} else {
							setAgentPriceView.requestFailed(resultCode);
						}
					}
				});
	}
}
