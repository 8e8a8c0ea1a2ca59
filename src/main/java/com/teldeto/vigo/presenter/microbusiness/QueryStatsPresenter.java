/*
 * Runs four lookups for a QueryStatsView through one QueryStatsModel: a paged query, the superior
 * shop, logistics traces for an order, and agent data. Each callback has the same shape: on result
 * code "1" it parses the JSON reply, maps its data object with Gson to the matching VO and calls
 * the view's success method. A parse failure gives a fixed retry message, and any other code is
 * forwarded unchanged to requestFailed. The methods share only the context, handler and model set
 * in the constructor, so this class needs no order between them.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.QueryStatsModel;
import com.teldeto.vigo.ui.common.vo.LogisticsInfoVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.QueryAgentResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.QueryResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.SuperiorShopResultVO;
import com.teldeto.vigo.view.microbusiness.QueryStatsView;

import org.json.JSONObject;

public class QueryStatsPresenter {

	private QueryStatsView queryStatsView;
	private QueryStatsModel queryStatsModel;
	private Context mContext;
	private Handler mHandler;

	public QueryStatsPresenter(Context context, Handler handler,
			QueryStatsView queryStatsView) {
		this.queryStatsView = queryStatsView;
		this.queryStatsModel = new QueryStatsModel();
		this.mContext = context;
		this.mHandler = handler;
	}

	/**
	 * Unlike the other lookups here, this reply must carry both data and page. If either is
	 * missing, getJSONObject throws and the view gets the retry message instead of querySuccess.
	 */
	public void query(SendVO sendVO) {
		queryStatsModel.query(mContext, mHandler, sendVO,
				new RequestResultInterface() {

					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {

							try {
								JSONObject jsonObject = new JSONObject(value);
								JSONObject data = jsonObject
										.getJSONObject("data");
								JSONObject page = jsonObject
										.getJSONObject("page");
								
								// A fresh Gson is built for each conversion; the page object
								// becomes the PageVO handed to the view beside the results.
								PageVO pageVO = new Gson().fromJson(
										page.toString(), PageVO.class);
								QueryResultVO resultVO = new Gson().fromJson(
										data.toString(), QueryResultVO.class);
								
								queryStatsView.querySuccess(resultVO,pageVO);
							} catch (Exception e) {
								e.printStackTrace();
								queryStatsView.requestFailed("获取失败,请稍后重试!");
							}

						} else if ("-100".equals(resultCode)) {
							queryStatsView.requestFailed("-100");
						} else {
							queryStatsView.requestFailed(resultCode);
						}
					}
				});
	}

	/**
	 * Sends no request object: the model gets only the context, handler and callback, so no
	 * identifying data is supplied from here.
	 */
	public void selectSuperiorShop() {

		queryStatsModel.selectSuperiorShop(mContext, mHandler,
				new RequestResultInterface() {
					@Override
						public void requestResult(String resultCode, String value) {
							if ("1".equals(resultCode)) {
								try {
									JSONObject jsonObject = new JSONObject(value);
									JSONObject data = jsonObject
											.getJSONObject("data");
									SuperiorShopResultVO superiorShopResultVO = new Gson().fromJson(
											data.toString(), SuperiorShopResultVO.class);
									queryStatsView.selectSuperiorSuccess(superiorShopResultVO);
								} catch (Exception e) {
									e.printStackTrace();
									queryStatsView.requestFailed("获取失败,请稍后重试!");
								}
	
							} else if ("-100".equals(resultCode)) {
								queryStatsView.requestFailed("-100");
							} else {
								queryStatsView.requestFailed(resultCode);
							}
						}
				});
	}

	/**
	 * orderNo is not sent to the model. It is final so the anonymous callback can capture it and
	 * hand it back with the trace result, letting the view match the logistics data to its order.
	 */
	public void selectTraces(SendVO sendVO, final String orderNo) {

		queryStatsModel.selectTraces(mContext, mHandler, sendVO,
				new RequestResultInterface() {
					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {
							try {
								JSONObject jsonObject = new JSONObject(value);
								JSONObject data = jsonObject
										.getJSONObject("data");
								// The whole data object maps to one LogisticsInfoVO; a missing or
								// malformed data object ends in the retry message.
								LogisticsInfoVO logisticsInfoVO = new Gson().fromJson(
										data.toString(), LogisticsInfoVO.class);
								
								queryStatsView.selectTracesSuccess(logisticsInfoVO,orderNo);
							} catch (Exception e) {
								e.printStackTrace();
								queryStatsView.requestFailed("获取失败,请稍后重试!");
							}

						} else if ("-100".equals(resultCode)) {
							queryStatsView.requestFailed("-100");
						} else {
							queryStatsView.requestFailed(resultCode);
						}
					}
				});
	}

	/**
	 * Like selectSuperiorShop, this takes no request data and maps the reply to a
	 * QueryAgentResultVO.
	 */
	public void selectAgent() {

		queryStatsModel.selectAgent(mContext, mHandler,
				new RequestResultInterface() {
					@Override
					public void requestResult(String resultCode, String value) {
						if ("1".equals(resultCode)) {
							try {
								JSONObject jsonObject = new JSONObject(value);
								JSONObject data = jsonObject
										.getJSONObject("data");
								QueryAgentResultVO queryAgentResultVO = new Gson().fromJson(
										data.toString(), QueryAgentResultVO.class);
								queryStatsView.selectAgentSuccess(queryAgentResultVO);
							} catch (Exception e) {
								e.printStackTrace();
								queryStatsView.requestFailed("获取失败,请稍后重试!");
							}
						} else if ("-100".equals(resultCode)) {
							queryStatsView.requestFailed("-100");
						} else {
							queryStatsView.requestFailed(resultCode);
						}
					}
				});

	}

}
