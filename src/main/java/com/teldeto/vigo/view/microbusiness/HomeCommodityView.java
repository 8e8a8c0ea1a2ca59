/*
 * Delivers a HomeResultVO, or a share payload of a code, two URLs, an Android Bitmap and an int
 * type, or a failure message.
 */
package com.teldeto.vigo.view.microbusiness;

import android.graphics.Bitmap;

import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.HomeResultVO;

/**
 * 个人及商户首页商品 view
 */

public interface HomeCommodityView {

    void selectSuccess(HomeResultVO homeResultVO);

    void shareSuccess(String microCode, String codeUrl, String wechatUrl, Bitmap bitmap, int type);

    void requestFailed(String msg);

    SendVO getSendVO();

}
