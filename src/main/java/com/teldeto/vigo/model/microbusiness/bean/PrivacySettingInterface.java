/*
 * Declares reading and writing privacy settings, each with a SendVO and a result callback.
 */
package com.teldeto.vigo.model.microbusiness.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * @功能：隐私设置
 */
public interface PrivacySettingInterface {
    /**
     * Its parameter is named send rather than sendVO; its type is the same SendVO.
     */
    void getPrivacySetting(Context context, Handler handler, SendVO send, RequestResultInterface requestResultInterface);

    void updatePrivacySetting(Context context, Handler handler, SendVO send, RequestResultInterface requestResultInterface);
}
