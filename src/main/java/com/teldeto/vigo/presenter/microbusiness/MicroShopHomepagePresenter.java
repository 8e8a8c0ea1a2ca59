/*
 * Loads and acts on a micro shop's home page through MicroShopHomepageModel and routes each
 * outcome to MicroShopHomepageView. Every public method makes one model request with the stored
 * context and handler and supplies a callback. Response code "1" means success, and where needed,
 * the JSON "data" member is mapped by Gson into a value object for the view. Any other code, or a
 * parsing error, becomes a requestFailed call with a message and a tag naming the operation. Most
 * requests take their data from the view's getSendVO, and all results go back to the view, which
 * uses the tag to tell which operation failed.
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
import com.teldeto.vigo.view.microbusiness.MicroShopHomepageView;

import org.json.JSONObject;

/**
 * 小微商-小微商主页-管理数据
 */
public class MicroShopHomepagePresenter {
    /**
     * 小微商-小微商主页-小微商主页
     */
    private MicroShopHomepageModel microShopHomepageModel;
    /**
     * 小微商-小微商主页-小微商主页VIEW接口实例
     */
    private MicroShopHomepageView microShopHomepageView;

    /**
     * Both the context and the handler are only passed on to the model calls; the presenter itself
     * never uses them.
     */
    private Context mContext;
    private Handler mHandler;

    /**
     * 小微商-小微商主页-管理数据构造器
     *
     * @param context
     * @param handler
     * @param view    小微商主页-小微商主页
     */
    public MicroShopHomepagePresenter(Context context, Handler handler, MicroShopHomepageView view) {
        this.microShopHomepageView = view;
        this.microShopHomepageModel = new MicroShopHomepageModel();
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * 小微商-小微商主页-获取店铺信息
     *
     */
    public void selectInfo() {
        // The request is read from the view when this runs. selectInfo, selectCommodity,
        // selectStatus, cancel, accept and reject all depend on getSendVO being filled in first.
        SendVO sendVO = microShopHomepageView.getSendVO();
        this.microShopHomepageModel.microShopInfo(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                // For a response like {"data":{...}}, the data object is mapped into a
                // HomepageInfoVO. A missing or non-object "data" throws, and the catch reports the
                // shop-info retry message instead.
                if ("1".equals(responseCode)) {
                    // 运行成功

                    try {
                        // Gson ignores JSON members that the value object does not declare, so
                        // extra server fields are dropped without error.
                        JSONObject jsonObj = new JSONObject(result);

                        JSONObject jsonData = jsonObj.getJSONObject("data");

                        HomepageInfoVO homepageInfoVO = new Gson().fromJson(
                                jsonData.toString(), HomepageInfoVO.class);

                        microShopHomepageView.selectInfoSuccess(homepageInfoVO);

                    } catch (Exception e) {
                        // 记录错误日志
                        e.printStackTrace();
                        microShopHomepageView.requestFailed("获取店铺信息失败,请稍后重试!", "select");
                    }
                } else if ("-100".equals(responseCode)) {
                    // The view gets "-100" as the message, which is the same call the final branch
                    // would make.
                    microShopHomepageView.requestFailed("-100", "select");

                } else {
                    // 运行失败
                    microShopHomepageView.requestFailed(responseCode, "select");
                }
            }
        });

    }

    /**
     * 小微商-小微商主页-获取商品信息
     *
     */
    public void selectCommodity() {
        SendVO sendVO = microShopHomepageView.getSendVO();
        this.microShopHomepageModel.microShopCommodity(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    // 运行成功

                    try {
                        JSONObject jsonObj = new JSONObject(result);

                        JSONObject jsonData = jsonObj.getJSONObject("data");

                        // The whole data object is mapped to HomepageCommodityResultVO, and all
                        // errors from this request go under the "commodity" tag.
                        HomepageCommodityResultVO homepageCommodityResultVO = new Gson().fromJson(
                                jsonData.toString(), HomepageCommodityResultVO.class);

                        microShopHomepageView.selectCommoditySuccess(homepageCommodityResultVO);

                    } catch (Exception e) {
                        // 记录错误日志
                        e.printStackTrace();
                        microShopHomepageView.requestFailed("获取商品失败,请稍后重试!", "commodity");
                    }
                } else if ("-100".equals(responseCode)) {
                    microShopHomepageView.requestFailed("-100", "commodity");

                } else {
                    // 运行失败
                    microShopHomepageView.requestFailed(responseCode, "commodity");
                }
            }
        });

    }

    /**
     * 小微商-小微商主页-获取状态
     */
    public void selectStatus() {
        SendVO sendVO = microShopHomepageView.getSendVO();
        this.microShopHomepageModel.microShopStutas(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    // 运行成功

                    try {
                        JSONObject jsonObj = new JSONObject(result);

                        JSONObject jsonData = jsonObj.getJSONObject("data");

                        // This starts as an empty StatusDataVO, so a response without "agency",
                        // such as {"data":{}}, still reaches selectStatusSuccess with default
                        // fields instead of failing. Only the nested agency object is mapped;
                        // other members of data are ignored.
                        StatusDataVO statusDataVO = new StatusDataVO();

                        if (jsonData.has("agency")) {
                            JSONObject jsonAgency = jsonData.getJSONObject("agency");

                            statusDataVO = new Gson().fromJson(
                                    jsonAgency.toString(), StatusDataVO.class);
                        }
                        microShopHomepageView.selectStatusSuccess(statusDataVO);

                    } catch (Exception e) {
                        // 记录错误日志
                        e.printStackTrace();
                        // Status errors reuse the "select" tag from selectInfo, so the view sees
                        // both operations under one tag.
                        microShopHomepageView.requestFailed("获取失败,请稍后重试!", "select");
                    }
                } else if ("-100".equals(responseCode)) {
                    microShopHomepageView.requestFailed("-100", "select");

                } else {
                    // 运行失败
                    microShopHomepageView.requestFailed(responseCode, "select");
                }
            }
        });

    }

    /**
     * 小微商-小微商首页-小微商详情-获取店铺动态
     *
     * @param sendVO
     */
    public void selectDynamic(SendVO sendVO) {

        // This takes its request from the caller rather than from the view.
        this.microShopHomepageModel.microShopDynamic(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    // 运行成功
                    try {

                        JSONObject jsonObject = new JSONObject(result);

                        JSONObject jsonData = jsonObject.getJSONObject("data");

                        // A missing or non-object "data" throws before the page is read, which
                        // sends the view the retry message under "dynamic".
                        DynamicResultVO dynamicResultVO = new Gson().fromJson(
                                jsonData.toString(), DynamicResultVO.class);

                    /*
                     * 获取page参数
                     */
                        PageVO pageResultVO = new PageVO();

                        // "page" is optional and is read from the top level next to "data", not
                        // from inside it. When it is absent, the view receives a default PageVO.
                        if (jsonObject.has("page")) {
                            JSONObject jsonPage = jsonObject.getJSONObject("page");
                            pageResultVO = new Gson().fromJson(
                                    jsonPage.toString(), PageVO.class);
                        }
                        microShopHomepageView.selectDynamicSuccess(dynamicResultVO, pageResultVO);


                    } catch (Exception e) {
                        // 记录错误日志
                        e.printStackTrace();
                        microShopHomepageView.requestFailed("获取失败,请稍后重试!", "dynamic");
                    }
                } else if ("-100".equals(responseCode)) {
                    microShopHomepageView.requestFailed("-100", "dynamic");

                } else {
                    // 运行失败
                    microShopHomepageView.requestFailed(responseCode, "dynamic");
                }
            }
        });
    }


    /**
     * Sends an invite using a SendVO supplied by the caller, while the other invite actions read
     * theirs from the view. No body is parsed: the code "1" alone triggers addSuccess.
     */
    public void add(SendVO sendVO) {
        this.microShopHomepageModel.addInvite(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    microShopHomepageView.addSuccess();
                } else if ("-100".equals(responseCode)) {
                    microShopHomepageView.requestFailed("-100", "add");

                } else {
                    // 运行失败
                    microShopHomepageView.requestFailed(responseCode, "add");
                }
            }
        });
    }

    /**
     * 取消邀请
     */
    public void cancel() {
        SendVO sendVO = microShopHomepageView.getSendVO();
        // cancel, accept and reject follow the same pattern. The code decides between the view's
        // matching success callback and a requestFailed call tagged with the action's name.
        this.microShopHomepageModel.cancelInvite(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    microShopHomepageView.cancelSuccess();
                } else if ("-100".equals(responseCode)) {
                    microShopHomepageView.requestFailed("-100", "cancel");

                } else {
                    // 运行失败
                    microShopHomepageView.requestFailed(responseCode, "cancel");
                }
            }
        });
    }

    /**
     * No result body is read here. The "accept" tag lets the view tell this failure apart from
     * reject, cancel and add.
     */
    public void accept() {
        SendVO sendVO = microShopHomepageView.getSendVO();
        this.microShopHomepageModel.acceptInvite(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    microShopHomepageView.acceptSuccess();
                } else if ("-100".equals(responseCode)) {
                    microShopHomepageView.requestFailed("-100", "accept");

                } else {
                    // 运行失败
                    microShopHomepageView.requestFailed(responseCode, "accept");
                }
            }
        });
    }

    public void reject() {
        SendVO sendVO = microShopHomepageView.getSendVO();
        this.microShopHomepageModel.rejectInvite(this.mContext, this.mHandler, sendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String responseCode, String result) {

                if ("1".equals(responseCode)) {
                    microShopHomepageView.rejectSuccess();
                } else if ("-100".equals(responseCode)) {
                    microShopHomepageView.requestFailed("-100", "reject");

                } else {
                    // 运行失败
                    microShopHomepageView.requestFailed(responseCode, "reject");
                }
            }
        });
    }


}
