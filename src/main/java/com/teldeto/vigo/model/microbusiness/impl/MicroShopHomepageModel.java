/*
 * Sends the micro-shop home page requests: shop info, commodity list, status, dynamics, the four
 * invite steps, and a supplier's commodities and dynamics. Each of the ten methods serialises the
 * caller's SendVO with Gson into a fresh string, starts one NewCommAsyncTask with a progress text,
 * a flag, the number 30 and its endpoint, and hands the task's result and type unchanged to
 * RequestResultInterface. The class stores nothing, so invite steps such as addInvite followed by
 * acceptInvite or rejectInvite are neither checked nor ordered here; the caller decides the
 * sequence.
 */
package com.teldeto.vigo.model.microbusiness.impl;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.teldeto.vigo.base.activity.NewCommAsyncTask;
import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.microbusiness.bean.MicroShopHomepageInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 微商城首页Model
 */
public class MicroShopHomepageModel implements MicroShopHomepageInterface {


    /**
     * 初始化店铺信息
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void microShopInfo(final Context mContext, final Handler mHandler, SendVO sendVO,
                              final RequestResultInterface requestResultInterface) {
        // Flags in this class: microShopInfo, microShopStutas and supplierShopCommodity pass
        // false, and the other seven methods pass true. Which value a new method needs depends on
        // NewCommAsyncTask, not on anything in this class.
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // microShopInfo posts to microShop/selectMicroShop. That is a different endpoint from the
        // microShop/queryMicroShop used by AccountManageModel.selectInfo, even though both methods
        // take a SendVO.
        new NewCommAsyncTask(mHandler, mContext, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, false, mtokenValue, 30, "http://www.shop-api.example/system/microShop/selectMicroShop", false).execute();
    }

    /**
     * 初始化商品列表
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void microShopCommodity(final Context mContext, final Handler mHandler, SendVO sendVO,
                                   final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        new NewCommAsyncTask(mHandler, mContext, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/microShop/selectCommodity", false).execute();
    }

    /**
     * 查询关系
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void microShopStutas(final Context mContext, final Handler mHandler, SendVO sendVO,
                                final RequestResultInterface requestResultInterface) {
        // microShopStutas keeps its spelling because it overrides the interface method. It posts
        // to agent/getStatus, an agent path like the invite calls below, rather than a microShop
        // path.
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        new NewCommAsyncTask(mHandler, mContext, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, false, mtokenValue, 30, "http://www.shop-api.example/system/agent/getStatus", false).execute();
    }

    /**
     * 获取微商动态
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void microShopDynamic(final Context mContext, final Handler mHandler, SendVO sendVO,
                                 final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // microShopDynamic and supplierShopDynamic both pass true and the same progress text, but
        // they post to different paths: microShop/selectSupplierDynamics and
        // agent/queryVendorDynamics.
        new NewCommAsyncTask(mHandler, mContext, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/microShop/selectSupplierDynamics", false).execute();
    }

    /**
     * 发送邀请
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void addInvite(final Context mContext, final Handler mHandler, SendVO sendVO, final RequestResultInterface
            requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // The model adds no fields of its own to any invite request, so the body holds exactly
        // what the caller set on the SendVO.
        new NewCommAsyncTask(mHandler, mContext, "正在发送...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/agent/addAgent", false).execute();

    }

    /**
     * 取消邀请
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void cancelInvite(final Context mContext, final Handler mHandler, SendVO sendVO,
                             final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // cancelInvite, acceptInvite and rejectInvite are identical apart from progress text and
        // endpoint. Each call sends its own request, so calling two of them with the same SendVO
        // sends two separate requests.
        new NewCommAsyncTask(mHandler, mContext, "正在取消...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/agent/cancelInvitation", false).execute();
    }

    /**
     * 接受邀请
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void acceptInvite(final Context mContext, final Handler mHandler, SendVO sendVO,
                             final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        new NewCommAsyncTask(mHandler, mContext, "正在接受...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/agent/acceptInvitation", false).execute();
    }

    /**
     * 拒绝邀请
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void rejectInvite(final Context mContext, final Handler mHandler, SendVO sendVO,
                             final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // The progress text "正在拒绝..." (rejecting) is passed to the task as a plain argument and is
        // never read by the model.
        new NewCommAsyncTask(mHandler, mContext, "正在拒绝...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/agent/rejectInvitation", false).execute();
    }

    /**
     * 供应商商品查询
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void supplierShopCommodity(final Context mContext, final Handler mHandler, SendVO sendVO,
                                      final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // supplierShopCommodity passes false as the flag, unlike microShopCommodity above, which
        // passes true for its commodity query.
        new NewCommAsyncTask(mHandler, mContext, "正在初始化...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, false, mtokenValue, 30, "http://www.shop-api.example/system/agent/queryVendorHomepage", false).execute();
    }

    /**
     * 供应商动态
     *
     * @param mContext
     * @param mHandler
     * @param sendVO
     * @param requestResultInterface
     */
    @Override
    public void supplierShopDynamic(final Context mContext, final Handler mHandler, SendVO sendVO,
                                    final RequestResultInterface requestResultInterface) {
        Gson gson = new Gson();
        final String mtokenValue = gson.toJson(sendVO);
        // As in every method here, the callback returns null to the task after forwarding, so
        // nothing from the listener flows back into the task.
        new NewCommAsyncTask(mHandler, mContext, "正在加载...", new NewCommAsyncTask.CommAsyncTaskIF() {
            @Override
            public String result(String result, String type) {
                requestResultInterface.requestResult(result, type);
                return null;
            }
        }, true, mtokenValue, 30, "http://www.shop-api.example/system/agent/queryVendorDynamics", false).execute();
    }
}
