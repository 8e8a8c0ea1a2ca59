/*
 * Declares a single query for a micro shop's newest data.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：查询微店铺最新数据
 */
public interface MoreNewMicroInterface {
    /**
     * Takes a separate memberId string next to the SendVO, unlike the other getNewInfo methods.
     */
    void getNewInfo(Context context, Handler handler, SendVO sendVO, String memberId, final RequestResultInterface requestResultInterface);
}
