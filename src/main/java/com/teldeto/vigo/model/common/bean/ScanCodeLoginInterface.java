/*
 * Declares scan-code login, which sends a DataVO and reports through RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.DataVO;

public interface ScanCodeLoginInterface {
    /*
     * 扫码登录
	 */
    void scanLogin(Context context, Handler handler, DataVO data, RequestResultInterface requestResultInterface);

}
