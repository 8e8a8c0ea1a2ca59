/*
 * Drives a supplier shop's homepage through MicroShopHomepageModel: shop info, commodities, an
 * agency status, a dynamics feed, and accepting or rejecting an invitation. Every method except
 * selectDynamic reads its request from the view's getSendVO; selectDynamic takes its request from
 * the caller. Each callback treats "1" as success, maps part of the JSON body with Gson and calls
 * the matching view method. Other codes go to requestFailed with an operation tag. selectInfo and
 * selectStatus both use the tag "select", so the view cannot tell their failures apart by tag
 * alone.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.MicroShopHomepageModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.HomepageCommodityResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.HomepageInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.StatusDataVO;
import com.teldeto.vigo.ui.supplier.vo.DynamicResultVO;
import com.teldeto.vigo.view.microbusiness.SupplierShopHomepageView;

import org.json.JSONObject;

public class SupplierShopHomepagePresenter {

	private SupplierShopHomepageView supplierShopHomepageView;
	/**
	 * Serves all six operations, with each presenter method mapped to one call on it.
	 */
	private MicroShopHomepageModel microShopHomepageModel;
	
	private Context mContext;
	private Handler mHandler;
	
	public SupplierShopHomepagePresenter(Context mContext, Handler mHandler, SupplierShopHomepageView supplierShopHomepageView) {
		this.supplierShopHomepageView = supplierShopHomepageView;
		this.microShopHomepageModel = new MicroShopHomepageModel();
		
		this.mContext = mContext;
		this.mHandler = mHandler;
	}
	
	public void selectInfo() {
		SendVO sendVO = supplierShopHomepageView.getSendVO();
		microShopHomepageModel.microShopInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(result);
						// Only the "data" object is mapped. A missing key throws and is reported
						// with a fixed message under the "select" tag.
						jsonObject = jsonObject.getJSONObject("data");
						HomepageInfoVO vo = new Gson().fromJson(jsonObject.toString(), HomepageInfoVO.class);
						
						supplierShopHomepageView.selectInfoSuccess(vo);
					} catch (Exception e) {
						e.printStackTrace();
						supplierShopHomepageView.requestFailed("获取店铺信息失败,请稍后重试!", "select");
					}
				} else if("-100".equals(responseCode)) {
					supplierShopHomepageView.requestFailed("-100", "select");
				} else {
					supplierShopHomepageView.requestFailed(responseCode, "select");
				}
			}
		});
	}
	
	public void selectCommodity() {
		SendVO sendVO = supplierShopHomepageView.getSendVO();
		microShopHomepageModel.supplierShopCommodity(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(result);
						jsonObject = jsonObject.getJSONObject("data");
						// Failures here carry the tag "commodity", which keeps them separate from
						// info and status failures.
						HomepageCommodityResultVO vo = new Gson().fromJson(jsonObject.toString(), HomepageCommodityResultVO.class);
						
						supplierShopHomepageView.selectCommoditySuccess(vo);
					} catch (Exception e) {
						e.printStackTrace();
						supplierShopHomepageView.requestFailed("获取商品失败,请稍后重试!", "commodity");
					}
				} else if("-100".equals(responseCode)) {
					supplierShopHomepageView.requestFailed("-100", "commodity");
				} else {
					supplierShopHomepageView.requestFailed(responseCode, "commodity");
				}
			}
		});
	}
	
	public void selectStatus() {
		SendVO sendVO = supplierShopHomepageView.getSendVO();
		microShopHomepageModel.microShopStutas(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(result);
						jsonObject = jsonObject.getJSONObject("data");
						// Starts as an empty StatusDataVO, so the view still receives an object
						// when the body has no "agency" key.
						StatusDataVO vo = new StatusDataVO();
						
						// Only data.agency is mapped, and other keys in data are ignored. Example:
						// {"data":{}} yields the empty default, while {"data":{"agency":{...}}}
						// yields the mapped fields.
						if(jsonObject.has("agency")) {
							JSONObject object = jsonObject.getJSONObject("agency");
							vo = new Gson().fromJson(object.toString(), StatusDataVO.class);
						}
						
						supplierShopHomepageView.selectStatusSuccess(vo);
					} catch (Exception e) {
						e.printStackTrace();
						supplierShopHomepageView.requestFailed("获取失败,请稍后重试!", "select");
					}
				} else if("-100".equals(responseCode)) {
					supplierShopHomepageView.requestFailed("-100", "select");
				} else {
					supplierShopHomepageView.requestFailed(responseCode, "select");
				}
			}
		});
	}
	
	/**
	 * The caller builds the request, so it can set paging independently of the view's getSendVO.
	 */
	public void selectDynamic(SendVO sendVO) {
		microShopHomepageModel.supplierShopDynamic(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(result);
						// data is required and parsed first, so a missing data key fails before
						// page is checked.
						JSONObject object = jsonObject.getJSONObject("data");
						DynamicResultVO vo = new Gson().fromJson(object.toString(), DynamicResultVO.class);
						// page is optional: if it is absent, a default PageVO is passed, so
						// selectDynamicSuccess never receives null for it.
						PageVO pageVO = new PageVO();
						if(jsonObject.has("page")) {
							object = jsonObject.getJSONObject("page");
							pageVO = new Gson().fromJson(object.toString(), PageVO.class);
						}
						
						supplierShopHomepageView.selectDynamicSuccess(vo, pageVO);
					} catch (Exception e) {
						e.printStackTrace();
						supplierShopHomepageView.requestFailed("获取失败,请稍后重试!", "dynamic");
					}
				} else if("-100".equals(responseCode)) {
					supplierShopHomepageView.requestFailed("-100", "dynamic");
				} else {
					supplierShopHomepageView.requestFailed(responseCode, "dynamic");
				}
			}
		});
	}
	
	public void accept() {
		SendVO sendVO = supplierShopHomepageView.getSendVO();
		// Only the response code matters here; the body is not read.
		microShopHomepageModel.acceptInvite(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					supplierShopHomepageView.acceptSuccess();
				} else if("-100".equals(responseCode)) {
					supplierShopHomepageView.requestFailed("-100", "accept");
				} else {
					supplierShopHomepageView.requestFailed(responseCode, "accept");
				}
			}
		});
	}
	
	public void reject() {
		SendVO sendVO = supplierShopHomepageView.getSendVO();
		// Mirrors accept: same request source and no body parsing, with the tag "reject" on
		// failure.
		microShopHomepageModel.rejectInvite(mContext, mHandler, sendVO, new RequestResultInterface() {
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					supplierShopHomepageView.rejectSuccess();
				} else if("-100".equals(responseCode)) {
					supplierShopHomepageView.requestFailed("-100", "reject");
				} else {
					supplierShopHomepageView.requestFailed(responseCode, "reject");
				}
			}
		});
	}
}
