/*
 * Drives the supplier's commodity list screen through a single management model. selectCommodity
 * fetches a page of commodities using the view's current SendVO, while stopSale and outOfStock
 * send one commodity's DataVO. On success the two item actions echo fields of the DataVO back to
 * the view, so the screen can update that row without reloading. Any result code other than "1"
 * goes to requestFailed unchanged.
 */
package com.teldeto.vigo.presenter.supplier;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.impl.SupplierCommodityManageModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.SupplierSelectCommodityResultVO;
import com.teldeto.vigo.view.supplier.SupplierCommodityManageView;

import org.json.JSONObject;

public class SupplierCommodityManagePresenter {
	private SupplierCommodityManageView supplierCommodityManageView;
	private SupplierCommodityManageModel supplierCommodityManageModel;
	private Context mContext;
	private Handler mHandler;

	public SupplierCommodityManagePresenter(Context mContext,Handler mHandler,
			SupplierCommodityManageView supplierCommodityManageView) {
		this.supplierCommodityManageView = supplierCommodityManageView;
		this.supplierCommodityManageModel = new SupplierCommodityManageModel();
		this.mContext = mContext;
		this.mHandler = mHandler;
	}

	public void selectCommodity() {
		// The view supplies the request, so paging and filter values come from its state when this
		// is called.
		SendVO sendVO = supplierCommodityManageView.getSendVO();
		supplierCommodityManageModel.selectCommodity(mContext, mHandler,
				sendVO, new RequestResultInterface() {
					@Override
					public void requestResult(String resultCode,
							String returnString) {
						if ("1".equals(resultCode)) {
							try {
								JSONObject objectJSONObject = new JSONObject(returnString);
								// A success reply must carry both "data" and "page" objects; if
								// either is missing, the list is not delivered and the fixed
								// failure message is shown instead.
								JSONObject obj = objectJSONObject.getJSONObject("data");
								SupplierSelectCommodityResultVO result = new Gson().fromJson(obj.toString(), SupplierSelectCommodityResultVO.class); 
								JSONObject pageJsonObject  =objectJSONObject.getJSONObject("page");
								// Page info is parsed separately into PageVO so the view can
								// decide whether more pages exist.
								PageVO page = new Gson().fromJson(pageJsonObject.toString(), PageVO.class);
								supplierCommodityManageView.selectSuccess(result,page);
							} catch (Exception e) {
								e.printStackTrace();	 	
								supplierCommodityManageView.requestFailed("获取失败,请稍后重试!");
							}
						} else if ("-100".equals(resultCode)){
							supplierCommodityManageView.requestFailed("-100");
						} else {
							supplierCommodityManageView
									.requestFailed(resultCode);
						}
					}
				});
	}
	
	/**
	 * dataVO is final so the callback can read its commodity code after the request returns.
	 */
	public void stopSale(final DataVO dataVO) {
		SendVO sendVO = new SendVO<DataVO>();
		sendVO.setData(dataVO);
		supplierCommodityManageModel.stopSales(mContext, mHandler, sendVO,  
					new RequestResultInterface() {
						@Override
						public void requestResult(String resultCode, String returnString) {
							if ("1".equals(resultCode)) {
								// Only the code is echoed back; the reply body is not read.
								supplierCommodityManageView.stopSaleSuccess(dataVO.getCommodityCode());
							} else if ("-100".equals(resultCode)){
								supplierCommodityManageView.requestFailed("-100");
							} else {
								supplierCommodityManageView.requestFailed(resultCode);
							}
						}
			});
	}
	
	public void outOfStock(final DataVO dataVO) {
		SendVO sendVO = new SendVO<DataVO>();
		sendVO.setData(dataVO);
		supplierCommodityManageModel.outOfStock(mContext, mHandler, sendVO,  
				new RequestResultInterface() {
					@Override
					public void requestResult(String resultCode, String returnString) {
						if ("1".equals(resultCode)) {
							// The out-of-stock value reported is the one that was sent in dataVO,
							// not one read from the reply.
							supplierCommodityManageView.outOfStockSuccess(dataVO.getCommodityCode(),dataVO.getOutOfStock());
						} else if ("-100".equals(resultCode)){
							supplierCommodityManageView.requestFailed("-100");
						} else {
							supplierCommodityManageView.requestFailed(resultCode);
						}
					}
		});
}
}
