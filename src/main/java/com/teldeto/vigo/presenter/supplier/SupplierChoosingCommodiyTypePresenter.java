/*
 * Loads the commodity categories for the supplier's type-picker screen. selectAll sends the
 * caller's SendVO through the category model and parses the "data" object of a successful reply
 * into a CommodityCategoryResultVO for the view. Any other result code goes to requestFailed
 * unchanged.
 */
package com.teldeto.vigo.presenter.supplier;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.supplier.impl.SupplierChoosingCommodiyTypeModel;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.supplier.vo.CommodityCategoryResultVO;
import com.teldeto.vigo.view.supplier.SupplierChoosingCommodiyTypeView;

import org.json.JSONObject;

public class SupplierChoosingCommodiyTypePresenter {
	private Context mContext;
	private Handler mHandler;
	private SupplierChoosingCommodiyTypeView supplierChoosingCommodiyTypeView;
	/**
	 * Created in the constructor and used only by selectAll.
	 */
	private SupplierChoosingCommodiyTypeModel choosingCommodiyTypeModel;

	public SupplierChoosingCommodiyTypePresenter(Context mContext,Handler mHandler,SupplierChoosingCommodiyTypeView supplierChoosingCommodiyTypeView) {
		this.mContext = mContext;
		this.mHandler = mHandler;
		this.supplierChoosingCommodiyTypeView = supplierChoosingCommodiyTypeView;
		choosingCommodiyTypeModel = new SupplierChoosingCommodiyTypeModel();
	}
	public void selectAll(SendVO send) {
		choosingCommodiyTypeModel.getCommodiyType(mContext, mHandler, send, 
				new RequestResultInterface() {
					@Override
					public void requestResult(String resultCode, String returnString) {
						if ("1".equals(resultCode)) {
							try {
								// Parsing assumes a JSON object body with a "data" object; any
								// exception, including a missing "data" key or a Gson mapping
								// error, becomes the fixed category-failure message.
								JSONObject objectJSONObject = new JSONObject(returnString);
								JSONObject obj = objectJSONObject.getJSONObject("data");
								CommodityCategoryResultVO result = new Gson().fromJson(obj.toString(), CommodityCategoryResultVO.class); 
								supplierChoosingCommodiyTypeView.selectSuccess(result);
							} catch (Exception e) {
								e.printStackTrace();	
								supplierChoosingCommodiyTypeView.requestFailed("获取商品类型失败,请稍后重试!");
							}
						} else if ("-100".equals(resultCode)){
							supplierChoosingCommodiyTypeView.requestFailed("-100");
						} else {
							supplierChoosingCommodiyTypeView.requestFailed(resultCode);
						}
					}
		});
	}
}
