/*
 * Connects the receiver-info screen to UpdateReceiverInfoModel. Each public method starts a model
 * request with the stored Context and Handler. An anonymous RequestResultInterface then turns the
 * returned tag and JSON into calls on UpdateReceiverInfoView. The tag "1" is the success branch:
 * the buyer lookup and address resolution map part of the JSON into a VO with Gson, while saving
 * needs no body. A parse error gives a fixed message, and any other tag goes to requestFailed as
 * received.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.UpdateReceiverInfoModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.AddressResolutionVO;
import com.teldeto.vigo.ui.microbusiness.vo.BuyerInfoVO;
import com.teldeto.vigo.view.microbusiness.UpdateReceiverInfoView;

import org.json.JSONObject;

/**
 * 
 * @ClassName: UpdateReceiverInfoPresenter
 * @Description: 修改收货信息
 */
public class UpdateReceiverInfoPresenter {

	private Context mContext;
	private Handler mHandler;
	private UpdateReceiverInfoModel updateReceiverInfoModel;
	private UpdateReceiverInfoView updateReceiverInfoView;

	/**
	 * The model is created per presenter, and the context and handler are kept so they can be
	 * passed into every model call below.
	 */
	public UpdateReceiverInfoPresenter(Context mContext, Handler mHandler, UpdateReceiverInfoView updateReceiverInfoView) {
		this.updateReceiverInfoView = updateReceiverInfoView;
		updateReceiverInfoModel = new UpdateReceiverInfoModel();
		this.mContext = mContext;
		this.mHandler = mHandler;
	}

	/**
	 * 保存修改的地址
	 */
	public void updateAddress(){
		// The view supplies the request parameters when this runs, so whatever address it holds at
		// that moment is what gets saved.
		SendVO sendVO = updateReceiverInfoView.getSendVO();

		updateReceiverInfoModel.updateAddress(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String requestTag, String result) {
				// A "1" tag needs no response body here; the view is just told the save succeeded.
				if ("1".equals(requestTag)) {
					updateReceiverInfoView.updateSuccess();

				} else if ("-100".equals(requestTag)) {
					updateReceiverInfoView.requestFailed("-100");

				}else {
					updateReceiverInfoView.requestFailed(requestTag);

				}
			}
		});
	}
	
	public void selsctBuyerInfo(SendVO sendVO){
		
		updateReceiverInfoModel.selsctBuyerInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String requestTag, String result) {
				
				if ("1".equals(requestTag)) {
					
					try {
						// getJSONObject throws if "data" is missing or is not an object, so a
						// malformed reply ends in the catch with a fixed message and never reaches
						// selectBuyerSuccess.
						JSONObject jsonObject =new JSONObject(result).getJSONObject("data");
						BuyerInfoVO buyerInfoVO =new Gson().fromJson(jsonObject.toString(), BuyerInfoVO.class);

						updateReceiverInfoView.selectBuyerSuccess(buyerInfoVO);
					} catch (Exception e) {
						e.printStackTrace();
						updateReceiverInfoView.requestFailed("返回数据有误,请联系管理员");
					}
				} else if ("-100".equals(requestTag)) {
					updateReceiverInfoView.requestFailed("-100");

				}else {
					updateReceiverInfoView.requestFailed(requestTag);

				}
				
			}
		});
	}
	
	public void addressResolution(SendVO sendVO){
		updateReceiverInfoModel.addressResolution(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String requestTag, String result) {
				if ("1".equals(requestTag)) {
					try {
						// The resolved address sits two levels deep, under data and then
						// addressInfo; if either level is missing, an exception is raised and the
						// view gets the fixed error message.
						JSONObject jsonObject =new JSONObject(result).getJSONObject("data").getJSONObject("addressInfo");
						AddressResolutionVO addressResolutionVO =new Gson().fromJson(jsonObject.toString(), AddressResolutionVO.class);

						updateReceiverInfoView.addressResolutionSucess(addressResolutionVO);

					} catch (Exception e) {
						e.printStackTrace();
						updateReceiverInfoView.requestFailed("返回数据有误,请联系管理员");

					}
				} else if ("-100".equals(requestTag)) {
					// The tag -100 is passed on as the literal string "-100", just as the branch
					// below passes any other tag unchanged.
					updateReceiverInfoView.requestFailed("-100");
				}else {
					updateReceiverInfoView.requestFailed(requestTag);
				}
				
			}
		});
	}

}
