/*
 * Loads one page of cash detail records for WalletDetailView through WalletDetailModel. The view's
 * SendVO is sent with the stored Context and Handler. On tag "1", the top-level data and page
 * objects of the response are each mapped by Gson, into WalletDetailResultVO and PageVO, and
 * delivered together in one call. Parse errors and other tags end in requestFailed.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.WalletDetailModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDetailResultVO;
import com.teldeto.vigo.view.microbusiness.WalletDetailView;

import org.json.JSONObject;

/**
 * 
 * @ClassName: WalletDetailPresenter
 * @Description: 现金明细
 */
public class WalletDetailPresenter {

	private Context mContext;
	private Handler mHandler;
	private WalletDetailModel walletDetailModel;
	private WalletDetailView walletDetailView;

	public WalletDetailPresenter(Context mContext, Handler mHandler, WalletDetailView walletDetailView) {
		this.walletDetailView = walletDetailView;
		walletDetailModel = new WalletDetailModel();
		this.mContext = mContext;
		this.mHandler = mHandler;
	}

	public void selectDetail() {
		// The query is read from the view on each call, so the view decides what is fetched each
		// time selectDetail runs.
		SendVO sendVO = walletDetailView.getSendVO();
		walletDetailModel.selectDetail(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String requestTag, String result) {

				if ("1".equals(requestTag)) {
					try {
						JSONObject jsonObject =new JSONObject(result);

						JSONObject data =jsonObject.getJSONObject("data");
						// page is a sibling of data at the top level, not inside it; if either is
						// missing, getJSONObject throws and neither result reaches the view.
						JSONObject page =jsonObject.getJSONObject("page");

						WalletDetailResultVO walletDetailResultVO  =new Gson().fromJson(data.toString(), WalletDetailResultVO.class);
						PageVO pageVO   =new Gson().fromJson(page.toString(), PageVO.class);
						walletDetailView.getDetailSuccess(walletDetailResultVO,pageVO);

					} catch (Exception e) {
						e.printStackTrace();
						walletDetailView.requestFailed("返回数据有误,请联系管理员");
					}
				} else if("-100".equals(requestTag)) {
					walletDetailView.requestFailed("-100");

				}else {
					walletDetailView.requestFailed(requestTag);

				}
			}
		});
	}
	
}
