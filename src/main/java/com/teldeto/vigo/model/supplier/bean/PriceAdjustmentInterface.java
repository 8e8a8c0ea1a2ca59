/*
 * Declares the seven price-adjustment operations. They cover adjustment records and their detail,
 * updating and adding adjustments, agent counts and lists, and cancelling agency. Every method has
 * the same shape: a Context, a Handler, a SendVO carrying the request and a RequestResultInterface
 * that receives the outcome, so one calling pattern fits them all.
 */
package com.teldeto.vigo.model.supplier.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

public interface PriceAdjustmentInterface {
    // 查询调价记录
    void selectRecord(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    // 查询调价记录详情
    void selectRecordDetail(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    // 修改商品调价
    void updateRecord(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    // 查询商品代理总人数
    void selectMicroRecord(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    // 取消代理商品
    void cancelRecord(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    // 查询商品代理列表及其链接地址
    void selectAgentList(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

    // 新增商品调价
    void addAdjustment(Context cxt, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);
}
