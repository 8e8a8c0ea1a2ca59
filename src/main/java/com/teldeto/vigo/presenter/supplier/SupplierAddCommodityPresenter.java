/*
 * Links the supplier's add/edit commodity screen to two models. Each public method builds or
 * fetches a SendVO, passes it with the stored Context and Handler to a model call, and turns the
 * model's callback into calls on the view. Every callback treats result code "1" as success and
 * passes any other code, "-100" included, unchanged to requestFailed. uploadImg and
 * selectCommodity also parse the returned JSON and report a fixed message to requestFailed when
 * that parsing throws.
 */
package com.teldeto.vigo.presenter.supplier;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.impl.SuppilerAddCommodityModel;
import com.teldeto.vigo.model.supplier.impl.SupplierCommodityManageModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.SupplierCommodityVO;
import com.teldeto.vigo.view.supplier.SupplierAddCommodityView;

import org.json.JSONObject;

public class SupplierAddCommodityPresenter{
	private SupplierAddCommodityView supplierAddCommodityView;
	/**
	 * Handles add, update, image upload and single-commodity lookup; stopSale goes through the
	 * separate management model instead.
	 */
	private SuppilerAddCommodityModel suppilerAddCommodityModel;
	private SupplierCommodityManageModel supplierCommodityManageModel;
	private Context mContext;
	private Handler mHandler;
	
	public SupplierAddCommodityPresenter(Context mContext,Handler mHandler, SupplierAddCommodityView supplierAddCommodityView){
		this.supplierAddCommodityView = supplierAddCommodityView;
		// Each presenter creates its own model instances, so nothing is shared with other
		// presenters.
		this.suppilerAddCommodityModel = new SuppilerAddCommodityModel();
		this.supplierCommodityManageModel = new SupplierCommodityManageModel();
		this.mContext = mContext;
		this.mHandler = mHandler;
	}
	
	public void stopSale(DataVO dataVO) {
		// The model takes a SendVO, so the bare DataVO is wrapped as its data before sending.
		SendVO sendVO = new SendVO<DataVO>();
		sendVO.setData(dataVO);
		
		supplierCommodityManageModel.stopSales(mContext, mHandler, sendVO,  
					new RequestResultInterface() {
						@Override
						public void requestResult(String resultCode, String returnString) {
							if ("1".equals(resultCode)) {
								supplierAddCommodityView.stopSaleSuccess();
							} else if ("-100".equals(resultCode)){
								supplierAddCommodityView.requestFailed("-100");
							} else {
								supplierAddCommodityView.requestFailed(resultCode);
							}
						}
			});
	}
	
	public void addCommodity() {
		// The request is read from the view when this method is called, so the form must already
		// hold the values to send.
		SendVO sendVO = supplierAddCommodityView.getSendVO();
		suppilerAddCommodityModel.addCommodity(mContext, mHandler, sendVO, 
				new RequestResultInterface() {
					@Override
					public void requestResult(String resultCode, String returnString) {
						if ("1".equals(resultCode)) {
							supplierAddCommodityView.addSuccess();
						} else if ("-100".equals(resultCode)){
							supplierAddCommodityView.requestFailed("-100");
						} else {
							supplierAddCommodityView.requestFailed(resultCode);
						}
					}
		});
	}
	public void updatedCommodity() {
		// Same view-supplied request as addCommodity; only the model call and the success callback
		// (updateSuccess) differ.
		SendVO sendVO = supplierAddCommodityView.getSendVO();
		suppilerAddCommodityModel.updateCommodity(mContext, mHandler, sendVO, 
				new RequestResultInterface() {
					@Override
					public void requestResult(String resultCode, String returnString) {
						if ("1".equals(resultCode)) {
							supplierAddCommodityView.updateSuccess();
						} else if ("-100".equals(resultCode)){
							supplierAddCommodityView.requestFailed("-100");
						} else {
							supplierAddCommodityView.requestFailed(resultCode);
						}
					}
		});
	}
	public void uploadImg(String mImagePath) {
		suppilerAddCommodityModel.uploadImg(mContext, mHandler, mImagePath, 
				new RequestResultInterface() {
					@Override
					public void requestResult(String resultCode, String returnString) {
						if ("1".equals(resultCode)) {
							try {
								// The body must hold a "data" object; if it is missing,
								// getJSONObject throws and the catch below reports the failure.
								JSONObject objectJSONObject = new JSONObject(returnString);
								JSONObject dataJSonObject = objectJSONObject.getJSONObject("data");
								// A "data" object without "url" gets its own message, and the
								// method returns so uploadImgSuccess is not called.
								if (!dataJSonObject.has("url")) {
									supplierAddCommodityView.requestFailed("返回参数有误,请联系管理员!");	
									return;
								}
								String url = dataJSonObject.getString("url");
								supplierAddCommodityView.uploadImgSuccess(url);
							} catch (Exception e) {
								e.printStackTrace();	
								supplierAddCommodityView.requestFailed("获取失败,请稍后重试!");
							}
						} else if ("-100".equals(resultCode)){
							supplierAddCommodityView.requestFailed("-100");
						} else {
							supplierAddCommodityView.requestFailed(resultCode);
						}
					}
		});
	}
	
	public void selectCommodity(SendVO send) {
		suppilerAddCommodityModel.selectCommodity(mContext, mHandler, send, 
				new RequestResultInterface() {
					@Override
					public void requestResult(String resultCode, String returnString) {
						if ("1".equals(resultCode)) {
							try {
								JSONObject objectJSONObject = new JSONObject(returnString);
								JSONObject obj = objectJSONObject.getJSONObject("data");
								// Gson maps the "data" object onto SupplierCommodityVO; JSON keys
								// with no matching field are ignored.
								SupplierCommodityVO result = new Gson().fromJson(obj.toString(), SupplierCommodityVO.class); 
								supplierAddCommodityView.selectSuccess(result);
							} catch (Exception e) {
								e.printStackTrace();	
								supplierAddCommodityView.requestFailed("获取商品详细失败,请稍后重试!");
							}
						} else if ("-100".equals(resultCode)){
							supplierAddCommodityView.requestFailed("-100");
						} else {
							supplierAddCommodityView.requestFailed(resultCode);
						}
					}
		});
	}
	
}
