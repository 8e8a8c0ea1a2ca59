/*
 * Declares the store-application calls: requesting a verification code, submitting the
 * application, and uploading a file by its path. ApplyStoreModel implements them and reports each
 * result through RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

public interface ApplyStoreInterface {
    /**
     * 获取验证码
     */
    void getVerificationCode(Context context, Handler handler, DataVO data, RequestResultInterface requestResultInterface);

    /**
     * 微店申请
     */
    void applyStore(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);

    void upload(Context context, Handler handler, String filePath, RequestResultInterface requestResultInterface);

}
