/*
 * Loads the supplier list for the supplier management screen through SupplierManageModel. Both
 * methods read the request from the view's getSendVo. Each expects a response holding a "data"
 * object, mapped to SupplierResultVO, and a "page" object, mapped to PageVO, and passes both to
 * the view. getSupplierInfo reports through getInfoSuccess and getNewInfo through
 * getNewInfoSuccess. Any other response code, "-100" included, is passed unchanged to
 * requestFailed, while a body that can't be parsed yields a fixed message instead.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.SupplierManageModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.SupplierResultVO;
import com.teldeto.vigo.view.microbusiness.SupplierManageView;

import org.json.JSONObject;

public class SupplierManagePresenter {

	private SupplierManageView supplierManageView;
	private SupplierManageModel supplierManageModel;
	
	private Context mContext;
	private Handler mHandler;
	
	public SupplierManagePresenter(Context mContext, Handler mHandler, SupplierManageView supplierManageView) {
		this.supplierManageView = supplierManageView;
		this.supplierManageModel = new SupplierManageModel();
		
		this.mContext = mContext;
		this.mHandler = mHandler;
	}
	
	public void getSupplierInfo() {
		SendVO sendVO = supplierManageView.getSendVo();
		supplierManageModel.getSupplierInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						// Both keys are required. getJSONObject throws when either is missing, and
						// the catch below reports that as a failure.
						JSONObject dataObject = jsonObject.getJSONObject("data");
						JSONObject pageObject = jsonObject.getJSONObject("page");
						
						PageVO pageVO = new Gson().fromJson(pageObject.toString(), PageVO.class);
						SupplierResultVO vo = new Gson().fromJson(dataObject.toString(), SupplierResultVO.class);
						
						supplierManageView.getInfoSuccess(vo, pageVO);
					} catch (Exception e) {
						e.printStackTrace();
						supplierManageView.requestFailed("获取失败,请稍后重试!");
					}
				} else if("-100".equals(responseCode)) {
					supplierManageView.requestFailed("-100");
				} else {
					supplierManageView.requestFailed(responseCode);
				}
			}
		});
	}
	
	public void getNewInfo() {
		// Same request and parsing as getSupplierInfo; only the model call and the success
		// callback differ, so the view can handle the two results separately.
		SendVO sendVO = supplierManageView.getSendVo();
		supplierManageModel.getNewInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						JSONObject dataObject = jsonObject.getJSONObject("data");
						JSONObject pageObject = jsonObject.getJSONObject("page");
						
						PageVO pageVO = new Gson().fromJson(pageObject.toString(), PageVO.class);
						SupplierResultVO vo = new Gson().fromJson(dataObject.toString(), SupplierResultVO.class);
						
						supplierManageView.getNewInfoSuccess(vo, pageVO);
					} catch (Exception e) {
						e.printStackTrace();
						supplierManageView.requestFailed("获取失败,请稍后重试!");
					}
				} else if("-100".equals(responseCode)) {
					supplierManageView.requestFailed("-100");
				} else {
					supplierManageView.requestFailed(responseCode);
				}
			}
		});
	}
}
