/*
 * Loads agent lists for the supplier's agent-management screen. Both public methods read the
 * current SendVO from the view, send it through the agent model, and on result code "1" parse the
 * reply's "data" into a MicroResultVO and "page" into a PageVO. They differ only in which model
 * call they make and which view callback receives the result. Any other code is passed to
 * requestFailed unchanged.
 */
package com.teldeto.vigo.presenter.supplier;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.impl.SupplierAgentManageModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.MicroResultVO;
import com.teldeto.vigo.view.supplier.SupplierMicroManageView;

import org.json.JSONObject;

public class SupplierMicroManagePresenter {
	private SupplierMicroManageView supplierMicroManageView;
	/**
	 * An agent model serves this screen, whose view and result type are named for micro-business
	 * accounts.
	 */
	private SupplierAgentManageModel supplierAgentManageModel;
	private Context mContext;
	private Handler mHandler;

	public SupplierMicroManagePresenter(Context mContext,Handler mHandler,SupplierMicroManageView supplierMicroManageView) {
		this.supplierMicroManageView = supplierMicroManageView;
		this.supplierAgentManageModel = new SupplierAgentManageModel();
		this.mContext = mContext;
		this.mHandler = mHandler;
	}

	public void getAgentInfo(){
		SendVO sendVO = supplierMicroManageView.getSendVO();
		supplierAgentManageModel.getAgentInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
			@Override
			public void requestResult(String resultCode, String returnString) {
				if ("1".equals(resultCode)) {
					try {
						// Both "data" and "page" are required; if either is absent, getJSONObject
						// throws and the catch reports the fixed failure message instead of a
						// partial result.
						JSONObject objectJSONObject =new JSONObject(returnString);
						JSONObject obj = objectJSONObject.getJSONObject("data");
						JSONObject pageObj = objectJSONObject.getJSONObject("page");
						MicroResultVO result = new Gson().fromJson(obj.toString(), MicroResultVO.class);
						PageVO page = new Gson().fromJson(pageObj.toString(), PageVO.class);
						supplierMicroManageView.getInfoSuccess(result,page);
					} catch (Exception e) {
						e.printStackTrace();	
						supplierMicroManageView.requestFailed("获取失败,请稍后重试!");
					}
				} else if ("-100".equals(resultCode)){
					supplierMicroManageView.requestFailed("-100");
				} else {
					supplierMicroManageView.requestFailed(resultCode);
				}
			}
		});
	}
	
	/**
	 * Same request and parsing as getAgentInfo, but it calls getNewInfo on the model and reports
	 * through getNewInfoSuccess, so the view can handle this list apart from the main agent list.
	 */
	public void getNewInfo(){
		SendVO sendVO = supplierMicroManageView.getSendVO();
		supplierAgentManageModel.getNewInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
			@Override
			public void requestResult(String resultCode, String returnString) {
				if ("1".equals(resultCode)) {
					try {
						JSONObject objectJSONObject =new JSONObject(returnString);
						JSONObject obj = objectJSONObject.getJSONObject("data");
						JSONObject pageObj = objectJSONObject.getJSONObject("page");
						MicroResultVO result = new Gson().fromJson(obj.toString(), MicroResultVO.class);
						PageVO page = new Gson().fromJson(pageObj.toString(), PageVO.class);
						// Success is reported only after both objects parse, so the view always
						// receives the result together with its paging.
						supplierMicroManageView.getNewInfoSuccess(result,page);
					} catch (Exception e) {
						e.printStackTrace();	
						supplierMicroManageView.requestFailed("获取失败,请稍后重试!");
					}
				} else if ("-100".equals(resultCode)){
					supplierMicroManageView.requestFailed("-100");
				} else {
					supplierMicroManageView.requestFailed(resultCode);
				}
			}
		});
	
	}
}
