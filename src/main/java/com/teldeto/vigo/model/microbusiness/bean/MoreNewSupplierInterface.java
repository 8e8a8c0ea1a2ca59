/*
 * Declares a single query for a supplier's newest data.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：查询微供货商最新数据
 */
public interface MoreNewSupplierInterface {
    /**
     * Takes no memberId, unlike MoreNewMicroInterface.getNewInfo.
     */
    void getNewInfo(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
