/*
 * Declares the profile update, which sends a SendVO and reports through RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface ModifyUserInfoInterface {
    /*
     * 修改资料
	 */
    void modifyUserInfo(Context context, Handler handler, SendVO sendVO, RequestResultInterface requestResultInterface);

}
