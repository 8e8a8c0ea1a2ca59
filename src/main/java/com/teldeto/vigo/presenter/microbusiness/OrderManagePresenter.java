/*
 * Fetches an order list for the view: selectOrder reads the request from the view and hands it to
 * an OrderManageModel. The callback turns the JSON reply into an OrderManageResultVO plus a
 * PageVO. Result code "1" is the only success path. Any other code, a missing page object or a
 * parse error ends in the view's requestFailed, so each reply leads to exactly one of
 * selectSuccess or requestFailed.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.OrderManageModel;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderManageResultVO;
import com.teldeto.vigo.view.microbusiness.OrderManageView;

import org.json.JSONObject;

/**
 * 订单管理Presenter
 * 
 */
public class OrderManagePresenter {

	private OrderManageView orderManageView;
	private OrderManageModel orderManageModel;
	private Context mContext;
	private Handler mHandler;

	public OrderManagePresenter(Context context, Handler handler,
			OrderManageView orderManageView) {
		this.orderManageView = orderManageView;
		this.orderManageModel = new OrderManageModel();
		this.mContext = context;
		this.mHandler = handler;
	}

	public void selectOrder() {

		// The request is taken from the view at call time, so whatever the view returns from
		// getSendVO at that moment is what gets sent.
		SendVO sendVO = orderManageView.getSendVO();
		orderManageModel.select(mContext, mHandler, sendVO,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {

							try {
								JSONObject jsonObject = new JSONObject(value);
								// Read before the page check, so a reply lacking data throws a
								// JSONException and reaches the catch below with the same fixed
								// message.
								JSONObject data = jsonObject
										.getJSONObject("data");
								// Checked explicitly so a reply with data but no page fails with
								// the admin-contact message before any Gson conversion runs.
								if (!jsonObject.has("page")) {
									orderManageView
											.requestFailed("返回数据有误,请联系管理员");
									return;
								}
								JSONObject page = jsonObject
										.getJSONObject("page");

								PageVO pageVO = new Gson().fromJson(
										page.toString(), PageVO.class);
								OrderManageResultVO resultVO = new Gson()
										.fromJson(data.toString(),
												OrderManageResultVO.class);
								orderManageView.selectSuccess(resultVO, pageVO);
							} catch (Exception e) {
								e.printStackTrace();
								orderManageView
										.requestFailed("返回数据有误,请联系管理员");
							}

						} else if ("-100".equals(resultCode)) {
							orderManageView.requestFailed("-100");
						} else {
							// Any other code, including null, is passed through unchanged as the
							// failure text.
							orderManageView.requestFailed(resultCode);
						}
					}
				});
	}
}
