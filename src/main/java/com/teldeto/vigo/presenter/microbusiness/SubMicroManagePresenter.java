/*
 * Loads paged sub-store lists and one HomeResultVO for the sub-store management screen through
 * SubMicroManageModel. getAgentInfo and getNewInfo both take their request from the view's
 * getSendVO and expect a body with top-level "data" and "page" objects. They differ only in the
 * model call and in which view method, getInfoSuccess or getNewSuccess, receives the mapped
 * MicroResultVO and PageVO. select builds its own request and reports nothing on failure. Errors
 * carry no operation tag, so requestFailed receives either a fixed message or the raw response
 * code.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.SubMicroManageModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.HomeResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.MicroResultVO;
import com.teldeto.vigo.view.microbusiness.SubMicroManageView;

import org.json.JSONObject;

public class SubMicroManagePresenter {

	private SubMicroManageView subMicroManageView;
	private SubMicroManageModel subMicroManageModel;
	
	private Context mContext;
	private Handler mHandler;
	
	public SubMicroManagePresenter(Context mContext, Handler mHandler, SubMicroManageView subMicroManageView) {
		this.subMicroManageView = subMicroManageView;
		this.subMicroManageModel = new SubMicroManageModel();
		
		this.mContext = mContext;
		this.mHandler = mHandler;
	}
	
	public void getAgentInfo() {
		// The view owns the request object, including its page data; this presenter only forwards
		// it.
		SendVO sendVO = subMicroManageView.getSendVO();
		subMicroManageModel.getAgentInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(result);
						JSONObject object = jsonObject.getJSONObject("data");
						// "page" is required alongside "data". If either is missing, getJSONObject
						// throws, and the whole response is reported as a failure.
						JSONObject pageObject = jsonObject.getJSONObject("page");
						
						MicroResultVO vo = new Gson().fromJson(object.toString(), MicroResultVO.class);
						PageVO pageVO = new Gson().fromJson(pageObject.toString(), PageVO.class);
						
						subMicroManageView.getInfoSuccess(vo, pageVO);
					} catch (Exception e) {
						e.printStackTrace();
						subMicroManageView.requestFailed("获取失败,请稍后重试!");
					}
				} else if("-100".equals(responseCode)) {
					subMicroManageView.requestFailed("-100");
				} else {
					subMicroManageView.requestFailed(responseCode);
				}
			}
		});
	}
	
	
	public void getNewInfo() {
		// Same request source and response shape as getAgentInfo; only the model endpoint and the
		// success callback differ.
		SendVO sendVO = subMicroManageView.getSendVO();
		subMicroManageModel.getNewInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(result);
						JSONObject object = jsonObject.getJSONObject("data");
						JSONObject pageObject = jsonObject.getJSONObject("page");
						
						MicroResultVO vo = new Gson().fromJson(object.toString(), MicroResultVO.class);
						PageVO pageVO = new Gson().fromJson(pageObject.toString(), PageVO.class);
						
						subMicroManageView.getNewSuccess(vo, pageVO);
					} catch (Exception e) {
						e.printStackTrace();
						subMicroManageView.requestFailed("获取失败,请稍后重试!");
					}
				} else if("-100".equals(responseCode)) {
					subMicroManageView.requestFailed("-100");
				} else {
					subMicroManageView.requestFailed(responseCode);
				}
			}
		});
	}
	
	public void select() {
		// A fresh SendVO with a default PageVO is sent, so this call never depends on the view's
		// paging state.
		SendVO sendVO = new SendVO();
		PageVO pageVO = new PageVO();
		sendVO.setPage(pageVO);
		subMicroManageModel.select(mContext, mHandler, sendVO, new RequestResultInterface() {
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(result);
						jsonObject = jsonObject.getJSONObject("data");
						HomeResultVO homeResultVO = new Gson().fromJson(jsonObject.toString(), HomeResultVO.class);
						subMicroManageView.selectSuccess(homeResultVO);
					} catch (Exception e) {
						// Parse errors are only printed, and non-"1" codes have no branch, so the
						// view hears nothing when select fails.
						e.printStackTrace();
					}
				}
			}
		});
	}
}
