/*
 * Drives the commodity price screen: selectCommodity loads commodities filtered by price type and
 * priceGround, and three write calls save prices, stop sale or change the retail price. All of
 * them go through one SetCommodityPriceModel created in the constructor. Each callback sends
 * result code "1" to a view success method and any other code, unchanged, to requestFailed. Only
 * the load parses the reply: its data object becomes a SetCommodityResultVO, and a parse error
 * gives the view a fixed retry message.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.SetCommodityPriceModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.SetCommodityResultVO;
import com.teldeto.vigo.view.microbusiness.SetCommodityPriceView;

import org.json.JSONObject;

/**
 * 商品价格设置Presenter
 * 
 */
public class SetCommodityPricePresenter {

	private SetCommodityPriceView setCommodityPriceView;
	private SetCommodityPriceModel setCommodityPriceModel;
	private Context mContext;
	private Handler mHandler;

	public SetCommodityPricePresenter(Context context, Handler handler,
			SetCommodityPriceView setCommodityPriceView) {
		this.setCommodityPriceView = setCommodityPriceView;
		this.setCommodityPriceModel = new SetCommodityPriceModel();
		this.mContext = context;
		this.mHandler = handler;
	}

	/**
	 * Both filters are passed to the model as given; this class does not check them for null or
	 * empty values.
	 */
	public void selectCommodity(String priceType, String priceGround) {

		setCommodityPriceModel.selectCommodity(mContext, mHandler, priceType,priceGround,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {

							try {
								JSONObject jsonObject = new JSONObject(value);
								JSONObject data = jsonObject
										.getJSONObject("data");
								SetCommodityResultVO setCommodityResultVO = new Gson().fromJson(
										data.toString(), SetCommodityResultVO.class);
								setCommodityPriceView.selectCommoditySuccess(setCommodityResultVO);
							} catch (Exception e) {
								e.printStackTrace();
								setCommodityPriceView.requestFailed("获取失败,请稍后重试!");
							}

						} else if ("-100".equals(resultCode)) {
							setCommodityPriceView.requestFailed("-100");
						} else {
							setCommodityPriceView.requestFailed(resultCode);
						}
					}
				});
	}

	/**
	 * saveCommodityPrice and updateRetailPrice both wrap the DataVO in a fresh SendVO, while
	 * stopSale expects the caller to build the SendVO.
	 */
	public void saveCommodityPrice(DataVO dataVo) {
		SendVO sendVo = new SendVO();
		sendVo.setData(dataVo);
		setCommodityPriceModel.saveCommodityPrice(mContext, mHandler, sendVo,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						// Only the code is checked; write replies are not parsed.
						if ("1".equals(resultCode)) {
							setCommodityPriceView.saveCommodityPriceSuccess();
						} else if ("-100".equals(resultCode)) {
							setCommodityPriceView.requestFailed("-100");
						} else {
							setCommodityPriceView.requestFailed(resultCode);
						}
					}
				});
	}

	/**
	 * The caller's SendVO is passed straight through to stopSaleCommodity.
	 */
	public void stopSale(SendVO dataVo) {
		setCommodityPriceModel.stopSaleCommodity(mContext, mHandler, dataVo,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {
							setCommodityPriceView.stopSaleSuccess();
						} else if ("-100".equals(resultCode)) {
							setCommodityPriceView.requestFailed("-100");
						} else {
							setCommodityPriceView.requestFailed(resultCode);
						}
					}
				});
	}
	
	//修改零售价
	public void updateRetailPrice(DataVO dataVo) {
		SendVO sendVo = new SendVO();
		sendVo.setData(dataVo);
		// Success is reported through updatePriceSuccess, separate from saveCommodityPriceSuccess,
		// so the view can tell the two writes apart.
		setCommodityPriceModel.updateRetailPrice(mContext, mHandler, sendVo,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {
							setCommodityPriceView.updatePriceSuccess();
						} else if ("-100".equals(resultCode)) {
							setCommodityPriceView.requestFailed("-100");
						} else {
							setCommodityPriceView.requestFailed(resultCode);
						}
					}
				});
	}
}
