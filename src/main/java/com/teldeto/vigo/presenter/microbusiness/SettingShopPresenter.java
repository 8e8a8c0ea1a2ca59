/*
 * Connects the shop settings screen to SettingShopModel: each public method starts one request,
 * and its RequestResultInterface callback turns the response code and JSON body into calls on
 * SettingShopView. A code of "1" means success, and the callback then reads the body's "data"
 * object and, where needed, maps it with Gson. Any other code, "-100" included, is passed
 * unchanged to requestFailed together with a tag ("select", "update", "upload",
 * "verificationCode") naming the operation, so the view can tell which request failed. After a
 * successful update, the shop's image URL and name are cached in shared preferences.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.SettingShopModel;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.microbusiness.SettingShopView;

import org.json.JSONObject;

public class SettingShopPresenter {

	private SettingShopView settingShopView;
	private SettingShopModel settingShopModel;
	
	private Context mContext;
	private Handler mHandler;
	
	/**
	 * Preferences store used only by updateInfo, which writes the shop's image URL and name under
	 * the keys "shop_url" and "shop_name".
	 */
	SharedPreferencesUtil sp;
	
	public SettingShopPresenter(Context mContext, Handler mHandler, SettingShopView settingShopView) {
		this.settingShopView = settingShopView;
		this.settingShopModel = new SettingShopModel();
				
		this.mContext = mContext;
		this.mHandler = mHandler;
		
		sp = new SharedPreferencesUtil(mContext);
	}
	
	public void selectInfo(SendVO sendVO) {
		// The true flag goes to the model unchanged. The callback expects a body shaped like
		// {"data": {...}} whose fields map onto ApplyStoreSendVO.
		settingShopModel.selectInfo(mContext, mHandler, sendVO, true, new RequestResultInterface() {
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						jsonObject = jsonObject.getJSONObject("data");
						ApplyStoreSendVO applyStoreSendVO = new Gson().fromJson(jsonObject.toString(), ApplyStoreSendVO.class);
						settingShopView.selectSuccess(applyStoreSendVO);
					} catch (Exception e) {
						e.printStackTrace();
						settingShopView.requestFailed("返回数据有误,请联系管理员", "select");
					}
				} else if("-100".equals(responseCode)) {
					settingShopView.requestFailed("-100", "select");
				} else {
					settingShopView.requestFailed(responseCode, "select");
				}
			}
		});
	}
	
	public void updateInfo() {
		// Final so the callback can reuse the object that was sent. The cached values come from
		// this request, not from the response body.
		final SendVO sendVO = settingShopView.getSendVO();
		settingShopModel.updateInfo(mContext, mHandler, sendVO, new RequestResultInterface() {
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					try {
						// The round trip through JSON turns the generic data object into an
						// ApplyStoreSendVO, which exposes getMicroHeadUrl and getMicroName.
						String json = new Gson().toJson(sendVO.getData());
						ApplyStoreSendVO vo = new Gson().fromJson(json, ApplyStoreSendVO.class);
						
						sp.addAttribute("shop_url", vo.getMicroHeadUrl());
						sp.addAttribute("shop_name", vo.getMicroName());
						
						settingShopView.updateSuccess();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if("-100".equals(responseCode)) {
					settingShopView.requestFailed("-100", "update");
				} else {
					settingShopView.requestFailed(responseCode, "update");
				}
			}
		});
	}
	
	public void upload(String filePath) {
		settingShopModel.upload(mContext, mHandler, filePath, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(result);
						jsonObject = jsonObject.getJSONObject("data");
						// A success body without data.url is treated as a failure, so
						// uploadSuccess is only ever called with a URL present.
						if(!jsonObject.has("url")) {
							settingShopView.requestFailed("返回参数有误,请联系管理员!", "upload");
							return;
						}
						String url = jsonObject.getString("url");
						settingShopView.uploadSuccess(url);
					} catch (Exception e) {
						e.printStackTrace();
						settingShopView.requestFailed("获取失败,请稍后重试!", "upload");
					}
				} else if("-100".equals(responseCode)) {
					settingShopView.requestFailed("-100", "upload");
				} else {
					settingShopView.requestFailed(responseCode, "upload");
				}
			}
		});
	}
	
	/**
	 * 上传图片到图片服务器
	 */
	public void uploadServer(String filePath, final String type) {
		// Both data.urlHead and data.imageUrl must be present. The caller's type is captured by
		// the callback and handed back to uploadServerSuccess unchanged, so the view can match the
		// result to its request. Failures use the same "upload" tag as upload().
		settingShopModel.uploadServer(mContext, mHandler, filePath, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(result);
						jsonObject = jsonObject.getJSONObject("data");
						if(!jsonObject.has("urlHead")) {
							settingShopView.requestFailed("返回参数有误,请联系管理员!", "upload");
							return;
						}
						if(!jsonObject.has("imageUrl")) {
							settingShopView.requestFailed("返回参数有误,请联系管理员!", "upload");
							return;
						}
						String urlHead = jsonObject.getString("urlHead");
						String url = jsonObject.getString("imageUrl");
						settingShopView.uploadServerSuccess(type, urlHead, url);
					} catch (Exception e) {
						e.printStackTrace();
						settingShopView.requestFailed("获取失败,请稍后重试!", "upload");
					}
				} else if("-100".equals(responseCode)) {
					settingShopView.requestFailed("-100", "upload");
				} else {
					settingShopView.requestFailed(responseCode, "upload");
				}
			}
		});
	}
	
	public void getVerificationCode() {
		SendVO sendVO = new SendVO();
		DataVO vo = new DataVO();
		// The request always carries messageType "5" and no other data fields.
		vo.setMessageType("5");
		sendVO.setData(vo);
		settingShopModel.getVerificationCode(mContext, mHandler, sendVO, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if("1".equals(responseCode)) {
					settingShopView.getVerificationCodeSuccess();
				} else if("-100".equals(responseCode)) {
					settingShopView.requestFailed("-100", "verificationCode");
				} else {
					settingShopView.requestFailed(responseCode, "verificationCode");
				}
			}
		});
	}
	
	public void getVerificationCode(DataVO vo) {
		// This overload reports only failures: a success code produces no view call. On failure,
		// the message is read from result.message in the body and sent with an empty tag. If the
		// body lacks that field, the exception is printed and the view hears nothing.
		settingShopModel.getVerificationCode(mContext, mHandler, vo, new RequestResultInterface() {
			
			@Override
			public void requestResult(String responseCode, String result) {
				if(!"1".equals(responseCode)) {
					try {
						JSONObject jsonObject;
						jsonObject = new JSONObject(result);
						jsonObject = jsonObject.getJSONObject("result");
						String message = jsonObject.getString("message");
						settingShopView.requestFailed(message, "");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
}
