/*
 * Uploads a shop verification image through SettingShopModel and reports the outcome to
 * VerifiedView. The file path goes to the model with the stored Context and Handler. On tag "1",
 * the callback reads urlHead and imageUrl from the response's data object and returns them
 * together with the caller's type. Every failure path calls requestFailed with the label "upload",
 * so the view can tell this request apart from others.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.SettingShopModel;
import com.teldeto.vigo.view.microbusiness.VerifiedView;

import org.json.JSONObject;

/**
 * 小微商城-认证店铺
 *
 */
public class VerifiedPresenter {
    private Context mContext;
    private Handler mHandler;
    private VerifiedView verifiedView;
    private SettingShopModel settingShopModel;

    public VerifiedPresenter(Context mContext,Handler mHandler,VerifiedView verifiedView){
        this.verifiedView =verifiedView;
        settingShopModel =new SettingShopModel();
        this.mContext =mContext;
        this.mHandler =mHandler;
    }

    /**
     * type is never sent to the model; it is final so the anonymous callback can capture it and
     * echo it back, letting the view know which upload finished.
     */
    public void uploadServer(String path,final String type){
        settingShopModel.uploadServer(mContext, mHandler, path, new RequestResultInterface() {

            @Override
            public void requestResult(String requestTag, String result) {
                if("1".equals(requestTag)){
                    try {
                        JSONObject jsonObject =new JSONObject(result).getJSONObject("data");
                        // Both keys are checked before reading them, so a missing field gets its
                        // own message and returns before uploadServerSuccess runs; otherwise
                        // getString would throw into the generic catch.
                        if (!jsonObject.has("urlHead")){
                            verifiedView.requestFailed("返回参数有误,请联系管理员!", "upload");
                            return;
                        }
                        if (!jsonObject.has("imageUrl")){
                            verifiedView.requestFailed("返回参数有误,请联系管理员!", "upload");
                            return;
                        }
                        String urlHead =jsonObject.getString("urlHead");
                        String imageUrl =jsonObject.getString("imageUrl");
                        verifiedView.uploadServerSuccess(type,urlHead,imageUrl);
                    } catch (Exception e) {
                        // Any other parse error ends here with a retry
                        // message.
                        e.printStackTrace();
                        verifiedView.requestFailed("获取失败,请稍后重试!", "upload");
                    }
                }else if("-100".equals(requestTag)) {
                    // Like the else branch, this passes the tag text itself to the view, with the
                    // same "upload" label.
                    verifiedView.requestFailed("-100","upload");

                }else{
                    verifiedView.requestFailed(requestTag,"upload");
                }
            }
        });
    }

}
