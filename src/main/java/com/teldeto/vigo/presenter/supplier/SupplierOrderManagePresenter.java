package com.teldeto.vigo.presenter.supplier;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.impl.OrderManageModel;
import com.teldeto.vigo.ui.common.vo.BoxInfoVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.PrintingSettingVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderManageResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderVO;
import com.teldeto.vigo.ui.supplier.vo.OrderNoVO;
import com.teldeto.vigo.view.supplier.SupplierOrderManageView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SupplierOrderManagePresenter {

    private SupplierOrderManageView supplierOrderManageView;
    private OrderManageModel orderManageModel;
    private Context mContext;
    private Handler mHandler;

    public SupplierOrderManagePresenter(Context mContext, Handler mHandler, SupplierOrderManageView supplierOrderManageView) {
        this.supplierOrderManageView = supplierOrderManageView;
        orderManageModel = new OrderManageModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    public void selectOrder() {
        SendVO sendVO = supplierOrderManageView.getSendVO();
        orderManageModel.select(mContext, mHandler, sendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String data) {

                if ("1".equals(result)) {
                    try {
                        JSONObject outJson = new JSONObject(data);
                        JSONObject dataJson = outJson.getJSONObject("data");
                        if (!outJson.has("page")) {
                            supplierOrderManageView.requestFailed("返回数据有误,请联系管理员");
                            return;
                        }
                        JSONObject pageJson = outJson.getJSONObject("page");
                        PageVO pageVO = new Gson().fromJson(pageJson.toString(), PageVO.class);
                        OrderManageResultVO orderManageResultVO = new Gson().fromJson(dataJson.toString(), OrderManageResultVO.class);
                        supplierOrderManageView.selectSuccess(orderManageResultVO, pageVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        supplierOrderManageView.requestFailed("返回数据有误,请联系管理员");
                    }
                } else if ("-100".equals(result)) {
                    supplierOrderManageView.requestFailed("-100");
                } else {
                    supplierOrderManageView.requestFailed(result);
                }
            }
        });
    }

    public void queryPrinter(final OrderVO odVO) {
        SendVO inSendVO = new SendVO();
        orderManageModel.queryPrinter(mContext, mHandler, inSendVO, new RequestResultInterface() {

            @Override
            public void requestResult(String result, String data) {
                if ("1".equals(result)) {
                    try {
                        JSONObject outJson = new JSONObject(data);
                        JSONObject dataJson = outJson.getJSONObject("data");
                        PrintingSettingVO printingSettingVO = new Gson().fromJson(dataJson.toString(), PrintingSettingVO.class);

                        supplierOrderManageView.getCourierCompanyVO(printingSettingVO, odVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        supplierOrderManageView.showErrorToast("返回数据有误,请联系管理员");
                    }
                } else if ("-100".equals(result)) {
                    supplierOrderManageView.showErrorToast("-100");
                } else {
                    supplierOrderManageView.showErrorToast(result);
                }
            }
        });
    }

    /**
     * 保存预约取件
     *
     * @param reservationTime
     * @param orderNo
     * @param boxCode
     */
    public void reservationSave(String reservationTime, String orderNo, List<OrderNoVO> boxCode) {
        SendVO reservationVO = supplierOrderManageView.getReservationVO(reservationTime, orderNo, boxCode);
        orderManageModel.reservationSave(mContext, mHandler, reservationVO, new RequestResultInterface() {

            @Override
            public void requestResult(String result, String data) {
                if ("1".equals(result)) {
                    try {
                        supplierOrderManageView.returnSuccess("预约成功");

                    } catch (Exception e) {
                        e.printStackTrace();
                        supplierOrderManageView.showErrorToast("返回数据有误,请联系管理员");
                    }
                } else if ("-100".equals(result)) {
                    supplierOrderManageView.showErrorToast("-100");
                } else {
                    supplierOrderManageView.showErrorToast(result);
                }
            }
        });

    }

    public void reservationUpdate(SendVO reservationVO) {
        orderManageModel.reservationUpdate(mContext, mHandler, reservationVO, new RequestResultInterface() {

            @Override
            public void requestResult(String result, String data) {
                if ("1".equals(result)) {
                    try {
                        supplierOrderManageView.returnSuccess("补录成功");

                    } catch (Exception e) {
                        e.printStackTrace();
                        supplierOrderManageView.showErrorToast("返回数据有误,请联系管理员");
                    }
                } else if ("-100".equals(result)) {
                    supplierOrderManageView.showErrorToast("-100");
                } else {
                    supplierOrderManageView.showErrorToast(result);
                }
            }
        });
    }

    public void reservationRemove(SendVO reservationVO) {
        orderManageModel.reservationRemove(mContext, mHandler, reservationVO, new RequestResultInterface() {

            @Override
            public void requestResult(String result, String data) {
                if ("1".equals(result)) {
                    try {
                        supplierOrderManageView.returnSuccess("取消成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                        supplierOrderManageView.showErrorToast("网络异常，请稍后重试!");
                    }
                } else if ("-100".equals(result)) {
                    supplierOrderManageView.showErrorToast("-100");
                } else {
                    supplierOrderManageView.showErrorToast(result);
                }
            }
        });
    }

    /**
     * 箱子查询
     *
     * @param oVO
     */
    public void getBoxes(final OrderVO oVO) {
        SendVO inSendVO = new SendVO();
        orderManageModel.getBoxes(mContext, mHandler, inSendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String data) {
                if ("1".equals(result)) {
                    try {
                        JSONObject resultJson = new JSONObject(data);
                        JSONObject dataJson = resultJson.getJSONObject("data");
                        JSONArray boxArray = dataJson.getJSONArray("list");
                        List<BoxInfoVO> bxInfoVOlist = new Gson().fromJson(boxArray.toString(), new TypeToken<List<BoxInfoVO>>() {
                        }.getType());
                        supplierOrderManageView.selectBoxsSuccess(oVO, bxInfoVOlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                        supplierOrderManageView.showErrorToast("网络异常，请稍后重试!");
                    }
                } else if (!"-100".equals(result)) {
                    supplierOrderManageView.showErrorToast(result);
                }
            }
        });
    }

    /**
     * 补打快递单
     *
     * @param orderNo
     */
    public void boxPrint(String orderNo) {
        orderManageModel.patchOrder(mContext, mHandler, orderNo, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String data) {
                if ("1".equals(result)) {
                    supplierOrderManageView.showErrorToast("补打快递单成功");
                } else if (!"-100".equals(result)) {
                    supplierOrderManageView.showErrorToast(result);
                }
            }
        });
    }


    /**
     * 快递单打印
     *
     * @param inSendVO
     */
    public void printOrder(SendVO inSendVO) {
        orderManageModel.printOrder(mContext, mHandler, inSendVO, new RequestResultInterface() {
            @Override
            public void requestResult(String result, String data) {
                if ("1".equals(result)) {
                    supplierOrderManageView.printSuccess("打印快递单成功");

                } else if (!"-100".equals(result)) {
                    supplierOrderManageView.showErrorToast(result);
                }
            }
        });
    }
}
