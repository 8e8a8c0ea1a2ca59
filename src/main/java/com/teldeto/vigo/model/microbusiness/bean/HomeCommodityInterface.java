/*
 * Declares a select call and a share call for the home preview, both taking a SendVO and a result
 * callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：预览首页图片
 */
public interface HomeCommodityInterface {
    void select(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);

    /**
     * Same parameters as select; the method name is the only difference in the contract.
     */
    void share(Context context, Handler handler, SendVO sendVO, final RequestResultInterface requestResultInterface);
}
