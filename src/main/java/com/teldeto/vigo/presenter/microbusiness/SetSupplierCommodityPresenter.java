/*
 * Handles the supplier commodity list: selectCommodity loads commodities for one groundPrice
 * value, and the write calls save a price, stop sale or change the retail price. Every request
 * goes through a SetSupplierCommodityModel created per presenter. Every callback reports to the
 * SetSupplierCommodityView: result code "1" goes to the matching success method, and any other
 * code goes as is to requestFailed. Only the load reads the reply body, mapping its data object to
 * a SetCommodityResultVO; a missing data object or bad JSON ends in a fixed retry message.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.SetSupplierCommodityModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityResultVO;
import com.teldeto.vigo.view.microbusiness.SetSupplierCommodityView;

import org.json.JSONObject;

/**
 * 供应商商品列表操作相关Presenter
 * 
 */
public class SetSupplierCommodityPresenter {

	private SetSupplierCommodityView setSupplierCommodityView;
	private SetSupplierCommodityModel setSupplierCommodityModel;
	private Context mContext;
	private Handler mHandler;

	public SetSupplierCommodityPresenter(Context context, Handler handler,
			SetSupplierCommodityView setSupplierCommodityView) {
		this.setSupplierCommodityView = setSupplierCommodityView;
		this.setSupplierCommodityModel = new SetSupplierCommodityModel();
		this.mContext = context;
		this.mHandler = handler;
	}

	/**
	 * Takes only groundPrice, with no price type, and forwards it unchanged to the model.
	 */
	public void selectCommodity(String groundPrice) {

		setSupplierCommodityModel.selectCommodity(mContext, mHandler, groundPrice,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {

							try {
								JSONObject jsonObject = new JSONObject(value);
								// getJSONObject throws if data is absent or not an object, and the
								// catch turns that into the retry message rather than letting the
								// exception escape the callback.
								JSONObject data = jsonObject
										.getJSONObject("data");
								SetCommodityResultVO setCommodityResultVO = new Gson().fromJson(
										data.toString(), SetCommodityResultVO.class);
								setSupplierCommodityView.selectCommoditySuccess(setCommodityResultVO);
							} catch (Exception e) {
								e.printStackTrace();
								setSupplierCommodityView.requestFailed("获取失败,请稍后重试!");
							}

						} else if ("-100".equals(resultCode)) {
							setSupplierCommodityView.requestFailed("-100");
						} else {
							setSupplierCommodityView.requestFailed(resultCode);
						}
					}
				});
	}

	/**
	 * Builds a new SendVO around dataVo; nothing else is set on the envelope here.
	 */
	public void saveCommodityPrice(DataVO dataVo) {
		SendVO sendVo = new SendVO();
		sendVo.setData(dataVo);
		setSupplierCommodityModel.saveCommodityPrice(mContext, mHandler, sendVo,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {
							setSupplierCommodityView.saveCommodityPriceSuccess();
						} else if ("-100".equals(resultCode)) {
							setSupplierCommodityView.requestFailed("-100");
						} else {
							setSupplierCommodityView.requestFailed(resultCode);
						}
					}
				});
	}

	/**
	 * Expects a SendVO already built by the caller and forwards it unchanged.
	 */
	public void stopSale(SendVO dataVo) {
		setSupplierCommodityModel.stopSaleCommodity(mContext, mHandler, dataVo,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {
							setSupplierCommodityView.stopSaleSuccess();
						} else if ("-100".equals(resultCode)) {
							setSupplierCommodityView.requestFailed("-100");
						} else {
							setSupplierCommodityView.requestFailed(resultCode);
						}
					}
				});
	}
	
	//修改零售价
	public void updateRetailPrice(DataVO dataVo) {
		// Same wrapping as saveCommodityPrice, but the model call is updateRetailPrice and success
		// goes to updatePriceSuccess.
		SendVO sendVo = new SendVO();
		sendVo.setData(dataVo);
		setSupplierCommodityModel.updateRetailPrice(mContext, mHandler, sendVo,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						// Write replies are judged by the code alone; the value string is not
						// read.
						if ("1".equals(resultCode)) {
							setSupplierCommodityView.updatePriceSuccess();
						} else if ("-100".equals(resultCode)) {
							setSupplierCommodityView.requestFailed("-100");
						} else {
							setSupplierCommodityView.requestFailed(resultCode);
						}
					}
				});
	}
	
}
