/*
 * Serves a promoted-goods screen through HomeCommodityModel. select loads the goods the view asks
 * for, and wxShare registers a share of one item, then hands the view what it needs to share it.
 * In both, result "1" leads to mapping "data" with Gson and a success call; parse errors report a
 * fixed message, and other codes go to requestFailed unchanged. wxShare sends only the commodity
 * code and name. The title, content, bitmap and flag stay local and go to shareSuccess along with
 * the sharing code from the reply.
 */
package com.teldeto.vigo.presenter.microbusiness;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.HomeCommodityModel;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.HomeResultVO;
import com.teldeto.vigo.ui.supplier.vo.WeChatShareVO;
import com.teldeto.vigo.view.microbusiness.HomeCommodityView;

import org.json.JSONObject;

/*************************************************************
 *
 *
 *	微商属性:	查询推广商品数据,分享商品
 *
 **************************************************************/
public class HomeCommodityPresenter {

    private Context mContext;// 上下文

    private Handler mHandler;// 消息处理

    private HomeCommodityView commodityView;// 显示界面

    private HomeCommodityModel commodityModel;// 数据处理

    SharedPreferencesUtil sp;

    public HomeCommodityPresenter(Context mContext, Handler mHandler, HomeCommodityView commodityView) {
        this.commodityView = commodityView;
        this.commodityModel = new HomeCommodityModel();
        this.mContext = mContext;
        this.mHandler = mHandler;

        sp = new SharedPreferencesUtil(mContext);
    }

    /**
     * 商品查询
     */
    public void select() {

        // The query parameters come from the view at call time.
        SendVO sendVO = commodityView.getSendVO();

        commodityModel.select(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                if ("1".equals(result)) {
                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("data");
                        // The whole "data" object maps to one HomeResultVO; a missing key or bad
                        // JSON goes to the catch.
                        HomeResultVO vo = new Gson().fromJson(arg1.toString(), HomeResultVO.class);

                        commodityView.selectSuccess(vo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        commodityView.requestFailed("获取商品失败,请稍后重试!");
                    }

                } else {
                    // Any code other than "1", "-100" included, reaches requestFailed unchanged.
                    if ("-100".equals(result)) {
                        commodityView.requestFailed(result);
                    } else {
                        commodityView.requestFailed(result);
                    }

                }
            }
        });
    }

    /**
     * 分享
     *
     * @param commodityName 商品名称
     * @param commodityCode 商品code
     * @param title 分享标题
     * @param content 分享内容
     * @param bitmapUrl 图片
     * @param flag 分享类型
     */
    public void wxShare(final String commodityName, final String commodityCode, final String title, final String content, final Bitmap bitmapUrl, final int flag) {

        // 发送数据拼接
        SendVO sendVO = new SendVO();
        // Only the commodity code and name go into the request data, with type always "0"; title,
        // content, bitmap and flag are never sent.
        DataVO dataVo1 = new DataVO();

        dataVo1.setCommodityCode(commodityCode);
        dataVo1.setCommodityName(commodityName);
        sendVO.setType("0");
        sendVO.setData(dataVo1);

        // Those four local values are captured by the callback, which is why the parameters are
        // final, and they reach the view only on success.
        commodityModel.share(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String has) {
                if ("1".equals(result)) {
                    try {
                        JSONObject arg0 = new JSONObject(has);
                        JSONObject arg1 = arg0.getJSONObject("data");
                        WeChatShareVO vo = new Gson().fromJson(arg1.toString(), WeChatShareVO.class);
                        // Only the sharing code is used from the reply. It is joined with the
                        // caller's title, content, bitmap and flag, so the view gets everything
                        // for the share in one call. A missing "data" or a parse error skips
                        // shareSuccess and reports a fixed message.
                        commodityView.shareSuccess(vo.getSharingCode(), title, content, bitmapUrl, flag);

                    } catch (Exception e) {
                        e.printStackTrace();
                        commodityView.requestFailed("微信分享失败,请稍后重试!");
                    }


                } else {
                    // As in select, a failing code is passed to the view as the raw string.
                    if("-100".equals(result)){
                        commodityView.requestFailed(result);
                    }else{
                        commodityView.requestFailed(result);
                    }
                }
            }
        });
    }
}
